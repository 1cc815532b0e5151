/*
 * refreshIndex rebuilds mLetters whenever the items or the order mode change, and then redraws.
 * onDraw and onTouchEvent both use cellHeight, so the cell where a letter is drawn is the cell a
 * touch on it selects. mPressedIndex carries the current press between touch handling and drawing:
 * it bolds one letter and is reset to -1 when the gesture ends.
 */
package com.zenlavex.indexrecyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.index.api.Indexable;

/**
 * Side bar of index letters for a list of Indexable items: touching a letter shows it in the hint
 * TextView and scrolls the RecyclerView to the first item with that letter. A tag that is not a
 * single letter A-Z is listed as "#".
 */
public class IndexBar extends View {

    private static final String OTHER = "#";

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Distinct letters, each once, in first-seen or sorted order; drawing and touch both index
     * into this list.
     */
    private final List<String> mLetters = new ArrayList<>();
    private List<? extends Indexable> mSourceDatas;
    private boolean mOrderly;
    private TextView mHintView;
    private RecyclerView mRecyclerView;
    /**
     * -1 means no press, so no letter is bold; it changes only when the finger enters another
     * cell, so moving within one cell does not scroll again.
     */
    private int mPressedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12sp is converted with the display metrics, so the text follows the user's font scale.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#666666"));
    }

    /**
     * Items in list order; the letters are rebuilt from their index tags.
     */
    public void setSourceDatas(List<? extends Indexable> datas) {
        mSourceDatas = datas;
        refreshIndex();
    }

    /**
     * true: the items are already sorted by tag, letters keep their order in the list;
     * false: the letters are sorted A-Z with "#" last.
     */
    public void setOrderly(boolean orderly) {
        mOrderly = orderly;
        refreshIndex();
    }

    /**
     * View that shows the touched letter; hidden when the finger is lifted.
     */
    public void setTextView(TextView hintView) {
        mHintView = hintView;
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    /**
     * Rebuilds the letters from the current items and redraws.
     */
    public void refreshIndex() {
        mLetters.clear();
        if (mSourceDatas != null) {
            for (Indexable item : mSourceDatas) {
                String letter = letterOf(item);
                // contains keeps only the first occurrence, which in orderly mode fixes each
                // letter at the place its first item holds.
                if (!mLetters.contains(letter)) {
                    mLetters.add(letter);
                }
            }
        }
        if (!mOrderly) {
            // Puts "#" after every letter and compares the rest as strings; example: B, #, A
            // becomes A, B, #.
            Collections.sort(mLetters, (a, b) -> {
                if (a.equals(b)) {
                    return 0;
                }
                if (OTHER.equals(a)) {
                    return 1;
                }
                if (OTHER.equals(b)) {
                    return -1;
                }
                return a.compareTo(b);
            });
        }
        invalidate();
    }

    private static String letterOf(Indexable item) {
        String tag = item.getIndexTag();
        // matches needs the whole tag to be one uppercase letter, so "a", "AB", an empty tag or
        // null all become "#".
        return tag != null && tag.matches("[A-Z]") ? tag : OTHER;
    }

    private float cellHeight() {
        int usable = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: height 540 with 10px padding at top and bottom and 26 letters gives cells of
        // 20px; no letters gives 0, which makes drawing and touch stop early.
        return mLetters.isEmpty() ? 0 : usable / (float) mLetters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellHeight();
        if (cell <= 0) {
            return;
        }
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Centres each glyph box in its cell because top is negative; example: cell 20, top -11
        // and bottom 3 give 14, so the box spans 3 to 17 around the middle at 10.
        float baselineOffset = (cell - metrics.bottom - metrics.top) / 2f;
        float x = getWidth() / 2f;
        for (int i = 0; i < mLetters.size(); i++) {
            // Set for every letter, so bold never carries over to the letters after the pressed
            // one.
            mPaint.setFakeBoldText(i == mPressedIndex);
            canvas.drawText(mLetters.get(i), x, getPaddingTop() + cell * i + baselineOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cell = cellHeight();
        if (cell <= 0) {
            // Not consuming the down event means the view gets no more events of that gesture.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: cell 20, top padding 10 and y 75 give index 3, the fourth letter;
                // touches above or below the bar are clamped to the first or last letter.
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                index = Math.max(0, Math.min(mLetters.size() - 1, index));
                if (index != mPressedIndex) {
                    mPressedIndex = index;
                    onLetterTouched(mLetters.get(index));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPressedIndex = -1;
                if (mHintView != null) {
                    mHintView.setVisibility(View.GONE);
                }
                invalidate();
                return true;
            default:
                // Other actions are still consumed, so the gesture stays with the bar.
                return true;
        }
    }

    private void onLetterTouched(String letter) {
        if (mHintView != null) {
            mHintView.setText(letter);
            mHintView.setVisibility(View.VISIBLE);
        }
        if (mRecyclerView == null || mSourceDatas == null) {
            return;
        }
        // Takes the first item whose letter matches; i is used directly as the scroll position, so
        // the item order must match the adapter positions.
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (letter.equals(letterOf(mSourceDatas.get(i)))) {
                RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(i, 0);
                } else {
                    mRecyclerView.scrollToPosition(i);
                }
                return;
            }
        }
    }
}
