/*
 * Supplies the OkHttp cache that AppModule.provideHttpCache builds from the Application, going
 * through the static provideHttpCache.
 */
package app.di;

import android.app.Application;

/**
 * Each get reads the Application from its provider and calls provideHttpCache again; nothing is
 * kept between calls.
 */
public final class HttpCacheFactory implements dagger.internal.Provider {
    private final AppModule module;

    private final javax.inject.Provider applicationProvider;

    public HttpCacheFactory(
            AppModule module, javax.inject.Provider applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static HttpCacheFactory create(
            AppModule module, javax.inject.Provider applicationProvider) {
        return new HttpCacheFactory(
                module, applicationProvider);
    }

    /**
     * Static path that needs no factory instance; a null cache from the module throws
     * NullPointerException.
     */
    public static okhttp3.Cache provideHttpCache(
            AppModule module, Application application) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHttpCache(application));
    }

    @Override
    public okhttp3.Cache get() {
        // The raw provider returns Object, so this cast throws ClassCastException at get time if
        // it supplies something other than an Application.
        return provideHttpCache(module, (Application) applicationProvider.get());
    }
}
