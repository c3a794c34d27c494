package app.di;

import passphrase.PassphraseGenerator;
import dagger.internal.Preconditions;
import java.security.SecureRandom;
import javax.inject.Provider;

/**
 * Builds a KeyGenerator from a SecureRandom fetched on each call; no result is cached here.
 */
public final class PassphraseGeneratorFactory implements dagger.internal.Provider {
    private final AppModule module;
    private final Provider randomProvider;

    public PassphraseGeneratorFactory(AppModule module, Provider randomProvider) {
        this.module = module;
        this.randomProvider = randomProvider;
    }

    @Override
    public PassphraseGenerator get() {
        return provideKeyGenerator(module, (SecureRandom) randomProvider.get());
    }

    public static PassphraseGeneratorFactory create(AppModule module, Provider randomProvider) {
        return new PassphraseGeneratorFactory(module, randomProvider);
    }

    /**
     * A null result from module.provideRandomSource throws NullPointerException.
     */
    public static PassphraseGenerator provideKeyGenerator(AppModule module, SecureRandom secureRandom) {
        return (PassphraseGenerator) Preconditions.checkNotNullFromProvides(module.providePassphraseGenerator(secureRandom));
    }
}
