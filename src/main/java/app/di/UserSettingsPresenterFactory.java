package app.di;

import crash.CrashReporter;
import app.keys.KeyStorage;
import app.settings.SettingsPresenter;
import com.auth0.guardian.db.AccountDatabase;
import settings.AppPreferences;
import settings.KeyManager;

/**
 * Being abstract, only the static method is usable. It hands its arguments to
 * provideSettingsPresenter in the same order.
 */
public abstract class UserSettingsPresenterFactory implements dagger.internal.Provider<SettingsPresenter> {
  public static SettingsPresenter providePresenter(UserSettingsModule module,
      KeyStorage keyStorage, AccountDatabase db, KeyManager keyManager, CrashReporter crashReporter,
      AppPreferences appPreferences) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSettingsPresenter(keyStorage, db, keyManager, crashReporter, appPreferences));
  }
}
