/*
 * Exposes AppModule.provideRandomBytesGenerator as a provider; each get() asks the module again
 * and throws NullPointerException if it returns null.
 */
package app.di;

import app.keys.RandomBytesGenerator;
import dagger.internal.Preconditions;

public final class RandomBytesGeneratorFactory implements dagger.internal.Provider {
    private final AppModule module;

    public RandomBytesGeneratorFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public RandomBytesGenerator get() {
        // This class does no caching; whether repeated calls share one generator depends on the
        // module.
        return provideRandomBytesGenerator(module);
    }

    public static RandomBytesGeneratorFactory create(AppModule module) {
        return new RandomBytesGeneratorFactory(module);
    }

    public static RandomBytesGenerator provideRandomBytesGenerator(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideRandomBytesGenerator());
    }
}
