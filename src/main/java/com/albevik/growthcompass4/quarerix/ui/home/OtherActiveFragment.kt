/*
 * Shows a student's report activity entries as a list and opens a detail screen when one is
 * tapped. The student info arrives as a Parcelable argument from newInstance and is read back in
 * onCreate. refreshData fills the list shared with the adapter from ReportState, comment entries
 * first. A tap either goes through navigateByCode when dataType is 4, or joins the entry URL with
 * its linked data URL and routes by linkType to a PDF screen or a web screen.
 */
package com.albevik.growthcompass4.quarerix.ui.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.SizeUtils
import com.albevik.base.base.BaseFragment
import com.albevik.growthcompass4.quarerix.bean.ReportActiveDataBean
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.quarerix.adapter.ActiveDataAdapter
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import com.albevik.growthcompass4.grwothreport.R
import quarerix.helper.ReportState

class OtherActiveFragment : BaseFragment<IView, BasePresenter<IView>>() {
    /**
     * Set in onCreate from the "userInfo" argument; if it stays null, every navigation passes null
     * for each string extra and 1 for gender.
     */
    private var userInfo: ReportUserInfo? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var mAdapter: ActiveDataAdapter
    /**
     * The one list backing the adapter: it is handed to the adapter in initView and then cleared
     * and refilled in place by refreshData.
     */
    private val activeDataList = mutableListOf<ReportActiveDataBean>()

    companion object {
        @JvmStatic
        fun newInstance(userInfo: ReportUserInfo?): OtherActiveFragment {
            val fragment = OtherActiveFragment()
            val args = Bundle()
            // The key must match the one onCreate reads; a null userInfo is stored too, and the
            // fragment then runs without student details.
            args.putParcelable("userInfo", userInfo)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_other_active
    }

    override fun initView() {
        recyclerView = findView(R.id.recyclerView) as RecyclerView
        val linearLayoutManager = LinearLayoutManager(mActivity)
        linearLayoutManager.isSmoothScrollbarEnabled = true
        linearLayoutManager.isAutoMeasureEnabled = true
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.isFocusableInTouchMode = false
        recyclerView.addItemDecoration(
            DiyDecoration(
                mActivity, SizeUtils.dp2px(8f), R.color.color_f6
            )
        )

        // mAdapter is lateinit, so initView must run before refreshData and initListener, which
        // both use it.
        mAdapter = ActiveDataAdapter(activeDataList)
        recyclerView.adapter = mAdapter
    }

    override fun initData() {
        refreshData()
    }

    fun refreshData() {
        // Clearing first lets refreshData be called again without duplicating entries.
        activeDataList.clear()
        //评语数据
        val comments = ReportState.buildCommentActives()
        // Comment entries are added before the other entries, so they come first in the list.
        activeDataList.addAll(comments)
        val others = ReportState.buildOtherActives()
        activeDataList.addAll(others)
        mAdapter.notify(activeDataList)
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { view, position ->
            val bean = mAdapter.getItem(position) as ReportActiveDataBean
            // Entries with dataType 4 navigate by their code alone and never use the URL joining
            // below.
            if (bean.dataType == 4) {
                //按代码做独立跳转
                navigateByCode(bean)
            } else {
                // For any other entry the target address is the entry's base url followed by the
                // url of the linked data found by the entry's id.
                val linkedData = ReportState.findLinkedData(bean.id)
                var url = ""
                try {
                    val path = if (bean.url.endsWith("/")) bean.url else bean.url + "/"
                    // Only a single leading slash is stripped, so "//a.pdf" becomes "/a.pdf".
                    val suffix = if (linkedData?.url?.startsWith("/") == true) linkedData.url!!.substring(1, linkedData.url?.length ?: 1) else linkedData?.url
                    url = "$path$suffix"
                } catch (e: Exception) {
                    // If the joining throws, the two parts are concatenated directly, without
                    // adjusting slashes.
                    url = bean.url + linkedData?.url
                }
                //链接类型 1->pdf 2->h5
                if (bean.linkType == 1) {
                    // The PDF route gets the joined url together with the student, term, class and
                    // activity names.
                    ARouter.getInstance().build("/quarerix/PdfActivity")
                        .withString("path", url)
                        .withString("studentName", userInfo?.studentName)
                        .withString("termName", userInfo?.termName)
                        .withString("termId", userInfo?.termId)
                        .withString("activeName", bean.name)
                        .withString("classId", userInfo?.classId)
                        .navigation()
                } else if (bean.linkType == 2) {
                    // The web route gets only the joined url and isOutReport set to true.
                    ARouter.getInstance().build("/base/WebActivity")
                        .withString("webPath", url).withBoolean("isOutReport", true)
                        .navigation()
                }
            }
        }
    }

    /**
     * No view clicks are handled here; item taps go through the adapter listener set in
     * initListener.
     */
    override fun processClick(v: View?) {

    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are kept across recreation, so userInfo is restored each time the fragment is
        // created.
        arguments?.let {
            userInfo = it.getParcelable("userInfo")
        }
    }

    /**
     * 根据代码导航到不同的页面并传递相关参数。
     *
     * @param bean 包含活跃数据的 ReportActiveDataBean 对象。
     */
    fun navigateByCode(bean: ReportActiveDataBean) {
        // Only three codes navigate; the six codes with empty branches behave like any unknown
        // code and do nothing on tap.
        when (bean.code) {
            "ReadTotalAmount" -> {}
            "CurriculaVariable" -> {}
            "HomesShooling" -> {}
            "TotalMovement" -> {}
            "HomeWork" -> {}
            "MentalHealth" -> {}
            // 获奖总量页面跳转
            "WinningAmount" -> {
                // Passes isReport true along with the student and term identifiers.
                ARouter.getInstance().build("/honor/HonorListByParentActivity")
                    .withString("termId", userInfo?.termId)
                    .withString("studentId", userInfo?.studentId)
                    .withString("studentName", userInfo?.studentName)
                    .withString("studentPhoto", userInfo?.studentPhoto)
                    .withString("classId", userInfo?.classId)
                    .withBoolean("isReport", true)
                    .navigation()
            }
            // 体质检测页面跳转
            "PhysicalFitness" -> {
                // Same route and extras as PhysiqueFragment.processClick; gender falls back to 1
                // when userInfo is null.
                ARouter.getInstance().build("/quarerix/PhysiqueActivity")
                    .withString("studentPhoto", userInfo?.studentPhoto)
                    .withString("studentId", userInfo?.studentId)
                    .withString("studentName", userInfo?.studentName)
                    .withString("classId", userInfo?.classId)
                    .withString("clazzName", userInfo?.clazzName)
                    .withString("termId", userInfo?.termId)
                    .withInt("gender", userInfo?.gender ?: 1)
                    .navigation()
            }
            // 体检信息页面跳转
            "HealthExamination" -> {
                // Carries the same extras as the fitness branch, but opens the examination route.
                ARouter.getInstance().build("/quarerix/PhysiqueExaminationActivity")
                    .withString("studentPhoto", userInfo?.studentPhoto)
                    .withString("studentId", userInfo?.studentId)
                    .withString("studentName", userInfo?.studentName)
                    .withString("classId", userInfo?.classId)
                    .withString("clazzName", userInfo?.clazzName)
                    .withString("termId", userInfo?.termId)
                    .withInt("gender", userInfo?.gender ?: 1)
                    .navigation()
            }
            else -> {
            }
        }
    }




    override fun onDestroyView() {
        super.onDestroyView()
    }
}
