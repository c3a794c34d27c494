/*
 * Declares one operation that fills in the dependencies of an already created
 * ManuallyCodeActivity.
 */
package app.di;

import com.auth0.guardian.ManuallyCodeActivity;

public interface ManuallyCodeSubcomponent {

    void inject(ManuallyCodeActivity activity);
}
