/*
 * Declares a fragment whose button starts a five-second count from 0 to 100 shown in a text view.
 * initView looks up both views and attaches the click listener. The click runs startAnimation, and
 * each frame of the animator calls updateText.
 */
package com.albevik.growthcompass4

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IBaseFragment
import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.system.R

class SpaceFragment : IBaseFragment<IView, BasePresenter<IView>>() {
    var textView: TextView? = null
    var button: Button? = null
     companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun initView() {
        textView=findView(R.id.spacetext)
        button = findView(R.id.spacebtn)

        // Every click starts a new, independent animator, so quick repeated clicks run several
        // counts that all write to the same text view.
        button?.setOnClickListener {

            startAnimation(this,it);
        }
    }

    override fun getLayoutId(): Int {
         return R.layout.fragment_space
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun loadData() {

    }

    /**
     * 开始动画
     */
    private fun startAnimation(spaceFragment: SpaceFragment, it: View?) {
        // Animates integers from 0 to 100 over 5000 ms, roughly one step every 50 ms at a linear
        // pace.
        var animator=ValueAnimator.ofInt(0,100)
        animator.duration=5 * 1000L
        animator.addUpdateListener {
                animation -> updateText(spaceFragment, animation)
        }
        animator.start()
    }
    /**
     * 更新txview
     */
    private fun updateText(spaceFragment: SpaceFragment, animation: ValueAnimator) {
        // animatedValue is the current Int, so the text shows values such as "0", "37" and "100".
        spaceFragment.textView?.setText(animation.animatedValue.toString())
    }

    override fun processClick(v:View?) {

    }


}
