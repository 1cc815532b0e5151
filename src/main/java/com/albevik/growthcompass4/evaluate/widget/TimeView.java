/*
 * A compound view shows a date field between two labels and, when tapped, opens a picker for year,
 * month and day. init inflates the layout into this FrameLayout and binds clicks on both the
 * container and the text, so a tap on either hides the keyboard and opens the picker. The picker
 * is built on first use and reused after that. While it is open, the status bar gets the theme
 * color with alpha; dismissal sets the bar back to the plain theme color. A chosen date is checked
 * against the current time, then formatted with dateFormat, passed to the listener and written
 * into the text.
 */
package com.albevik.growthcompass4.evaluate.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import app.util.ThemeColors;

import com.zenlavex.lib.utils.BarUtils;
import com.zenlavex.lib.utils.KeyboardUtils;
import com.zenlavex.lib.utils.TimeUtils;
import com.zenlavex.lib.utils.ToastUtils;
import com.albevik.growthcompass4.evaluate.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeView extends FrameLayout implements View.OnClickListener {

    public TextView labelStart;
    public TextView labelEnd;
    public TextView timeText;
    public FrameLayout timeContainer;
    public TimePickerView timePicker;
    /**
     * Read only when a date is chosen, so replacing it through setTimeFormat affects later
     * selections, not text already shown.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public OnTimeSelectListener listener;

    public TimeView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_time_select, this);
        labelStart = (TextView) this.findViewById(R.id.tv1);
        labelEnd = (TextView) this.findViewById(R.id.tv2);
        timeContainer = (FrameLayout) this.findViewById(R.id.timeView);
        timeText = (TextView) this.findViewById(R.id.tvTime);
        bindListeners();
    }

    /** Whether a tap opens the date picker. */
    public void setTimeEnabled(boolean enabled) {
        // Both views carry the click listener, so both must be disabled; a disabled view does not
        // fire its click listener.
        timeContainer.setEnabled(enabled);
        timeText.setEnabled(enabled);
    }

    public final void bindListeners() {
        timeContainer.setOnClickListener(this);
        timeText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        KeyboardUtils.hideSoftInput(this);
        showTimePicker();
    }

    public final void setBarColor(){
        if (getContext() instanceof Activity){
            BarUtils.setColorBar((Activity) getContext(), ThemeColors.getInstance().getThemeColor(),false);
        }
    }

    public final void setBarColorWithAlpha(){
        if (getContext() instanceof Activity){
            BarUtils.setColorBar((Activity) getContext(), ThemeColors.getInstance().getThemeColor(),95,false);
        }
    }

    public final void showTimePicker() {
        // Built lazily on the first tap and kept, so later taps reopen the same picker and its
        // dismiss listener is attached only once.
        if (timePicker == null) {
            // 只选择年、月、日
            timePicker = new TimePickerBuilder(
                    getContext(),
                    (date, view) -> onTimeChosen(date, view))
                    .setType(new boolean[]{true,true,true,false,false,false})
                    .build();
            timePicker.setOnDismissListener(value -> onPickerDismissed(value));
        }
        timePicker.show();
        setBarColorWithAlpha();
    }

    private void onTimeChosen(Date date, View view) {
        // When compareTime(now, date) is negative the choice is rejected with a toast, and neither
        // the listener nor the text changes; otherwise the listener gets the formatted string
        // before timeText is set to it.
        if (TimeUtils.compareTime(new Date(), date)<0){
            ToastUtils.showShort("评价时间不能超过当前时间!");
        }else {
            String time = TimeUtils.date2String(date, dateFormat);
            if (listener != null) {
                listener.onSelect(time);
            }
            timeText.setText(time);
        }
    }

    private void onPickerDismissed(Object o) {
        setBarColor();
    }

    /**
     * INVISIBLE rather than GONE keeps the space the labels take up in the layout.
     */
    public void setLabelsVisible(boolean visible){
        if(visible){
            labelStart.setVisibility(VISIBLE);
            labelEnd.setVisibility(VISIBLE);
        }else{
            labelStart.setVisibility(INVISIBLE);
            labelEnd.setVisibility(INVISIBLE);
        }
    }

    /**
     * Sets the text only; the string is not parsed or checked against dateFormat, and the listener
     * is not called.
     */
    public void setDefault(String defaultTime) {
        this.timeText.setText(defaultTime);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void setTimeFormat(SimpleDateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    public interface OnTimeSelectListener{
        void onSelect(String time);
    }
}
