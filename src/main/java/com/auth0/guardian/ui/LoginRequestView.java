package com.auth0.guardian.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.auth0.guardian.R;

import app.binding.UiLoginRequestViewBinding;

/**
 * Represents an login request within the Guardian's app views.
 * It shows three elements that are typically received when parsing a login request;
 * date, location, and browser.
 */
public class LoginRequestView extends FrameLayout {

    private UiLoginRequestViewBinding binding;
    private DropShadow topShadow;
    private DropShadow bottomShadow;

    public LoginRequestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    /**
     * Each shadow view is tied to the scroll view. The top shadow receives -1 and the bottom
     * shadow 1.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        binding = UiLoginRequestViewBinding.inflate(LayoutInflater.from(context), this, true);

        View shadowView = findViewById(R.id.drop_shadow_top);
        topShadow = new DropShadow(shadowView, binding.scrollView, -1);
        shadowView = findViewById(R.id.drop_shadow_bottom);
        bottomShadow = new DropShadow(shadowView, binding.scrollView, 1);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both shadows are released and nulled together. Later measures then skip the updates, and
        // the shadows are not recreated on reattach.
        if (topShadow != null && bottomShadow != null) {
            topShadow.release();
            topShadow = null;
            bottomShadow.release();
            bottomShadow = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Shadows are updated after every measure, once the view has its new size.
        if (topShadow != null && bottomShadow != null) {
            topShadow.updateShadow();
            bottomShadow.updateShadow();
        }
    }

    /**
     * Sets the browser name for this login request.
     *
     * @param browser the required browser name.
     */
    public void setBrowser(String browser) {
        binding.browserDetailView.setDetail(browser);
    }

    /**
     * Sets the date text for this login request.
     *
     * @param date the required date.
     */
    public void setDate(String date) {
        binding.dateDetailView.setDetail(date);
    }

    /**
     * Sets the location text for this login request.
     *
     * @param location the required location.
     */
    public void setLocation(String location) {
        binding.locationDetailView.setDetail(location);
    }
}
