package app.di;

import android.app.Application;

/**
 * Each get reads the Application from its provider and calls provideHttpCache again; nothing is
 * kept between calls.
 */
public final class CacheFactory implements dagger.internal.Provider {
    private final AppModule module;

    private final javax.inject.Provider applicationProvider;

    public CacheFactory(
            AppModule module, javax.inject.Provider applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static CacheFactory create(
            AppModule module, javax.inject.Provider applicationProvider) {
        return new CacheFactory(
                module, applicationProvider);
    }

    public static okhttp3.Cache provideHttpCache(
            AppModule module, Application application) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHttpCache(application));
    }

    @Override
    public okhttp3.Cache get() {
        return provideHttpCache(module, (Application) applicationProvider.get());
    }
}
