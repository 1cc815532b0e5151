/*
 * A draggable text view that follows the finger within the screen, snaps to the nearer side edge
 * on release and, 1.5 seconds later, slides partly past that edge. Every touch enters onTouch,
 * which handles release itself and passes all other events to a GestureDetector: onDown records
 * the press point and onScroll moves the view by each step's delta. A drop queues a delayed
 * message that EdgeHandler turns into a second slideToSide call, and any new scroll removes that
 * pending message.
 */
package com.albevik.base.widget

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import com.zenlavex.lib.utils.ScreenUtils

class FloatingView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) :
    AppCompatTextView(context, attrs, defStyleAttr), View.OnTouchListener {

    /**
     * lastX/lastY hold the raw position of the previous scroll step, while moveX/moveY keep the
     * press point for measuring total travel on release.
     */
    var lastX = 0
    var lastY = 0
    var moveX = 0
    var moveY = 0
    var dX = 0
    var dY = 0
    /**
     * Screen size is read once in initGestures and not updated afterwards.
     */
    var windowWith: Int = 0
    var windowHeight: Int = 0
    private lateinit var mGestureDetector: GestureDetector
    val TAG = "FloatingView"

    private val messageWhat = 1795

    private val mHandler: Handler = EdgeHandler(Looper.getMainLooper())
    val MAX = 5

    init {
        initGestures()
    }

    // After a delay, tucks the view partly behind the screen edge it was dropped on
    inner class EdgeHandler(loop: Looper) : Handler(loop) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // obj carries the fromRight flag set in onTouch. With width 90 and screen width 1080,
            // the targets are left 1020 or left -30, so one third of the view ends up off screen.
            val reset = msg.obj as Boolean
            slideToSide(
                reset,
                windowWith - width * 2 / 3,
                -width / 3
            )
        }
    }

    private fun initGestures() {
        windowWith = ScreenUtils.getScreenWidth()
        windowHeight = ScreenUtils.getScreenHeight()
        setOnTouchListener(this)
        mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener(){

            override fun onDown(e: MotionEvent): Boolean {
                lastX = e.rawX.toInt()
                lastY = e.rawY.toInt()
                moveX = lastX
                moveY = lastY
                return true
            }

            override fun onScroll(
                e1: MotionEvent,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // A new drag cancels the tuck still pending from the last drop.
                mHandler.removeMessages(messageWhat)
                val x = e2.rawX.toInt()
                val y = e2.rawY.toInt()
                dX = x - lastX
                dY = y - lastY
                var left = left + dX
                var right = right + dX
                var top = top + dY
                var bottom = bottom + dY
                // The clamps keep the size fixed by moving the opposite side too. With width 90 on
                // a 1080 screen, a step to left 1000 gives right 1090, which becomes left 990 and
                // right 1080.
                if(left.toDouble() < 0){
                    left = 0
                    right = 0 + width
                }
                if(right > windowWith){
                    right = windowWith.toInt()
                    left = right - width
                }
                // The top is held at 40 rather than 0.
                if(top < 40){
                    top = 0 + 40
                    bottom = height + top
                }
                if(bottom > windowHeight){
                    bottom = windowHeight.toInt()
                    top = bottom - height
                }
                // layout() sets the bounds directly instead of changing layout parameters.
                layout(left, top, right, bottom)
                // Storing this step's point makes the next delta relative to it rather than to the
                // press.
                lastX = x
                lastY = y
                return true
            }
        })
    }

    private fun slideToSide(fromRight: Boolean,rightX:Int,leftX:Int){
        // Only the horizontal position is animated; top and bottom stay fixed.
        val va = ValueAnimator.ofInt(left, if (fromRight) rightX else leftX)
        va.addUpdateListener {
            val left = it.animatedValue as Int
            layout(left, top, left + width, bottom);
        }
        va.interpolator = AccelerateDecelerateInterpolator()
        va.duration = 200
        va.start()
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                val x = event.rawX
                // A drop needs more than half the width of travel in either axis from the press
                // point. With width 90, 50px of movement qualifies.
                val moveEnough =
                    Math.abs(x - moveX) > width / 2 || Math.abs(event.rawY - moveY) > width / 2
                if (moveEnough) {
                    // With a screen width of 1080, releasing at x 700 picks the right edge, so the
                    // view snaps to left 990 when its width is 90.
                    val fromRight = x > windowWith / 2
                    slideToSide(fromRight,windowWith-width,0)
                    val message = mHandler.obtainMessage()
                    message.obj = fromRight
                    message.what = messageWhat
                    // Only one tuck is ever queued; an earlier pending one is dropped.
                    mHandler.removeMessages(message.what)
                    mHandler.sendMessageDelayed(message, 1500)
                } else {
                    v?.performClick()
                }
                return true
            }
        }
        // Release never reaches the detector; all other events are handled by it.
        return mGestureDetector.onTouchEvent(event)
    }
}
