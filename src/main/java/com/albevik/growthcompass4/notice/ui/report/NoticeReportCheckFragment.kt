/*
 * Offers two buttons that let the host activity pick a report type. onAttach captures the host as
 * the listener, initView finds and themes the two text views, and initListener registers them for
 * clicks. processClick reports 1 or 2 back through the listener, and onDetach drops the reference.
 */
package com.albevik.growthcompass4.notice.ui.report

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.util.ThemeColors
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseFragment
import com.albevik.growthcompass4.notice.R

class NoticeReportCheckFragment : BaseFragment<IView, BasePresenter<IView>>() {
    lateinit var tvTeacher: TextView
    lateinit var tvStudent: TextView

    override fun getLayoutId(): Int {
        return R.layout.fragment_notice_report_check
    }

    override fun initData() {}

    override fun initListener() {
        // tvTeacher and tvStudent are lateinit and assigned in initView, so initView must run
        // before this.
        setOnClick(tvTeacher)
        setOnClick(tvStudent)
    }

    override fun initView() {
        tvTeacher = findView(R.id.tvTeacher)
        tvStudent = findView(R.id.tvStudent)
        ThemeColors.getInstance().applyThemeBackground(tvTeacher, 6f)
        ThemeColors.getInstance().applyTextColorRes(tvTeacher, R.color.colorWhite)
        ThemeColors.getInstance().applyThemeBackground(tvStudent, 6f)
        ThemeColors.getInstance().applyTextColorRes(tvStudent, R.color.colorWhite)
    }

    override fun loadData() {

    }

    override fun processClick(v: View?) {
        when (v) {
            // Taps on any other view are ignored.
            tvTeacher -> listener?.onTypeSelected(1)
            tvStudent -> listener?.onTypeSelected(2)
        }
    }


    interface OnFragmentInteractionListener {
        fun onTypeSelected(type: Int)
    }

    private var listener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the interface; attaching to any other context fails at once with
        // a RuntimeException.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }


    override fun onDetach() {
        super.onDetach()
        // Cleared so that no callback reaches a detached host.
        listener = null
    }

    companion object {

        @JvmStatic
        fun create(): NoticeReportCheckFragment = NoticeReportCheckFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }
}
