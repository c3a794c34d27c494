package app.di;

import app.loginrequest.LoginRequestParser;

public final class LoginRequestParserFactory implements dagger.internal.Provider<LoginRequestParser> {
  private final AppModule2 module;

  public LoginRequestParserFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public LoginRequestParser get() {
    return provideRemoteSource(module);
  }

  public static LoginRequestParserFactory create(AppModule2 module) {
    return new LoginRequestParserFactory(module);
  }

  /**
   * provideHelper takes no arguments, so the LoginRequestParser depends on nothing but the module.
   */
  public static LoginRequestParser provideRemoteSource(AppModule2 module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHelper());
  }
}
