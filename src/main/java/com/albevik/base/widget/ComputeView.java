/*
 * Score input made of an edit field between minus and plus buttons. Each button tap steps the
 * typed value by interval, rounds it to two decimals and clamps it. Typed text is checked in
 * onTextChanged, which clamps it, shows a toast when a nonzero limit is exceeded, reports the
 * value to ScoreChangeListener and rewrites the field when the clamped value differs. Positive
 * values are capped at maxScore, and negative values are limited by the size of minScore. Button
 * taps turn touch focus off, and touching the field turns it back on.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.util.NumberUtils;

import com.zenlavex.lib.utils.ToastUtils;
import com.albevik.base.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ComputeView extends LinearLayout implements View.OnClickListener,TextWatcher {
    public ImageButton subButton;
    public EditText editText;
    public ImageButton addButton;
    public FrameLayout frameClick;
    public ScoreChangeListener scoreListener;
    public double minScore = 0;
    /**
     * Both limits start at 0. In that state no toast appears, but typed positive input is still
     * clamped silently. For example, "5" becomes min(5, 0), which is 0, the listener receives 0
     * and the field is rewritten to "0.0".
     */
    public double maxScore =0;
    /**
     * The hint text. setText also stores the displayed text in this same field.
     */
    public String hint ="" ;
    /**
     * When true, the buttons only change focus and never alter the value.
     */
    public boolean define = false;
    //加减间隔
    public double interval = 1D;

    public ComputeView(Context context) {
        super(context);
        init(context);
    }

    public ComputeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ComputeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Touching the field restores touch focus after a button tap has turned it off. Returning
     * false lets the EditText still handle the touch itself.
     */
    public OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
              editText.setFocusableInTouchMode(true);
              editText.setFocusable(true);
              editText.requestFocus();
            return false;
        }
    };



    public final void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_compute, this);
        subButton = view.findViewById(R.id.btn_sub);
        editText = view.findViewById(R.id.edit);
        addButton = view.findViewById(R.id.btn_add);
        frameClick = findViewById(R.id.fram_click);
        editText.setHint(""+hint);
        subButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        // This places the cursor at the end of any current text.
        editText.setSelection(editText.getText().length());
        editText.setOnTouchListener(touchListener);
        // A tap on the surrounding frame also focuses the field.
        frameClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.requestFocus();
                editText.setFocusableInTouchMode(true);
                editText.setFocusable(true);
            }
        });
        editText.addTextChangedListener(this);
    }

    /**
     * Returns true when getGlobalVisibleRect reports nothing visible, or when the visible
     * rectangle is narrower or shorter than the measured size. It returns false only when the view
     * is fully visible. Its result is used only in a log line.
     */
    public boolean isPartiallyVisible(){
        Rect rect=new Rect();
        boolean local = getGlobalVisibleRect(rect);
        if (!local||rect.width()< getMeasuredWidth()||rect.height()<getMeasuredHeight()){
            return true;
        } else{
            return !local;
        }
    }

    /**
     * The first argument becomes the minimum and the second the maximum. Their order is not
     * checked.
     */
    public void setRange(double score1,double score2){
        this.minScore=score1;
        this.maxScore=score2;
    }
    public Editable getText() {
        return editText.getText();
    }
    public final Double formatScore(double score) {
        // Locale.ROOT keeps '.' as the decimal separator so that parseDouble can read the output.
        // DecimalFormat rounds half-even, so 0.125 becomes 0.12, and 0.1 + 0.2 becomes 0.3 instead
        // of 0.30000000000000004.
        DecimalFormat format=new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        String format1 = format.format(score);
        return Double.parseDouble(format1);
    }


    @Override
    public void onClick(View view) {
        // Button taps take touch focus away from the field. touchListener gives it back on the
        // next touch.
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
        editText.requestFocus();

        if(define){
            return;
        }
        String score = editText.getText().toString();
        // Empty or non-numeric text, such as a lone minus sign, counts as 0.
        double num;
        try {
            num = TextUtils.isEmpty(score) ?  0 : Double.parseDouble(score);
        } catch (NumberFormatException e) {
            num = 0;
        }
        Log.e("SCORE====》","139$num==>"+num);
        if (view == subButton) {
            // interval defaults to 1, and setInterval replaces 0 with 1.
            num -= interval;
            Log.e("SCORE====》","142$num==>"+num);
        } else if (view == addButton) {
            num += interval;
            Log.e("SCORE====》","145$num==>"+num);
        }
        num = formatScore(num);
        Log.e("SCORE====》","148$num==>"+num);
        // 将结果限制在分数范围内
        if(num<0){
            // A negative result is limited by the size of minScore. With minScore -5, a value of
            // -6 becomes -5, and with maxScore 10, a value of 10.5 becomes 10.
            if(Math.abs(num) > Math.abs(minScore)){
                num = minScore;
            }
        }else {
            if (num > maxScore) {
                num = maxScore;
            }
        }

        Log.e("SCORE====》","154$num==>"+num);
        // setText fires onTextChanged, which checks the value again and reports it to the
        // listener. String.valueOf produces forms such as "3.0".
        editText.setText(String.valueOf(num));
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence input, int i, int before, int count) {

        // This extra log line applies only to views tagged with the Integer 1.
        if (getTag()!=null&&1==(int)getTag()){
            Log.e("TAG",isPartiallyVisible()+"input001=>"+input);
        }

        String result = input.toString();
        // An empty field is checked as "0".
        if (TextUtils.isEmpty(result)) {
            result = "0";
        }
        Log.e("TAG","input1=>"+result);
        // Text such as ".5" is checked as "0.5".
        if (startsWithDot(result)) {
            result = "0"+result;
        }
        Log.e("TAG","input2=>"+result);
        // Text ending in "." is skipped, so "3." can be typed without being rewritten to "3.0"
        // mid-entry.
        if (NumberUtils.isNumber(result)&&!result.endsWith(".")){
            double num =Double.parseDouble(result);
            Log.e("TAG","result==>"+num);
            Log.e("TAG","maxNum==>"+maxScore);
            if(num>0) {
                // The toast is suppressed when maxScore is 0, but the clamp on the next line still
                // applies.
                if (num>maxScore&&maxScore!=Double.parseDouble(0+"")) {
                    Log.e("TAG",num + "分数不能超过最大分数==>"+maxScore);
                    ToastUtils.showShort("分数不能超过最大分数:"+maxScore+"分");
                }
                num=Math.min(num,maxScore);
            }else {
                // Zero and negative values land here. The toast rule mirrors the one above, using
                // minScore.
                if (Math.abs(num)>Math.abs(minScore)&& minScore !=Double.parseDouble(0+"")) {
                    ToastUtils.showShort("分数不能超过最小分数:"+minScore+"分");
                }
                num=Math.abs(num)>Math.abs(minScore)?minScore:num;
            }
            Log.e("TAG","result2==>"+num);
            // The listener receives the clamped value even when the field text itself is not
            // rewritten.
            if (scoreListener!=null) {
                scoreListener.onScoreChanged(num);
            }
            // The field is rewritten only when the typed text is numeric and differs from the
            // clamped value both as a string and in absolute size. So "3" is not turned into
            // "3.0", because the sizes are equal. The rewrite fires this method again with the
            // clamped text, which then passes without another rewrite.
            if(NumberUtils.isNumber(input.toString())&&!input.toString().equals(String.valueOf(num))&&Math.abs(Double.parseDouble(input.toString()))!=Math.abs(num)){
                editText.setText(String.valueOf(num));
                editText.setSelection(editText.getText().length());
            }
        }
    }


    @Override
    public void afterTextChanged(Editable editable) {

    }

    public void setDefine(boolean define){
        this.define=define;
    }

    /**
     * Clearing the text fires onTextChanged, which checks an empty field as 0.
     */
    public void setHint(String hint){
        this.hint = ""+hint;
        editText.setText("");
        editText.setHint(""+hint);
    }

    public void setInterval(double interval) {
        // An interval of 0 would make the buttons do nothing, so it is replaced with 1.
        this.interval = interval==0?1:interval;
    }

    public void setOnScoreChangeListener(ScoreChangeListener listener) {
        scoreListener = listener;
    }

    /**
     * The text is kept in hint and then shown with the hint cleared. Setting it fires
     * onTextChanged, which clamps the value and reports it.
     */
    public void setText(String text){
        this.hint = ""+text;
        editText.setHint("");
        editText.setText(""+hint);
    }
    //判断字符串中是否小数点开头
    public final boolean startsWithDot (String str) {
        // Null and empty strings return false.
        if (!TextUtils.isEmpty(str)){
            return str.startsWith(".");
        }else
        {
                return false;
        }
    }
    public void setTextColor(int color) {
        editText.setTextColor(color);
    }

    public interface ScoreChangeListener {
        void onScoreChanged(double score);
    }
}
