/*
 * Shows an elective-activity summary card: a heading plus two counts of joined activities and
 * earned stars, each number enlarged and recoloured. onCreate reads the elective, user and active
 * objects from the arguments, initView fills the texts from them, and processClick opens the
 * elective report screen with the student's details taken from userInfo.
 */
package com.albevik.growthcompass4.quarerix.ui.home

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseFragment
import com.albevik.growthcompass4.quarerix.bean.ActiveInfo
import com.albevik.growthcompass4.quarerix.bean.QuareRixActiveInfo
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import com.albevik.growthcompass4.grwothreport.R

class ElectiveFragment : BaseFragment<IView, BasePresenter<IView>>() {

    private lateinit var tvIndex: TextView
    private lateinit var tvActive: TextView
    private lateinit var tvStar: TextView
    private lateinit var tvElectiveDetail: TextView

    private var electiveBean: ActiveInfo? = null
    private var userInfo: ReportUserInfo? = null
    private var activeInfo: QuareRixActiveInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            electiveBean = it.getParcelable("electiveBean")
            userInfo = it.getParcelable("userInfo")
            activeInfo = it.getParcelable("activeInfo")
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_elective

    /**
     * tvElectiveDetail is the only view passed to setOnClick here; every field sent is read from
     * userInfo and becomes null when userInfo is absent.
     */
    override fun processClick(v: View?) {
        ARouter.getInstance().build("/quarerix/ReportElectiveActivity")
            .withString("studentPhoto", userInfo?.studentPhoto)
            .withString("studentId", userInfo?.studentId)
            .withString("studentName", userInfo?.studentName)
            .withString("classId", userInfo?.classId)
            .withString("clazzName", userInfo?.clazzName)
            .withString("termId", userInfo?.termId)
            .navigation()
    }

    override fun initView() {
        tvIndex = findView(R.id.tvIndex)
        tvActive = findView(R.id.tv_active_count)
        tvStar = findView(R.id.tv_star_count)
        tvElectiveDetail = findView(R.id.tv_elective_detail)
        tvIndex.text = activeInfo?.name
        updateCounts()
    }

    override fun initListener() {
        setOnClick(tvElectiveDetail)
    }

    private fun updateCounts() {
        // The count sits between two tab characters, which buildHighlightedText uses as span
        // bounds; a null electiveBean shows the text "null" there.
        tvActive.text = buildHighlightedText("参与了\t${electiveBean?.joinNumber}\t个活动")
        tvStar.text = buildHighlightedText("获得了\t${electiveBean?.starCount}\t颗星星")
    }

    /**
     * Both spans run from the first tab, inclusive, to the last tab, exclusive, so the text needs
     * at least one tab.
     */
    private fun buildHighlightedText(content: String): SpannableString {
        val activeSpan = SpannableString(content)
        val sizeSpan = RelativeSizeSpan(2.5f)
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.textColorDark))
        // For "参与了\t5\t个活动" the first tab is at index 3 and the last at 5, so indices 3 to 4, the
        // leading tab and "5", are drawn 2.5 times larger and in textColorDark.
        activeSpan.setSpan(
            sizeSpan,
            content.indexOf("\t"),
            content.lastIndexOf("\t"),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        activeSpan.setSpan(
            colorSpan,
            content.indexOf("\t"),
            content.lastIndexOf("\t"),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return activeSpan
    }

    override fun initData() {
    }

    override fun loadData() {
    }

    companion object
}
