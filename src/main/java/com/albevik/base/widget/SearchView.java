/*
 * Builds a text field and a text button in a horizontal row in code, with no layout file. Pressing
 * the button and pressing the keyboard's search action both go through search, which passes the
 * current text to the listener.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 搜索框：输入框加搜索按钮；点按钮或键盘的搜索键时把关键字交给监听者
 */
public class SearchView extends LinearLayout {

    private final EditText mEditText;
    private OnSearchClickListener mListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 8 dp converted to pixels for the screen density, used as the padding of both the
        // container and the button.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        mEditText = new EditText(context);
        mEditText.setSingleLine(true);
        // Shows a search key on the soft keyboard; single-line mode keeps Enter from inserting a
        // newline.
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditText.setHint("搜索");
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Other actions return false and fall through to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        // Zero width with weight 1 lets the field take all the width that the button leaves.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        TextView searchButton = new TextView(context);
        searchButton.setText("搜索");
        // No right padding, because the container's own padding already sits there.
        searchButton.setPadding(padding, padding, 0, padding);
        searchButton.setOnClickListener(v -> search());
        addView(searchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHint(CharSequence hint) {
        mEditText.setHint(hint);
    }

    /**
     * @param size text size of the input, in sp
     */
    public void setTextSize(float size) {
        mEditText.setTextSize(size);
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        mListener = listener;
    }

    /**
     * Hands the keyword as typed (maybe empty) to the listener.
     */
    private void search() {
        if (mListener != null) {
            // With no listener set, a search does nothing.
            mListener.onSearchClick(mEditText.getText().toString());
        }
    }

    public interface OnSearchClickListener {
        void onSearchClick(String key);
    }
}
