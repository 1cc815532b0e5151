/*
 * Pager adapter that serves fragments from a list it is given and reports their count.
 */
package com.albevik.growthcompass4

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class PagerAdapter :FragmentStatePagerAdapter {


    var fragments: List<Fragment>? = null


    constructor(fm: FragmentManager, fragments: List<Fragment>?) : super(fm) {
        this.fragments = fragments
    }

    /**
     * With no list given, fragments stays null and getCount returns 0, so getItem is never reached
     * for a valid position.
     */
    constructor(fm: FragmentManager) : super(fm)

    override fun getItem(position: Int): Fragment {
        return fragments!!.get(position)
    }

    override fun getCount(): Int {
        return fragments?.size ?: 0
    }
}
