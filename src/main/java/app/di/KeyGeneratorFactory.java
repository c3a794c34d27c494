package app.di;

import app.crypto.KeyGenerator;
import dagger.internal.Preconditions;
import java.security.SecureRandom;
import javax.inject.Provider;

/**
 * Builds a KeyGenerator from a SecureRandom fetched on each call; no result is cached here.
 */
public final class KeyGeneratorFactory implements dagger.internal.Provider {
    private final AppModule module;
    private final Provider randomProvider;

    public KeyGeneratorFactory(AppModule module, Provider randomProvider) {
        this.module = module;
        this.randomProvider = randomProvider;
    }

    @Override
    public KeyGenerator get() {
        return provideKeyGenerator(module, (SecureRandom) randomProvider.get());
    }

    public static KeyGeneratorFactory create(AppModule module, Provider randomProvider) {
        return new KeyGeneratorFactory(module, randomProvider);
    }

    /**
     * A null result from module.provideRandomSource throws NullPointerException.
     */
    public static KeyGenerator provideKeyGenerator(AppModule module, SecureRandom secureRandom) {
        return (KeyGenerator) Preconditions.checkNotNullFromProvides(module.provideRandomSource(secureRandom));
    }
}
