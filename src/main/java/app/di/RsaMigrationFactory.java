package app.di;

import app.usersettings.RsaKeyPairGenerator;
import dagger.internal.Preconditions;

/**
 * Provides a new RsaKeyPairGenerator per get() through the module. A null result throws
 * NullPointerException.
 */
public final class RsaMigrationFactory implements dagger.internal.Provider {
    private final RsaMigrationModule module;

    public RsaMigrationFactory(RsaMigrationModule module) {
        this.module = module;
    }

    @Override
    public RsaKeyPairGenerator get() {
        return provideSettingsBuilder(module);
    }

    public static RsaMigrationFactory create(RsaMigrationModule module) {
        return new RsaMigrationFactory(module);
    }

    public static RsaKeyPairGenerator provideSettingsBuilder(RsaMigrationModule module) {
        return (RsaKeyPairGenerator) Preconditions.checkNotNullFromProvides(module.provideSettingsBuilder());
    }
}
