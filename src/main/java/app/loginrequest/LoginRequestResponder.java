/*
 * Carries out the user's decision on a stored login request. Approve and reject send a signed
 * answer to the tenant, while dismiss only changes the request locally. Each method looks the
 * request up by id, returns quietly when it is missing, and cancels its notification before
 * acting. Success writes the new state, saves it and posts a success event. Failures are mapped to
 * a failure kind, shown as a failed notification, posted as a failure event and logged or
 * reported. A DatabaseInitializationFailedException is reported and rethrown to the caller.
 */
package app.loginrequest;

import app.account.Account;
import app.account.Record;
import app.api.ApiClient;
import app.events.ApproveFailedEvent;
import app.events.ApproveStartedEvent;
import app.events.ApprovedEvent;
import app.events.DismissedEvent;
import app.events.RejectFailedEvent;
import app.events.RejectStartedEvent;
import app.events.RejectedEvent;
import app.keys.PrivateKeyDecoder;
import crash.CrashReporter;
import app.res2.EventBusWrapper;
import settings.AppPreferences;
import com.auth0.android.guardian.sdk.GuardianException;
import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.db.DatabaseInitializationFailedException;
import com.auth0.guardian.keys.KeyNotFoundException;

import java.io.IOException;

public class LoginRequestResponder {

    private final AccountDatabase database;
    private final ApiClient apiClient;
    private final LoginRequestNotifier notifier;
    private final EventBusWrapper eventBus;
    private final AppPreferences preferences;
    private final CrashReporter crashReporter;

    /**
     * Turns the account's stored signing key into the private key that signs approve and reject
     * calls. The package-private constructor lets a different decoder be supplied.
     */
    private final PrivateKeyDecoder keyMapper;

    @SuppressWarnings("unused")
    private final OtpGenerator otpGenerator;

    // Uses a default PrivateKeyDecoder
    public LoginRequestResponder(
            AccountDatabase database,
            ApiClient apiClient,
            OtpGenerator otpGenerator,
            LoginRequestNotifier notifier,
            EventBusWrapper eventBus,
            AppPreferences preferences,
            CrashReporter crashReporter
    ) {
        this(database, apiClient, otpGenerator, notifier, eventBus, preferences, crashReporter, new PrivateKeyDecoder());
    }

    LoginRequestResponder(
            AccountDatabase database,
            ApiClient apiClient,
            OtpGenerator otpGenerator,
            LoginRequestNotifier notifier,
            EventBusWrapper eventBus,
            AppPreferences preferences,
            CrashReporter crashReporter,
            PrivateKeyDecoder keyMapper

    ) {
        this.database = database;
        this.apiClient = apiClient;
        this.otpGenerator = otpGenerator;
        this.notifier = notifier;
        this.eventBus = eventBus;
        this.preferences = preferences;
        this.crashReporter = crashReporter;
        this.keyMapper = keyMapper;
    }

    public void approve(String id, boolean userInitiated) throws DatabaseInitializationFailedException {
        try {
            final Record record = database.findLoginRequest(id);
            if (null == record) {
                return;
            }
            notifier.cancel(record);
            eventBus.post(new ApproveStartedEvent(record));

            final Account account = record.readAccount();

            // Stays unknown_error unless the failure is an IOException, which becomes no_internet,
            // or a GuardianException, which supplies its own error code.
            String failureKind = "unknown_error";

            try {
                com.auth0.android.guardian.sdk.TenantClient sdk = apiClient.forDomain(account.readTenant().readUrl());
                // A missing signing key throws KeyNotFoundException, which the generic catch below
                // reports with failure kind unknown_error.
                if (account.readSigningKey() == null) {
                    throw new KeyNotFoundException("Missing key for account " + account.readId());
                }
                // An IOException from this call is classed as no_internet, which is logged rather
                // than reported as a crash.
                sdk.approve(
                        record.readToken(),
                        preferences.getAndroidId(),
                        record.readChallenge(),
                        keyMapper.toPrivateKey(account.readSigningKey())
                ).execute();
                completeApproval(record, userInitiated);
            } catch (IOException exception) {
                failureKind = "no_internet";
                reportApproveFailure(record, failureKind, userInitiated, exception);
            } catch (GuardianException exception) {
                failureKind = exception.getErrorCode();
                reportApproveFailure(record, failureKind, userInitiated, exception);
            } catch (Exception exception) {
                reportApproveFailure(record, failureKind, userInitiated, exception);
            }
        } catch (DatabaseInitializationFailedException e) {
            crashReporter.report(e);
            throw e;
        }
    }

    /**
     * Makes no network call: the request is marked dismissed, saved, and its notification
     * cancelled before the event is posted.
     */
    public void dismiss(String id) throws DatabaseInitializationFailedException {
        try {
            Record record = database.findLoginRequest(id);
            if (null == record) {
                return;
            }
            record.writeState("dismissed");
            database.updateLoginRequest(record);
            notifier.cancel(record);
            eventBus.post(new DismissedEvent(record));
        } catch(DatabaseInitializationFailedException e) {
            crashReporter.report(e);
            throw e;
        }
    }

    public void reject(String id, String reason, boolean userInitiated) throws DatabaseInitializationFailedException {
        try {
            final Record record = database.findLoginRequest(id);
            if (null == record) {
                return;
            }
            notifier.cancel(record);
            eventBus.post(new RejectStartedEvent(record));

            final Account account = record.readAccount();

            String failureKind = "unknown_error";

            try {
                com.auth0.android.guardian.sdk.TenantClient sdk = apiClient.forDomain(account.readTenant().readUrl());
                if (account.readSigningKey() == null) {
                    throw new KeyNotFoundException("Missing key for account " + account.readId());
                }
                sdk.reject(
                        record.readToken(),
                        preferences.getAndroidId(),
                        record.readChallenge(),
                        keyMapper.toPrivateKey(account.readSigningKey()),
                        reason
                ).execute();
                completeRejection(record, reason, userInitiated);
            } catch (GuardianException exception) {
                // When the login transaction is not found, the request is still marked rejected
                // locally and no failure is shown.
                if (exception.isLoginTransactionNotFound()) {
                    completeRejection(record, reason, userInitiated);
                } else {
                    // Every other server error is reported as a failure, using the server's error
                    // code as the failure kind.
                    failureKind = exception.getErrorCode();
                    reportRejectFailure(record, failureKind, userInitiated, exception);
                }
            } catch (IOException exception) {
                failureKind = "no_internet";
                reportRejectFailure(record, failureKind, userInitiated, exception);
            } catch (Exception exception) {
                reportRejectFailure(record, failureKind, userInitiated, exception);
            }
        } catch (DatabaseInitializationFailedException e) {
            crashReporter.report(e);
            throw e;
        }
    }

    private void completeApproval(Record record, boolean userInitiated) {
        record.writeState("approved");
        database.updateLoginRequest(record);
        eventBus.post(new ApprovedEvent(record));
    }

    private void completeRejection(Record record, String reason, boolean userInitiated) {
        record.writeState("rejected");
        database.updateLoginRequest(record);
        eventBus.post(new RejectedEvent(record));
    }

    /**
     * The quiet flag for the failed notification is true when something subscribes to
     * ApproveFailedEvent, which gives default priority and no vibration. A no_internet failure is
     * only logged, while every other kind is reported as a crash.
     */
    private void reportApproveFailure(Record record, String failureKind, boolean userInitiated, Throwable exception) {
        notifier.showFailedNotification(
                record,
                "com.auth0.guardian.ACTION_APPROVE",
                failureKind,
                eventBus.hasSubscriberForEvent(ApproveFailedEvent.class)
        );

        eventBus.post(new ApproveFailedEvent(record, failureKind, exception));

        if ("no_internet".equals(failureKind)) {
            crashReporter.log(exception);
        } else {
            crashReporter.report(exception);
        }
    }

    /**
     * Mirrors reportApproveFailure with the reject action and RejectFailedEvent, including the
     * no_internet split between logging and reporting.
     */
    private void reportRejectFailure(Record record, String failureKind, boolean userInitiated, Throwable exception) {
        notifier.showFailedNotification(
                record,
                "com.auth0.guardian.ACTION_REJECT",
                failureKind,
                eventBus.hasSubscriberForEvent(RejectFailedEvent.class)
        );

        eventBus.post(new RejectFailedEvent(record, failureKind, exception));

        if ("no_internet".equals(failureKind)) {
            crashReporter.log(exception);
        } else {
            crashReporter.report(exception);
        }
    }
}
