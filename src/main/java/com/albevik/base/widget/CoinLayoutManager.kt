/*
 * Lays out every adapter item in one pass as a scattered pile around the horizontal center. Item 0
 * sits centered at the top, and later items alternate left and right of center, lower and wider
 * apart as their row grows. Each item gets random horizontal and vertical jitter. Every layout
 * pass scraps all views and places them again, so positions are reshuffled each time.
 */
package com.albevik.base.widget

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlin.random.Random

class CoinLayoutManager : RecyclerView.LayoutManager(){

   private fun layoutItems(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // left and top are reset after every item, so each position is computed from the center
        // and paddingTop, not from the previous item.
        var top = paddingTop
        var left = width / 2
        val itemCount = itemCount
        for (position in 0 until itemCount) {
            //这里,measure所有的view
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            // Pairs items into rows: positions 1 and 2 give row 1, and positions 3 and 4 give row
            // 2.
            val row = (position / 2.0 + 0.5).toInt()
            //测量item的宽高
            val width = view.measuredWidth
            val height = view.measuredHeight
            if (position == 0) {
                left = left - view.measuredWidth / 2
            } else {
                if (position % 2 == 1) {
                    // Odd items go left. For width 100 and center 500, position 1 gets left 500 -
                    // 150 = 350, spanning 350 to 450.
                    left = left - (width * (row + 0.5)).toInt()
                } else {
                    // Even items go right. For the same numbers, position 2 gets 500 + 50 = 550,
                    // mirroring position 1 with a 50 pixel gap each side of center.
                    left = left + (width * (row - 0.5)).toInt()
                }
                // Add Random Horizontal Jitter
                left += randomHorizontalJitter(view.measuredWidth)
                // The vertical offset is height times row, so position 1 with height 80 starts 80
                // pixels below paddingTop before jitter. The vertical jitter is scaled by the
                // item's width, not its height.
                top += height * row + randomVerticalJitter(view.measuredWidth)
            }

            val right = left + view.measuredWidth
            layoutDecoratedWithMargins(view, left, top, right, top + view.measuredHeight)

            left = this.width / 2
            top = paddingTop
        }
    }

    // Calculate random vertical jitter值
    private fun randomVerticalJitter(size: Int): Int {
        // Random.nextInt needs the lower bound below the upper, so items narrower than 4 pixels,
        // where both bounds are 0, get no jitter.
        if (size / 4 <= 0) return 0
        // The lower bound is inclusive and the upper exclusive, so width 100 gives -25 to 24.
        return Random.nextInt(-size / 4 , size / 4 )
    }

    // Calculate random horizontal jitter值
    private fun randomHorizontalJitter(size: Int): Int {
        // Same guard and range as the vertical jitter.
        if (size / 4 <= 0) return 0
        return Random.nextInt(-size / 4, size / 4 )
    }


    /**
     * Children keep their own measured size in both directions.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        // With an empty adapter, all attached views are scrapped and nothing is laid out.
        if (itemCount == 0) {
            detachAndScrapAttachedViews(recycler)
            return
        }
        // A pre-layout pass with no children has nothing to place.
        if (childCount == 0 && state.isPreLayout) {
            return
        }
        //先把所有的view移除掉.再重新给创建,先全部移除,在添加.
        detachAndScrapAttachedViews(recycler)
        //根据子view的位置布局view
        layoutItems(recycler, state)
    }
}
