package com.auth0.guardian.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.binding.UiItemDetailViewBaseBinding;
import app.res2.AttrIds;

import com.auth0.guardian.R;

/**
 * Represents an detail within the Guardian's app views.
 * Each view display an icon, title and detail text. Typically placed in a list, one component per row.
 * The text and icon can be modified as needed.
 */
public class ItemDetailView extends LinearLayout {

    private UiItemDetailViewBaseBinding binding;

    public ItemDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    /**
     * Attaches the inflated layout to this view, then applies the optional XML attributes.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        binding = UiItemDetailViewBaseBinding.inflate(LayoutInflater.from(context), this, true);

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, AttrIds.ItemDetailView, defStyleAttr, 0);

        // The icon is applied only when the attribute is present, so the layout's own icon is kept
        // otherwise.
        try {
            setTitle(a.getString(R.styleable.ItemDetailView_detailTitle));
            setDetail(a.getString(R.styleable.ItemDetailView_detailBody));

            if (a.hasValue(R.styleable.ItemDetailView_detailIcon)) {
                setIcon(a.getDrawable(R.styleable.ItemDetailView_detailIcon));
            }
        } finally {
            // Runs even if a setter throws, so the TypedArray is always recycled.
            a.recycle();
        }
    }

    /**
     * Sets the details for this view.
     * If a null value is set, details will not be visible.
     *
     * @param detail text to use as detail text.
     */
    public void setDetail(String detail) {
        if (detail != null) {
            // Detail text is parsed as HTML, so markup in the string is rendered rather than shown
            // literally.
            binding.detail.setText(Html.fromHtml(detail));
        } else {
            binding.detail.setText(detail);
        }
    }

    /**
     * Set the drawable resource to be displayed in the icon view.
     *
     * @param iconId resourceId of the drawable.
     */
    public void setIcon(int iconId) {
        binding.icon.setImageResource(iconId);
    }

    /**
     * Sets the title for this view.
     *
     * @param title text to use as title.
     */
    public void setTitle(String title) {
        binding.title.setText(title);
    }

    /**
     * Set the drawable to be displayed in the icon view.
     *
     * @param iconDrawable the drawable.
     */
    public void setIcon(Drawable iconDrawable) {
        binding.icon.setImageDrawable(iconDrawable);
    }

    /**
     * Set the string resource to be used as title.
     *
     * @param titleRes resourceId of the title string.
     */
    public void setTitle(int titleRes) {
        binding.title.setText(titleRes);
    }

    /**
     * Sets the details for this view.
     *
     * @param detailRes string resource to use as detail text.
     */
    public void setDetail(int detailRes) {
        // A resource detail is set as plain text and is not parsed as HTML.
        binding.detail.setText(detailRes);
    }
}
