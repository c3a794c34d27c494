/*
 * Bridges AppModule.providePassphraseGenerator to a Dagger provider. get fetches a SecureRandom
 * from secureRandomProvider, casts it and passes it to the static method, which makes the module
 * call and the null check.
 */
package app.di;

import passphrase.PassphraseGenerator;
import dagger.internal.Preconditions;
import java.security.SecureRandom;
import javax.inject.Provider;

/**
 * Builds a PassphraseGenerator from a SecureRandom fetched on each call; no result is cached here.
 */
public final class PassphraseGeneratorFactory implements dagger.internal.Provider {
    private final AppModule module;
    /**
     * Raw javax.inject.Provider, so its element type is checked only by the cast in get. A
     * provider yielding anything but a SecureRandom throws ClassCastException there.
     */
    private final Provider secureRandomProvider;

    public PassphraseGeneratorFactory(AppModule module, Provider secureRandomProvider) {
        this.module = module;
        this.secureRandomProvider = secureRandomProvider;
    }

    @Override
    public PassphraseGenerator get() {
        return providePassphraseGenerator(module, (SecureRandom) secureRandomProvider.get());
    }

    public static PassphraseGeneratorFactory create(AppModule module, Provider secureRandomProvider) {
        return new PassphraseGeneratorFactory(module, secureRandomProvider);
    }

    /**
     * A null result from module.providePassphraseGenerator throws NullPointerException.
     */
    public static PassphraseGenerator providePassphraseGenerator(AppModule module, SecureRandom secureRandom) {
        return Preconditions.checkNotNullFromProvides(module.providePassphraseGenerator(secureRandom));
    }
}
