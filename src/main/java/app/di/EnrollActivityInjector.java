/*
 * Declares injection of an EnrollActivity's dependencies.
 */
package app.di;

import com.auth0.guardian.EnrollActivity;

public interface EnrollActivityInjector {
    void inject(EnrollActivity activity);
}
