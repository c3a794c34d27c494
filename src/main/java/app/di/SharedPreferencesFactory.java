/*
 * Provides SharedPreferences by passing the Application from its provider to
 * AppModule.provideSharedPreferences. Each get() resolves the application again and calls the
 * module, and a null result throws NullPointerException.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements dagger.internal.Provider {
    private final AppModule module;
    private final Provider applicationProvider;

    public SharedPreferencesFactory(AppModule module, Provider applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SharedPreferences get() {
        // The provider must yield an android.app.Application; anything else fails the cast with
        // ClassCastException.
        return provideSharedPreferences(module, (Application) applicationProvider.get());
    }

    public static SharedPreferencesFactory create(AppModule module, Provider applicationProvider) {
        return new SharedPreferencesFactory(module, applicationProvider);
    }

    public static SharedPreferences provideSharedPreferences(AppModule module, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideSharedPreferences(application));
    }
}
