/*
 * Builds the app-wide objects other wiring code asks for: networking, storage, keys, analytics,
 * crash reporting and the account update helpers. Each method takes its dependencies as
 * parameters. Most methods build a new instance on every call, so any sharing depends on whatever
 * caches the results. Network data flows from provideHttpCache into provideHttpClient, then with
 * provideGson into provideNetworkClient, and that request factory plus an Executor go into
 * provideApiClient.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.auth0.guardian.R;
import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.db.RealmAccountDatabase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import analytics.Analytics;
import app.api.ApiClient;
import app.keys.KeyStorage;
import app.keys.RandomBytesGenerator;
import app.keys.RsaKeyWrapper;
import app.loginrequest.LoginRequestNotifier;
import app.loginrequest.OtpGenerator;
import app.res2.EventBusWrapper;
import crash.CrashReporter;
import passphrase.PassphraseGenerator;
import passphrase.SecurePassphraseGenerator;
import session.SessionHandler;
import settings.AccountInfoUpdater;
import settings.AppPreferences;
import settings.KeyManager;
import settings.TokenUpdater;

import java.security.SecureRandom;
import java.util.concurrent.Executor;

public class AppModule {
    /**
     * Read only by provideApplication. The other methods that need an Application take it as a
     * parameter, which shadows this field.
     */
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * The cache holds 10 * 1024 * 1024 = 10,485,760 bytes in the app's cache directory.
     * provideHttpClient attaches it so OkHttp can reuse stored responses.
     */
    okhttp3.Cache provideHttpCache(Application application) {
        return new okhttp3.Cache(application.getCacheDir(), 10 * 1024 * 1024);
    }

    /**
     * Each call builds a new Executor with its own Handler on the main Looper, so it can be
     * created from any thread. execute only posts the Runnable and returns at once. The Runnable
     * later runs on the main thread, after the work already posted to that Looper.
     */
    Executor provideMainExecutor() {
        return new Executor() {
            private final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable runnable) {
                handler.post(runnable);
            }
        };
    }

    /**
     * Uses default Gson settings, with no custom adapters or naming policy. provideNetworkClient
     * passes this Gson to the request factory.
     */
    Gson provideGson() {
        return new GsonBuilder().create();
    }

    SessionHandler provideSessionHandler(AppPreferences appPreferences) {
        return new SessionHandler(appPreferences);
    }

    LoginRequestNotifier provideLoginRequestNotifier(Application application, AppPreferences appPreferences) {
        return new LoginRequestNotifier(application, appPreferences);
    }

    /**
     * The constructor takes the request factory first and the Executor second, the reverse of this
     * method's parameters. ExecutorFactory fills the Executor binding from provideMainExecutor.
     */
    ApiClient provideApiClient(Executor executor, com.auth0.android.guardian.sdk.networking.RequestFactory networkClient) {
        return new ApiClient(networkClient, executor);
    }

    /**
     * application is final because the anonymous interceptor below captures it and reads the app
     * name from resources on every request.
     */
    okhttp3.OkHttpClient provideHttpClient(final Application application, okhttp3.Cache cache) {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder().cache(cache);
        // Replaces the User-Agent header with the app name, version and Android release.
        builder.addInterceptor(new okhttp3.Interceptor() {
            @Override
            public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
                // removeHeader comes first because addHeader appends, so a request that already
                // had a User-Agent would otherwise carry two. The format yields
                // "<app_name>/1.8.5(100001830) Android " followed by Build.VERSION.RELEASE.
                return chain.proceed(chain.request().newBuilder().removeHeader("User-Agent")
                        .addHeader("User-Agent",
                        String.format("%s/%s(%s) Android %s", application.getResources().getString(R.string.app_name),
                        "1.8.5", 100001830, Build.VERSION.RELEASE)).build());
            }
        });
        return builder.build();
    }

    com.auth0.android.guardian.sdk.networking.RequestFactory provideNetworkClient(okhttp3.OkHttpClient httpClient, Gson gson) {
        return new com.auth0.android.guardian.sdk.networking.RequestFactory(gson, httpClient);
    }

    AccountDatabase provideDatabase(Application application) {
        return new RealmAccountDatabase(application);
    }

    Analytics provideAnalytics(AppPreferences appPreferences, FirebaseAnalytics firebaseAnalytics) {
        return new Analytics(appPreferences, firebaseAnalytics);
    }

    AppPreferences provideAppPreferences(Application application) {
        return new AppPreferences(application);
    }

    Application provideApplication() {
        return application;
    }

    RsaKeyWrapper provideRsaKeyWrapper(Application app) {
        return new RsaKeyWrapper(app);
    }

    KeyStorage provideKeyStorage(RsaKeyWrapper rsaKeyWrapper, SharedPreferences sharedPreferences,
                                 RandomBytesGenerator randomBytesGenerator) {
        return new KeyStorage(rsaKeyWrapper, sharedPreferences, randomBytesGenerator);
    }

    CrashReporter provideCrashReporter(AppPreferences appPreferences, FirebaseCrashlytics crashlytics) {
        // getCrashReportingPreference is called once, when this reporter is built, and its result
        // goes to the constructor along with the Crashlytics instance.
        return new CrashReporter(appPreferences.getCrashReportingPreference(), crashlytics);
    }

    EventBusWrapper provideEventBusWrapper() {
        // Creates its own EventBus rather than using EventBus.getDefault(). Events posted here
        // reach only subscribers registered on this same bus.
        return new EventBusWrapper(new org.greenrobot.eventbus.EventBus());
    }

    FirebaseAnalytics provideFirebaseAnalytics(Application application) {
        // getInstance is given the application Context. Like FirebaseCrashlytics.getInstance
        // below, it returns the library's process-wide instance.
        return FirebaseAnalytics.getInstance(application.getApplicationContext());
    }

    FirebaseCrashlytics provideCrashlytics() {
        return FirebaseCrashlytics.getInstance();
    }

    KeyManager provideKeyManager(KeyStorage keyStorage) {
        return new KeyManager(keyStorage);
    }

    OtpGenerator provideOtpGenerator() {
        return new OtpGenerator();
    }

    PassphraseGenerator providePassphraseGenerator(SecureRandom secureRandom) {
        return new SecurePassphraseGenerator(secureRandom);
    }

    RandomBytesGenerator provideRandomBytesGenerator() {
        return new RandomBytesGenerator();
    }

    SecureRandom provideSecureRandom() {
        return new SecureRandom();
    }

    TokenUpdater provideTokenUpdater(AppPreferences appPreferences, AccountDatabase db, ApiClient apiClient,
                                     CrashReporter crashReporter) {
        return new TokenUpdater(appPreferences, db, apiClient, crashReporter);
    }

    SharedPreferences provideSharedPreferences(Application application) {
        // Returns the app's default SharedPreferences, the same object on each call.
        // provideKeyStorage receives it.
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    AccountInfoUpdater provideAccountInfoUpdater(AccountDatabase accountDatabase, ApiClient apiClient,
                                                 CrashReporter crashReporter) {
        return new AccountInfoUpdater(accountDatabase, apiClient, crashReporter);
    }
}
