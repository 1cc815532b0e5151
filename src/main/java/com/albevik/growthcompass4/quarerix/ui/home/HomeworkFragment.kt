/*
 * Shows a student's homework completion rate as a percentage on a round progress bar, titled with
 * the activity name, and opens the homework list when the bar is tapped. The homework counts,
 * activity info and user info are read from the fragment arguments in onCreate, before initView
 * fills the views. Without arguments the title is left empty and the bar is not updated.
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
import com.albevik.growthcompass4.quarerix.bean.HomeworkInfo
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import com.albevik.growthcompass4.grwothreport.R

class HomeworkFragment : BaseFragment<IView, BasePresenter<IView>>() {

    private var homeworkInfo: HomeworkInfo? = null
    private var activeInfo : QuareRixActiveInfo? =null
    private var userInfo : ReportUserInfo? =null

    lateinit var tvIndex: TextView
    lateinit var roundProgress: RoundProgressBar

    companion object {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_homework
    }

    override fun initListener() {
        // The progress bar is the only view registered, so every click reaching processClick comes
        // from it.
        setOnClick(roundProgress)
    }

    override fun initView() {
        tvIndex = findView(R.id.tvIndex)
        roundProgress = findView(R.id.progress_homework)

        tvIndex.text = activeInfo?.name
        updateProgress()
    }

    /**完成率*/
    private fun updateProgress() {
        homeworkInfo?.let {
            // Finished count over finished plus unfinished; for example, 3 finished and 1
            // unfinished gives 0.75. With both counts zero the division gives NaN.
            val rate = it.finishCount.toDouble() / (it.finishCount + it.unfinishCount)
            // toInt truncates, so 2 of 3 finished (66.67) shows as 66%, and a NaN rate becomes 0.
            val percent = (rate*100).toInt()
            roundProgress.centerText = percent.toString() + "%"
            roundProgress.subText = "作业完成率"
            // A max of 100 lets the percent value map straight onto the bar.
            roundProgress.max = 100
            roundProgress.setAnimProgress(percent)
        }
    }

    override fun initData() {

    }

    override fun loadData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            homeworkInfo = it.getParcelable<HomeworkInfo>("homeworkInfo")
            activeInfo = it.getParcelable<QuareRixActiveInfo>("activeInfo")
            userInfo = it.getParcelable<ReportUserInfo>("userInfo")
        }
    }

    override fun processClick(v: View?) {
        // Opens the list for the student, term and class carried in userInfo, with the student
        // name plus the suffix as the screen title.
        ARouter.getInstance()
            .build("/homework/HomeworkListByParentActivity")
            .withString("studentId", userInfo?.studentId)
            .withString("termId", userInfo?.termId)
            .withString("classId",userInfo?.classId)
            .withString("title", userInfo?.studentName + "的作业")
            .navigation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
