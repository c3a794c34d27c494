package com.auth0.guardian;

import settings.AppPreferences;

/**
 * Each method writes one dependency straight into the activity's field.
 */
public abstract class PendingLoginListActivityInjector {

    public static void injectRepository(PendingLoginListActivity target, AppPreferences repository) {
        target.repository = repository;
    }

    public static void injectHandler(PendingLoginListActivity target, PendingLoginListHandler presenter) {
        target.presenter = presenter;
    }
}
