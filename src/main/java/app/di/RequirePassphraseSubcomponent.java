/*
 * Declares injection of a RequirePassphraseActivity's dependencies.
 */
package app.di;

import com.auth0.guardian.RequirePassphraseActivity;

public interface RequirePassphraseSubcomponent {
    void inject(RequirePassphraseActivity requirePassphraseActivity);
}
