package com.auth0.guardian.ui;

import android.view.View;

/**
 * A {@link DropShadow} that takes effect as soon as it is made, for a screen whose views are
 * already laid out. Detach it when the screen goes away.
 */
public class DropShadowController extends DropShadow {

    public DropShadowController(View shadow, View scrollingView, int direction) {
        super(shadow, scrollingView, direction);
        updateShadow();
    }

    public void detach() {
        release();
    }
}
