package app.di;

import app.keys.RandomBytesGenerator;
import dagger.internal.Preconditions;

/**
 * Asks the module for a RandomBytesGenerator on each get(). Nothing is cached, and a null result
 * throws NullPointerException.
 */
public final class ApiClientFactory implements dagger.internal.Provider {
    private final AppModule module;

    public ApiClientFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public RandomBytesGenerator get() {
        return provideApiClient(module);
    }

    public static ApiClientFactory create(AppModule module) {
        return new ApiClientFactory(module);
    }

    public static RandomBytesGenerator provideApiClient(AppModule module) {
        return (RandomBytesGenerator) Preconditions.checkNotNullFromProvides(module.provideKeyFactory());
    }
}
