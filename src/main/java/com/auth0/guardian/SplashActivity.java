package com.auth0.guardian;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.binding.ActivitySplashBinding;
import app.di.DaggerSplashComponent;
import app.di.SplashModule;
import app.lock.LockPromptDialog;
import crash.CrashReporter;

/**
 * The launcher. It waits for the device name and the push registration, then the presenter passes
 * the passphrase gate and opens the next screen. With app lock on it asks for the passphrase first.
 */
public class SplashActivity extends BaseGuardianActivity implements LockPromptDialog.PasscodeCallback {

    CrashReporter errorReporter;
    SplashPresenter presenter;

    private ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        DaggerSplashComponent.builder()
                .module(new SplashModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);

        binding.unlockButton.splashUnlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showUnlockScreen();
            }
        });
        binding.errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.continueWithoutSync();
            }
        });
        presenter.registerRegistrationReceiver();
        presenter.fetchDeviceInfo();
    }

    @Override
    protected void onDestroy() {
        presenter.unregisterRegistrationReceiver();
        super.onDestroy();
    }

    /**
     * Shows the message for the error key; an unknown or null key shows the generic message.
     */
    public void showError(String key) {
        int message = getResources().getIdentifier("error_" + key, "string", getPackageName());
        binding.errorMessage.setText(message != 0 ? message : R.string.error_unknown_error);
        binding.errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean verifyPassword(String password) {
        return presenter.isValidPassphrase(password);
    }

    @Override
    public void onPasscodeEntered(String passcode) {
        LockPromptDialog.dismissExisting(getSupportFragmentManager());
        presenter.continueWithoutSync();
    }

    @Override
    public void onPasswordDialogDone(LockPromptDialog dialog) {
    }
}
