package app.di;

import com.auth0.guardian.CreatePassphraseActivity;

/**
 * Implementations receive an existing CreatePassphraseActivity to supply its dependencies.
 */
public interface CreatePassphraseActivityInjector {
    void inject(CreatePassphraseActivity activity);
}
