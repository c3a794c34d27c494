/*
 * Provides the SecureRandom returned by AppModule.provideSecureRandom, asking the module on every
 * get() and throwing NullPointerException on a null result.
 */
package app.di;

import dagger.internal.Preconditions;
import java.security.SecureRandom;

public final class SecureRandomFactory implements dagger.internal.Provider {
    private final AppModule module;

    public SecureRandomFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public SecureRandom get() {
        return provideSecureRandom(module);
    }

    /**
     * Needs only the module; there are no other inputs to wire.
     */
    public static SecureRandomFactory create(AppModule module) {
        return new SecureRandomFactory(module);
    }

    public static SecureRandom provideSecureRandom(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideSecureRandom());
    }
}
