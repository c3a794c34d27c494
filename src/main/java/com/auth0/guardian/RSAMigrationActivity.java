/*
 * Migrates all stored accounts through the presenter while blocking the back button.
 * presenter.retry starts the work in onCreate; showMigrating, updateProgress and finishMigration
 * update the screen. Success opens the account list. An error shows a dialog the user cannot
 * cancel: for "no_internet" the user can retry or continue later, and for any other error they can
 * only continue. Every continue path opens the account list and finishes this screen.
 */
package com.auth0.guardian;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.auth0.guardian.db.DatabaseInitializationFailedException;

import app.binding.ActivityRsaMigrationBinding;
import app.di.DaggerRsaMigrationComponent;
import app.di.RsaMigrationModule;

public class RSAMigrationActivity extends BaseGuardianActivity {
    private ActivityRsaMigrationBinding binding;
    /**
     * Set true in onCreate and showMigrating, and false in finishMigration; while true, back
     * presses are ignored.
     */
    private boolean migrating;
    RsaMigrationHandler presenter;

    /**
     * Finishing after starting the list keeps this screen out of the back stack.
     */
    private void openAccountList() {
        startActivity(AccountListActivity.createIntent(this, false));
        finish();
    }

    private void showMigrationError(String error) {
        new StringBuilder().append("onError: ").append(error);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.rsa_migration_failed_dialog_title)
                .setCancelable(false);

        // Only the exact "no_internet" error offers a retry, which reruns runMigration; every
        // other error text gets the unknown-error message.
        if ("no_internet".equals(error)) {
            dialog
                    .setMessage(R.string.rsa_migration_screen_error_message_no_internet)
                    .setNegativeButton(R.string.rsa_migration_screen_retry_button_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            runMigration();
                        }
                    })
                    .setPositiveButton(R.string.rsa_migration_screen_later_button_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            openAccountList();
                        }
                    });
        } else {
            dialog
                    .setMessage(R.string.rsa_migration_screen_error_message_unknown_app_error)
                    .setPositiveButton(R.string.rsa_migration_screen_continue_button_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            openAccountList();
                        }
                    });
        }

        dialog
                .create()
                .show();
    }

    /**
     * If the database fails to initialize, the presenter's failure handler runs instead of the
     * migration.
     */
    private void runMigration() {
        try {
            presenter.migrateAll();
        } catch (DatabaseInitializationFailedException ignored) {
            presenter.onDatabaseFailed();
        }
    }

    void finishMigration(String error) {
        migrating = false;
        if (error != null) {
            showMigrationError(error);
        } else {
            openAccountList();
        }
    }

    /**
     * Switches the bar to determinate. The max is set before the progress because ProgressBar
     * clamps progress to its current max: progress 150 against the default max of 100 would be cut
     * to 100. With progress 3 and max 10, the bar shows 30%.
     */
    void updateProgress(int progress, int max) {
        binding.progressBar.setIndeterminate(false);
        binding.progressBar.setMax(max);
        binding.progressBar.setProgress(progress);
    }

    void showMigrating() {
        migrating = true;
        binding.progressBar.setIndeterminate(true);
    }

    @Override
    public void onBackPressed() {
        // Allow hard back only if no migration is running
        if (!migrating) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRsaMigrationBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        DaggerRsaMigrationComponent.builder()
                .appComponent(getAppComponent())
                .module(new RsaMigrationModule(this))
                .build()
                .inject(this);
        // Set before retry so back is blocked from the very start, even before showMigrating is
        // called.
        migrating = true;
        presenter.retry();
    }
}
