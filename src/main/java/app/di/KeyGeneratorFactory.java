package app.di;

import passphrase.PassphraseGenerator;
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
    public PassphraseGenerator get() {
        return provideKeyGenerator(module, (SecureRandom) randomProvider.get());
    }

    public static KeyGeneratorFactory create(AppModule module, Provider randomProvider) {
        return new KeyGeneratorFactory(module, randomProvider);
    }

    /**
     * A null result from module.provideRandomSource throws NullPointerException.
     */
    public static PassphraseGenerator provideKeyGenerator(AppModule module, SecureRandom secureRandom) {
        return (PassphraseGenerator) Preconditions.checkNotNullFromProvides(module.provideRandomSource(secureRandom));
    }
}
