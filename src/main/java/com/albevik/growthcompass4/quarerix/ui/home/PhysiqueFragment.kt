/*
 * Shows one activity's physique score on a round progress bar and opens the full physique screen
 * when the bar is tapped. The three Parcelable arguments are read in onCreate. The activity name
 * and score are drawn once in initView, and processClick forwards the student details as routing
 * extras.
 */
package com.albevik.growthcompass4.quarerix.ui.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseFragment
import com.albevik.base.widget.RoundProgressBar
import com.albevik.growthcompass4.quarerix.bean.QuareRixActiveInfo
import com.albevik.growthcompass4.quarerix.bean.PhysiqueInfo
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import com.albevik.growthcompass4.grwothreport.R

class PhysiqueFragment : BaseFragment<IView,BasePresenter<IView>>()  {
    /**
     * Read from the "physiqueInfo" argument; while it is null, refreshScore leaves the bar
     * untouched.
     */
    private var physiqueInfo : PhysiqueInfo? = null
    private var userInfo : ReportUserInfo? = null
    private var activeInfo : QuareRixActiveInfo? = null
    private lateinit var tvIndex: TextView
    private lateinit var roundProgress: RoundProgressBar

    /**
     * There is no factory here, so callers must put the arguments under the keys physiqueInfo,
     * userInfo and activeInfo themselves.
     */
    companion object {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_physique
    }

    override fun initView() {
        tvIndex = findView(R.id.tvIndex) as TextView
        roundProgress = findView(R.id.progress_physique) as RoundProgressBar

        tvIndex.text = activeInfo?.name

        // Must follow the findView calls, since refreshScore writes to roundProgress.
        refreshScore()

    }

    fun refreshScore() {
        physiqueInfo?.let {
            // A score of exactly 0.0 counts as no data (暂无数据); any other score shows its remark
            // instead.
            roundProgress.setCenterText(if (it.score == 0.0) "暂无数据" else it.remark)
            roundProgress.setSubText("${it.score}分")
            roundProgress.max = 100
            // Progress is capped at the max of 100 and truncated, so 87.6 gives 87 and 130.0 gives
            // 100, while the sub text still shows "130.0分".
            roundProgress.setAnimProgress((if (it.score > 100) 100.0  else it.score).toInt())
        }

    }

    override fun initData() {

    }

    override fun initListener() {

        // roundProgress is the only view passed to setOnClick here, so it is the only source of
        // processClick.
        setOnClick(roundProgress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            physiqueInfo = it.getParcelable("physiqueInfo")
            userInfo = it.getParcelable("userInfo")
            activeInfo = it.getParcelable("activeInfo")
        }
    }

    override fun processClick(v: View?) {
        // Gender falls back to 1 when userInfo is null; all other extras are passed as they are,
        // null included.
        ARouter.getInstance().build("/quarerix/PhysiqueActivity")
            .withString("studentPhoto",userInfo?.studentPhoto)
            .withString("studentId",userInfo?.studentId)
            .withString("studentName",userInfo?.studentName)
            .withString("classId",userInfo?.classId)
            .withString("clazzName",userInfo?.clazzName)
            .withString("termId",userInfo?.termId)
            .withInt("gender", userInfo?.gender?:1)
            .navigation()
    }
    override fun loadData() {
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }
}
