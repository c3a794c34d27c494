/*
 * Assigns the given updater straight into the service's package-private field, which onHandleWork
 * then uses.
 */
package com.auth0.guardian.utils;

import settings.AccountInfoUpdater;

// INJECTED FIELDS
public abstract class TenantInfoUpdaterServiceInjector {

    public static void injectAccountInfoUpdater(TenantInfoUpdaterService instance, AccountInfoUpdater value) {
        instance.accountInfoUpdater = value;
    }
}
