/*
 * Declares the single method that fills a SplashActivity's dependencies.
 */
package app.di;

import com.auth0.guardian.SplashActivity;

public interface SplashInjector {
    void inject(SplashActivity activity);

}
