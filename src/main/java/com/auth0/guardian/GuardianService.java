/*
 * Base for background job services, giving subclasses the application's shared dependency
 * component.
 */
package com.auth0.guardian;

import androidx.core.app.JobIntentService;

import app.di.AppComponent;

public abstract class GuardianService extends JobIntentService {

    public AppComponent getAppComponent() {
        return ((GuardianApplication) getApplication()).getComponent();
    }

}
