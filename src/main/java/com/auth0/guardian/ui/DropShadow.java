package com.auth0.guardian.ui;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Shows a shadow view at one edge of a scrolling view while its content goes on past that edge.
 * The direction is -1 for the top edge and 1 for the bottom edge.
 */
public class DropShadow {

    private final View shadow;
    private final View scrollingView;
    private final int direction;
    private final ViewTreeObserver.OnScrollChangedListener scrollListener;
    private final View.OnAttachStateChangeListener attachListener;

    public DropShadow(View shadow, View scrollingView, int direction) {
        this.shadow = shadow;
        this.scrollingView = scrollingView;
        this.direction = direction;
        this.scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                updateShadow();
            }
        };
        // Scrolls are followed through the window's observer, which a view only has while it is
        // attached, so the listener goes on and off with the window.
        this.attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            }
        };
        scrollingView.addOnAttachStateChangeListener(attachListener);
        if (scrollingView.isAttachedToWindow()) {
            attachListener.onViewAttachedToWindow(scrollingView);
        }
    }

    /**
     * Shows the shadow if the view can still scroll in this shadow's direction, hides it otherwise.
     */
    public void updateShadow() {
        shadow.setVisibility(scrollingView.canScrollVertically(direction) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Stops following the scrolling view.
     */
    public void release() {
        scrollingView.removeOnAttachStateChangeListener(attachListener);
        if (scrollingView.isAttachedToWindow()) {
            attachListener.onViewDetachedFromWindow(scrollingView);
        }
    }
}
