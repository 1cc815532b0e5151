/*
 * Watches vertical drags over its content child and turns them into a pull-down or a pull-up
 * gesture, moving a header or footer ProgressBar with the finger. onInterceptTouchEvent and
 * onTouchEvent share mInitialY and mDrag. A direction is fixed on the first move past the touch
 * slop, if the content cannot scroll further that way, and from then on the layout takes the
 * events. On release, finishDrag compares the damped distance with the trigger distance; past it
 * the spinner stays and the listener fires, otherwise the spinner hides.
 */
package com.zenlavex.lib.widget.refresh;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Refresh container for one scrolling child. Pulling down at the top starts a refresh
 * (OnRefreshListener); in Mode.BOTH pulling up at the bottom starts loading more
 * (OnPullUpRefreshListener). A spinner shows at the top or bottom until the matching
 * setRefreshing(false) / setPullUpRefreshing(false).
 */
public class SwipeRefreshLayout extends FrameLayout {

    /**
     * Drag states: none means no direction has been fixed yet for the current gesture.
     */
    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;
    /** The spinner follows the finger at half speed. */
    private static final float DRAG_RATE = 0.5f;

    /**
     * Spinners are built in code and added as children, so getTarget has to skip them when it
     * looks for the content.
     */
    private final ProgressBar mHeader;
    private final ProgressBar mFooter;
    /**
     * How far the finger must travel before a move counts as a drag; the same amount is subtracted
     * from the drag distance.
     */
    private final int mTouchSlop;
    /**
     * 64dp in pixels, for example 128 at density 2; it is both the trigger distance and the
     * spinner's maximum travel.
     */
    private final float mTriggerDistance;

    private SwipeRefresh.Mode mMode = SwipeRefresh.Mode.PULL_FROM_START;
    private boolean mRefreshing;
    private boolean mPullUpRefreshing;
    private OnRefreshListener mOnRefreshListener;
    private OnPullUpRefreshListener mOnPullUpRefreshListener;

    /**
     * Reset on down, up and cancel, and set at most once per gesture.
     */
    private int mDrag = DRAG_NONE;
    /**
     * Y of the down event in this layout's coordinates; every move is measured from it.
     */
    private float mInitialY;
    /**
     * The uncapped, damped distance of the last move; ACTION_UP compares it with the trigger.
     */
    private float mDragDistance;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = dp(64);
        // Spinners are 36dp square and sit 12dp from the top or bottom edge.
        int size = (int) dp(36);
        int margin = (int) dp(12);
        mHeader = new ProgressBar(context);
        mHeader.setIndeterminate(true);
        mHeader.setVisibility(View.GONE);
        LayoutParams headerParams = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        headerParams.topMargin = margin;
        addView(mHeader, headerParams);
        mFooter = new ProgressBar(context);
        mFooter.setIndeterminate(true);
        mFooter.setVisibility(View.GONE);
        LayoutParams footerParams = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        footerParams.bottomMargin = margin;
        addView(mFooter, footerParams);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // the spinners stay above the content inflated after them
        mHeader.bringToFront();
        mFooter.bringToFront();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnPullUpRefreshListener(OnPullUpRefreshListener listener) {
        mOnPullUpRefreshListener = listener;
    }

    public SwipeRefresh.Mode getMode() {
        return mMode;
    }

    public void setMode(SwipeRefresh.Mode mode) {
        mMode = mode;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Shows or hides the top spinner; does not call the listener.
     */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        showSpinner(mHeader, refreshing);
    }

    public boolean isPullUpRefreshing() {
        return mPullUpRefreshing;
    }

    /**
     * Shows or hides the bottom spinner; does not call the listener.
     */
    public void setPullUpRefreshing(boolean pullUpRefreshing) {
        mPullUpRefreshing = pullUpRefreshing;
        showSpinner(mFooter, pullUpRefreshing);
    }

    /**
     * Spinner colour: the first of the colours.
     */
    public void setColorSchemeColors(int... colors) {
        // An empty array leaves the tint as it was; colours after the first are ignored.
        if (colors.length > 0) {
            ColorStateList tint = ColorStateList.valueOf(colors[0]);
            mHeader.setIndeterminateTintList(tint);
            mFooter.setIndeterminateTintList(tint);
        }
    }

    private void showSpinner(ProgressBar spinner, boolean show) {
        // Clears the translation and alpha left by followFinger, so a spinner shown by code
        // appears at rest and fully opaque.
        spinner.setTranslationY(0);
        spinner.setAlpha(1f);
        spinner.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private View getTarget() {
        // Returns the first child that is not a spinner, in child order, or null when there is no
        // content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private boolean canStartDrag() {
        // Blocks a new gesture while either spinner is showing, so a refresh cannot start twice.
        return isEnabled() && !mRefreshing && !mPullUpRefreshing && mMode != SwipeRefresh.Mode.DISABLED;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canStartDrag()) {
            // Clearing the state here keeps a half-tracked gesture from being resumed later.
            mDrag = DRAG_NONE;
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mDrag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == DRAG_NONE) {
                    // The direction is fixed once; later moves of the same gesture keep it, even
                    // when the finger turns back.
                    mDrag = dragDirection(ev.getY() - mInitialY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDrag = DRAG_NONE;
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the child, which then receives
        // ACTION_CANCEL, and later events go to onTouchEvent.
        return mDrag != DRAG_NONE;
    }

    private int dragDirection(float dy) {
        View target = getTarget();
        // For example, with a slop of 16 a move of dy 20 while the content is at its top gives
        // DRAG_DOWN. Missing content counts as being at both edges.
        if (dy > mTouchSlop && mMode.canPullDown() && (target == null || !target.canScrollVertically(-1))) {
            return DRAG_DOWN;
        }
        if (dy < -mTouchSlop && mMode.canPullUp() && (target == null || !target.canScrollVertically(1))) {
            return DRAG_UP;
        }
        return DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canStartDrag()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mDrag = DRAG_NONE;
                // Claiming the down keeps the moves coming when no child consumed the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mInitialY;
                if (mDrag == DRAG_NONE) {
                    // When no child took the touch, the direction is chosen here, not in
                    // onInterceptTouchEvent.
                    mDrag = dragDirection(dy);
                }
                if (mDrag == DRAG_DOWN) {
                    // The movement past the slop is halved; for example, with a slop of 16 and dy
                    // 300 the result is (300 - 16) * 0.5 = 142. The spinner stops at the trigger
                    // distance, but the stored value does not.
                    mDragDistance = Math.max(0, (dy - mTouchSlop) * DRAG_RATE);
                    followFinger(mHeader, Math.min(mDragDistance, mTriggerDistance));
                } else if (mDrag == DRAG_UP) {
                    mDragDistance = Math.max(0, (-dy - mTouchSlop) * DRAG_RATE);
                    // The offset is negated, so the footer moves up.
                    followFinger(mFooter, -Math.min(mDragDistance, mTriggerDistance));
                }
                return true;
            case MotionEvent.ACTION_UP:
                // The uncapped distance is compared: 142 against a trigger of 128 starts a
                // refresh.
                finishDrag(mDragDistance >= mTriggerDistance);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel never triggers a refresh; setRefreshing(false) hides the spinner.
                finishDrag(false);
                return true;
            default:
                return true;
        }
    }

    private void followFinger(ProgressBar spinner, float offset) {
        spinner.setVisibility(View.VISIBLE);
        // The spinner starts one trigger distance beyond its rest and slides in. With a trigger of
        // 128 and an offset of 40, the header sits at -88 and the footer at 88; alpha is 40/128,
        // about 0.31, and both reach rest and full opacity at 128.
        spinner.setTranslationY(offset - Math.signum(offset) * mTriggerDistance);
        spinner.setAlpha(Math.min(1f, Math.abs(offset) / mTriggerDistance));
    }

    private void finishDrag(boolean trigger) {
        // The direction is copied and the state cleared before any listener runs, so the next
        // gesture starts clean.
        int drag = mDrag;
        mDrag = DRAG_NONE;
        mDragDistance = 0;
        if (drag == DRAG_DOWN) {
            // The spinner state is set before onRefresh, so a listener that calls
            // setRefreshing(false) right away still ends up hidden.
            setRefreshing(trigger);
            if (trigger && mOnRefreshListener != null) {
                mOnRefreshListener.onRefresh();
            }
        } else if (drag == DRAG_UP) {
            setPullUpRefreshing(trigger);
            if (trigger && mOnPullUpRefreshListener != null) {
                mOnPullUpRefreshListener.onPullUpRefresh();
            }
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnPullUpRefreshListener {
        void onPullUpRefresh();
    }
}
