/*
 * Shows a parent's electives in a swipe-refresh list, where tapping a row's child view either
 * signs up for that elective or goes to the presenter's cancel call, depending on the row's
 * sign-up result. Reloading is handed to a host-supplied listener, and results come back through
 * showElectives. The presenter's callbacks edit the same electives list that the adapter was built
 * over. initListener uses refreshLayout and mAdapter, which are lateinit and only assigned in
 * initView, so initView has to run first.
 */
package com.albevik.growthcompass4.elective.ui.parent

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.ChartColors
import app.elective.view.ElectiveDetailView
import app.elective.presenter.ElectiveOperatePresenter
import elective.helpers.ElectiveLogCache

import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.ElectiveBean
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.elective.R
import com.albevik.growthcompass4.elective.adapter.ElectivesSignedAdapter

class ElectiveSignUpListFragment : BaseFragment<ElectiveDetailView, ElectiveOperatePresenter>(),ElectiveDetailView {
    var endTime: String?=null
    var beginTime: String?=null
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout

    private lateinit var mAdapter: ElectivesSignedAdapter
    private var refreshListener:(()->Unit)?=null
    private var removeListener:((ElectiveBean?)->Unit)?=null

    private var user:UserEntity?=null
    private var term: TermEntity?=null
    private var org: OrgEntity?=null
    /**
     * The adapter is built over this same list instance, and showElectives refills it in place
     * instead of replacing it.
     */
    private var electives:MutableList<ElectiveBean> = mutableListOf()

    /**
     * Set on every row child click so that showElectiveStatus can find the row a presenter result
     * belongs to.
     */
    private var selectedPosition=-1

    /**
     * Reset to 1 by pull-down refresh and startRefresh, and incremented by pull-up.
     */
    private var page=1

    private var selectionStore = ElectiveLogCache.getInstance()

    override fun getLayoutId(): Int = R.layout.fragment_elective_sign_up_list

    companion object {
        /**
         * The times go into arguments so that onCreate can read them back after the fragment is
         * recreated.
         */
        fun newInstance(beginTime:String?,endTime:String?)
                = ElectiveSignUpListFragment().apply {
                    val bundle = Bundle()
                    bundle.putString("beginTime",beginTime)
                    bundle.putString("endTime",endTime)
                    arguments = bundle
                  }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            endTime = it.getString("endTime")
            beginTime= it.getString("beginTime")
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_commit, menu)
        // The commit menu item shows a refresh icon, and selecting any item calls startRefresh.
        menu.findItem(R.id.menu_commit).setIcon(R.drawable.icon_freshenl)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        startRefresh()
        return super.onOptionsItemSelected(item)
    }

    override fun initData() {
        val userBean = Commons.getInstance().userBean
        user = Commons.getInstance().getUserEntity(2, userBean?.jzglxx)
        // The !! throws if getUserEntity returned null, so a resolvable user is a precondition
        // here.
        org = Commons.getInstance().getOrgEntityById(user!!.classId)
        term = Commons.getInstance().termEntity
    }

    override fun initListener() {
        refreshLayout.setOnRefreshListener{
            page=1
            notifyRefresh()
        }

        refreshLayout.setOnPullUpRefreshListener {
            page++
            notifyRefresh()
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
                    val item = electives[position]
                    selectedPosition = position
                    // Results 2, 3, 4 and 5, or 1 with auditStatus 3, go to sign-up. Any other
                    // value, such as 0, goes to submitSignUp.
                    if (item.sigUpResult == 2
                        || (item.sigUpResult == 1 && item.auditStatus == 3)
                        || item.sigUpResult == 3
                        || item.sigUpResult == 4
                        || item.sigUpResult == 5
                    ) {
                        // This is a client-side capacity check. For example, with currentCount 30
                        // and totalCount 30 a toast is shown and no request is sent.
                        if (item.currentCount < item.totalCount) {
                            verifyAndSignUp(item.id, item.categoryId, item.endTime, item.joinVerify)
                        } else {
                            ToastUtils.showShort("报名失败,该年级可报名人数已满!")
                        }
                    } else {
                        submitSignUp(item)

                    }
         }
    }

    override fun initView() {
        refreshLayout = findView(R.id.refreshLayout)
        refreshLayout.mode = SwipeRefresh.Mode.PULL_FROM_START
        ChartColors.applySwipeColors(refreshLayout)
        mPresenter.refreshLayout = refreshLayout


        recyclerView = findView(R.id.recyclerView)

        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.addItemDecoration(DiyDecoration(mActivity, 6, R.color.colorWhite))
        mAdapter = ElectivesSignedAdapter(electives)
        recyclerView.adapter = mAdapter
    }

    fun verifyAndSignUp(
        electiveId:String,
        categoryId:String,
        endTime:String,
        joinVerify:Int
    ) {
        // Gender falls back to 1 when the user or the gender is null. The other user fields are
        // passed as null in that case.
        mPresenter.signElective(
                user?.classId,
                user?.schoolId,
                user?.userId,
                user?.studentCode,
                user?.gender?:1,
                electiveId,
                categoryId,
                endTime,
                joinVerify
        )
    }


    /**
     * Despite its name, this calls the presenter's cancelElective with the user and term fields.
     */
    fun submitSignUp(bean: ElectiveBean) {
        mPresenter?.cancelElective(bean, user?.schoolId,term?.id,  user?.userId,user?.classId,term?.termYear,user?.userName)
    }

    fun setOnRefreshListener(block: () -> Unit) {
        refreshListener = block
    }

    fun setOnRemoveListener(block: (ElectiveBean?) -> Unit) {
        removeListener = block
    }


    override fun processClick(v: View) {

    }

    /**
     * Refills the list in place and clears the cached logs for each id. It then stops the spinner
     * that startRefresh or a swipe started. An empty list leaves no rows.
     */
    fun showElectives(list: List<ElectiveBean>) {
        this.electives.clear()
        list.forEach {
            this.electives.add(it)
            selectionStore.removeLogs(it.id)
        }
        mAdapter.notify(this.electives)
        refreshLayout.setRefreshing(false)
    }

    /**
     * Removes the reported elective from the list using ElectiveBean equality. It then tells the
     * host through removeListener and clears that id's cached logs.
     */
    override fun showElective(electiveDetail: ElectiveBean?) {
        electives.remove(electiveDetail)
        mAdapter.notify(this.electives)
        removeListener?.invoke(electiveDetail)
        selectionStore.removeLogs(electiveDetail?.id)
    }

    /**
     * Status 1 sets the selected row's sigUpResult to 0 and redraws only that row. Because 0 takes
     * the else branch, the next tap on the row goes to cancel. Any other status is ignored.
     */
    override fun showElectiveStatus(status: Int) {
        if (status==1){
            val bean = electives[selectedPosition]
            bean.sigUpResult=0
            mAdapter.notifyItemChanged(selectedPosition,bean)
        }
    }

    fun startRefresh() {
        page=1
        // The spinner is turned on here because refreshing from code does not show it by itself.
        refreshLayout.setRefreshing(true)
        notifyRefresh()
    }

    fun notifyRefresh() {
       // Does nothing if the host has not set a refresh listener.
       refreshListener?.invoke()
    }
    override fun loadData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
