/*
 * Draws a header band above the first item of each run of equal index tags in a RecyclerView, and
 * pins the current group's header at the top of the list. getItemOffsets reserves height pixels
 * above each item that starts a group, onDraw paints the band into that gap, and onDrawOver paints
 * the pinned header for the first visible item. All three turn layout positions into list indices
 * by subtracting headCount and skip positions outside the list. When the next group's band reaches
 * the pinned header, the pinned header is either shifted up or clipped, depending on stickyMode.
 */
package com.zenlavex.indexrecyclerview.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.index.api.Indexable

/**
 * 按索引标签分组绘制标题栏, 首个可见组的标题悬浮在顶部
 * 滑动到下一组时, 悬浮标题被下一组标题推出
 */
class LevitationDecoration(
    mContext: Context
) : RecyclerView.ItemDecoration() {
    private val context = mContext
    /**
     * Band height in pixels, from 30dp times the display density; for example, at density 3.0 it
     * is 90.
     */
    private var height // 悬浮书中背景高度
            : Int
    /**
     * 16sp converted to pixels and truncated to Int; it also sets textPaddingLeft and the left
     * inset of the STICT_MOD clip.
     */
    private var textSize // 悬浮书中文本大小
            : Int
    @ColorInt
    private var textColor = -0x1000000 // 悬浮书中文本颜色
    @ColorInt
    private var backgroundColor = -0x777778
    /**
     * Set equal to textSize in init, so the text is indented by one text height.
     */
    private var textPaddingLeft // 悬浮书中文本内容距离左边padding
            : Int
    /**
     * 悬浮处于的位置 STICT_MOD-2 STICK_PUSH_MOD-1
     */
    private var stickyMode = STICK_PUSH_MOD //默认启用顶部推移悬停
    /**
     * Items in adapter order after the header rows, where index i matches layout position i +
     * headCount. While this is null or empty, every callback returns without offsetting or
     * drawing.
     */
    private var indexList: List<Indexable>? = null
    /**
     * Shared by the background and text drawing, so its color is reset before each draw call.
     */
    private val mPaint = Paint()

    /**
     * 在RecyclerView列表非数据性ItemView的数量
     */
    var headCount = 0

    /**
     * The paint gets the same text size that getTextBounds measures with, so the vertical
     * centering below matches the drawn text.
     */
    init {
        height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, context.resources.displayMetrics).toInt()
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, context.resources.displayMetrics).toInt()
        textPaddingLeft = textSize
        mPaint.isAntiAlias = true
        mPaint.textSize = textSize.toFloat()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Header rows come out negative. For example, with headCount 2, layout position 5 maps to
        // index 3 and position 1 maps to -1.
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition- headCount
        val list = indexList?:return
        // Indices below zero or past the end get no offset.
        if (list.isEmpty() || position > list.size-1 || position<0) {
            return
        }
        // The first data item always starts a group.
        if (position == 0) {// 直接添加
            outRect.set(0, height, 0, 0)
        } else {
            val t = list[position].indexTag
            val ot = list[position - 1].indexTag
            // A null tag gets no band. For tags A, A, B, only indices 0 and 2 get the extra top
            // space.
            if (t != null && t != ot) { // 如果标签相同了, 说明此flag已经应用了, 直接跳过
                outRect.set(0, height, 0, 0)
            }
        }
    }

    /**
     * Visits only attached children and uses the same group rule as getItemOffsets, so each band
     * fills exactly the gap reserved above its child.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val position = params.viewLayoutPosition
            //悬浮组数据为空或者为0时，不绘制悬浮组
            val list= indexList?:return
            if (list.isEmpty()) {
                return
            }
            // A child past the end of the list returns from the whole method, so children after it
            // in the loop are not drawn either.
            if(position - headCount > list.size - 1 || position < 0){
                return
            }
            // Header rows map to negative indices and get no band.
            if ((position - headCount) > -1) {
                // 判断色块是否显示
                if (position - headCount == 0) { // 直接显示, 第一个
                    drawIndexTag(canvas, left, right, child, params, position - headCount)
                } else if (list[position - headCount].indexTag != null) {
                    val currentTag = list[position - headCount].indexTag
                    val prevTag = list[position - headCount - 1].indexTag
                    if (currentTag != prevTag) { // 不相等才显示, 否则 看不见
                        drawIndexTag(canvas, left, right, child, params, position - headCount)
                    }
                }
            }
        }
    }

    /**
     * 绘制标签
     */
    private fun drawIndexTag(
        c: Canvas, l: Int, r: Int, child: View, params: RecyclerView.LayoutParams, position: Int
    ) {
        // The rectangle ends at the child's top margin edge and extends height pixels upward,
        // which is the space getItemOffsets added.
        mPaint.color = backgroundColor
        c.drawRect(
            l.toFloat(),
            (child.top - params.topMargin - height).toFloat(),
            r.toFloat(),
            (child.top - params.topMargin).toFloat(),
            mPaint
        ) // 绘制标签背景颜色
        mPaint.color = textColor
        // Callers pass only indices already checked against indexList.
        val indexTag = indexList!![position].indexTag // 标签名字
        val textBound = Rect()
        mPaint.getTextBounds(indexTag, 0, indexTag.length, textBound)
        c.drawText(
            indexTag,
            (child.paddingLeft + textPaddingLeft).toFloat(),
            (child.top - params.topMargin - (height / 2 - textBound.height() / 2)).toFloat(),
            mPaint
        ) // 绘制标签名字
    }

    /**
     * 悬浮在顶部, 悬浮Item时 固定在顶部的线
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // The cast requires a LinearLayoutManager, and a null layoutManager throws at the !!
        // below. onDrawOver runs after the items are drawn, so the pinned header covers them.
        val layoutManager = parent.layoutManager as LinearLayoutManager?
        val position = layoutManager!!.findFirstVisibleItemPosition() - headCount
        val list= indexList?:return
        //悬浮组数据为空或者为0时，不绘制悬浮组
        if (list.isEmpty()) {
            return
        }
        // With no items, findFirstVisibleItemPosition returns -1, which turns negative here and
        // ends drawing.
        if ((position > list.size - 1) || (position < 0)) {
            return
        }

        /**
         * 获取当前屏幕内的第一个可见item的View
         */
        val holder = parent.findViewHolderForLayoutPosition(position + headCount)
        // This is the view of the first visible item. Its bottom edge, top + height, decides
        // whether the pinned header is being pushed.
        val itemView = holder!!.itemView
        val indexTag = list[position].indexTag // 标签名字
        //请注意：条目头被推动的瞬间，itemView的top值绝对值一直小于height的高度，所以在这里我们必须进行判断哪个itemView的top值的绝对值小于height的时候，
        //设置被推动的View相对于parent一个负高度的偏移量
        var isSticky = false
        // Pushing happens only when the next item starts a different group and the first item's
        // bottom has moved above the pinned band. For example, with height 90, an item of 120 and
        // top -50, the bottom is 70, which is less than 90.
        if (position < list.size - 1) {
            val nextTag = list[position + 1].indexTag
            if (indexTag != null && indexTag != nextTag && itemView.height + itemView.top < height) {
                //临界时，绘制frame内容。
                canvas.save()
                // Records the canvas.save() so that the restore at the end runs only when a save
                // happened.
                isSticky = true
                if (stickyMode == STICT_MOD) {
                    // In STICT_MOD the band stays in place but is clipped at the first item's
                    // bottom edge, and starts textSize pixels in from the left padding.
                    canvas.clipRect(
                        parent.paddingLeft + textSize,
                        parent.paddingTop,
                        parent.right - parent.paddingRight,
                        parent.paddingTop + itemView.height + itemView.top
                    )
                } else {
                    // In push mode the whole header shifts up. With the numbers above it moves 70
                    // - 90 = -20 pixels.
                    canvas.translate(0f, (itemView.height + itemView.top - height).toFloat())
                }
            }
        }
        // Drawn at a fixed position under the top padding; any push comes only from the translate
        // or clip above.
        mPaint.color = backgroundColor
        canvas.drawRect(
            parent.paddingLeft.toFloat(),
            parent.paddingTop.toFloat(),
            (parent.right - parent.paddingRight).toFloat(),
            (parent.paddingTop + height).toFloat(),
            mPaint
        ) // 绘制标签背景颜色
        mPaint.color = textColor
        val textBound = Rect()
        mPaint.getTextBounds(indexTag, 0, indexTag.length, textBound)
        // Uses the same centering as drawIndexTag, measured from the pinned band's bottom edge at
        // paddingTop + height.
        canvas.drawText(
            indexTag,
            (itemView.paddingLeft + textPaddingLeft).toFloat(),
            (parent.paddingTop + height - (height / 2 - textBound.height() / 2)).toFloat(),
            mPaint
        ) // 绘制标签名字

        // Keeps save and restore balanced, so later decorations see an untouched canvas.
        if (isSticky) {
            canvas.restore()
        }
    }

    companion object {
        /**
         * Values for stickyMode; any value other than STICT_MOD is handled as push mode in
         * onDrawOver.
         */
        const val STICT_MOD = 2
        const val STICK_PUSH_MOD = 1
    }
}
