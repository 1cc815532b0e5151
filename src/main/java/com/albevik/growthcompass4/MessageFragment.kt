/*
 * Declares a fragment that only supplies the fragment_message layout; every lifecycle and init
 * hook is empty or just calls super.
 */
package com.albevik.growthcompass4

import android.os.Bundle
import android.view.View
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IBaseFragment
import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.system.R

class MessageFragment : IBaseFragment<IView, BasePresenter<IView>>() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments block reads nothing, so any arguments passed are ignored.
        arguments?.let {
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_message
    }

    override fun initData() {

    }

    override fun initListener() {
    }

    override fun initView() {
    }

    override fun loadData() {
    }

    override fun processClick(v:View?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
