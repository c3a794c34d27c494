/*
 * Supplies LoginRequestResponder: the factory holds a LoginRequestResponderModule and seven
 * providers, get fetches one value from each in parameter order and passes them to
 * provideLoginRequestResponder, which calls the module and throws NullPointerException if it
 * returns null. Nothing is cached between calls, and the module builds a new responder on each
 * one.
 */
package app.di;

import app.api.ApiClient;
import app.loginrequest.LoginRequestNotifier;
import app.loginrequest.LoginRequestResponder;
import app.loginrequest.OtpGenerator;
import app.res2.EventBusWrapper;
import com.auth0.guardian.db.AccountDatabase;
import crash.CrashReporter;
import settings.AppPreferences;

public final class LoginRequestResponderFactory implements dagger.internal.Provider<LoginRequestResponder> {
  private final LoginRequestResponderModule module;

  private final javax.inject.Provider<AccountDatabase> databaseProvider;

  private final javax.inject.Provider<ApiClient> apiClientProvider;

  private final javax.inject.Provider<OtpGenerator> otpGeneratorProvider;

  private final javax.inject.Provider<AppPreferences> appPreferencesProvider;

  private final javax.inject.Provider<LoginRequestNotifier> notifierProvider;

  private final javax.inject.Provider<EventBusWrapper> eventBusProvider;

  private final javax.inject.Provider<CrashReporter> crashReporterProvider;

  /**
   * Only stores the providers; none is called until get, so a provider that cannot yet supply a
   * value fails at get, not here.
   */
  public LoginRequestResponderFactory(LoginRequestResponderModule module,
      javax.inject.Provider<AccountDatabase> databaseProvider, javax.inject.Provider<ApiClient> apiClientProvider,
      javax.inject.Provider<OtpGenerator> otpGeneratorProvider, javax.inject.Provider<AppPreferences> appPreferencesProvider,
      javax.inject.Provider<LoginRequestNotifier> notifierProvider,
      javax.inject.Provider<EventBusWrapper> eventBusProvider, javax.inject.Provider<CrashReporter> crashReporterProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.apiClientProvider = apiClientProvider;
    this.otpGeneratorProvider = otpGeneratorProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.notifierProvider = notifierProvider;
    this.eventBusProvider = eventBusProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public LoginRequestResponder get() {
    // Arguments follow provideLoginRequestResponder's order: database, apiClient, otpGenerator,
    // appPreferences, notifier, eventBus, crashReporter. All seven types differ, so swapping two
    // fails to compile instead of wiring the wrong object.
    return provideLoginRequestResponder(module, databaseProvider.get(), apiClientProvider.get(), otpGeneratorProvider.get(), appPreferencesProvider.get(), notifierProvider.get(), eventBusProvider.get(), crashReporterProvider.get());
  }

  /**
   * Same as the constructor; it exists so graph code can build the factory without naming the
   * constructor.
   */
  public static LoginRequestResponderFactory create(LoginRequestResponderModule module,
      javax.inject.Provider<AccountDatabase> databaseProvider, javax.inject.Provider<ApiClient> apiClientProvider,
      javax.inject.Provider<OtpGenerator> otpGeneratorProvider, javax.inject.Provider<AppPreferences> appPreferencesProvider,
      javax.inject.Provider<LoginRequestNotifier> notifierProvider,
      javax.inject.Provider<EventBusWrapper> eventBusProvider, javax.inject.Provider<CrashReporter> crashReporterProvider) {
    return new LoginRequestResponderFactory(module, databaseProvider, apiClientProvider, otpGeneratorProvider, appPreferencesProvider, notifierProvider, eventBusProvider, crashReporterProvider);
  }

  /**
   * Static path that needs no factory instance, for callers that already hold the seven values.
   */
  public static LoginRequestResponder provideLoginRequestResponder(LoginRequestResponderModule module,
      AccountDatabase database, ApiClient apiClient, OtpGenerator otpGenerator, AppPreferences appPreferences,
      LoginRequestNotifier notifier, EventBusWrapper eventBus, CrashReporter crashReporter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLoginRequestResponder(database, apiClient, otpGenerator, appPreferences, notifier, eventBus, crashReporter));
  }
}
