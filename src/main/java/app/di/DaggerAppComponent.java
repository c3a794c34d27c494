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
import app.res2.KeyStoreWrapper;
import app.storage.Storage;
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

/**
 * Root component. The passphrase and RSA migration components read their shared objects through
 * its accessors.
 */
public abstract class DaggerAppComponent {
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  public static final class AppComponentBuilder {
    /**
     * Stays null until appModule() is called. build() hands this value to q7.b_2.a with its class
     * before constructing anything.
     */
    private AppModule appModule;

    private AppComponentBuilder() {
    }

    public AppComponentBuilder appModule(AppModule appModule) {
      this.appModule = q7.b_2.b(appModule);
      return this;
    }

    public AppComponent build() {
      q7.b_2.a(appModule, AppModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl self = this;

    private q7.c_2<AppPreferences> appPreferences;

    private q7.c_2<Application> application;

    private q7.c_2<FirebaseAnalytics> firebaseAnalytics;

    private q7.c_2<Analytics> analyticsTracker;

    private q7.c_2 crashlytics;

    private q7.c_2<CrashReporter> crashReporter;

    private q7.c_2<AccountDatabase> database;

    private q7.c_2 executor;

    private q7.c_2 httpCache;

    private q7.c_2<Storage> storage;

    private q7.c_2 gson;

    private q7.c_2 networkClient;

    private q7.c_2<ApiClient> apiClient;

    private q7.c_2<TokenUpdater> tokenUpdater;

    private q7.c_2<AccountInfoUpdater> accountInfoUpdater;

    private q7.c_2<OtpGenerator> otpGenerator;

    private q7.c_2<LoginRequestNotifier> loginRequestNotifier;

    private q7.c_2<KeyStoreWrapper> keyStoreWrapper;

    private q7.c_2<RsaKeyWrapper> rsaKeyWrapper;

    private q7.c_2<SharedPreferences> sharedPreferences;

    private q7.c_2<RandomBytesGenerator> randomBytesGenerator;

    private q7.c_2<KeyStorage> keyStorage;

    private q7.c_2<KeyManager> keyManager;

    private q7.c_2 secureRandom;

    private q7.c_2<PassphraseGenerator> passphraseGenerator;

    private q7.c_2<SessionHandler> uploadProvider;

    private AppComponentImpl(AppModule appModuleParam) {

      // initialize2 reads appPreferences, so it must run after initialize has assigned it;
      // otherwise null would be passed on.
      initialize(appModuleParam);
      initialize2(appModuleParam);
    }

    /**
     * rawtypes is suppressed because several provider fields are declared without type arguments.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final AppModule appModuleParam) {
      // Order matters here. Each create() receives the field's current value, so a provider must
      // be assigned above any line that passes it on. application comes first because most later
      // factories take it.
      this.application = q7.a_2.a(ApplicationFactory.create(appModuleParam));
      this.appPreferences = q7.a_2.a(ApplicationServicesFactory.create(appModuleParam, application));
      this.firebaseAnalytics = q7.a_2.a(FirebaseAnalyticsFactory.create(appModuleParam, application));
      this.analyticsTracker = q7.a_2.a(AnalyticsTrackerFactory.create(appModuleParam, appPreferences, firebaseAnalytics));
      this.crashlytics = q7.a_2.a(CrashlyticsFactory.create(appModuleParam));
      this.crashReporter = q7.a_2.a(CrashReporterFactory.create(appModuleParam, appPreferences, crashlytics));
      this.database = q7.a_2.a(AccountDatabaseFactory.create(appModuleParam, application));
      this.executor = q7.a_2.a(ExecutorFactory.create(appModuleParam));
      this.httpCache = q7.a_2.a(HttpCacheFactory.create(appModuleParam, application));
      // storage needs httpCache. networkClient needs storage and gson, and apiClient needs
      // executor and networkClient. Both updaters below then use apiClient.
      this.storage = q7.a_2.a(StorageFactory.create(appModuleParam, application, httpCache));
      this.gson = q7.a_2.a(GsonFactory.create(appModuleParam));
      this.networkClient = q7.a_2.a(NetworkClientFactory.create(appModuleParam, storage, gson));
      this.apiClient = q7.a_2.a(ApiClientFactory.create(appModuleParam, executor, networkClient));
      this.tokenUpdater = q7.a_2.a(TokenUpdaterFactory.create(appModuleParam, appPreferences, database, apiClient, crashReporter));
      this.accountInfoUpdater = q7.a_2.a(AccountInfoUpdaterFactory.create(appModuleParam, database, apiClient, crashReporter));
      this.otpGenerator = q7.a_2.a(OtpGeneratorFactory.create(appModuleParam));
      this.loginRequestNotifier = q7.a_2.a(LoginRequestNotifierFactory.create(appModuleParam, application, appPreferences));
      this.keyStoreWrapper = q7.a_2.a(KeyStoreWrapperFactory.create(appModuleParam));
      this.rsaKeyWrapper = q7.a_2.a(KeyStoreFactory.create(appModuleParam, application));
      this.sharedPreferences = q7.a_2.a(SharedPreferencesFactory.create(appModuleParam, application));
      this.randomBytesGenerator = q7.a_2.a(RandomBytesGeneratorFactory.create(appModuleParam));
      // keyStorage is built from the three providers just above it, and keyManager in turn wraps
      // keyStorage.
      this.keyStorage = q7.a_2.a(PreferenceStoreFactory.create(appModuleParam, rsaKeyWrapper, sharedPreferences, randomBytesGenerator));
      this.keyManager = q7.a_2.a(KeyManagerFactory.create(appModuleParam, keyStorage));
      this.secureRandom = q7.a_2.a(SecureRandomFactory.create(appModuleParam));
      // secureRandom must be assigned first because the passphrase generator takes it.
      this.passphraseGenerator = q7.a_2.a(PassphraseGeneratorFactory.create(appModuleParam, secureRandom));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final AppModule appModuleParam) {
      this.uploadProvider = q7.a_2.a(NotifierFactory.create(appModuleParam, appPreferences));
    }

    /**
     * Accessor names do not match their return types. storage() yields the CrashReporter,
     * crashReporter() the Analytics tracker, apiService() the KeyStorage and settingsRepository()
     * the KeyManager. The subcomponents rely on these exact pairings.
     */
    @Override
    public AppPreferences sessionStore() {
      return appPreferences.get();
    }

    @Override
    public CrashReporter storage() {
      return crashReporter.get();
    }

    @Override
    public void injectFcmRegistrationService(FcmRegistrationIntentService fcmRegistrationIntentService) {
      injectRegistrationService(fcmRegistrationIntentService);
    }

    @Override
    public AccountDatabase database() {
      return database.get();
    }

    @Override
    public void injectFcmUpdateAccounts(
        FcmUpdateAccountsIntentService fcmUpdateAccountsIntentService) {
      injectUpdateAccountsService(fcmUpdateAccountsIntentService);
    }

    @Override
    public Analytics crashReporter() {
      return analyticsTracker.get();
    }

    @Override
    public KeyStoreWrapper accountListPresenter() {
      return keyStoreWrapper.get();
    }

    @Override
    public ApiClient userSettingsBuilder() {
      return apiClient.get();
    }

    @Override
    public OtpGenerator deviceStore() {
      return otpGenerator.get();
    }

    @Override
    public KeyStorage apiService() {
      return keyStorage.get();
    }

    @Override
    public Storage analytics() {
      return storage.get();
    }

    @Override
    public KeyManager settingsRepository() {
      return keyManager.get();
    }

    @Override
    public void injectTenantInfoUpdater(TenantInfoUpdaterService tenantInfoUpdaterService) {
      injectTenantUpdater(tenantInfoUpdaterService);
    }

    @Override
    public SessionHandler notifier() {
      return uploadProvider.get();
    }

    @Override
    public LoginRequestNotifier session() {
      return loginRequestNotifier.get();
    }

    @Override
    public PassphraseGenerator keyGenerator() {
      return passphraseGenerator.get();
    }

    @Override
    public void injectLoginActivity(BaseGuardianActivity baseGuardianActivity) {
      injectSettings(baseGuardianActivity);
    }

    /**
     * Fills an already created service field by field. The returned instance is discarded by the
     * caller.
     */
    private FcmRegistrationIntentService injectRegistrationService(
        FcmRegistrationIntentService instance) {
      FcmRegistrationIntentServiceInjector.injectTokenStore(instance, appPreferences.get());
      FcmRegistrationIntentServiceInjector.injectErrorReporter(instance, crashReporter.get());
      return instance;
    }

    private FcmUpdateAccountsIntentService injectUpdateAccountsService(
        FcmUpdateAccountsIntentService instance) {
      FcmUpdateAccountsIntentServiceInjector.injectTokenStore(instance, appPreferences.get());
      // The tokenUpdater fills the accounts repository slot.
      FcmUpdateAccountsIntentServiceInjector.injectAccountsRepository(instance, tokenUpdater.get());
      FcmUpdateAccountsIntentServiceInjector.injectErrorReporter(instance, crashReporter.get());
      return instance;
    }

    /**
     * Preferences go to the theme controller and the Analytics tracker to the preferences slot.
     * Every subcomponent repeats this pairing for its own activity.
     */
    private BaseGuardianActivity injectSettings(BaseGuardianActivity instance) {
      BaseActivityInjector.injectThemeController(instance, appPreferences.get());
      BaseActivityInjector.injectPreferences(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * This service needs only the account info updater.
     */
    private TenantInfoUpdaterService injectTenantUpdater(TenantInfoUpdaterService instance) {
      TenantInfoUpdaterServiceInjector.injectAccountInfoUpdater(instance, accountInfoUpdater.get());
      return instance;
    }
  }
}
