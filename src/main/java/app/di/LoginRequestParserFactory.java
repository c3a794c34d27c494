/*
 * Supplies LoginRequestParser through LoginRequestModule.provideLoginRequestParser; each get
 * yields a new parser, since the module constructs one per call, so FcmListenerComponent wraps
 * this factory in DoubleCheck to share one.
 */
package app.di;

import app.loginrequest.LoginRequestParser;

public final class LoginRequestParserFactory implements dagger.internal.Provider<LoginRequestParser> {
  private final LoginRequestModule module;

  public LoginRequestParserFactory(LoginRequestModule module) {
    this.module = module;
  }

  @Override
  public LoginRequestParser get() {
    return provideLoginRequestParser(module);
  }

  public static LoginRequestParserFactory create(LoginRequestModule module) {
    return new LoginRequestParserFactory(module);
  }

  /**
   * provideLoginRequestParser takes no arguments, so the LoginRequestParser depends on nothing but
   * the module.
   */
  public static LoginRequestParser provideLoginRequestParser(LoginRequestModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLoginRequestParser());
  }
}
