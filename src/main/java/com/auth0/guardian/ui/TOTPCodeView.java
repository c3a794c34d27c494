package com.auth0.guardian.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.res2.AttrIds;

import com.auth0.guardian.R;

/**
 * Represents an TOTP generated code.
 * It shows the generated code resulting from a timed one-time-password algorithm.
 */
public class TOTPCodeView extends AppCompatTextView {

    private int normalColor = Color.BLACK;
    private int highlightColor = Color.RED;

    public TOTPCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(attrs, 0);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        // The text color from XML is taken as the normal color before the attributes are read.
        normalColor = getCurrentTextColor();
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, AttrIds.TOTPCodeView, defStyle, 0);

        highlightColor = a.getColor(R.styleable.TOTPCodeView_totpHighlightColor, highlightColor);
        // This may be null when the attribute is absent, which leaves the view empty.
        setCode(a.getString(R.styleable.TOTPCodeView_totpText));

        a.recycle();
    }

    /**
     * Sets the code to show on the view.
     *
     * @param code string to be displayed.
     */
    public void setCode(String code) {
        // Resetting to the normal color clears any highlight from an expired code.
        this.setTextColor(normalColor);
        setText(code);
    }

    /**
     * Changes the text color to match the highlight color set in the XML layout.
     * This happens after the {@link CodeTicker} notifies the {@link TOTPCodeView} that it should.
     */
    public void setHighlightTextColor() {
        this.setTextColor(highlightColor);
    }
}
