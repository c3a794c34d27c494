package app.interactor;

import com.auth0.guardian.db.AccountDatabase;

import app.account.Account;
import app.account.Record;
import app.account.RecordList;
import app.api.ApiClient;
import app.loginrequest.LoginRequestNotifier;
import crash.CrashReporter;

/**
 * The account actions of the account screens that reach past the list itself.
 */
public class LoginInteractor {

    private final AccountDatabase database;
    private final LoginRequestNotifier notifier;
    private final CrashReporter crashReporter;

    public LoginInteractor(ApiClient apiClient, AccountDatabase database, LoginRequestNotifier notifier, CrashReporter crashReporter) {
        this.database = database;
        this.notifier = notifier;
        this.crashReporter = crashReporter;
    }

    /**
     * Removes the account with its login requests; the notifications of its pending requests go
     * first, while the requests can still be read.
     */
    public void deleteAccount(Account account) {
        try {
            RecordList pending = database.getRecordsFor(account);
            for (Object record : pending) {
                notifier.cancel((Record) record);
            }
            pending.close();
            database.delete(account);
        } catch (Exception e) {
            crashReporter.reportError(e);
        }
    }
}
