package app.di;

import com.google.gson.Gson;

/**
 * Each get calls AppModule.provideGson again, which builds a new Gson with default settings.
 */
public final class GsonFactory implements q7.c_2 {
    private final AppModule module;

    public GsonFactory(AppModule module) {
        this.module = module;
    }

    public static GsonFactory create(AppModule module) {
        return new GsonFactory(module);
    }

    public static Gson provideGson(AppModule module) {
        return q7.b_2.d(module.provideGson());
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }
}
