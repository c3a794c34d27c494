/*
 * Supplies the OtpGenerator from AppModule.provideOtpGenerator, which takes no inputs. Each get
 * calls the module again and throws NullPointerException if it returns null.
 */
package app.di;

import app.loginrequest.OtpGenerator;

public final class OtpGeneratorFactory implements dagger.internal.Provider<OtpGenerator> {
  private final AppModule module;

  public OtpGeneratorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OtpGenerator get() {
    return provideOtpGenerator(module);
  }

  public static OtpGeneratorFactory create(AppModule module) {
    return new OtpGeneratorFactory(module);
  }

  public static OtpGenerator provideOtpGenerator(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOtpGenerator());
  }
}
