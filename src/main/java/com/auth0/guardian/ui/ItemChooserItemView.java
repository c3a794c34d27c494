package com.auth0.guardian.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.res2.AttrIds;

import com.auth0.guardian.R;

/**
 * Represents an item within the {@link IconChooserView} grid.
 * Can be drawn as a circle or can display an icon or image within a circle.
 * The color of the circle, size and highlight color can be modified depending on the necessities.
 */
public class ItemChooserItemView extends AppCompatImageView {

    /**
     * Each of the two circles is drawn from this one shared paint, which is recolored before each
     * draw.
     */
    private Paint paint;
    private int highlightColor = Color.GRAY;
    private int itemColor = Color.RED;
    private float itemRadius = 12.0f;
    private float highlightOffset = 4.0f;
    private boolean highlighted = false;

    public ItemChooserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(attrs, 0);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        paint = new Paint();
        paint.setAntiAlias(true);

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, AttrIds.ItemChooserItemView, defStyle, 0);

        // Values from the XML layout override the field defaults.
        highlighted = a.getBoolean(R.styleable.ItemChooserItemView_chooserItemHighlighted, highlighted);
        highlightColor = a.getColor(R.styleable.ItemChooserItemView_chooserHighlightColor, highlightColor);
        itemColor = a.getColor(R.styleable.ItemChooserItemView_chooserItemColor, itemColor);
        highlightOffset = a.getDimension(R.styleable.ItemChooserItemView_chooserHighlightOffset, highlightOffset);
        itemRadius = a.getDimension(R.styleable.ItemChooserItemView_chooserItemRadius, itemRadius);

        // Recycling is required. Reading from the array after this call is not allowed.
        a.recycle();
    }

    /**
     * @return the color of the highlight.
     */
    public int getHighlightColor() {
        return highlightColor;
    }

    /**
     * @return the size of the highlight.
     */
    public float getHighlightOffset() {
        return highlightOffset;
    }

    /**
     * @return the color of the item.
     */
    public int getItemColor() {
        return itemColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;

        // The circles are centered in the area inside the padding.
        float centerX = paddingLeft + (contentWidth / 2f);
        float centerY = paddingTop + (contentHeight / 2f);

        // The highlight is drawn first as a larger circle, so the item circle leaves a ring around
        // it. For example, radius 12 with offset 4 leaves a 4-pixel ring out to radius 16.
        if (highlighted) {
            paint.setColor(highlightColor);
            canvas.drawCircle(centerX, centerY, itemRadius + highlightOffset, paint);
        }

        paint.setColor(itemColor);
        canvas.drawCircle(centerX, centerY, itemRadius, paint);

        // The image is drawn last, on top of both circles.
        super.onDraw(canvas);
    }

    /**
     * Sets the color to be used in the highlight.
     *
     * @param highlightColor the color of the highlight.
     */
    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
        // postInvalidate can be called from any thread, and the redraw happens on the UI thread.
        postInvalidate();
    }

    /**
     * Sets the size of the highlight.
     *
     * @param offset the offset added to the item radius.
     */
    public void setHighlightOffset(float offset) {
        this.highlightOffset = offset;
        postInvalidate();
    }

    /**
     * Updates the highlight state.
     * Highlighted views always show a highlight border around the item.
     *
     * @param highlighted display highlight.
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        postInvalidate();
    }

    /**
     * Sets the item color.
     *
     * @param itemColor the item color to use.
     */
    public void setItemColor(int itemColor) {
        this.itemColor = itemColor;
        postInvalidate();
    }
}
