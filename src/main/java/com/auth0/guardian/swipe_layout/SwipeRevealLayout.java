package com.auth0.guardian.swipe_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row with two children: the first is the secondary view, laid at the right edge, and the second
 * the main view, laid over it. Dragging the main view to the left reveals the secondary view; on
 * release the row settles open or closed.
 */
public class SwipeRevealLayout extends ViewGroup {

    public static final int STATE_CLOSE = 0;
    public static final int STATE_CLOSING = 1;
    public static final int STATE_OPEN = 2;
    public static final int STATE_OPENING = 3;
    public static final int STATE_DRAGGING = 4;

    private final ViewDragHelper dragHelper;
    private final int minFlingVelocity;

    private View mainView;
    private View secondaryView;
    private int state = STATE_CLOSE;
    private boolean lockDrag = false;
    /**
     * Set when a drag is stopped halfway, which leaves the main view where the finger was.
     */
    private boolean aborted = false;
    private DragStateChangeListener dragStateChangeListener;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        secondaryView = getChildAt(0);
        mainView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width = resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec);

        // Children that match the parent take its final size, so the secondary view is as high as
        // the row.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            if (params.width == LayoutParams.MATCH_PARENT || params.height == LayoutParams.MATCH_PARENT) {
                int childWidth = params.width == LayoutParams.MATCH_PARENT ? width : child.getMeasuredWidth();
                int childHeight = params.height == LayoutParams.MATCH_PARENT ? height : child.getMeasuredHeight();
                child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int range = secondaryView.getMeasuredWidth();
        secondaryView.layout(width - range, 0, width, secondaryView.getMeasuredHeight());

        int left;
        if (state == STATE_OPEN) {
            left = -range;
        } else if (state == STATE_CLOSE) {
            left = 0;
        } else {
            left = Math.max(-range, Math.min(mainView.getLeft(), 0));
        }
        mainView.layout(left, 0, left + mainView.getMeasuredWidth(), mainView.getMeasuredHeight());
        aborted = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canDrag()) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canDrag()) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Closes the row, sliding it when animated.
     *
     * @param animate whether the main view slides back or jumps back.
     */
    public void close(boolean animate) {
        if (animate && mainView.getLeft() != 0) {
            setState(STATE_CLOSING);
            dragHelper.smoothSlideViewTo(mainView, 0, mainView.getTop());
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            ViewCompat.offsetLeftAndRight(mainView, -mainView.getLeft());
            setState(STATE_CLOSE);
        }
    }

    /**
     * Opens the row at once, without sliding.
     */
    public void open() {
        dragHelper.abort();
        ViewCompat.offsetLeftAndRight(mainView, -secondaryView.getWidth() - mainView.getLeft());
        setState(STATE_OPEN);
    }

    public boolean isOpened() {
        return state == STATE_OPEN;
    }

    /**
     * True when a drag was stopped halfway, so that the row needs a new layout to sit right.
     */
    public boolean needsLayout() {
        return aborted;
    }

    /**
     * Stops any drag or settling in progress; a settling row jumps to where it was going.
     */
    public void resetDragState() {
        if (dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            aborted = true;
        }
        dragHelper.abort();
    }

    public void setDragStateChangeListener(DragStateChangeListener listener) {
        this.dragStateChangeListener = listener;
    }

    public void setLockDrag(boolean lockDrag) {
        this.lockDrag = lockDrag;
    }

    private boolean canDrag() {
        return !lockDrag;
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (dragStateChangeListener != null) {
                dragStateChangeListener.onDragStateChanged(newState);
            }
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mainView && canDrag();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return secondaryView.getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(-secondaryView.getWidth(), Math.min(left, 0));
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int range = secondaryView.getWidth();
            // A fling decides; otherwise the row goes to whichever end is nearer.
            boolean open = xvel < -minFlingVelocity
                    || (xvel <= minFlingVelocity && mainView.getLeft() < -range / 2);
            setState(open ? STATE_OPENING : STATE_CLOSING);
            dragHelper.settleCapturedViewAt(open ? -range : 0, mainView.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                // The list must not take over a horizontal drag as a scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                setState(STATE_DRAGGING);
            } else if (dragState == ViewDragHelper.STATE_IDLE) {
                setState(mainView.getLeft() == 0 ? STATE_CLOSE : STATE_OPEN);
            }
        }
    }

    /**
     * Told of each change among the states STATE_CLOSE (0), STATE_CLOSING (1), STATE_OPEN (2),
     * STATE_OPENING (3) and STATE_DRAGGING (4).
     */
    public interface DragStateChangeListener {
        void onDragStateChanged(int state);
    }
}
