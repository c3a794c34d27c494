/*
 * Declares the single method that fills an FcmListenerService's dependencies.
 */
package app.di;

import com.auth0.guardian.fcm.FcmListenerService;

public interface FcmListenerInjector {
    void inject(FcmListenerService fcmListenerService);
}
