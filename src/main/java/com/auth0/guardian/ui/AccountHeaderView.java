/*
 * Header view showing a label, a user line, a picture and a coloured area, all inflated from a
 * binding. Values from the XML attributes are applied once in init through the same public setters
 * that callers use later. Each attribute is applied only when it is set. Pictures can come from a
 * drawable, a resource id or a URL loaded by Picasso.
 */
package com.auth0.guardian.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.binding.UiAccountHeaderViewBinding;
import app.res2.AttrIds;

import com.auth0.guardian.R;
import com.squareup.picasso.Picasso;

public class AccountHeaderView extends LinearLayout {
    private UiAccountHeaderViewBinding binding;

    public AccountHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The binding is inflated and attached first, since every setter below writes through it.
        binding = UiAccountHeaderViewBinding.inflate(LayoutInflater.from(context), this, true);

        // Attributes are read from the accountHeaderView set with no default style resource; the
        // constructor always passes 0 for defStyleAttr.
        TypedArray a = getContext().obtainStyledAttributes(attrs, AttrIds.accountHeaderView, defStyleAttr, 0);
        String label = a.getString(R.styleable.AccountHeaderView_headerTitle);
        if (label != null) {
            setLabel(label);
        }
        String user = a.getString(R.styleable.AccountHeaderView_headerUser);
        if (user != null) {
            setUser(user);
        }
        Drawable drawable = a.getDrawable(R.styleable.AccountHeaderView_headerPicture);
        if (drawable != null) {
            setPictureDrawable(drawable);
        }
        // Transparent doubles as the not-set value, so an explicit transparent headerColor is
        // ignored and setHighlightColor is not called.
        int color = a.getColor(R.styleable.AccountHeaderView_headerColor, Color.TRANSPARENT);
        if (color != Color.TRANSPARENT) {
            setHighlightColor(color);
        }
        // The TypedArray must be recycled once all reads are done; nothing is read from it
        // afterwards.
        a.recycle();
    }

    public String getLabel() {
        return binding.accountHeaderViewLabel.getText().toString();
    }

    /**
     * A null colour falls back to the color_tab_mark resource instead of clearing the background.
     */
    public void setHighlightColor(Integer color) {
        if (null != color) {
            binding.accountHeaderViewColor.setBackgroundColor(color);
        } else {
            binding.accountHeaderViewColor.setBackgroundColor(getResources().getColor(R.color.color_tab_mark));
        }
    }

    public void setLabel(String label) {
        binding.accountHeaderViewLabel.setText(label);
    }

    public void setPictureDrawable(Drawable drawable) {
        binding.accountHeaderViewImage.setImageDrawable(drawable);
    }

    public void setPictureResource(int resourceId) {
        binding.accountHeaderViewImage.setImageResource(resourceId);
    }

    public void setPictureUrl(String url) {
        // A null URL shows the placeholder resource without calling Picasso; otherwise the same
        // placeholder and pictureSize, given twice, go to the request.
        if (url != null) {
            int pictureSize = getContext().getResources().getDimensionPixelSize(R.dimen.account_header_view_tenant_picture_size);
            // centerCrop fills the square, and onlyScaleDown keeps images smaller than pictureSize
            // from being enlarged.
            Picasso.with(getContext()).load(url).placeholder(R.drawable.auth0_tenant_picture_placeholder).resize(pictureSize, pictureSize).centerCrop().onlyScaleDown().into(binding.accountHeaderViewImage);
        } else {
            setPictureResource(R.drawable.auth0_tenant_picture_placeholder);
        }
    }

    public void setUser(String user) {
        binding.accountHeaderViewUser.setText(user);
    }
}
