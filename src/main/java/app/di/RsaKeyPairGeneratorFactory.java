/*
 * Wraps RsaMigrationModule.provideRsaKeyPairGenerator as a Dagger provider. It needs no inputs
 * besides the module, which get and the static method pass along.
 */
package app.di;

import app.usersettings.RsaKeyPairGenerator;
import dagger.internal.Preconditions;

/**
 * Provides a new RsaKeyPairGenerator per get() through the module. A null result throws
 * NullPointerException.
 */
public final class RsaKeyPairGeneratorFactory implements dagger.internal.Provider {
    /**
     * The same module type backs RsaMigrationHandlerFactory, which takes an RsaKeyPairGenerator
     * provider as its last input.
     */
    private final RsaMigrationModule module;

    public RsaKeyPairGeneratorFactory(RsaMigrationModule module) {
        this.module = module;
    }

    @Override
    public RsaKeyPairGenerator get() {
        return provideRsaKeyPairGenerator(module);
    }

    public static RsaKeyPairGeneratorFactory create(RsaMigrationModule module) {
        return new RsaKeyPairGeneratorFactory(module);
    }

    public static RsaKeyPairGenerator provideRsaKeyPairGenerator(RsaMigrationModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideRsaKeyPairGenerator());
    }
}
