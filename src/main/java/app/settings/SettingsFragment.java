/*
 * Settings screen driven through a view binding: new-login, vibrate and analytics switches, a
 * notification ringtone picker, app lock and biometric lock switches, theme rows and a language
 * dialog. onCreateView inflates the binding, creates the preferences and applies the locale;
 * onViewCreated sets the toolbar and calls setupListeners. That method loads stored states into
 * the switches before any change listener is attached, so the initial setChecked calls write
 * nothing back. The lock switches open a LockPromptDialog with this fragment as both callbacks;
 * verifyPassword checks a passphrase by opening the account database, and onPasscodeEntered
 * toggles app lock or biometric lock.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.binding.FragmentSettingsBinding;
import app.lock.LockPromptDialog;
import app.loginrequest.LoginRequestNotifier;

import com.auth0.guardian.R;
import com.auth0.guardian.db.DatabaseInitializationFailedException;
import com.auth0.guardian.db.RealmAccountDatabase;
import com.auth0.guardian.keys.KeyGenerationException;
import com.auth0.guardian.ui.settings.UserSettingsActivity;

import java.util.ArrayList;
import java.util.List;

import settings.AppPreferences;
import settings.Theme;

/**
 * Main Settings fragment hosted in the settings activity
 */
public class SettingsFragment extends Fragment
        implements LockPromptDialog.PasscodeCallback, LockPromptDialog.FingerprintCallback {

    /**
     * Non-null only between onCreateView and onDestroyView; every method that touches views relies
     * on that window.
     */
    private FragmentSettingsBinding binding;
    AppPreferences settings;

    /**
     * Registered as a field initializer, so registration happens while the fragment is
     * constructed, before it is started, as registerForActivityResult requires.
     */
    ActivityResultLauncher ringtoneLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    handleRingtoneResult(result);
                }

                /**
                 * handleRingtoneResult
                 * @param result ActivityResult
                 */
                public void handleRingtoneResult(ActivityResult result) {
                    // A cancelled picker leaves the stored ringtone and its label unchanged.
                    if(result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                        Ringtone ringtone = RingtoneManager.getRingtone(requireContext(), uri);
                        // A ringtone that cannot be resolved shows an empty label instead of
                        // failing.
                        String name = ringtone != null ? ringtone.getTitle(requireContext()) : "";
                        // A null picked URI means the silent entry was chosen, which is stored as
                        // "".
                        if (uri != null) {
                            binding.silentTv.setText(name);
                            settings.setNotificationRingtone(uri.toString());
                        } else {
                            settings.setNotificationRingtone("");
                            binding.silentTv.setText(name);
                        }

                        // The channel is recreated with the stored sound, "" for silent.
                        LoginRequestNotifier.createNotificationChannel(getContext(), settings.getNotificationRingtoneUri());
                    }
                }
            });

    /**
     * Notifies the hosting UserSettingsActivity, if any
     */
    private void closeSettingsActivity() {
        // Only a UserSettingsActivity host is notified; other hosts are left as they are.
        FragmentActivity activity = requireActivity();
        if (activity instanceof UserSettingsActivity) {
            ((UserSettingsActivity)activity).closeSettingsActivity();
        }
    }

    /**
     * passphraseOpensDatabase
     * @param context Context
     * @param passphrase String
     * @return boolean
     */
    private boolean passphraseOpensDatabase(Context context, String passphrase) {
        // Returns true only when the host is a UserSettingsActivity, a key derives from the saved
        // salt and the passphrase, and the database opens with it; a derivation or initialization
        // exception, an unopened database, or any other host all give false.
        FragmentActivity activity = requireActivity();
        if (activity instanceof UserSettingsActivity) {
            try {
                RealmAccountDatabase database = new RealmAccountDatabase(context);
                database.initialize(((UserSettingsActivity) activity).getKeyStore().deriveKeyFromSavedSalt(passphrase));
                return database.isOpen();

            } catch(KeyGenerationException | DatabaseInitializationFailedException failed) {
                return false;
            }

        }

        return false;
    }

    /**
     * currentThemeView
     * @return AppCompatTextView
     */
    private AppCompatTextView currentThemeView() {

        // The stored night mode is compared with the preference strings of DARK and LIGHT; any
        // other value, including null or the AUTO_FROM_Q value, selects the system row.
        String currentTheme = settings.getNightMode();

        if (getString(Theme.DARK.getPreferenceValueRes()).equals(currentTheme)) {
            return binding.themeDarkTitleTv;

        } else if (getString(Theme.LIGHT.getPreferenceValueRes()).equals(currentTheme)) {
            return binding.themeLightTitleTv;

        } else {
            return binding.themeSystemTitleTv;
        }
    }

    /**
     * setupListeners
     */
    private void setupListeners() {

        binding.toolbar.setNavigationOnClickListener(this::onNavigationBack);

        // Runs before the listeners below are attached, so its setChecked calls do not reach
        // onNewLoginToggleChanged and the other handlers.
        loadSwitchStates();

        binding.languageClickHereTv.setOnClickListener(this::onLanguageClicked);

        binding.loginSwitch.setOnCheckedChangeListener(this::onNewLoginToggleChanged);

        binding.ringtoneClickView.setOnClickListener(this::onPickRingtoneClicked);
        String uri = settings.getNotificationRingtone();
        Ringtone ringtone;
        // The empty string stands for silent and is not parsed as a URI.
        if("".equals(uri)) {
            ringtone = RingtoneManager.getRingtone(requireContext(), null);
        } else {
            ringtone = RingtoneManager.getRingtone(requireContext(), Uri.parse(uri));
        }
        // A null ringtone shows an empty label.
        String name = ringtone != null ? ringtone.getTitle(requireContext()) : "";
        binding.silentTv.setText(name);

        binding.vibrateSwitch.setOnCheckedChangeListener(this::onVibrateToggleChanged);

        binding.feedbackSwitch.setOnCheckedChangeListener(this::onAnalyticsToggleChanged);

        // Shows the security overlay when passphrase handling is not yet available; it is hidden
        // once the presenter marks the database ready.
        refreshSectionVisibility();
        binding.securitySwitch.setOnCheckedChangeListener(this::onAppLockToggled);

        binding.securityBioSwitch.setOnCheckedChangeListener(this::onFingerprintToggled);
        // Both overlays consume every touch delivered to them, through the two handlers that
        // always return true.
        binding.bioUnableView.setOnTouchListener((v, event) -> onBioUnableViewTouched(v, event));
        binding.securityUnableView.setOnTouchListener((v, event) -> onSecurityUnableViewTouched(v, event));

        // With app lock off, the biometric overlay is shown.
        setBiometricSwitchUsable(settings.isAppLockEnabled());

        binding.themeSystemTitleTv.setOnClickListener(this::onAutoThemeClicked);
        binding.themeLightTitleTv.setOnClickListener(this::onLightThemeClicked);
        binding.themeDarkTitleTv.setOnClickListener(this::onDarkThemeClicked);
    }

    /**
     * onNavigationBack
     * @param v View
     */
    private void onNavigationBack(View v) {
        requireActivity().onBackPressed();
    }

    /**
     * onLanguageClicked
     * @param v View
     */
    private void onLanguageClicked(View v) {
        showLanguageDialog();
    }

    /**
     * onAutoThemeClicked
     * @param v View
     */
    private void onAutoThemeClicked(View v) {
        // Stores the theme, applies it, asks the host to close settings, then moves the check
        // mark; the three theme handlers differ only in the Theme value.
        settings.setNightMode(getString(Theme.AUTO_FROM_Q.getPreferenceValueRes()));
        settings.applyNightMode(requireActivity());
        closeSettingsActivity();
        updateThemeSelection();
    }

    /**
     * onLightThemeClicked
     * @param v View
     */
    private void onLightThemeClicked(View v) {
        settings.setNightMode(getString(Theme.LIGHT.getPreferenceValueRes()));
        settings.applyNightMode(requireActivity());

        closeSettingsActivity();
        updateThemeSelection();
    }

    /**
     * onDarkThemeClicked
     * @param v View
     */
    private void onDarkThemeClicked(View v) {
        settings.setNightMode(getString(Theme.DARK.getPreferenceValueRes()));
        settings.applyNightMode(requireActivity());

        closeSettingsActivity();
        updateThemeSelection();
    }

    /**
     * onNewLoginToggleChanged
     * @param buttonView CompoundButton
     * @param checked boolean
     */
    private void onNewLoginToggleChanged(CompoundButton buttonView, boolean checked) {
        settings.setNotificationsNewLogin(checked);
    }

    /**
     * onPickRingtoneClicked
     * @param v View
     */
    private void onPickRingtoneClicked(View v) {
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, Settings.System.DEFAULT_NOTIFICATION_URI);
        String uri = settings.getNotificationRingtone();
        // A null stored value preselects the system default sound, "" preselects the silent entry
        // via a null existing URI, and anything else preselects that URI.
        if(uri != null) {
            if(uri.length() == 0) {
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, (Uri)null);
            } else {
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(uri));
            }
        } else {
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Settings.System.DEFAULT_NOTIFICATION_URI);
        }

        ringtoneLauncher.launch(intent);
    }

    /**
     * onVibrateToggleChanged
     * @param buttonView CompoundButton
     * @param checked boolean
     */
    private void onVibrateToggleChanged(CompoundButton buttonView, boolean checked) {
        settings.setNotificationVibrate(checked);
    }

    /**
     * onAnalyticsToggleChanged
     * @param buttonView CompoundButton
     * @param checked boolean
     */
    private void onAnalyticsToggleChanged(CompoundButton buttonView, boolean checked) {
        settings.setAnalyticsEnabled(checked);
    }

    /**
     * onAppLockToggled
     * @param buttonView CompoundButton
     * @param checked boolean
     */
    private void onAppLockToggled(CompoundButton buttonView, boolean checked) {
        // Code that calls setChecked after changing the stored state re-enters here; matching
        // states return early, so no second prompt opens.
        if (checked == settings.isAppLockEnabled()) {
            return;
        }

        // The prompt answers through onPasscodeEntered, which treats a null passcode as an
        // app-lock toggle.
        LockPromptDialog.show(settings,
                getParentFragmentManager(),
                LockPromptDialog.Mode.PASSWORD,
                this,
                this);
    }

    /**
     * onFingerprintToggled
     * @param buttonView CompoundButton
     * @param checked boolean
     */
    private void onFingerprintToggled(CompoundButton buttonView, boolean checked) {

        // As with app lock, an update that already matches the stored biometric state is ignored.
        if (checked == settings.isBiometricLockEnabled()) {
            return;
        }

        LockPromptDialog.show(settings,
                getParentFragmentManager(),
                LockPromptDialog.Mode.FINGERPRINT_ACTIVATE,
                this,
                this);
    }

    /**
     * onBioUnableViewTouched
     * @param v View
     * @param event MotionEvent
     * @return boolean
     */
    private static boolean onBioUnableViewTouched(View v, MotionEvent event) {
        // Returning true consumes the touch, so it is not handled further while the overlay is
        // visible.
        return true;
    }

    /**
     * onSecurityUnableViewTouched
     * @param v View
     * @param event MotionEvent
     * @return boolean
     */
    private static boolean onSecurityUnableViewTouched(View v, MotionEvent event) {
        return true;
    }

    /**
     * newInstance
     *
     * @return SettingsFragment
     */
    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    /**
     * toggleBiometricLock
     * @param passcode String
     */
    private void toggleBiometricLock(String passcode) {
        // Flips the stored state; enabling passes the passcode to the preferences, disabling does
        // not need one.
        boolean newState = !settings.isBiometricLockEnabled();
        if (newState) {
            settings.enableBiometricLock(passcode);
        } else {
            settings.disableBiometricLock();
        }

        // The listener fires here, but onFingerprintToggled returns early once the stored state
        // already matches.
        binding.securityBioSwitch.setChecked(newState);
    }

    /**
     * showLanguageDialog
     */
    private void showLanguageDialog() {
        LanguageDialogFragment.show(new AppPreferences(requireContext()), getParentFragmentManager());
    }

    /**
     * setBiometricSwitchUsable
     * @param usable boolean
     */
    private void setBiometricSwitchUsable(boolean usable) {
        // A usable switch hides the overlay with GONE; an unusable one shows it over the biometric
        // row.
        int visibility = usable ? View.GONE : View.VISIBLE;

        binding.bioUnableView.setVisibility(visibility);
    }

    /**
     * refreshSecurityToggles
     */
    private void refreshSecurityToggles() {
        boolean appLockEnabled = settings.isAppLockEnabled();
        binding.securitySwitch.setChecked(appLockEnabled);

        // With app lock off, biometric lock is disabled in the preferences, its switch unchecked
        // and its overlay shown, so biometric lock never stays on alone.
        if (appLockEnabled) {
            binding.securityBioSwitch.setChecked(settings.isBiometricLockEnabled());
        } else {
            settings.disableBiometricLock();
            binding.securityBioSwitch.setChecked(false);
            setBiometricSwitchUsable(false);
        }
    }

    /**
     * updateThemeSelection
     */
    private void updateThemeSelection() {

        // Set each time the theme highlight is refreshed, and cleared in onPause.
        settings.setThemeChangeInProgress(true);

        List<AppCompatTextView> views = new ArrayList<>();

        views.add(binding.themeSystemTitleTv);
        views.add(binding.themeLightTitleTv);
        views.add(binding.themeDarkTitleTv);

        // Every row is reset to the plain title colour with no drawable, so only one row ends up
        // marked.
        for (AppCompatTextView v : views) {
            v.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_settings_title));
            v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        AppCompatTextView current = currentThemeView();
        current.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_theme_selected));
        // The check icon goes in the end (right) slot of the current row.
        current.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_theme, 0);
    }

    /**
     * refreshSectionVisibility
     */
    private void refreshSectionVisibility() {
        // Passphrase handling available hides the overlay; unavailable shows it.
        int visibility = settings.isPassphraseHandlingAvailable() ? View.GONE : View.VISIBLE;

        binding.securityUnableView.setVisibility(visibility);
    }

    /**
     * loadSwitchStates
     */
    private void loadSwitchStates() {
        binding.loginSwitch.setChecked(settings.isNotificationsNewLoginEnabled());
        binding.vibrateSwitch.setChecked(settings.isNotificationVibrateEnabled());
        binding.feedbackSwitch.setChecked(settings.isAnalyticsEnabled());

        // Syncs the lock switches with the stored states and may turn off biometric lock if app
        // lock is off.
        refreshSecurityToggles();
        updateThemeSelection();
    }

    /**
     * onPasswordDialogDone
     * @param dialog LockPromptDialog
     */
    @Override
    public void onPasswordDialogDone(LockPromptDialog dialog) {
        dialog.dismiss();

    }

    /**
     * onDestroyView
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment holds no views after its view is destroyed.
        binding = null;
    }

    /**
     * onPause
     */
    @Override
    public void onPause() {
        super.onPause();
        // Clears the flag that updateThemeSelection sets.
        settings.setThemeChangeInProgress(false);
    }

    /**
     * onViewCreated
     * @param view View
     * @param savedInstanceState Bundle
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((AppCompatActivity)getActivity()).setSupportActionBar(binding.toolbar);

        // Needs binding and settings, both created in onCreateView.
        setupListeners();
    }

    /**
     * onFingerprintStateChanged
     * @param enabled boolean
     */
    @Override
    public void onFingerprintStateChanged(boolean enabled) {
        // The enabled argument is not used; the switches are reread from stored state.
        refreshSecurityToggles();
    }

    /**
     * onPasscodeEntered
     * @param passcode String
     */
    @Override
    public void onPasscodeEntered(String passcode) {
        // Any prompt still shown is dismissed before the lock state changes.
        LockPromptDialog.dismissExisting((requireActivity().getSupportFragmentManager()));

        // A null passcode means the app-lock switch was confirmed; it is toggled and the biometric
        // overlay follows the new app-lock state.
        if (passcode == null) {
            toggleAppLock();
            setBiometricSwitchUsable(settings.isAppLockEnabled());
            return;
        }

        // A non-null passcode flips biometric lock, and enabling stores it with that passcode.
        toggleBiometricLock(passcode);
    }

    /**
     * toggleAppLock
     */
    public void toggleAppLock() {
        boolean newState = !settings.isAppLockEnabled();
        settings.setAppLockEnabled(newState);


        // Updates the switches from the new state; turning app lock off also disables biometric
        // lock.
        refreshSecurityToggles();
    }

    /**
     * onFingerprintDialogDone
     * @param dialog LockPromptDialog
     */
    @Override
    public void onFingerprintDialogDone(LockPromptDialog dialog) {
        dialog.dismiss();
    }

    /**
     * verifyPassword
     * @param password String
     * @return boolean
     */
    @Override
    public boolean verifyPassword(String password) {
        // A passphrase counts as valid only when it opens the account database.
        return passphraseOpensDatabase(requireContext(), password);
    }

    /**
     * onCreateView
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater, container, false);

        // Created here rather than at construction, because requireContext needs the fragment to
        // be attached.
        this.settings = new AppPreferences(requireContext());
        // The locale is applied before the view is returned, ahead of any text being set in
        // setupListeners.
        this.settings.applyLocale(requireActivity());

        return binding.getRoot();
    }
}
