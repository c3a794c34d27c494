package app.di;

import com.auth0.guardian.PendingLoginListActivity;

public interface PendingLoginListSubcomponent {

    /**
     * Injects members into an existing activity; it creates no activity.
     */
    void inject(PendingLoginListActivity activity);
}
