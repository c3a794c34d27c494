package app.di;

import app.keys.KeyStorage;
import app.storage.Storage;
import com.auth0.guardian.EditAccountActivity;
import com.auth0.guardian.EditAccountPresenter;
import com.auth0.guardian.db.AccountDatabase;

/**
 * Every presenter it provides holds the activity passed in at construction, and each call builds a
 * new presenter.
 */
public class EditAccountModule {

    private final EditAccountActivity activity;

    public EditAccountModule(EditAccountActivity activity) {
        this.activity = activity;
    }

    EditAccountPresenter provideEditAccountPresenter(KeyStorage keyStorage,
                                                     AccountDatabase accountDatabase,
                                                     Storage storage) {
        return new EditAccountPresenter(activity, keyStorage, accountDatabase, storage);
    }
}
