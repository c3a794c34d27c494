/*
 * Base activity for the app's screens. On creation it runs its own injection through the
 * application component, holds the enter transition until the first draw, marks the window secure
 * and applies preference defaults. Each start reapplies night mode from nightModeEnabled, and each
 * resume sets the status bar icon appearance for the current night mode. Subclasses use the
 * protected helpers to open activities that slide in from the bottom or the right, and to finish
 * with the matching slide-out animation.
 */
package com.auth0.guardian;

import static android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import app.di.AppComponent;
import analytics.Analytics;
import settings.AppPreferences;
import settings.ThemeHelper;

public abstract class BaseGuardianActivity extends AppCompatActivity {
    
    @Inject
    AppPreferences themeController;
    protected Analytics tracker;
    /**
     * Read in onStart, so a subclass must set it before onStart for it to apply on that start.
     */
    protected boolean nightModeEnabled = false;

    /**
     * Light mode: dark status bar icons on API 30+ through the insets controller, and on API 23
     * through 29 through the deprecated flag, which API 23 introduced. Night mode clears the light
     * flag on API 30+ only. An undefined night mode changes nothing.
     */
    private void applySystemBarAppearance() {
        // Keeps only the night bits of uiMode, so only the NO and YES cases do anything.
        int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (nightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    getWindow().getInsetsController().setSystemBarsAppearance(
                            APPEARANCE_LIGHT_STATUS_BARS,
                            APPEARANCE_LIGHT_STATUS_BARS);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Using deprecated methods for backward compatibility
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // A value of 0 under the light mask clears only that bit and leaves the other
                    // appearance bits as they are.
                    getWindow().getInsetsController().setSystemBarsAppearance(
                            0,
                            APPEARANCE_LIGHT_STATUS_BARS);
                }
                break;
        }
    }

    protected void finishSlideDown() {
        // finish comes first; overridePendingTransition then sets the animation for that exit.
        finish();
        overridePendingTransition(R.anim.zoom_in, R.anim.slide_out_bottom);
    }

    protected void finishSlideRight() {
        finish();
        overridePendingTransition(R.anim.zoom_in, R.anim.slide_out_right);
    }

    public AppComponent getAppComponent() {
        // Assumes the application object is a GuardianApplication; any other type throws
        // ClassCastException.
        return ((GuardianApplication) getApplication()).getComponent();
    }

    protected void startActivityFromBottom(Intent intent) {
        // The new activity slides up from the bottom while this one zooms out.
        ActivityOptions activityOptions = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_bottom, R.anim.zoom_out);
        startActivity(intent, activityOptions.toBundle());
    }

    protected void startActivityFromRight(Intent intent) {
        // Same pattern as the bottom entry, but the new activity slides in from the right.
        ActivityOptions activityOptions = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.zoom_out);
        startActivity(intent, activityOptions.toBundle());
    }

    protected void startActivityForResultFromRight(Intent intent, int requestCode) {
        ActivityOptions activityOptions = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.zoom_out);
        startActivityForResult(intent, requestCode, activityOptions.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before applyDefaults below, because themeController is null until this
        // injection fills it.
        getAppComponent().injectBaseGuardianActivity(this);
        // Holds the enter transition until the decor view is about to draw, so it does not run
        // over an empty layout.
        postponeEnterTransition();
        final View content = getWindow().getDecorView();
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removes itself at once, so the transition starts only on the first pre-draw.
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                startPostponedEnterTransition();
                // Returning true lets this frame go ahead and draw.
                return true;
            }
        });

        // FLAG_SECURE blocks screenshots and display on non-secure outputs for every activity
        // built on this base.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        themeController.applyDefaults(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the icons follow the configuration that is current at that
        // moment.
        applySystemBarAppearance();
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        ThemeHelper.applyNightModeIfNeeded(this, nightModeEnabled);
    }
}
