/*
 * Shows the honor-wall card: the activity name, the number of star-level individual titles and the
 * number of awards, with each count enlarged and darkened inside its sentence. The counts, user
 * info and activity info come from the fragment arguments in onCreate and are drawn only in
 * initView. Tapping the detail text hands the user info to ReportNavigator.
 */
package com.albevik.growthcompass4.quarerix.ui.home

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseFragment
import com.albevik.growthcompass4.quarerix.bean.QuareRixActiveInfo
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import com.albevik.growthcompass4.grwothreport.R
import quarerix.helper.ReportNavigator

/**
 * 荣誉墙
 */
class HonorFragment : BaseFragment<IView, BasePresenter<IView>>() {

    private var userInfo : ReportUserInfo? =null
    /**
     * Both counts stay 0 when the argument is missing, since Bundle.getInt returns 0 for an absent
     * key.
     */
    private var starCount: Int = 0
    private var priceCount: Int = 0

    private var activeInfo : QuareRixActiveInfo? =null

    lateinit var tvIndex: TextView
    lateinit var tvActive: TextView
    lateinit var tvStar: TextView
    lateinit var tvHonourDetail: TextView

    companion object {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_honor
    }

    override fun initListener() {
        setOnClick(tvHonourDetail)
    }

    override fun initView() {
        tvIndex = findView(R.id.tvIndex)
        tvActive = findView(R.id.tv_active_count)
        tvStar = findView(R.id.tv_star_count)
        tvHonourDetail = findView(R.id.tv_honour_detail)

        tvIndex.text = activeInfo?.name
        updateCounts()

    }


    private fun updateCounts() {
        // Each count sits between two tab characters, which buildHighlightedText uses as the
        // bounds of the highlight.
        tvActive.text = buildHighlightedText("获得了"+"\t" + starCount + "\t" + "个星级个人")
        tvStar.text = buildHighlightedText("获得了"+"\t" + priceCount + "\t" + "个奖项")
    }

    /** 突出显示部分字段*/
    private fun buildHighlightedText(text: String): SpannableString {
        val ss = SpannableString(text)

        val sizeSpan = RelativeSizeSpan(2.5f)
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.textColorDark))
        // For a text like 获得了, tab, 5, tab, 个奖项, the first tab is at index 3 and the last at 5, so
        // indices 3 and 4 (the leading tab and the 5) are enlarged 2.5 times and colored.
        // Multi-digit counts are covered the same way. Callers must place the count between two
        // tabs.
        ss.setSpan(sizeSpan, text.indexOf("\t"), text.lastIndexOf("\t"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(colorSpan, text.indexOf("\t"), text.lastIndexOf("\t"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return ss
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            starCount = it.getInt("starCount")
            priceCount = it.getInt("priceCount")
            userInfo = it.getParcelable("userInfo")
            activeInfo = it.getParcelable<QuareRixActiveInfo>("activeInfo")

        }
    }


    override fun initData() {

    }

    override fun loadData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun processClick(v: View?) {
        // Passes the key exactly as written together with the user info; where it leads is decided
        // by ReportNavigator.
        ReportNavigator.navigate("Hornor",userInfo)
    }


}
