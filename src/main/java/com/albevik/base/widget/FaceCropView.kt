/*
 * Draws a dark mask over the whole view with a circular hole, a white ring on the hole's edge and
 * a light gray ring just outside it. The circle is fixed once in init from the screen's display
 * metrics, not the view's size. Its center sits at half the screen width and 38.2% down the screen
 * height, and its radius is a third of the width. getCropRect returns the square that bounds the
 * same circle. One Paint is reused for all three drawing steps, so each step sets its own style
 * and color.
 */
package com.albevik.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.SizeUtils

class FaceCropView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = -1)
    : View(context, attrs, defStyleAttr) {

    private var paint: Paint? = null

    // 中心点x
    private var centerX = 0f

    // 中心点y
    private var centerY = 0f

    //半径
    private var radius = 0f

    //线宽
    private var strokeWidth = 6

    // 背景框颜色
    private var maskColor: Int = Color.BLACK
    // 圆形外部边框颜色
    private var borderColor: Int = Color.WHITE
    // 圆形边框颜色
    private var outerBorderColor: Int = Color.parseColor("#FFD9D9D9")


    init {
        init()
    }

    private fun init() {
        // Converts the default 6 dp width to pixels once.
        strokeWidth = SizeUtils.dp2px(strokeWidth.toFloat())
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint?.apply {
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND //线帽为圆形
            strokeWidth = paint!!.strokeWidth //画笔的宽度
        }

        //获取当前屏幕对象
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        //获取屏幕的宽高设置圆的中心点 半径为宽度的1/3
        centerX = width / 2f
        radius = width / 3f
        // For a 1080 by 2340 screen this gives centerX 540, radius 360 and centerY 893.88.
        centerY = (height * 0.382f)
        LogUtils.e("width==>$width")
        LogUtils.e("radius==>$radius")
    }

    fun getCropRect(): Rect {
        val result = Rect()
        val screenWidth = resources.displayMetrics.widthPixels
        // Adding 0.5 rounds the diameter, so radius 360 gives 720.
        val viewWidth = (2 * radius + 0.5).toInt()
        // The square is centered on the screen width, so it lines up with the drawn circle only
        // when the view starts at the screen's left edge. With the example numbers, left is 180
        // and right is 900.
        result.left = (screenWidth - viewWidth) / 2

        result.right = (screenWidth - viewWidth) / 2 + viewWidth
        // The float top is truncated, and bottom adds the diameter, so top 893.88 - 360 gives 533
        // and bottom gives 1253.
        result.top = (centerY - radius).toInt()
        result.bottom = (centerY - radius).toInt() + viewWidth
        return result
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // 绘制背景框
        paint?.color = maskColor
        paint?.style = Paint.Style.FILL

        // 创建路径
        val fullPath = Path()
        val circlePath = Path()
        fullPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CCW)// 绘制整个View区域
        // 绘制圆形区域
        circlePath.addCircle(centerX, centerY, radius, Path.Direction.CCW)
        // 从整个View区域中减去圆形区域
        fullPath.op(circlePath, Path.Op.XOR)
        paint?.let { canvas?.drawPath(fullPath, it) }

        //绘制中间的外圈
        paint?.apply {
            style = Paint.Style.STROKE
            color = borderColor
            // The stroke is centered on the circle's path, so at density 3 the 18 pixel white ring
            // spans the radius plus or minus 9 pixels.
            strokeWidth = this@FaceCropView.strokeWidth.toFloat()
        }?.also {
            canvas?.drawCircle(centerX, centerY, radius, it)
        }

        //绘制最外层边框
        paint?.apply {
            style = Paint.Style.STROKE
            color = outerBorderColor
            strokeWidth = this@FaceCropView.strokeWidth.toFloat()
        }?.also {
            // Offsetting by one stroke width lets the gray ring start exactly where the white ring
            // ends, spanning the radius plus 9 to the radius plus 27 in the same example.
            canvas?.drawCircle(centerX, centerY, radius + strokeWidth, it)
        }

    }

}
