/*
 * Shows a filterable list of elective courses and lets a parent sign a student up for them within
 * a sign-up window. The host builds the fragment with newInstance, and onCreate unpacks those
 * arguments into fields. showSignedData loads the course list and the ids already signed. It then
 * calls requestSignStatus, which asks the presenter for counts. The counts come back in
 * showSignCount, which fills categoryRemaining and each course's currentCount before refreshList
 * filters electiveList into the adapter. A tap marks a course as signed locally, logs it in
 * ElectiveLogCache and submits it; showSignCountError then reverts or records that outcome.
 * electiveList, signedIds and categoryRemaining are the state all these paths share.
 */
package com.albevik.growthcompass4.elective.ui.parent

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ChartColors
import app.elective.view.ElectiveSignCountView
import elective.helpers.ElectiveLogCache
import app.elective.presenter.ElectiveSignPresenter
import com.zenlavex.lib.utils.SizeUtils
import com.zenlavex.lib.utils.TimeUtils
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.ElectiveBean
import com.albevik.base.entity.ElectiveSignCategoryCount
import com.albevik.base.entity.ElectiveSignCountRoot
import com.albevik.base.entity.ElectiveSignedBean
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.elective.R
import com.albevik.growthcompass4.elective.adapter.ElectiveCategoryAdapter
import com.albevik.growthcompass4.elective.adapter.ElectivesSigningAdapter
import com.albevik.growthcompass4.elective.bean.CategoryLimit
import com.albevik.growthcompass4.elective.bean.ElectiveRule
import com.albevik.growthcompass4.elective.bean.SignUpDaTeSetInfo
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implements ElectiveSignCountView so the presenter can deliver results through the overridden
 * show methods.
 */
class ElectiveSignUpFragment : BaseFragment<ElectiveSignCountView, ElectiveSignPresenter>(), ElectiveSignCountView {

    /**
     * endTime and beginTime are parsed with dateFormat when a course is tapped, and are also
     * handed to the course adapter.
     */
    var endTime: String? = null

    var beginTime: String? = null
    /**
     * Gates sign-up taps and decides whether course ids are sent in requestSignStatus; it is
     * passed to every adapter refresh.
     */
    var signUp: Boolean = false
    /**
     * When the server-reported sign-up count reaches this value, showSignCount shows an empty
     * list; for example totalCount 3 with sigUpCount 3 empties it.
     */
    private var totalCount: Int = 0
    private  var signUpInfo: SignUpDaTeSetInfo?=null
    private  var rule: ElectiveRule?=null

    /**
     * Shared with categoryAdapter; when the rule has category limits, index 0 holds an extra entry
     * with no categoryId.
     */
    val categoryLimits: ArrayList<CategoryLimit> = ArrayList()
    /**
     * Filled only by the first showSignedData call that finds it empty.
     */
    val electiveList: MutableList<ElectiveBean> = ArrayList()

    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var categoryRecycler: RecyclerView

    private lateinit var mAdapter: ElectivesSigningAdapter
    private lateinit var categoryAdapter: ElectiveCategoryAdapter

    /**
     * Null or empty means no category filter is applied.
     */
    private var selectedCategoryId: String? = null

    private var userEntity: UserEntity? = null
    private var termEntity: TermEntity? = null
    private var orgEntity: OrgEntity? = null

    private var refreshCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.fragment_elective_sign_up

    private val dateFormat : SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    /**
     * Records ids of courses submitted locally so they can be shown as signed before the server
     * confirms.
     */
    private val signDataManager: ElectiveLogCache = ElectiveLogCache.getInstance()

    // 类别余量
    private val categoryRemaining = mutableMapOf<String, Int>()
    /**
     * A course id missing from this map reads as 0 remaining, so sign-up for that category is
     * refused until showSignCount fills it.
     */
    private val signedIds = mutableListOf<String?>()  // 已报名ID
    companion object {
        // Packs the arguments under the keys that onCreate reads back.
        fun newInstance(beginTime: String?, endTime:String?, signUpInfo: SignUpDaTeSetInfo?,
                        totalCount: Int, rule: ElectiveRule?,isSignUp:Boolean
        ):ElectiveSignUpFragment{
            val elective = ElectiveSignUpFragment()
            val bundle = Bundle()
            bundle.putString("beginTime",beginTime)
            bundle.putString("endTime",endTime)
            bundle.putBoolean("isSignUp",isSignUp)
            bundle.putInt("totalCount",totalCount)
            bundle.putParcelable("signUpInfo",signUpInfo)
            bundle.putParcelable("rule",rule)
            elective.arguments = bundle
            return  elective
        }
    }
    /**
     * userEntity!! throws if no user entity is found, so everything below relies on a logged-in
     * user.
     */
    override fun initData() {
        // 初始化用户信息
        userEntity = Commons.getInstance()
            .getUserEntity(
                2,
                Commons.getInstance().userBean?.jzglxx
            )
        termEntity = Commons.getInstance().termEntity
        orgEntity = Commons.getInstance().getOrgEntityById(userEntity!!.classId)
    }

    /**
     * Uses the lateinit adapters and refresh layout, so it can only run after initView has
     * assigned them.
     */
    override fun initListener() {
        refreshLayout.setOnRefreshListener { onRefresh() }
        categoryAdapter.setOnItemClickListener { view, position ->
            onCategoryClick(view,position)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            onElectiveChildClick( adapter, view, position)
        }
    }

    override fun initView() {
        // 类别筛选列表
        categoryRecycler = findView(R.id.recyclerView_category)
        categoryRecycler.layoutManager = FlexboxLayoutManager(mActivity).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.STRETCH
            justifyContent = JustifyContent.FLEX_START
        }
        categoryAdapter = ElectiveCategoryAdapter(categoryLimits)
        categoryRecycler.adapter = categoryAdapter

        // 刷新控件
        refreshLayout = findView(R.id.refreshLayout)
        refreshLayout.mode = SwipeRefresh.Mode.PULL_FROM_START
        ChartColors.applySwipeColors(refreshLayout)
        // Gives the presenter the same refresh layout it was handed here.
        mPresenter.refreshLayout = refreshLayout

        // 课程列表
        recyclerView = findView(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.addItemDecoration(
            DiyDecoration(
                mActivity,
                SizeUtils.dp2px(6f),
                R.color.bg_main
            )
        )

        // Captures beginTime and endTime as they are when the view is built; later changes to the
        // fields are not passed to the adapter.
        mAdapter = ElectivesSigningAdapter(electiveList,beginTime,endTime)
        recyclerView.adapter = mAdapter
    }

    private fun onRefresh(){
        requestSignStatus()
    }

    /**
     * 类别点击
     */
    private fun onCategoryClick(view: View, position:Int) {
        // The leading entry has a null categoryId, so selecting it clears the filter in
        // refreshList.
        selectedCategoryId = categoryAdapter.getItem(position).categoryId
        // 更新选中状态，设置后触发adapter的rebuild
        categoryAdapter.setSelectedPosition(position)
        refreshList()
    }

    /**
     * 课程报名点击
     */
    private fun onElectiveChildClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int) {
        val electiveBean = mAdapter.getItem(position)
        if (electiveBean.isSignUp) return
        // The sign-up checks run only when compareTime on beginTime is positive and signUp is set;
        // otherwise the not-yet-open toast is shown.
        if (TimeUtils.compareTime(beginTime, dateFormat) > 0 && signUp) {
            if (TimeUtils.compareTime(endTime, dateFormat) >= 1) {
                ToastUtils.showShort("报名已结束!")
                return
            }
            // Rejects the tap when currentCount, which showSignCount fills from the server, has
            // reached the course capacity.
            if (electiveBean.currentCount >= electiveBean.totalCount) {
                ToastUtils.showShort("报名失败，该课程已满员！")
                return
            }
            // With a category limit of 2 and 2 courses already taken, categoryRemaining holds 0
            // and the tap is refused.
            if ((categoryRemaining[electiveBean.categoryId] ?: 0) <= 0) {
                ToastUtils.showShort("报名失败，可报名类别数量已满！")
                return
            }
            // 先在本地标记为已报名
            electiveBean.isSignUp = true
            signDataManager.saveLog(electiveBean.id)
            adapter.notifyItemChanged(position)
            // categoryRemaining is not decremented here; that happens in showSignCountError on
            // status 1 or 12.
            submitSignUp(electiveBean.id, electiveBean.categoryId, electiveBean.endTime, electiveBean.joinVerify)
            return
        }
        ToastUtils.showShort("未到报名时间!")
    }

    /**
     * The list is re-filtered so the adapter receives the new flag.
     */
    fun updateSignUp(v:Boolean){
        this.signUp = v
        refreshList()
    }

    /**
     * 取消报名的处理
     */
    fun cancelSignUp(bean: ElectiveBean?) {
        if (bean==null) return
        signedIds.remove(bean.id)
        categoryRemaining[bean.categoryId] = (categoryRemaining[bean.categoryId] ?: 0) + 1
        refreshList()
    }

    /**
     * 发起报名
     */
    private fun submitSignUp(activityId: String, categoryId: String, endTime: String, joinVerify: Int) {
        val classId = userEntity?.classId
        val schoolId = userEntity?.schoolId
        val userId = userEntity?.userId
        val code = userEntity?.studentCode
        val gender = userEntity?.gender ?: 1
        mPresenter.signIn(classId,schoolId ,userId , code, gender,activityId, categoryId, endTime, joinVerify)
    }

    /**
     * 报名结果
     * 1成功
     */
    override fun showSignCountError(status: Int, activityId: String?, categoryId: String?) {
        if (status!=1){
            // 报名失败，移除本地标记的记录
            signDataManager.removeLogs(activityId)
            updateItemSignState(false, activityId)
        }

        when(status){
            1->{
                // 报名成功
                signedIds.add(activityId)
                // Uses one slot of the category, for example 2 remaining becomes 1.
                categoryId?.let { categoryRemaining[it] = (categoryRemaining[it] ?: 0) - 1 }
            }
            12->{
                signedIds.add(activityId)
                updateItemSignState(true, activityId)
                categoryId?.let { categoryRemaining[it] = (categoryRemaining[it] ?: 0) - 1 }
            }
        }
    }

    /**
     * 更新报名状态
     */
    private fun updateItemSignState(hasSignedUp: Boolean, activityId: String?) {
        // Scans every adapter item, casting each to ElectiveBean, and refreshes each row whose id
        // matches.
        val list = mAdapter.datas
        for (i in list.indices) {
            val item = list[i] as ElectiveBean
            if (item.id == activityId) {
                item.isSignUp = hasSignedUp
                mAdapter.notifyItemChanged(i)
            }
        }
    }

    /**
     *显示已报名的数据
     */
    fun showSignedData(activity: List<ElectiveBean>?, statistics: List<ElectiveSignedBean>?) {
        // Later calls keep the first list and only rebuild signedIds.
        if (electiveList.isEmpty() && activity!=null){
            activity.forEach {
                electiveList.add(it)
            }
        }
        // signedIds is rebuilt from the statistics; null statistics leaves it empty.
        signedIds.clear()
        statistics?.forEach {
            signedIds.add(it.activityId)
        }
        Log.e("addSignIds",signedIds.toString())
        requestSignStatus()
    }

    /**
     * 去刷新列表
     */
    private fun refreshList(){
        // 最终列表
        val result = mutableListOf<ElectiveBean>()
        // When the rule forbids showing data, the adapter gets an empty list.
        val hideDatas = rule != null && !rule!!.canShowDatas()
        if (hideDatas){
            // 规则不允许显示数据
            mAdapter.refreshList(result,signUp)
            return
        }
        electiveList.forEach {
            // Skips courses with memberJoinType 2, ended courses, courses limited to the other
            // gender (genderLimit 0 means any gender) and courses outside the selected category.
            if (it.memberJoinType==2) return@forEach
            if (it.isEnd) return@forEach    // 已结束
            if (it.genderLimit!=0 && it.genderLimit!=userEntity?.gender) return@forEach    // 性别不一致
            if (!selectedCategoryId.isNullOrEmpty() && selectedCategoryId != it.categoryId) return@forEach // 类别不一致
            // isSignUp is rewritten from signedIds on every pass.
            if (signedIds.contains(it.id)) {
                it.setIsSignUp(true)
            }else{
                it.setIsSignUp(false)
            }
            result.add(it)
        }
        mAdapter.refreshList(result,signUp)
    }
    /**
     * 显示最新的报名人数
     */
    override fun showSignCount(data: ElectiveSignCountRoot?) {
        val datas = arrayListOf<ElectiveBean>()
        // A null response counts as 0 sign-ups, so it empties the list only when totalCount is 0
        // or less.
        if ((data?.sigUpCount?:0) >= totalCount){
            // 报名人达到限制数量
            mAdapter.refreshList(datas,signUp)
            return
        }

        if (data != null) {
            // 课程报名人数
            val countDatas = data.activities
            val categoryDatas: List<ElectiveSignCategoryCount>? = data.categorySigUpCount

            // 类别报名人数
            categoryLimits.forEach { category ->
                val myCategoryCount = categoryDatas?.find { it.categoryId == category.categoryId }?.count?:0
                // Skips the leading entry, whose categoryId is null.
                category.categoryId?.let {
                    categoryRemaining[it] = (if (category.categoryLimit == -1) Int.MAX_VALUE else category.categoryLimit) - myCategoryCount
                }
            }

            // 记录本地的报名数据
            electiveList.forEach {
                // Courses missing from the response get a currentCount of 0.
                val mCount = countDatas?.find { item -> item.activityId == it.id }?.count ?:0
                it.currentCount = mCount
            }
        }

        refreshList()
    }

    /**
     * 请求最新的报名信息
     */
    fun requestSignStatus() {
        // Course ids are sent only while sign-up is on or the rule says this is not the first
        // sign-up; otherwise the list stays empty.
        val activityIds = mutableListOf<String>()
        // 报名中或非首次报名时才带上课程
        if (signUp || (rule != null && !rule!!.isFirstSign(signUpInfo))) {
            electiveList.forEach {
                // Courses in the local log are shown as signed before the counts return.
                if (signDataManager.isRecentlyRecorded(it)) {
                    it.isSignUp = true
                }
                activityIds.add(it.id)
            }
        }
        val categoryIds = mutableListOf<String>()
        // Null or empty ids are left out, which excludes the leading entry.
        categoryLimits.forEach {
            if (!it.categoryId.isNullOrEmpty()) {
                categoryIds.add(it.categoryId!!)
            }
        }
        mPresenter.countSigns(userEntity?.userId, userEntity?.studentCode, activityIds, categoryIds)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            endTime = it.getString("endTime")
            beginTime = it.getString("beginTime")
            signUp = it.getBoolean("isSignUp")
            totalCount = it.getInt("totalCount")
            signUpInfo = it.getParcelable<SignUpDaTeSetInfo>("signUpInfo")
            rule = it.getParcelable<ElectiveRule>("rule")
            // The leading entry is inserted at index 0 only when the rule carries a category list.
            rule?.categoryLimitList?.let { cate ->
                categoryLimits.addAll(cate)
                categoryLimits.add(0, CategoryLimit().also { all -> all.categoryName = "全部" })
            }
        }
        // 设置Fragment可添加菜单项
        setHasOptionsMenu(true)
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_commit, menu)
        val menuItem = menu.findItem(R.id.menu_commit)
        menuItem.setIcon(R.drawable.icon_freshenl)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Every menu item, not only the commit item, triggers a refresh.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // 刷新数据
        triggerRefresh()
        return super.onOptionsItemSelected(item)
    }
    /**
     * Starts the refresh animation and leaves the actual work to the callback; with no callback
     * set, only the animation starts.
     */
    fun triggerRefresh() {
        refreshLayout.isRefreshing = true  // 触发刷新动画
        refreshCallback?.invoke()  // 回调处理实际刷新逻辑
    }

    fun setOnRefreshCallback(block: () -> Unit) {
        refreshCallback = block
    }

    override fun loadData() {}

    override fun processClick(v: View) {

    }

}
