/*
 * Shows a paged list of award records that can be narrowed by term, award category, organisation
 * (grade or class) and a search keyword. Each filter is held in a field of the fragment. Any
 * change to a filter resets pageNo to 1 and calls loadAwards, which sends every filter to the view
 * model. Results come back through the view model's awards LiveData into setAwards, which replaces
 * the list on page 1 and appends on later pages. The memberType and createPermission arguments,
 * read in onCreate, decide which filters are shown and where their options come from.
 */
package com.albevik.growthcompass2.honor.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.albevik.base.base.vm.BaseVMFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.AwardCategoryBean
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.ui.ChainDialogFragment
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass2.honor.R
import com.albevik.growthcompass2.honor.adapter.HonorListAdapter
import com.albevik.growthcompass2.honor.bean.AwardBean
import com.albevik.growthcompass2.honor.databinding.FragmentHonorListBinding
import com.albevik.growthcompass2.honor.ui.list.viewmodel.HonorListViewModel
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import app.ui.listener.ItemClickListener
import app.util.ThemeColors
import app.util.SerializationUtils
import app.util.ChartColors

/**
 * Implements OnChainSelectListener so that the organisation chosen in ChainDialogFragment comes
 * back through onChainSelected.
 */
class HonorListFragment :
    BaseVMFragment<FragmentHonorListBinding, HonorListViewModel>(),
    ChainDialogFragment.OnChainSelectListener {

    /**
     * Assigned in initView, and read by initListener and setAwards, so initView must run before
     * either of them or the lateinit access throws.
     */
    private lateinit var listAdapter: HonorListAdapter

    //机构id
    private var orgId:String? = null

    //成员id
    private var memberId:String? = null
    //成员类型
    private var memberType:Int = 1
    //创建权限
    private var createPermission:Int = 1

    //学期
    private var termId:String? = null
    private var termYear:String? = null
    /**
     * termId, termYear and termType are always sent to the view model together, and only initData
     * and the term picker set them.
     */
    private var termType:Int = 1

    //类别id
    private var categoryId:String? = null

    //关键字
    private var keyword:String? = null
    //分页
    private var pageNo:Int = 1
    /**
     * Holds the last page for which a non-null list arrived, and is used as the base for the next
     * pull-up page.
     */
    private var loadedPage:Int = 1

    // 1 个人获奖，2 荣誉个人
    private var categoryType:Int = 1

    /**
     * Each picker is built on its first use and then reused, and its options are bound to the list
     * passed to setPicker at build time.
     */
    private var termPicker : OptionsPickerView<TermEntity>? = null
    private var categoryPicker : OptionsPickerView<AwardCategoryBean>? = null
    private val terms = mutableListOf<TermEntity>()
    private val categories = mutableListOf<AwardCategoryBean>()
    private val awards = mutableListOf<AwardBean>()
    /**
     * Filled only by loadOrgFilter; when it is empty, tapping the grade filter shows a toast
     * instead of opening the dialog.
     */
    private var orgs = mutableListOf<OrgEntity>()

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_honor_list

    override fun initVariableId(): Int =-1

    /**
     * When memberType is 2, the first award load is not started here; it runs after the categories
     * arrive, because setCategories calls loadAwards.
     */
    override fun initData() {
        //初始化，学期
        val entity = Commons.instance.termEntity
        // If no current term is set, termId and termYear stay null and termType falls back to 1.
        termId = entity?.id
        termYear = entity?.termYear
        termType = entity?.termType ?: 1
        binding?.tvTerm?.text = entity?.name

        val termList = Commons.instance.getTermEntities()
        termList?.let { terms.addAll(it) }
        val termNames = mutableListOf<String>()
        terms.forEach {
            termNames.add(it.name)
        }

        //设置类别
        setupCategories()

        //初始化过滤
        loadOrgFilter()

        // 加载数据
        if( memberType != 2) loadAwards()
    }

    override fun initView() {
        // BOTH turns on pull-down refresh as well as pull-up paging.
        binding?.refreshLayout?.setMode(SwipeRefresh.Mode.BOTH)
        binding?.refreshLayout?.let { ChartColors.applySwipeColors(it) }

        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.addItemDecoration(DiyDecoration(it.context, 1,R.color.bg_main))
            // The adapter is given the same awards list that setAwards changes, so notify only
            // needs to tell it that the contents changed.
            listAdapter = HonorListAdapter(awards)
            it.adapter = listAdapter
        }
    }

    /**
     * Reads the keys written by newInstance; when the arguments are missing, memberType and
     * createPermission stay 1.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orgId = it.getString("orgId")
            memberId = it.getString("memberId")
            memberType = it.getInt("memberType", 1)
            createPermission = it.getInt("createPermission", 1)
        }
    }

    override fun initListener() {
        // Both the refresh and pull-up indicators are cleared before the rows are applied, whether
        // the result is a list or null.
        viewModel?.awards?.observe(this){
            binding?.refreshLayout?.apply {
                isRefreshing = false
                isPullUpRefreshing = false
            }
            setAwards(it)
        }
        viewModel?.categories?.observe(this){
            setCategories(it)
        }
        // The container and its text view go to the same processClick branch, so tapping either
        // opens the same picker.
        binding?.run {
            setOnClick(flTerm)
            setOnClick(tvTerm)
            setOnClick(flType)
            setOnClick(tvType)
            setOnClick(flGrade)
            setOnClick(tvGrade)
        }
        binding?.refreshLayout?.setOnPullUpRefreshListener {
            // Any pull-up asks for the page after the last one that arrived, so a failed page is
            // asked for again. setAwards keeps the rows already listed unless pageNo is 1, so each
            // new page is appended below them.
            pageNo = loadedPage + 1
            loadAwards()
        }
        binding?.refreshLayout?.setOnRefreshListener {
            // A pull-down keeps every filter and only starts again from the first page.
            pageNo = 1
            loadAwards()
        }
        listAdapter.setOnItemClickListener(object :ItemClickListener{
            override fun onItemClickListener(view: View, position: Int) {
                // The position indexes awards directly, and isStar is true only while categoryType
                // is 2 (荣誉个人).
                val bean = awards[position]
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/honor/HonorInfoActivity")
                    .withParcelable("awardBean", bean)
                    .withString("awardId", bean.id)
                    .withBoolean("isStar",2 == categoryType)
                    .withInt("memberType", memberType)
                    .navigation()
            }
        })
        // 搜索
        binding?.searchView?.setOnSearchClickListener { key ->
            keyword = key
            // The keyword stays set after a search, so later pages and later filter changes still
            // use it.
            pageNo = 1
            loadAwards()
        }
    }

    override fun processClick(v: View?) {
        when (v) {
            //学期
            binding?.flTerm, binding?.tvTerm -> showTermPicker()

            //类别
            binding?.flType, binding?.tvType -> showCategoryPicker()

            //年级
            binding?.flGrade, binding?.tvGrade -> {
                if (orgs.isEmpty()) {
                    ToastUtils.showShort("无可筛选班级!")
                    return
                }
                // The chosen chain is delivered to onChainSelected through
                // setSelectListener(this).
                ChainDialogFragment.newInstance(orgs, 2)
                    .setSelectListener(this)
                    .show(requireFragmentManager(), null)
            }
        }
    }

    override fun onChainSelected(list: ArrayList<OrgEntity>?) {
        // The last element of the chain is the deepest level the user picked.
        val item = list?.last()
        item?.let {
            binding?.tvGrade?.text = it.name
            // The "X全部" items built in loadOrgFilter have no id and carry the grade id as
            // parentId, so picking one filters by the whole grade; picking "全部年级", which has
            // neither, sets orgId to null.
            orgId = it.id ?: it.parentId
            pageNo = 1
            loadAwards()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // loadData
    private fun loadAwards() {
        binding?.refreshLayout?.apply {
            // The spinner is shown only for a first-page load; pages after it rely on the pull-up
            // indicator that is already showing.
            if (pageNo == 1 && !isRefreshing)  isRefreshing = true
        }
        viewModel?.loadAwards(termId, termYear, termType,orgId, categoryId, memberType,categoryType, memberId, keyword, pageNo)
    }

    // 状态栏颜色
    private fun setStatusBarColor() {
        BarUtils.setColorBar(requireActivity(), ThemeColors.getInstance().themeColor, false)
    }

    // 状态栏颜色
    private fun setStatusBarColorWithOffset() {
        // Used while a picker is open; each picker's dismiss listener restores the plain bar
        // through setStatusBarColor.
        BarUtils.setColorBar(requireActivity(), ThemeColors.getInstance().themeColor, 95, false)
    }

    // 条件选择器
    private fun showCategoryPicker() {
        if (categories.isEmpty()) {
            ToastUtils.showShort("无可筛选条件")
            return
        }
        if (categoryPicker == null) {
            categoryPicker = OptionsPickerBuilder(requireActivity()) { options1: Int, options2: Int, options3: Int, v: View? ->
                val item = categories[options1]
                // When memberType is 2, the choice sets categoryId. Otherwise, the two fixed
                // entries from setupCategories map to categoryType: position 0 gives 1 (个人获奖) and
                // position 1 gives 2 (荣誉个人).
                if(memberType == 2)  categoryId = item.id else categoryType = if (options1 == 0) 1 else 2
                binding?.tvType?.text = item.categoryName
                pageNo = 1
                loadAwards()
            }.setTitleText("选择类别").setContentTextSize(20).build()
            categoryPicker?.setPicker(categories)
            categoryPicker?.setOnDismissListener {
                setStatusBarColor()
            }
        }
        categoryPicker?.show()
        setStatusBarColorWithOffset()
    }

    private fun showTermPicker(){
        if (terms.isEmpty()) {
            ToastUtils.showShort("无可筛选学期!")
            return
        }
        if(null == termPicker){
            termPicker = OptionsPickerBuilder(requireActivity()) { options1: Int, options2: Int, options3: Int, v: View? ->
                val item = terms[options1]
                binding?.tvTerm?.text = item.name
                termId = item.id
                termYear = item.termYear
                termType = item.termType
                pageNo = 1
                loadAwards()
            }.setTitleText("选择学期").setContentTextSize(20).build()
            termPicker?.setPicker(terms)
            termPicker?.setOnDismissListener {
                setStatusBarColor()
            }
        }
        setStatusBarColorWithOffset()
        termPicker?.show()
    }

    private fun loadOrgFilter(){
        // The grade filter exists only when memberType is 1; other member types hide it and keep
        // the orgId passed in the arguments.
        if(memberType == 1){
            binding?.flGrade?.visibility = View.VISIBLE
            when {
                // Example with permission 4: a grade named 一年级 with classes A and B becomes 一年级 →
                // [一年级全部, A, B]. After all grades are built, "全部年级" is put first and orgId is
                // cleared.
                createPermission == 4 -> {
                    //年级
                    Commons.instance.orgEntities?.forEach {
                        val deepCopy = SerializationUtils.deepCopy(it)
                        val list = mutableListOf<OrgEntity>()
                        val allItem = OrgEntity()
                        allItem.name = "${it.name}全部"
                        allItem.parentId = it.id
                        allItem.chidOrgList = mutableListOf()
                        list.add(allItem)
                        list.addAll(it.chidOrgList)
                        // The extended child list is set on the copy, and the entity's own
                        // chidOrgList is only read.
                        deepCopy.chidOrgList = list
                        orgs.add(deepCopy)
                    }
                    //增加全部年级
                    val allGradeItem = OrgEntity()
                    allGradeItem.name = "全部年级"
                    allGradeItem.chidOrgList = mutableListOf()
                    orgs.add(0, allGradeItem)
                    orgId = null
                    binding?.tvGrade?.text = allGradeItem.name

                }
                // Permission 3 keeps the classes the user teaches or leads, and permission 2 keeps
                // only the classes the user leads. A grade with no kept classes is dropped. Any
                // other permission value leaves orgs empty.
                createPermission == 2 || createPermission == 3 -> {
                    val orgList = Commons.instance.orgEntities
                    val linkedClass = Commons.instance.linkedClass
                    orgList?.forEach {
                        val subList = mutableListOf<OrgEntity>()
                        val deepCopy = SerializationUtils.deepCopy(it)
                        val classList = it.chidOrgList
                        classList.forEach { child->
                            if (createPermission == 3) {
                                //普通权限，只显示所授课班级
                                if (linkedClass?.isLecturerOrLeader(child.id) == true) {
                                    subList.add(child)
                                }
                            } else if (createPermission == 2) {
                                //班主任权限，只显示担任班主任的班级
                                if (linkedClass?.isLeader(child.id) == true) {
                                    subList.add(child)
                                }
                            }
                        }
                        if (subList.isNotEmpty()) {
                            deepCopy?.chidOrgList = subList
                            orgs.add(deepCopy!!)
                        }
                    }
                    // The default orgId becomes the first class of the first kept grade; if no
                    // grade is kept, orgId keeps its argument value.
                    if (orgs.isNotEmpty()) {
                        val subOrgList = orgs[0].chidOrgList
                        if (subOrgList?.isNotEmpty() == true) {
                            val orgEntity = subOrgList[0]
                            binding?.tvGrade?.text = orgEntity.name
                            orgId = orgEntity.id
                        }
                    }
                }
            }

        }else{
            binding?.flGrade?.visibility = View.GONE
        }
    }

    private fun setupCategories(){
        // memberType 4 hides the category filter. memberType 2 fetches its categories from the
        // view model, and memberType 1 uses two fixed entries. Any other type leaves categories
        // empty, so the picker shows a toast.
        if(memberType == 4) binding?.flType?.visibility = View.GONE else binding?.flType?.visibility = View.VISIBLE
        if (memberType == 2) {
            viewModel?.loadCategories(memberType)
        } else if(memberType == 1){
            // These fixed entries have no id, so choosing one changes categoryType and leaves
            // categoryId unchanged.
            categories.add(AwardCategoryBean().apply {
                categoryName = "个人获奖"
            })
            categories.add(AwardCategoryBean().apply {
                categoryName = "荣誉个人"
            })
            binding?.tvType?.text = "个人获奖"
        }
    }

    /**
     * The first category becomes the default. A null or empty list leaves categoryId null and the
     * label blank, but a load still starts.
     */
    private fun setCategories(list:List<AwardCategoryBean>?){
        categories.clear()
        list?.let { categories.addAll(it) }
        val item = categories.firstOrNull()
        categoryId = item?.id
        binding?.tvType?.text = item?.categoryName
        loadAwards()
    }

    private var awardsLoaded: Boolean = false

    private fun setAwards(awardBeans: List<AwardBean>?) {
        awardsLoaded = true
        // A page-1 result replaces the rows, and later pages are appended. A null result on page 1
        // empties the list and leaves loadedPage unchanged. For example, if loadedPage is 2 and
        // page 3 returns null, the next pull-up asks for page 3 again.
        if (pageNo == 1) awards.clear()
        if (awardBeans != null) loadedPage = pageNo
        awardBeans?.let { awards.addAll(it) }
        listAdapter.notify(awards)
    }

    companion object {
        @JvmStatic
        fun newInstance(orgId: String?, memberId: String?, memberType: Int, createPermission: Int)
                : HonorListFragment {
            // The bundle keys must match the ones read in onCreate.
            return HonorListFragment().apply {
                arguments = Bundle().apply {
                    putString("orgId", orgId)
                    putString("memberId", memberId)
                    putInt("memberType", memberType)
                    putInt("createPermission", createPermission)
                }
            }
        }
    }

}
