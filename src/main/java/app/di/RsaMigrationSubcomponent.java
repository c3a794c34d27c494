/*
 * Declares one method that injects dependencies into an RSAMigrationActivity.
 */
package app.di;

import com.auth0.guardian.RSAMigrationActivity;

public interface RsaMigrationSubcomponent {

    void inject(RSAMigrationActivity activity);
}
