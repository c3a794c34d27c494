/*
 * Linear layout manager that reports scrolling as impossible in both directions, so a list using
 * it does not scroll in response to user gestures.
 */
package com.auth0.guardian.pendingloginlist;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class DisabledLinearLayoutManager extends LinearLayoutManager {

    public DisabledLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
