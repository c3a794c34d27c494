package app.di;

import android.app.Application;

/**
 * Each get reads the Application from its provider and calls provideHttpCache again; nothing is
 * kept between calls.
 */
public final class CacheFactory implements q7.c_2 {
    private final AppModule module;

    private final z7.a_2 applicationProvider;

    public CacheFactory(
            AppModule module, z7.a_2 applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static CacheFactory create(
            AppModule module, z7.a_2 applicationProvider) {
        return new CacheFactory(
                module, applicationProvider);
    }

    public static i9.c_2 provideHttpCache(
            AppModule module, Application application) {
        return q7.b_2.d(module.provideHttpCache(application));
    }

    @Override
    public i9.c_2 get() {
        return provideHttpCache(module, (Application) applicationProvider.get());
    }
}
