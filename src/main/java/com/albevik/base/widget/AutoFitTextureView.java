/*
 * TextureView that measures itself to a set width-to-height ratio and fits the largest such box
 * inside the space offered. When either ratio value is 0, it takes the full offered size. Calling
 * setAspectRatio stores the ratio and requests a new layout pass, which runs onMeasure.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

public class AutoFitTextureView extends TextureView {
    public int ratioWidth = 0;
    public int ratioHeight = 0;

    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置宽高比例
     */
    public void setAspectRatio(int width, int height) {
        // Zero is allowed and means no ratio.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        ratioWidth = width;
        ratioHeight = height;
        // A new layout pass makes onMeasure apply the ratio.
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        /**
         * 设置实际预览宽高比例，即预览图是按照此宽高比例进行缩放
         */
        if (0 == ratioWidth || 0 == ratioHeight) {
            // Without a ratio, the offered size is used as is.
            setMeasuredDimension(width, height);
        } else {
            // Integer arithmetic truncates. With 1080 by 1920 offered and a ratio of 3:4, 1920*3/4
            // is 1440, which is more than 1080. The width then limits the size, and the view
            // becomes 1080 by 1080*4/3, which is 1440.
            if (width < height * ratioWidth / ratioHeight) {
                setMeasuredDimension(width, width * ratioHeight / ratioWidth);
            } else {
                // When the offered area is wider than the ratio, the height limits the size and
                // the width is derived from it.
                setMeasuredDimension(height * ratioWidth / ratioHeight, height);
            }
        }
    }

}
