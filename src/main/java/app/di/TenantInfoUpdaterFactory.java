/*
 * Supplies the TenantInfoUpdater from LoginRequestModule. get forwards the stored module to the
 * static provideTenantInfoUpdater, which calls it again each time and throws NullPointerException
 * on a null result.
 */
package app.di;

import app.loginrequest.TenantInfoUpdater;

public final class TenantInfoUpdaterFactory implements dagger.internal.Provider<TenantInfoUpdater> {
  /**
   * The same module type backs LoginRequestStoreFactory.
   */
  private final LoginRequestModule module;

  public TenantInfoUpdaterFactory(LoginRequestModule module) {
    this.module = module;
  }

  @Override
  public TenantInfoUpdater get() {
    return provideTenantInfoUpdater(module);
  }

  public static TenantInfoUpdaterFactory create(LoginRequestModule module) {
    return new TenantInfoUpdaterFactory(module);
  }

  /**
   * provideTenantInfoUpdater takes no arguments, so this TenantInfoUpdater depends on nothing but
   * the module.
   */
  public static TenantInfoUpdater provideTenantInfoUpdater(LoginRequestModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTenantInfoUpdater());
  }
}
