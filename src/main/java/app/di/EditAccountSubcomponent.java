/*
 * Declares a single method that injects dependencies into an EditAccountActivity.
 */
package app.di;

import com.auth0.guardian.EditAccountActivity;

public interface EditAccountSubcomponent {

    void inject(EditAccountActivity activity);
}
