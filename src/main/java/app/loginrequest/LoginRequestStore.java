package app.loginrequest;

import app.account.Account;
import app.account.Record;
import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.db.DatabaseInitializationFailedException;

public class LoginRequestStore {

    private final AccountDatabase database;

    public LoginRequestStore(AccountDatabase database) {
        this.database = database;
    }

    public void store(Record record) throws DatabaseInitializationFailedException {
        String accountKey = String.format("%s/%s", record.readHost(), record.readDeviceAccountId());
        Account account = database.getAccount(accountKey);
        if (account == null) {
            accountKey = String.format("*/%s", record.readDeviceAccountId());
            account = database.findAccountByPattern(accountKey);
        }
        if (null == account) {
            // LoginPushHandler catches this and reports it, so a request with no matching account
            // is never saved.
            throw new NullPointerException("Unable to store login request with a null account");
        }
        record.writeAccount(account);
        database.saveLoginRequest(record);
    }
}
