/*
 * Seek bar that draws a bitmap bubble showing the progress divided by scale, above the bar or
 * below it when orientation is 2. The constructor reads text colour, size, bubble image and
 * orientation from XML, then pads the bar so the bubble fits. Each draw calls getTextLocation to
 * refresh the text and its baseline, then places the bubble at the thumb's x and centres the text
 * in it.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.albevik.base.R;

/**
 *
 * Description :带进度数值的SeekBar
 */
public class CountSeekBar extends AppCompatSeekBar {
    public Paint paint;//Paint
    public Bitmap background;//背景图
    public float textWidth;//进度数值的宽度
    public float textY;//进度数值的纵坐标
    public String text;//进度的值
    public float backgroundWidth;//背景图的宽度
    public float backgroundHeight;//背景图的高度
    public float textSize;////进度数值的大小
    public int textColor;//进度数值的颜色
    public int orientation;
    /**
     * With scale 100, progress 25 is shown as "0.25".
     */
    public int scale=1;//对进度的换算(不影响实际进度)

    public CountSeekBar(Context context) {
        this(context, null);
    }

    public CountSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        //获取自定义属性TypedArray
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CountSeekBar, defStyle, 0);
        textColor = Color.WHITE;
        textSize = 15;
        background = BitmapFactory.decodeResource(getResources(), R.drawable.bg_seekbar_display1);
        backgroundWidth = background.getWidth();
        backgroundHeight = background.getHeight();
        // getIndexCount and getIndex cover only attributes actually set, so unset ones keep the
        // defaults assigned above; orientation stays 0 when textOrientation is absent.
        int n = array.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = array.getIndex(i);
            if (attr == R.styleable.CountSeekBar_textColor) {//进度数值的颜色
                textColor = array.getColor(attr, Color.WHITE);
            } else if (attr == R.styleable.CountSeekBar_textSize) {//进度数值的大小
                textSize = array.getDimension(attr, 15);
            } else if (attr == R.styleable.CountSeekBar_textBackground) {//进度数值的背景
                // The default bubble is decoded before the loop; textBackground replaces it
                // when it is set in XML.
                int id = array.getResourceId(attr, R.drawable.bg_seekbar_display1);
                background = BitmapFactory.decodeResource(getResources(), id);
                backgroundWidth = background.getWidth();
                backgroundHeight = background.getHeight();
            }else if(attr==R.styleable.CountSeekBar_textOrientation){//横向滑动条进度文字位置
                orientation=array.getInt(attr,1);
            }
        }
        array.recycle();
        //初始化Paint，并设置参数
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTextSize(textSize);

        //上下左右
        if(orientation==1){
            // Value 1 reserves the bubble height plus 5 at the top, and any other value reserves
            // it at the bottom. Example: a 60x40 bubble gives left and right padding 30 and top
            // padding 45.
            setPadding((int) Math.ceil(backgroundWidth) / 2, (int) Math.ceil(backgroundHeight) + 5, (int) Math.ceil(backgroundWidth) / 2, 0);
        }else{
            setPadding((int) Math.ceil(backgroundWidth) / 2, 0, (int) Math.ceil(backgroundWidth) / 2, (int) Math.ceil(backgroundHeight) + 5);
        }



    }


    /**
     * 计算进度数值及其位置
     */
    private void getTextLocation() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // This is float division, so scale 0 yields "Infinity" or "NaN" instead of throwing.
        text = "" + (float) getProgress() / scale;
        textWidth = paint.measureText(text);
        // This is the baseline that centres the text vertically in the bubble; ascent is negative.
        // Example: bubble height 40, ascent -14 and descent 4 give 20 - 4 + 9 = 25, so the glyphs
        // span 11 to 29 around 20.
        textY = backgroundHeight / 2 - fm.descent + (fm.descent - fm.ascent) / 2;
    }

    /**
     * 设置SeekBar进度文字距离原有数值的比例，如，文字距离原有数值为0.01(100倍)
     * @param scale 换算的倍数
     */
    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getScale() {
        return scale;
    }

    /**
     * 重绘SeekBar
     */
    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //根据进度的大小，不断更新进度值及值的位置
        getTextLocation();
        //调整滑块位置的偏移量，使之与文字背景图中心一致
        float xFloat = getProgressDrawable().getBounds().width() * getProgress() / (getMax() == 0 ? 100 : getMax());

        float offsetY=0;//y坐标偏移量
        //textY根据Seekbar本身的位置来计算
        if(orientation==2){
            // Only value 2 moves the bubble below the bar, 10 pixels past one bubble height; any
            // other value draws it from the top edge.
            offsetY=backgroundHeight+10;
        }
        //更新进度值的坐标
        float fx = xFloat + (backgroundWidth - textWidth) / 2;
        // Shifts the baseline by 8% of the bubble height minus 10, so a 40-pixel bubble moves the
        // text up 6.8.
        float fy = (float) (textY+offsetY+backgroundHeight * 0.16 / 2-10);
        //绘制文字背景图
        canvas.drawBitmap(background, xFloat, offsetY, paint);
        //绘制自定义的进度值
        canvas.drawText(text, fx, fy, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //触摸SeekBar时，重绘
        invalidate();
        return super.onTouchEvent(event);
    }
}
