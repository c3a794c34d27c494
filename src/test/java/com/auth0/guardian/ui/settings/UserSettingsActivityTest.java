/*
 * Robolectric tests that work the settings screen through its views and check each choice by what
 * it changes elsewhere. They look at stored preferences, the AppCompat night mode, the locale the
 * account list restarts in, posted login notifications, the notification channel's sound,
 * analytics log lines, and the lock prompt shown at launch. Every test starts from setUp, where a
 * passphrase is created and the first screen must be the account list, and tearDown closes the
 * AppStart. Helpers open the settings from the account list's menu and run the main looper after
 * clicks that post work. Other helpers find the lock prompt and its passphrase field so a test can
 * type into it.
 */
package com.auth0.guardian.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.auth0.guardian.AccountListActivity;
import com.auth0.guardian.AppStart;
import com.auth0.guardian.GuardianApplication;
import com.auth0.guardian.R;
import com.auth0.guardian.fcm.FcmListenerService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;

import analytics.AnalyticsEvent;
import app.lock.LockPromptDialog;
import settings.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class UserSettingsActivityTest {

    /**
     * Set as the passphrase in setUp and typed into every lock prompt that must accept; the tests
     * type "wrong passphrase" where a refusal is expected.
     */
    private static final String PASSPHRASE = "correct horse battery";

    private AppStart start;
    private GuardianApplication app;
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        start = AppStart.start();
        Activity first = start.createPassphrase(PASSPHRASE);
        // The activity's string is the failure message, so a failing run shows which screen came
        // up instead.
        assertTrue(String.valueOf(first), first instanceof AccountListActivity);
        app = (GuardianApplication) start.app;
        // Built over the same application the screens use, so the tests read back what the
        // settings screen stored.
        prefs = new AppPreferences(app);
    }

    @After
    public void tearDown() {
        start.close();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so dialogs shown and results posted by a click
        // are in place before the test looks for them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The account list's menu opens the settings screen. */
    private UserSettingsActivity openSettings() {
        // clickMenuItem gives false when no menu item handled the id, so this fails if the account
        // list has no settings entry.
        assertTrue(shadowOf(start.current()).clickMenuItem(R.id.action_settings));
        return (UserSettingsActivity) start.settle();
    }

    /** The screens come back anew: the settings close and the account list is started over. */
    private void assertScreensComeBack(UserSettingsActivity settings) {
        assertTrue(settings.isFinishing());
        Activity back = start.settle();
        assertTrue(back instanceof AccountListActivity);
        // The restart intent carries FLAG_ACTIVITY_CLEAR_TOP, which tells a started-over list from
        // one merely resumed.
        assertTrue((back.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void themeIsStoredAndApplied() {
        // Each row holds the view to click, the string resource of the key that must be stored,
        // and the default night mode that must follow; for example the dark title stores dark_key
        // and gives MODE_NIGHT_YES.
        int[][] choices = {{R.id.themeDarkTitleTv, R.string.dark_key, AppCompatDelegate.MODE_NIGHT_YES},
                {R.id.themeLightTitleTv, R.string.light_key, AppCompatDelegate.MODE_NIGHT_NO},
                {R.id.themeSystemTitleTv, R.string.system_key, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM}};
        for (int[] choice : choices) {
            // Opened anew each round because the previous choice finished the settings screen.
            UserSettingsActivity settings = openSettings();
            settings.findViewById(choice[0]).performClick();
            assertEquals(app.getString(choice[1]), prefs.getNightMode());
            assertEquals(choice[2], AppCompatDelegate.getDefaultNightMode());
            assertScreensComeBack(settings);
        }
    }

    /** Picks the language at that place of the settings' language dialog. */
    private UserSettingsActivity chooseLanguage(int position) {
        UserSettingsActivity settings = openSettings();
        settings.findViewById(R.id.languageClickHereTv).performClick();
        idle();
        // The dialog is only found after idle(), since showing a DialogFragment goes through the
        // looper.
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("LOCK_PROMPT_LANGUAGE");
        RecyclerView list = dialog.requireDialog().findViewById(R.id.languagesRv);
        // findViewHolderForAdapterPosition gives null for a row not laid out; the test expects
        // position 0 to be English and position 1 Canadian French.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        return settings;
    }

    @Test
    public void languageDialogStoresTheLanguageAndTheScreensComeBackInIt() {
        UserSettingsActivity settings = chooseLanguage(1);
        assertEquals("fr_CA", prefs.getCurrentLanguage());
        assertScreensComeBack(settings);
        // Read from the restarted account list, so it proves the new locale reached the recreated
        // screens and not only the preference.
        assertEquals(Locale.CANADA_FRENCH, start.current().getResources().getConfiguration().getLocales().get(0));
        // A translated title on a freshly opened settings screen shows the resources now load in
        // French.
        assertEquals("Paramètres", String.valueOf(openSettings().getSupportActionBar().getTitle()));
        start.back();

        settings = chooseLanguage(0);
        assertEquals("en", prefs.getCurrentLanguage());
        assertScreensComeBack(settings);
        assertEquals("Settings", String.valueOf(openSettings().getSupportActionBar().getTitle()));
    }

    /** A login request for the enrolled device arrives by push; returns the notification it posted. */
    private Notification push(String device) {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Clearing first means the notification read below can only come from this push, and null
        // means this push posted nothing.
        notifications.cancelAll();
        Robolectric.buildService(FcmListenerService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("sender").setData(start.server.startLoginRequest(device, "Chrome", "Linux", "Paris")).build());
        idle();
        return shadowOf(notifications).getAllNotifications().isEmpty() ? null : shadowOf(notifications).getAllNotifications().get(0);
    }

    @Test
    public void newLoginSwitchStopsAndRestartsLoginNotifications() {
        String device = start.server.devices().get(0).id;
        UserSettingsActivity settings = openSettings();
        // A notification before the switch proves they come by default, so the null after the
        // click is the switch's doing.
        assertNotNull(push(device));
        settings.findViewById(R.id.loginSwitch).performClick();
        assertFalse(prefs.isNotificationsNewLoginEnabled());
        assertNull(push(device));
        settings.findViewById(R.id.loginSwitch).performClick();
        assertNotNull(push(device));
    }

    @Test
    public void vibrateIsStored() {
        UserSettingsActivity settings = openSettings();
        // Each click must flip the stored value from whatever it held just before, so the test
        // needs no known default; two rounds turn it off and back.
        for (int i = 0; i < 2; i++) {
            boolean vibrate = prefs.isNotificationVibrateEnabled();
            settings.findViewById(R.id.vibrateSwitch).performClick();
            assertEquals(!vibrate, prefs.isNotificationVibrateEnabled());
        }
    }

    @Test
    public void ringtonePickedOrSilentBecomesTheChannelSound() {
        UserSettingsActivity settings = openSettings();
        Uri picked = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        // The alarm tone first, then null, which the picker returns when silent is chosen.
        for (Uri uri : new Uri[] {picked, null}) {
            settings.findViewById(R.id.ringtoneClickView).performClick();
            Intent picker = shadowOf(settings).getNextStartedActivity();
            assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
            // Delivers the picker's reply to the settings screen as if the user had picked and
            // confirmed.
            shadowOf(settings).receiveResult(picker, Activity.RESULT_OK,
                    new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, uri));
            idle();
            // Silent is expected to be stored as an empty string, not as null.
            String stored = uri == null ? "" : uri.toString();
            assertEquals(stored, prefs.getNotificationRingtone());
            NotificationManager notifications = app.getSystemService(NotificationManager.class);
            // The channel is looked up by the stored string, so its id is expected to equal the
            // ringtone's URI string (empty for silent), with that URI as the sound.
            assertEquals(Uri.parse(stored), notifications.getNotificationChannel(stored).getSound());
            // Exactly one channel after each pick means the channel for the earlier sound was
            // removed, not kept alongside.
            assertEquals(1, notifications.getNotificationChannels().size());
        }
    }

    private int trackedEvents() {
        // Cleared so only lines logged by this one track call are counted.
        ShadowLog.clear();
        app.getComponent().analytics().track(AnalyticsEvent.STARTED_ENROLL);
        // Counts FirebaseAnalytics lines beginning with "event ": 1 when the tracker sends the
        // event, 0 when it is held back.
        return (int) ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(item -> item.msg.startsWith("event ")).count();
    }

    @Test
    public void analyticsSwitchStopsAndRestartsWhatTheTrackerSends() {
        UserSettingsActivity settings = openSettings();
        assertEquals(1, trackedEvents());
        settings.findViewById(R.id.feedbackSwitch).performClick();
        assertEquals(0, trackedEvents());
        settings.findViewById(R.id.feedbackSwitch).performClick();
        assertEquals(1, trackedEvents());
    }

    private static LockPromptDialog prompt(Activity activity) {
        idle();
        // Idles first so a prompt just shown is attached; null when no prompt is present.
        return (LockPromptDialog) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("LOCK_PROMPT");
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The loop condition fails at once for a view that is not a ViewGroup, so leaves end the
        // search there.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // Depth first: the first EditText in child order is returned, and null only when the
            // whole subtree has none.
            EditText found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** @return the passphrase field, which shows an error when the passphrase is refused. */
    private static EditText enterPassphrase(LockPromptDialog prompt, String passphrase) {
        AlertDialog dialog = (AlertDialog) prompt.requireDialog();
        // The first EditText in the dialog's window is taken as the passphrase field.
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText(passphrase);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return input;
    }

    @Test
    public void appLockAsksForThePassphraseAndThenTheStartAsksForIt() {
        UserSettingsActivity settings = openSettings();
        assertEquals(View.GONE, settings.findViewById(R.id.securityUnableView).getVisibility());
        settings.findViewById(R.id.securitySwitch).performClick();
        LockPromptDialog prompt = prompt(settings);
        // A refused passphrase sets an error on the field, leaves the lock off and keeps the
        // prompt showing for another try.
        assertNotNull(enterPassphrase(prompt, "wrong passphrase").getError());
        assertFalse(prefs.isAppLockEnabled());
        assertTrue(prompt.isAdded());
        enterPassphrase(prompt, PASSPHRASE);
        assertTrue(prefs.isAppLockEnabled());
        // The right passphrase dismisses the prompt, so no fragment with that tag is left.
        assertNull(prompt(settings));
        assertEquals(View.GONE, settings.findViewById(R.id.bioUnableView).getVisibility());

        // From now on the start asks for the passphrase.
        start.background();
        // A launch after going to the background must show the lock prompt on the launched
        // activity before the account list.
        LockPromptDialog unlock = prompt(start.launch());
        assertNotNull(enterPassphrase(unlock, "wrong passphrase").getError());
        enterPassphrase(unlock, PASSPHRASE);
        assertTrue(start.settle() instanceof AccountListActivity);
    }

    @Test
    public void biometricLockTurnsOnOnceAppLockIsOnAndOffAgain() {
        ShadowBiometricManager biometrics = Shadow.extract(app.getSystemService(BiometricManager.class));
        // Makes the shadowed BiometricManager report that authentication is possible.
        biometrics.setCanAuthenticate(true);
        UserSettingsActivity settings = openSettings();
        // The biometric notice shows while app lock is off and hides once it is on.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.bioUnableView).getVisibility());
        settings.findViewById(R.id.securitySwitch).performClick();
        enterPassphrase(prompt(settings), PASSPHRASE);
        assertEquals(View.GONE, settings.findViewById(R.id.bioUnableView).getVisibility());

        // The first click turns biometric lock on and the second off; each needs the prompt and a
        // successful authentication before the value changes.
        for (boolean on : new boolean[] {true, false}) {
            settings.findViewById(R.id.securityBioSwitch).performClick();
            assertNotNull(prompt(settings));
            // Completes the current BiometricPrompt session as a success, so the settings screen
            // gets its success callback.
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            idle();
            assertEquals(on, prefs.isBiometricLockEnabled());
            assertEquals(on, ((android.widget.Checkable) settings.findViewById(R.id.securityBioSwitch)).isChecked());
        }
    }
}
