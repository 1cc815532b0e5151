/*
 * Shows a text summary of promoted awards above a paged, pull-to-refresh list of awards, both
 * filtered by a category chosen from a picker. Both loads go through HonorParentStarViewModel with
 * the student and class ids from the arguments and the current category index. Results come back
 * through two LiveData observers registered in initListener. pageIndex is the page being requested
 * and loadedPage is the last page that arrived. awards is the single list the adapter was built
 * on, so every page is merged into it in place.
 */
package com.albevik.growthcompass2.honor.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ChartColors
import app.util.ThemeColors
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.albevik.base.base.vm.BaseVMFragment
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass2.honor.R
import com.albevik.growthcompass2.honor.adapter.HonorStarAdapter
import com.albevik.growthcompass2.honor.bean.AwardBean
import com.albevik.growthcompass2.honor.bean.AwardPromotedBean
import com.albevik.growthcompass2.honor.databinding.FragmentHonorParentStarBinding
import com.albevik.growthcompass2.honor.ui.list.viewmodel.HonorParentStarViewModel

/**
 * @description: 家长端-荣誉-星标
 */
class HonorParentStarFragment : BaseVMFragment<FragmentHonorParentStarBinding, HonorParentStarViewModel>() {

    /**
     * Read from the arguments in onCreate; these stay null if the fragment was created without
     * arguments.
     */
    private var studentId: String? = null
    private var classId: String? = null

    private var pageIndex = 1
    private var loadedPage = 1
    private lateinit var mAdapter: HonorStarAdapter
    /**
     * The position picked here becomes categoryIndex and is sent to the view model as-is, so index
     * 0 is the first label.
     */
    private var categories = listOf("全部", "班级星", "校级星")
    private var categoryIndex = 0
    //========category============================
    private var categoryPicker: OptionsPickerView<String>? = null

    /**
     * This is the same list instance handed to HonorStarAdapter; it is cleared and filled in place
     * and never replaced.
     */
    private var awards = mutableListOf<AwardBean>()

    companion object {
        @JvmStatic
        fun newInstance(studentId: String?, classId: String?): HonorParentStarFragment {
            val fragment = HonorParentStarFragment()
            val args = Bundle()
            // These keys must match the ones read back in onCreate.
            args.putString("param1",studentId)
            args.putString("param2",classId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            studentId = it.getString("param1")
            classId = it.getString("param2")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initVariableId(): Int {
        return -1
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_honor_parent_star
    }

    override fun initData() {        //加载数据概览
        loadSummary()
        //加载荣誉数据
        loadAwards()
    }

    override fun initListener() {
        // The fragment itself is the lifecycle owner, so these observers follow its lifecycle
        // rather than the view's.
        viewModel?.promotedLiveData?.observe(this) {
            showPromotedSummary(it)
        }
        viewModel?.awardLiveData?.observe(this) {
            appendAwards(it)
        }

        binding?.apply {
            setOnClick(flType)
            setOnClick(tvType)
        }

        binding?.refreshLayout?.setOnPullUpRefreshListener {
            // The next page counts from the last page that arrived, so a failed page is asked
            // for again.
            pageIndex = loadedPage + 1
            loadAwards()
        }

        binding?.refreshLayout?.setOnRefreshListener {
            pageIndex = 1
            loadAwards()
        }

    }

    override fun initView() {
        binding?.refreshLayout?.mode = SwipeRefresh.Mode.BOTH
        binding?.refreshLayout?.let { ChartColors.applySwipeColors(it) }

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DiyDecoration(context,LinearLayout.VERTICAL,R.color.bg_main))
            // The adapter receives the awards list itself, so later notify calls refer to that
            // same instance.
            mAdapter = HonorStarAdapter(awards)
            adapter = mAdapter
        }
    }

    private fun loadAwards() {
        viewModel?.loadAwards(studentId,classId,categoryIndex,pageIndex)
    }

    private fun appendAwards(list: List<AwardBean>?) {
        // For example, with loadedPage 3 a pull-up asks for page 4; if that returns null,
        // loadedPage stays 3 and the next pull-up asks for page 4 again. A first page clears the
        // list before the null check, so a null first page leaves it empty.
        if (pageIndex == 1) awards.clear()
        if (list != null) loadedPage = pageIndex
        list?.let { awards.addAll(it) }
        //获取 数据后 通知 更新
        mAdapter.notify(awards)
    }

    /**
     * 加载 荣誉 概览
     */
    private fun loadSummary() {
        viewModel?.loadPromotedAwards(studentId,classId,categoryIndex)
    }

    /**
     * 显示 荣誉 概览
     * @param list List<AwardPromotedBean>?
     */
    private fun showPromotedSummary(list: List<AwardPromotedBean>?) {
        // An empty or missing summary hides the tip instead of showing a zero total.
        if (list.isNullOrEmpty()){
            binding?.tvTip?.visibility = View.GONE
        } else {
            binding?.tvTip?.visibility = View.VISIBLE
            // For example, counts of 2 and 3 give a sum of 5. sb then holds each hjdjmc followed
            // by its count and "项,", and it is placed between the total and the closing phrase.
            var sum = 0
            val builder = StringBuilder()
            val sb = StringBuilder()
            list.forEach {
                //汇总 数量
                sum += it.awardCount
                //拼接 类型和数量
                sb.append(it.hjdjmc)
                sb.append(it.awardCount.toString() + "项,")
            }
            builder.append("本学期共获得" + sum + "次奖项,其中")
                .append(sb)
                .append("详情如下:")
            binding?.tvTip?.text = builder.toString()
        }
    }

    override fun processClick(view: View?) {
        if (view == binding?.flType || view == binding?.tvType){
            //类型
            showCategoryPicker()
        }
    }

    private fun applyBarColor() {
        BarUtils.setColorBar(
            requireActivity(), ThemeColors.instance.themeColor,
            false
        )
    }

    private fun applyBarColorAlpha() {
        BarUtils.setColorBar(
            requireActivity(), ThemeColors.instance.themeColor,95,
            false
        )
    }

    private fun showCategoryPicker() {
        if (null == categoryPicker){
            // The picker is built once on the first tap and then reused; the callback's first
            // index is the chosen position in categories.
            categoryPicker = OptionsPickerBuilder(requireContext()) { v1, v2, v3, v ->
                binding?.tvType?.text = categories[v1]
                categoryIndex = v1
                // Changing the filter restarts paging at 1 so appendAwards clears the old list.
                // The summary is reloaded too so it matches the new category.
                pageIndex = 1
                loadSummary()
                loadAwards()
            }
                .setTitleText("选择类别")
                .setContentTextSize(20).build<String>()

            categoryPicker?.setPicker(categories)
            // Restores the opaque bar colour that was replaced while the picker is open.
            categoryPicker?.setOnDismissListener {
                applyBarColor()
            }
        }
        //点击了弹窗
        applyBarColorAlpha()

        // The bar is tinted with alpha 95 every time the picker is shown and reset by the dismiss
        // listener.
        categoryPicker?.show()
    }
}
