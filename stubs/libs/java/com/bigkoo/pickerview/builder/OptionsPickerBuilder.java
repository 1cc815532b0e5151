// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview): builder of a one-column options picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private String title;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        // the list dialog keeps the platform text size
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        // the list dialog closes by back or outside tap
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        // a tap on an item submits
        return this;
    }

    /**
     * Ignored here, like the two colour setters below; in the library these colours tint the
     * submit button, cancel button and title text.
     */
    public OptionsPickerBuilder setSubmitColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic) {
        // the options list does not wrap around
        return this;
    }

    public OptionsPickerBuilder isDialog(boolean dialog) {
        // always shown as a dialog
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, title, listener);
    }
}
