/*
 * Keeps an MPAndroidChart chart's horizontal zoom and pan in step with a ScrollBlockView
 * scrollbar, in both directions. The constructor applies the starting X scale to the chart's touch
 * matrix and registers a listener on each side. Scale and translate gestures turn the view-port's
 * scaleX and transX into a left rate and a scale for the block. Dragging the block turns its left
 * rate back into a translation. Both directions use one mapping: transX = -contentWidth × (scaleX
 * − 1) × leftRate.
 */
package app.util

import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.albevik.base.widget.ScrollBlockView

/**
 *<pre>
 *    desc   : 滚动条相关
 *</pre>
 */
class ChartScrollBinder(
    private val chart: Chart<*>,
    private val blockView: ScrollBlockView,
    scale: Float
) {

    /**
     * Turns the current view-port offset into a left rate for the block. The block is updated when
     * the offset has moved by at least scaleX pixels since lastTransX, or when zoom is at most
     * 1.1. Example: width 1000, scaleX 3 and transX −1000 give moveRange 2000 and rate 0.5.
     */
    private fun updateScroll(lastTransX: Float) {

        var currentMatrixScaleX = chart.viewPortHandler.scaleX
        val currentTrans = chart.viewPortHandler.transX
        val vx = lastTransX - currentTrans

        // 在允许偏移范围内 不过渡移动距离
        if (!(vx < currentMatrixScaleX && vx > 0 - currentMatrixScaleX) ||
            currentMatrixScaleX <= 1.1
        ) {
            // A zoom just above 1 snaps to 1, so moveRange becomes 0 and the rate falls back to 1.
            if (currentMatrixScaleX < 1.01) {
                currentMatrixScaleX = 1f
            }
            val moveRange = chart.contentRect.width() * (currentMatrixScaleX - 1)
            val translateLeftRate = if (moveRange != 0f) -currentTrans / moveRange else 1f
            blockView.updateBlock(translateLeftRate, currentMatrixScaleX)
        }

    }

    init {
        val matrix = chart.viewPortHandler.matrixTouch
        matrix.postScale(scale, 1f)

        // At scale 1 or below there is nothing to scroll, so the bar is hidden, though it is still
        // updated below.
        if (scale <= 1f) {
            blockView.visibility = View.GONE
        }

        blockView.updateBlock(0f, scale)
        chart.setOnChartGestureListener(object : OnChartGestureListener {
            override fun onChartGestureStart(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {

            }

            override fun onChartGestureEnd(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {

            }

            override fun onChartLongPressed(me: MotionEvent?) {

            }

            override fun onChartDoubleTapped(me: MotionEvent?) {

            }

            override fun onChartSingleTapped(me: MotionEvent?) {

            }

            override fun onChartFling(
                me1: MotionEvent?,
                me2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ) {

            }

            // Offset recorded at the previous scale or translate callback; it starts at 0, so the
            // first comparison is against zero offset.
            var lastTransX = 0f
            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
                updateScroll(lastTransX)
                lastTransX = chart.viewPortHandler.transX
            }

            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
                updateScroll(lastTransX)
                lastTransX = chart.viewPortHandler.transX
            }
        })

        blockView.setOnScrollListener(object :
            ScrollBlockView.OnScrollListener {
            override fun onScroll(leftRate: Float) {
                val currentMatrixScaleX = chart.viewPortHandler.scaleX
                val matrix = chart.viewPortHandler.matrixTouch

                // setTranslate resets the matrix, and preScale then applies the zoom before the
                // translation, so the view-port is rebuilt from leftRate alone. Example: width
                // 1000, scaleX 3 and leftRate 0.5 give transX −1000.
                matrix.setTranslate(
                    -chart.contentRect.width() * (currentMatrixScaleX - 1) * leftRate,
                    0f
                )
                matrix.preScale(
                    currentMatrixScaleX,
                    1f
                )
                chart.viewPortHandler.refresh(matrix, chart, true)
            }
        })

    }

}
