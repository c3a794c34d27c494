/*
 * Turns an incoming login-request push into a stored request, a notification and an in-app event.
 * handlePush parses the bundle first and stops with a log entry and crash report when parsing
 * yields no record. The account database is opened on demand with the decrypted key; if that
 * fails, only a pending notification is shown, since the request cannot be stored. Otherwise
 * processRequest stores the record, queues a tenant refresh, shows the notification and posts a
 * LoginRequestReceivedEvent, in that order. Exceptions on either path are logged and reported
 * rather than rethrown.
 */
package app.loginrequest;

import android.os.Bundle;
import android.util.Log;

import app.account.Record;
import app.events.LoginRequestReceivedEvent;
import app.keys.KeyStorage;
import crash.CrashReporter;
import app.res2.EventBusWrapper;
import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.db.DatabaseInitializationFailedException;
import com.auth0.guardian.keys.DecryptFailedException;
import com.auth0.guardian.keys.KeyNotFoundException;
import com.auth0.guardian.keys.PassphraseNotCreatedException;
import com.auth0.guardian.loginrequest.LoginPushHandlerException;

public class LoginPushHandler {

    private static final String TAG = LoginPushHandler.class.getName();

    private final AccountDatabase database;
    private final KeyStorage passphraseProvider;
    private final LoginRequestParser requestParser;
    private final LoginRequestStore requestStore;
    private final LoginRequestNotifier notifier;
    private final EventBusWrapper eventBus;
    private final TenantInfoUpdater tenantInfoUpdater;
    private final CrashReporter crashReporter;

    public LoginPushHandler(
            AccountDatabase database,
            KeyStorage passphraseProvider,
            LoginRequestParser requestParser,
            LoginRequestStore requestStore,
            LoginRequestNotifier notifier,
            EventBusWrapper eventBus,
            TenantInfoUpdater tenantInfoUpdater,
            CrashReporter crashReporter
    ) {
        this.database = database;
        this.passphraseProvider = passphraseProvider;
        this.requestParser = requestParser;
        this.requestStore = requestStore;
        this.notifier = notifier;
        this.eventBus = eventBus;
        this.tenantInfoUpdater = tenantInfoUpdater;
        this.crashReporter = crashReporter;
    }

    /**
     * Extracts a login request from the push notification bundle, persists it
     * and shows a notification offering the user to evaluate the request if
     * there was an active account for the request.
     * @param extras     the push notification data
     * @param silentPush whether to show the notification without extra sound and vibration
     */
    public void handlePush(Bundle extras, boolean silentPush) {
        // A null record means the bundle could not be parsed; nothing is stored or shown in that
        // case.
        final Record record = requestParser.parse(extras);

        if (null == record) {
            Log.e(
                    TAG,
                    "Received invalid login request push notification with data: " + extras
            );
            crashReporter.report(new LoginPushHandlerException(
                    "Received invalid login request push notification with data: " + extras
            ));
            return;
        }

        // Initialization is tried only when the database is not open yet, using the decrypted key
        // from key storage; any of the four caught failures falls back to the pending-notification
        // path.
        if (!database.isInitialized()) {
            try {
                database.initialize(passphraseProvider.getDecryptedKey());
            } catch (
                    KeyNotFoundException
                            | DecryptFailedException
                            | PassphraseNotCreatedException
                            | DatabaseInitializationFailedException exception
            ) {
                Log.e(TAG, "Database is not available and could not be initialized", exception);
                // Shown before reporting; processNotification catches its own errors, so the
                // report below still runs even if the notification fails.
                processNotification(record, extras);
                crashReporter.report(new LoginPushHandlerException("Database is not available and could not be initialized", exception));
                return;
            }
        }

        processRequest(record, extras, silentPush);
    }

    /**
     * Fallback for when the database is unavailable: any exception from the notifier is logged and
     * reported here instead of propagating back into handlePush.
     */
    private void processNotification(Record record, Bundle extras) {
        try {
            // The request cannot be stored, so only a pending notification is shown
            notifier.showPendingRequest(record, extras);
        } catch (Exception exception) {
            Log.e(TAG, "Error while processing login request push notification with data: " + extras, exception);
            crashReporter.report(new LoginPushHandlerException("Error while processing login request push notification with data: " + extras, exception));
        }
    }

    /**
     * Any exception ends processing and is logged and reported here; nothing is rethrown to the
     * caller. That includes the NullPointerException that store throws when no account matches, so
     * an unmatched request produces no notification and no event.
     */
    private void processRequest(Record record, Bundle extras, boolean silentPush) {
        try {
            // Storing must come first because it attaches the matching account to the record, and
            // updateTenantInfo reads that account through readAccount.
            requestStore.store(record);
            tenantInfoUpdater.updateTenantInfo(record);

            // The request counts as foreground when the push is silent or something subscribes to
            // LoginRequestReceivedEvent. This flag becomes userInitiated, which gives the
            // notification default priority and skips the extra sound and vibration step.
            boolean isInForeground = silentPush || eventBus.hasSubscriberForEvent(LoginRequestReceivedEvent.class);

            notifier.showLoginRequest(record, isInForeground);
            // Posted only after the record has been stored and notified, so a listener always
            // receives a saved request.
            eventBus.post(new LoginRequestReceivedEvent(record));
        } catch (Exception exception) {
            Log.e(TAG, "Error while processing login request push notification with data: " + extras, exception);
            crashReporter.report(new LoginPushHandlerException("Error while processing login request push notification with data: " + extras, exception));
        }
    }
}
