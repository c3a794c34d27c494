/*
 * Builds the application-wide dependency graph from a single AppModule. The builder checks that
 * the module was supplied. AppComponentImpl then creates one factory per binding and wraps each in
 * DoubleCheck, so its value is created on the first get() and reused after that. Providers
 * assigned earlier are passed into the factories created later. The accessor methods return those
 * cached values, and the inject methods push cached values into services and activities through
 * their injector helpers. Nothing is built until an accessor or inject method first asks for it.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import analytics.Analytics;
import app.api.ApiClient;
import crash.CrashReporter;
import passphrase.PassphraseGenerator;
import app.keys.KeyStorage;
import app.keys.RandomBytesGenerator;
import app.keys.RsaKeyWrapper;
import app.loginrequest.LoginRequestNotifier;
import app.loginrequest.OtpGenerator;
import session.SessionHandler;
import app.res2.EventBusWrapper;
import com.auth0.guardian.BaseActivityInjector;
import com.auth0.guardian.BaseGuardianActivity;
import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.fcm.FcmRegistrationIntentService;
import com.auth0.guardian.fcm.FcmRegistrationIntentServiceInjector;
import com.auth0.guardian.fcm.FcmUpdateAccountsIntentService;
import com.auth0.guardian.fcm.FcmUpdateAccountsIntentServiceInjector;
import com.auth0.guardian.utils.TenantInfoUpdaterService;
import com.auth0.guardian.utils.TenantInfoUpdaterServiceInjector;
import com.google.firebase.analytics.FirebaseAnalytics;
import settings.AccountInfoUpdater;
import settings.AppPreferences;
import settings.KeyManager;
import settings.TokenUpdater;

public abstract class DaggerAppComponent {
  /**
   * Call appModule() and then build() on the returned builder.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  public static final class AppComponentBuilder {
    /**
     * Stays null until appModule() is called. build() hands this value to Preconditions.checkBuilderRequirement with its class
     * before constructing anything.
     */
    private AppModule appModule;

    private AppComponentBuilder() {
    }

    public AppComponentBuilder appModule(AppModule appModule) {
      // A null argument throws NullPointerException here, at the setter, rather than at build().
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if appModule() was never called, so no partly wired component
      // can exist.
      dagger.internal.Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  /**
   * Holds one memoized provider per binding. The fields are written once, during construction, and
   * only read afterwards.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl self = this;

    private dagger.internal.Provider<AppPreferences> appPreferences;

    private dagger.internal.Provider<Application> application;

    private dagger.internal.Provider<FirebaseAnalytics> firebaseAnalytics;

    private dagger.internal.Provider<Analytics> analyticsTracker;

    private dagger.internal.Provider crashlytics;

    private dagger.internal.Provider<CrashReporter> crashReporter;

    private dagger.internal.Provider<AccountDatabase> database;

    private dagger.internal.Provider executor;

    private dagger.internal.Provider httpCache;

    private dagger.internal.Provider<okhttp3.OkHttpClient> okHttpClient;

    private dagger.internal.Provider gson;

    private dagger.internal.Provider networkClient;

    private dagger.internal.Provider<ApiClient> apiClient;

    private dagger.internal.Provider<TokenUpdater> tokenUpdater;

    private dagger.internal.Provider<AccountInfoUpdater> accountInfoUpdater;

    private dagger.internal.Provider<OtpGenerator> otpGenerator;

    private dagger.internal.Provider<LoginRequestNotifier> loginRequestNotifier;

    private dagger.internal.Provider<EventBusWrapper> eventBus;

    private dagger.internal.Provider<RsaKeyWrapper> rsaKeyWrapper;

    private dagger.internal.Provider<SharedPreferences> sharedPreferences;

    private dagger.internal.Provider<RandomBytesGenerator> randomBytesGenerator;

    private dagger.internal.Provider<KeyStorage> keyStorage;

    private dagger.internal.Provider<KeyManager> keyManager;

    private dagger.internal.Provider secureRandom;

    private dagger.internal.Provider<PassphraseGenerator> passphraseGenerator;

    private dagger.internal.Provider<SessionHandler> sessionHandler;

    private AppComponentImpl(AppModule appModuleParam) {

      // initialize must run before initialize2. The sessionHandler factory is given the
      // appPreferences field that initialize assigns, so swapping the calls would hand it null.
      initialize(appModuleParam);
      initialize2(appModuleParam);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final AppModule appModuleParam) {
      // Order matters through this whole method. Each factory receives a field's value at the
      // moment create() is called, so a provider must be assigned before any line that passes it.
      // application comes first because eight later bindings take it.
      this.application = dagger.internal.DoubleCheck.provider(ApplicationFactory.create(appModuleParam));
      this.appPreferences = dagger.internal.DoubleCheck.provider(AppPreferencesFactory.create(appModuleParam, application));
      this.firebaseAnalytics = dagger.internal.DoubleCheck.provider(FirebaseAnalyticsFactory.create(appModuleParam, application));
      // Example: the first analytics() call runs this factory. It pulls appPreferences, which in
      // turn builds application, and then firebaseAnalytics, which reuses the already cached
      // application. Later calls return the cached tracker without touching either input.
      this.analyticsTracker = dagger.internal.DoubleCheck.provider(AnalyticsTrackerFactory.create(appModuleParam, appPreferences, firebaseAnalytics));
      this.crashlytics = dagger.internal.DoubleCheck.provider(CrashlyticsFactory.create(appModuleParam));
      // Shares the cached appPreferences with the tracker above. This crashReporter is later
      // passed to both updaters.
      this.crashReporter = dagger.internal.DoubleCheck.provider(CrashReporterFactory.create(appModuleParam, appPreferences, crashlytics));
      this.database = dagger.internal.DoubleCheck.provider(AccountDatabaseFactory.create(appModuleParam, application));
      this.executor = dagger.internal.DoubleCheck.provider(ExecutorFactory.create(appModuleParam));
      this.httpCache = dagger.internal.DoubleCheck.provider(HttpCacheFactory.create(appModuleParam, application));
      // okHttpClient needs httpCache. networkClient needs okHttpClient and gson, and apiClient
      // needs executor and networkClient. Both updaters below then use apiClient.
      this.okHttpClient = dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(appModuleParam, application, httpCache));
      this.gson = dagger.internal.DoubleCheck.provider(GsonFactory.create(appModuleParam));
      this.networkClient = dagger.internal.DoubleCheck.provider(NetworkClientFactory.create(appModuleParam, okHttpClient, gson));
      this.apiClient = dagger.internal.DoubleCheck.provider(ApiClientFactory.create(appModuleParam, executor, networkClient));
      // All four inputs are assigned above this line. The first get() on tokenUpdater can build
      // the whole network chain (httpCache, okHttpClient, gson, networkClient, executor,
      // apiClient) plus the database and the crash reporter.
      this.tokenUpdater = dagger.internal.DoubleCheck.provider(TokenUpdaterFactory.create(appModuleParam, appPreferences, database, apiClient, crashReporter));
      this.accountInfoUpdater = dagger.internal.DoubleCheck.provider(AccountInfoUpdaterFactory.create(appModuleParam, database, apiClient, crashReporter));
      this.otpGenerator = dagger.internal.DoubleCheck.provider(OtpGeneratorFactory.create(appModuleParam));
      this.loginRequestNotifier = dagger.internal.DoubleCheck.provider(LoginRequestNotifierFactory.create(appModuleParam, application, appPreferences));
      this.eventBus = dagger.internal.DoubleCheck.provider(EventBusWrapperFactory.create(appModuleParam));
      this.rsaKeyWrapper = dagger.internal.DoubleCheck.provider(RsaKeyWrapperFactory.create(appModuleParam, application));
      this.sharedPreferences = dagger.internal.DoubleCheck.provider(SharedPreferencesFactory.create(appModuleParam, application));
      this.randomBytesGenerator = dagger.internal.DoubleCheck.provider(RandomBytesGeneratorFactory.create(appModuleParam));
      // keyStorage's three inputs are assigned on the three lines just above. keyManager then
      // takes keyStorage, so this pair cannot be swapped.
      this.keyStorage = dagger.internal.DoubleCheck.provider(KeyStorageFactory.create(appModuleParam, rsaKeyWrapper, sharedPreferences, randomBytesGenerator));
      this.keyManager = dagger.internal.DoubleCheck.provider(KeyManagerFactory.create(appModuleParam, keyStorage));
      this.secureRandom = dagger.internal.DoubleCheck.provider(SecureRandomFactory.create(appModuleParam));
      // secureRandom is consumed only here, by the passphrase generator.
      this.passphraseGenerator = dagger.internal.DoubleCheck.provider(PassphraseGeneratorFactory.create(appModuleParam, secureRandom));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final AppModule appModuleParam) {
      this.sessionHandler = dagger.internal.DoubleCheck.provider(SessionHandlerFactory.create(appModuleParam, appPreferences));
    }

    @Override
    public AppPreferences appPreferences() {
      // Like every accessor here, this returns the DoubleCheck-cached value. Each caller,
      // including subcomponents that read through AppComponent, therefore gets the same instance.
      return appPreferences.get();
    }

    @Override
    public CrashReporter crashReporter() {
      return crashReporter.get();
    }

    @Override
    public void injectFcmRegistrationService(FcmRegistrationIntentService fcmRegistrationIntentService) {
      // The helper's returned instance is ignored because the service is filled in place.
      injectRegistrationService(fcmRegistrationIntentService);
    }

    @Override
    public AccountDatabase accountDatabase() {
      return database.get();
    }

    @Override
    public void injectFcmUpdateAccounts(
        FcmUpdateAccountsIntentService fcmUpdateAccountsIntentService) {
      injectUpdateAccountsService(fcmUpdateAccountsIntentService);
    }

    @Override
    public Analytics analytics() {
      return analyticsTracker.get();
    }

    @Override
    public EventBusWrapper eventBus() {
      return eventBus.get();
    }

    @Override
    public ApiClient apiClient() {
      return apiClient.get();
    }

    @Override
    public OtpGenerator otpGenerator() {
      return otpGenerator.get();
    }

    @Override
    public KeyStorage keyStorage() {
      return keyStorage.get();
    }

    @Override
    public okhttp3.OkHttpClient okHttpClient() {
      return okHttpClient.get();
    }

    @Override
    public KeyManager keyManager() {
      return keyManager.get();
    }

    @Override
    public void injectTenantInfoUpdater(TenantInfoUpdaterService tenantInfoUpdaterService) {
      injectTenantUpdater(tenantInfoUpdaterService);
    }

    @Override
    public SessionHandler sessionHandler() {
      return sessionHandler.get();
    }

    @Override
    public LoginRequestNotifier loginRequestNotifier() {
      return loginRequestNotifier.get();
    }

    @Override
    public PassphraseGenerator passphraseGenerator() {
      return passphraseGenerator.get();
    }

    @Override
    public void injectBaseGuardianActivity(BaseGuardianActivity baseGuardianActivity) {
      injectBaseActivity(baseGuardianActivity);
    }

    private FcmRegistrationIntentService injectRegistrationService(
        FcmRegistrationIntentService instance) {
      // Values are resolved when injection happens, so the first injected service may be what
      // creates the preferences and the crash reporter.
      FcmRegistrationIntentServiceInjector.injectTokenStore(instance, appPreferences.get());
      FcmRegistrationIntentServiceInjector.injectErrorReporter(instance, crashReporter.get());
      return instance;
    }

    private FcmUpdateAccountsIntentService injectUpdateAccountsService(
        FcmUpdateAccountsIntentService instance) {
      FcmUpdateAccountsIntentServiceInjector.injectTokenStore(instance, appPreferences.get());
      // On first use, tokenUpdater.get() can build the full network stack, as traced at its
      // binding.
      FcmUpdateAccountsIntentServiceInjector.injectTokenUpdater(instance, tokenUpdater.get());
      FcmUpdateAccountsIntentServiceInjector.injectErrorReporter(instance, crashReporter.get());
      return instance;
    }

    /**
     * Every subcomponent repeats these two injections for its own activity.
     */
    private BaseGuardianActivity injectBaseActivity(BaseGuardianActivity instance) {
      BaseActivityInjector.injectAppPreferences(instance, appPreferences.get());
      BaseActivityInjector.injectAnalytics(instance, analyticsTracker.get());
      return instance;
    }

    private TenantInfoUpdaterService injectTenantUpdater(TenantInfoUpdaterService instance) {
      // This is the only place accountInfoUpdater is read. No accessor exposes it.
      TenantInfoUpdaterServiceInjector.injectAccountInfoUpdater(instance, accountInfoUpdater.get());
      return instance;
    }
  }
}
