package app.di;

import app.usersettings.SettingsBuilder;
import dagger.internal.Preconditions;

/**
 * Provides a new SettingsBuilder per get() through the module. A null result throws
 * NullPointerException.
 */
public final class SettingsBuilderFactory implements dagger.internal.Provider {
    private final RsaMigrationModule module;

    public SettingsBuilderFactory(RsaMigrationModule module) {
        this.module = module;
    }

    @Override
    public SettingsBuilder get() {
        return provideSettingsBuilder(module);
    }

    public static SettingsBuilderFactory create(RsaMigrationModule module) {
        return new SettingsBuilderFactory(module);
    }

    public static SettingsBuilder provideSettingsBuilder(RsaMigrationModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideSettingsBuilder());
    }
}
