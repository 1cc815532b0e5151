/*
 * Pages a fixed list of views. The page object is the view itself, added to the pager when shown
 * and removed when the pager lets it go.
 */
package com.albevik.base.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * ViewPager over ready-made views, one page each.
 */
class PagerViewAdapter<V : View>(private val views: List<V>) : PagerAdapter() {

    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        // Skips a view that still has a parent, since adding it again would throw.
        if (view.parent == null) container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
