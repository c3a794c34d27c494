/*
 * Declares injection of a CreatePassphraseActivity's dependencies.
 */
package app.di;

import com.auth0.guardian.CreatePassphraseActivity;

public interface CreatePassphraseSubcomponent {
    void inject(CreatePassphraseActivity activity);
}
