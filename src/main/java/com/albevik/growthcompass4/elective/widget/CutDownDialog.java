/*
 * Shows two countdowns, one to a start time and one to an end time, as day, hour, minute and
 * second fields. The start count comes from the info's second span, and the end count from the end
 * date minus the time of construction. Once the views are bound, a one-second interval decrements
 * both counts and redraws, and the finish listener fires once when the start count drops below
 * zero. cancelCountdown stops the interval and dismisses the dialog.
 */
package com.albevik.growthcompass4.elective.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.net.rx.RxSchedulers;

import com.zenlavex.lib.utils.LogUtils;
import com.albevik.growthcompass4.elective.R;
import com.albevik.growthcompass4.elective.bean.SignUpDaTeSetInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 活动的倒计时对话框
 */

public class CutDownDialog extends AlertDialog {

    public TextView beginDayView;
    public TextView beginHourView;
    public TextView beginMinuteView;
    public TextView beginSecondView;
    public TextView sureView;
    public TextView endDayView;
    public TextView endHourView;
    public TextView endMinuteView;
    public TextView endSecondView;

    public long beginSeconds;
    /**
     * Seconds to the end date as of construction; stays 0 when no date is parsed.
     */
    public long endSeconds;

    public Disposable countdownDisposable;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public SignUpDaTeSetInfo signUpSetInfo;

    public CountdownFinishListener finishListener;
    /**
     * Guards the finish callback so it runs once per dialog.
     */
    public boolean finishNotified;

    public CutDownDialog(@NonNull Context context, SignUpDaTeSetInfo info) {
        super(context);
        this.signUpSetInfo = info;
        long now = System.currentTimeMillis();
        try {
            this.beginSeconds = (long) info.getSecondSpan();
            if (!TextUtils.isEmpty(info.getBeginDate())) {

                // Converts the millisecond gap to whole seconds, truncating: an end date 90.5 s
                // ahead gives 90.
                this.endSeconds = (dateFormat.parse(info.getEndDate()).getTime() - now) / 1000;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cut_down);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Touches outside do not close the dialog; the sure button is the way out.
        setCanceledOnTouchOutside(false);
        bindViews();
        bindCloseListener();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setAttributes(lp);
    }

    /**
     * Uses hide, so the dialog and its countdown subscription stay alive; cancelCountdown is what
     * disposes of it.
     */
    public final void bindCloseListener() {
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * Views must be found before refreshTimeViews writes them. The first draw shows the starting
     * values, since the first tick comes a second later.
     */
    public final void bindViews() {
        beginDayView = (TextView) findViewById(R.id.tv_begin_day);
        beginHourView = (TextView) findViewById(R.id.tv_begin_hour);
        beginMinuteView = (TextView) findViewById(R.id.tv_begin_minute);
        beginSecondView = (TextView) findViewById(R.id.tv_begin_second);
        endDayView = (TextView) findViewById(R.id.tv_end_day);
        endHourView = (TextView) findViewById(R.id.tv_end_hour);
        endMinuteView = (TextView) findViewById(R.id.tv_end_minute);
        endSecondView = (TextView) findViewById(R.id.tv_end_second);
        sureView = (TextView) findViewById(R.id.tv_sure);

        refreshTimeViews();
        startCountdown();
    }

    public void cancelCountdown() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        dismiss();
    }

    public interface CountdownFinishListener {
        void onFinish();
    }

    public void setOnFinishListener(CountdownFinishListener listener) {
        finishListener = listener;
    }

    /**
     * Disposes of any earlier subscription so only one interval decrements the counts. The first
     * emission comes after one second, then one per second.
     */
    public final void startCountdown() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        countdownDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                .compose(RxSchedulers.Companion.ioToMain())
                .subscribe(this::onTick);
    }

    /**
     * beginSeconds stops at -1, while endSeconds keeps falling with each tick. Example: from 1 the
     * start count goes to 0 with no callback, then to -1, which fires the listener.
     */
    private void onTick(Long tick) throws Exception {
        if (beginSeconds > -1) {
            beginSeconds--;
        }
        endSeconds--;

        if (finishListener != null && beginSeconds < 0 && !finishNotified) {
            finishNotified = true;
            finishListener.onFinish();
        }

        LogUtils.e("startTime===>" + beginSeconds);
        LogUtils.e("endTime===>" + endSeconds);
        refreshTimeViews();
    }

    public final void refreshTimeViews() {
        updateBeginTime();
        updateEndTime();
    }

    /**
     * 活动倒计时后的计时
     */
    public final void updateBeginTime() {
        // Fields stay 0 once the start count is 0 or less, so every field reads 00 after the
        // start.
        int startDay = 0;
        int startHour = 0;
        int startMinute = 0;
        int startSecond = 0;
        if (beginSeconds > 0) {
            // Example: 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second.
            startDay = (int) (beginSeconds / (60 * 60 * 24));
            startHour = (int) (beginSeconds % (60 * 60 * 24) / (60 * 60));
            startMinute = (int) (beginSeconds % (60 * 60) / 60);
            startSecond = (int) (beginSeconds % 60);
        }

        // Pads single digits with a leading zero; values with two or more digits are shown as they
        // are.
        beginDayView.setText((startDay < 10 ? "0" : "") + startDay);
        beginHourView.setText((startHour < 10 ? "0" : "") + startHour);
        beginMinuteView.setText((startMinute < 10 ? "0" : "") + startMinute);
        beginSecondView.setText((startSecond < 10 ? "0" : "") + startSecond);
    }

    /**
     * 活动报名截止时间
     */
    public final void updateEndTime() {
        // Same split as updateBeginTime but without the positive check, so it uses endSeconds as
        // it stands.
        int endDay = (int) (endSeconds / (60 * 60 * 24));
        int endHour = (int) (endSeconds % (60 * 60 * 24) / (60 * 60));
        int endMinute = (int) (endSeconds % (60 * 60) / 60);
        int endSecond = (int) (endSeconds % 60);
        endDayView.setText((endDay < 10 ? "0" : "") + endDay);
        endHourView.setText((endHour < 10 ? "0" : "") + endHour);
        endMinuteView.setText((endMinute < 10 ? "0" : "") + endMinute);
        endSecondView.setText((endSecond < 10 ? "0" : "") + endSecond);
    }


}
