/*
 * Starts the app through its manifest application and launcher and checks which screen each launch
 * reaches. The first launch goes to What's New. With an account, the app asks for a new
 * passphrase. If the database is encrypted but its key is gone, it requires the passphrase. With
 * app lock on, a splash prompt asks for the passphrase before the account list. AppStart supplies
 * launch, back, background and settle. The component() helper reaches the app's own account
 * database and key storage, so the assertions read the state that the screens changed.
 */
package com.auth0.guardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.keys.DerivedKey;
import app.keys.KeyStorage;
import com.auth0.guardian.db.RealmAccountDatabase;
import preference.Preferences;
import settings.AppPreferences;

/** The start, from the manifest's application and launcher. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private AppStart start;

    @Before
    public void setUp() throws Exception {
        start = AppStart.start();
    }

    @After
    public void tearDown() {
        start.close();
    }

    @Test
    public void whatsNewIsShownOnce() {
        // What's New appears first; going back reaches the account list. After the app goes to the
        // background, a new launch goes straight to the account list, so What's New is shown once.
        assertEquals(WhatsNewActivity.class, start.launch().getClass());
        assertEquals(AccountListActivity.class, start.back().getClass());
        start.background();
        assertEquals(AccountListActivity.class, start.launch().getClass());
    }

    @Test
    public void anAccountLeadsToCreatingAPassphraseThenTheAccountList() {
        start.launch();
        start.back();
        // Enrolling an account is what makes the next launch ask for a passphrase to be created.
        start.enroll("user@example.com");
        Activity screen = start.launch();
        assertEquals(CreatePassphraseActivity.class, screen.getClass());
        EditText passphrase = screen.findViewById(R.id.passphraseEdit);
        // Generate fills the field with a passphrase, and continue uses it to set up the database,
        // which is then initialized.
        screen.findViewById(R.id.generateButton).performClick();
        assertTrue(passphrase.getText().length() > 0);
        screen.findViewById(R.id.continueButton).performClick();
        assertEquals(AccountListActivity.class, start.settle().getClass());
        assertTrue(component().accountDatabase().isInitialized());
    }

    @Test
    public void requirePassphraseOpensTheDatabaseWithTheRightPassphraseOnly() throws Exception {
        // An encrypted database whose key this device no longer holds (e.g. restored from a backup).
        KeyStorage keys = component().keyStorage();
        // The database is encrypted with a key derived from the passphrase. The key and salt are
        // saved, then the stored encrypted-key preference is removed, so only the passphrase can
        // open it again.
        DerivedKey key = keys.generateKeyFromPassphrase("right passphrase");
        new RealmAccountDatabase(start.app).initialize(key.getKey());
        keys.saveKeyAndSalt(key.getKey(), key.getSalt());
        Preferences.get(start.app).edit().remove("PREFS_DB_ENCRYPTED_KEY").commit();

        Activity screen = start.launch();
        assertEquals(RequirePassphraseActivity.class, screen.getClass());
        // A wrong passphrase keeps the screen, shows a dialog and leaves the database closed.
        submit(screen, "wrong passphrase");
        assertEquals(RequirePassphraseActivity.class, start.current().getClass());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(component().accountDatabase().isOpen());
        // The right one opens the database and continues to What's New, since this is the first
        // launch to get past the passphrase.
        submit(screen, "right passphrase");
        assertEquals(WhatsNewActivity.class, start.current().getClass());
        assertTrue(component().accountDatabase().isInitialized());
    }

    @Test
    public void withAppLockTheStartAsksForThePassphraseFirst() {
        // Backgrounding after enabling the lock makes the next launch a fresh start that must pass
        // the lock.
        start.createPassphrase("right passphrase");
        new AppPreferences(start.app).setAppLockEnabled(true);
        start.background();

        Activity splash = start.launch();
        assertEquals(SplashActivity.class, splash.getClass());
        // The lock prompt is a dialog fragment tagged LOCK_PROMPT on the splash screen.
        AlertDialog prompt = (AlertDialog) ((DialogFragment) ((SplashActivity) splash).getSupportFragmentManager()
                .findFragmentByTag("LOCK_PROMPT")).getDialog();
        // A wrong passphrase keeps the prompt open on the splash; the right one continues to the
        // account list.
        unlock(prompt, "wrong passphrase");
        assertTrue(prompt.isShowing());
        assertEquals(SplashActivity.class, start.current().getClass());
        unlock(prompt, "right passphrase");
        assertEquals(AccountListActivity.class, start.current().getClass());
    }

    private app.di.AppComponent component() {
        return ((GuardianApplication) start.app).getComponent();
    }

    private void submit(Activity screen, String passphrase) {
        ((EditText) screen.findViewById(R.id.passphraseEdit)).setText(passphrase);
        screen.findViewById(R.id.continueButton).performClick();
        start.settle();
    }

    private void unlock(AlertDialog prompt, String passphrase) {
        // The prompt's text field is found by searching the dialog's view tree.
        editText(prompt.getWindow().getDecorView()).setText(passphrase);
        prompt.getButton(Dialog.BUTTON_POSITIVE).performClick();
        start.settle();
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null if there is none.
     * The loop condition stops at once for a view that is not a ViewGroup, so a leaf that is not
     * an EditText returns null.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
