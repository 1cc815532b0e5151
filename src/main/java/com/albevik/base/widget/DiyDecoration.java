/*
 * Item decoration that draws a divider after each RecyclerView row or column, following the
 * LinearLayoutManager's orientation. getItemOffsets reserves dividerSize pixels at each item's
 * bottom or right edge, and onDraw paints into that gap through drawVertical or drawHorizontal.
 * Each divider uses the theme's listDivider drawable when one exists; with the three-argument
 * constructor it is also drawn as a filled rectangle in the given colour. Layout managers that are
 * neither LinearLayoutManager nor a subclass of it, such as GridLayoutManager, get no gap and no
 * divider.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 *
 * 类描述：自定义RecyclerView的分割线,根据其方向自适应
 */
public class DiyDecoration extends RecyclerView.ItemDecoration {
    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public int orientation = LinearLayoutManager.VERTICAL; //默认为纵向
    public Drawable divider; //这个是用来设置我们的分割线的
    /**
     * Thickness in pixels, used for both the offset and the drawn bounds whatever the drawable's
     * own size.
     */
    public int dividerSize = 4; //分割线宽度
    public Paint dividerPaint; //这个我们用来画我们的分割线

    public DiyDecoration(Context context) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        // This is null when the theme defines no listDivider; the draw methods check for that.
        divider = a.getDrawable(0);
        a.recycle();
    }

    public DiyDecoration(Context context, int dividerSize, int dividerColorId) {
        this(context);
        this.dividerSize = dividerSize;
        //初始化画笔
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // dividerColorId is a colour resource id, not a colour value.
        dividerPaint.setColor(context.getResources().getColor(dividerColorId));
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    public final void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin: bottom 200, margin 8 and size 4
            // fill 208 to 212, across the parent's width inside its padding.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                // When both are set, the rectangle is painted over the drawable in the same
                // bounds.
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // This mirrors drawVertical sideways: the divider starts at the right edge plus the
            // right margin and spans the padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * The orientation is read from the layout manager here, so offsets match the list's
     * direction from the first layout.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // The gap is added to every item, the last one included.
                outRect.set(0, 0, dividerSize, 0);
            } else {
                outRect.set(0, 0, 0, dividerSize);
            }
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // ItemDecoration.onDraw runs before the children are drawn, so dividers sit beneath the
        // rows.
        super.onDraw(c, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // This syncs orientation from the layout manager on every draw.
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                drawHorizontal(c, parent);
            } else {
                drawVertical(c, parent);
            }
        }
    }
}
