/*
 * Yields the FirebaseCrashlytics instance from AppModule.provideCrashlytics, with no other inputs.
 * Each get calls the module again, and a null result throws NullPointerException.
 */
package app.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashlyticsFactory implements dagger.internal.Provider<FirebaseCrashlytics> {
  private final AppModule module;

  public CrashlyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseCrashlytics get() {
    return provideCrashlytics(module);
  }

  public static CrashlyticsFactory create(AppModule module) {
    return new CrashlyticsFactory(module);
  }

  public static FirebaseCrashlytics provideCrashlytics(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCrashlytics());
  }
}
