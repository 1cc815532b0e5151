/*
 * Shows a reading card and a sports card on a report page. onCreate copies the reading info,
 * sports info, user info and a list of active infos out of the fragment arguments. initView then
 * binds the views and titles each card from the active info whose associationType matches. It also
 * writes each card's minutes and remark as two-tone text through buildColoredText. A missing
 * argument leaves its view unfilled.
 */
package com.albevik.growthcompass4.quarerix.ui.home

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseFragment
import com.albevik.growthcompass4.quarerix.bean.QuareRixActiveInfo
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import com.albevik.growthcompass4.quarerix.bean.SportAndReadInfo
import com.albevik.growthcompass4.grwothreport.R

class SportAndReadFragment : BaseFragment<IView, BasePresenter<IView>>() {

    private var sportInfo: SportAndReadInfo? = null
    private var readInfo: SportAndReadInfo? = null

    private var userInfo: ReportUserInfo? = null

    /**
     * Filled only in onCreate from the "list" argument. It stays empty when that argument is
     * missing, and then both card titles are cleared.
     */
    private var activeInfos = mutableListOf<QuareRixActiveInfo>()

    private lateinit var cardView: CardView
    private lateinit var tvReadIndex: TextView
    private lateinit var tvRead: TextView
    private lateinit var tvSportsIndex: TextView
    private lateinit var tvSports: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            sportInfo = it.getParcelable("sportInfo")
            readInfo = it.getParcelable("readInfo")
            userInfo = it.getParcelable("userInfo")

            val list = it.getParcelableArrayList<QuareRixActiveInfo>("list")
            list?.let { it1 ->
                activeInfos.addAll(it1)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sport_and_read
    }

    override fun initListener() {
        setOnClick(cardView)
    }

    override fun processClick(v: View?) {
    }

    override fun initView() {
        cardView = findView(R.id.report_cardview_read) as CardView
        tvReadIndex = findView(R.id.tv1) as TextView
        tvRead = findView(R.id.report_tv_read) as TextView
        tvSportsIndex = findView(R.id.tv2) as TextView
        tvSports = findView(R.id.report_tv_sports) as TextView
        // Type 6 titles the reading card and type 5 the sports card. With no matching entry the
        // title is set to null and shows empty.
        tvReadIndex.text = findActiveInfoByType(6)?.name
        tvSportsIndex.text = findActiveInfoByType(5)?.name
        bindData()
    }

    override fun initData() {
    }

    override fun loadData() {
    }

    private fun bindData() {
        readInfo?.let {
            // The text always holds a newline between the minutes and the remark, which
            // buildColoredText needs as its split point. For times 30 it starts "30分钟", then a
            // newline, then the remark.
            tvRead.text = buildColoredText(R.color.report_text_blue, "${it.times}分钟\n${it.remark}")
        }
        sportInfo?.let {
            tvSports.text = buildColoredText(R.color.report_text_yellow, "${it.times}分钟\n${it.remark}")
        }
    }



    private fun findActiveInfoByType(type: Int): QuareRixActiveInfo? {
        // Returns the first match only, so later entries of the same type are ignored.
        return activeInfos.firstOrNull { it.associationType == type }
    }


    /**
     * Splits the text at its last newline. The part before it gets the given colour at normal
     * size, while the newline and everything after are shrunk to 80% and drawn in
     * R.color.textColor. For "30分钟\nGood" the newline is at index 4, so [0,4) takes the colour and
     * [4,9) the smaller default colour. A remark with its own newline moves the split there,
     * putting its earlier lines in the first colour. The text must contain a newline, because
     * lastIndexOf returns -1 otherwise and setSpan needs a non-negative start.
     */
    private fun buildColoredText(color: Int, text: String): SpannableString {
        val spannableString = SpannableString(text)
        spannableString.setSpan(RelativeSizeSpan(0.8f), text.lastIndexOf("\n"), text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // color is a colour resource id that resources resolves to an ARGB value, so the fragment
        // must be attached when this runs.
        val colorSpan = ForegroundColorSpan(resources.getColor(color))
        val colorSpan2 = ForegroundColorSpan(resources.getColor(R.color.textColor))
        spannableString.setSpan(colorSpan, 0, text.lastIndexOf("\n"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(colorSpan2, text.lastIndexOf("\n"), text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }

}
