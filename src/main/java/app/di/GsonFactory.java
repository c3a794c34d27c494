/*
 * Lets Dagger obtain Gson from AppModule, rejecting a null result with NullPointerException.
 */
package app.di;

import com.google.gson.Gson;

public final class GsonFactory implements dagger.internal.Provider {
    private final AppModule module;

    public GsonFactory(AppModule module) {
        this.module = module;
    }

    public static GsonFactory create(AppModule module) {
        return new GsonFactory(module);
    }

    public static Gson provideGson(AppModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGson());
    }

    /**
     * Each call asks the module again, so every get returns a new Gson.
     */
    @Override
    public Gson get() {
        return provideGson(module);
    }
}
