package com.auth0.guardian.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a {@link ViewPager}, one per page, with the current page's dot filled.
 * The dots take the view's height as their size.
 */
public class CircleIndicator extends View {

    private final Paint paint;
    private int pageCount;
    private int selectedPage;

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
    }

    /**
     * Follows the pages of the given pager, which must already have its adapter.
     *
     * @param viewPager the pager to follow.
     */
    public void setViewPager(ViewPager viewPager) {
        pageCount = viewPager.getAdapter().getCount();
        selectedPage = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectedPage = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 4f;
        float step = radius * 4;
        paint.setStrokeWidth(radius / 3);
        // The row of dots is centred, each dot in a square cell as wide as the view is high.
        float x = (getWidth() - step * pageCount) / 2f + step / 2;
        for (int i = 0; i < pageCount; i++) {
            paint.setStyle(i == selectedPage ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
