package com.auth0.guardian;

import android.app.Application;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import app.di.AppComponent;
import app.di.AppModule;
import app.di.DaggerAppComponent;
import com.jakewharton.picasso.OkHttp3Downloader;

import io.realm.Realm;

/**
 * Builds the app-wide dependency graph once per process. Activities and services reach it through
 * getComponent().
 */
public class GuardianApplication extends Application {

    private AppComponent component;

    public AppComponent getComponent() {
       return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built first, because the steps below read the HTTP client, the preferences and the session
        // handler from it.
        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        Realm.init(this);

        Picasso picasso = new Picasso.Builder(this)
                .downloader(new OkHttp3Downloader(component.okHttpClient()))
                .indicatorsEnabled(false)
                .build();

        Picasso.setSingletonInstance(picasso);

        final String userId = component.appPreferences().getUserId();
        FirebaseCrashlytics.getInstance().setUserId(userId);

        // From here on, the session handler receives lifecycle callbacks for every activity.
        registerActivityLifecycleCallbacks(component.sessionHandler());
    }
}
