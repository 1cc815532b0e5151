/*
 * Shows a parent the elective activities for their child's class, one page at a time, and leads on
 * to a child's report, term history and sign-up. The intent sets the history flag and title, then
 * initData reads the cached user, org and term data and picks a term. Each load sends the selected
 * term, user and pageIndex to the presenter. The presenter answers through showElectives, which
 * fills the shared list behind the adapter, and through showRule for sign-up. History mode is the
 * same screen opened again with "history" set to true: it shows the term selector and hides the
 * sign-up button and the menu item.
 */
package com.albevik.growthcompass4.elective.ui.parent

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.ChartColors
import app.elective.view.ElectiveView
import app.elective.presenter.ElectiveListPresenter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.SizeUtils
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.refresh.SwipeRefresh
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.ElectiveBean
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.UserEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.elective.R
import com.albevik.growthcompass4.elective.adapter.ElectivesByTeacherAdapter
import com.albevik.growthcompass4.elective.bean.ElectiveRule

import kotlinx.android.synthetic.main.activity_elective_parent.*

@Route(path = "/elective/ElectiveParentActivity")
class ElectiveParentActivity : BaseActivity<ElectiveView, ElectiveListPresenter>(), ElectiveView {

    // True when opened from the menu item; it decides whether past terms or the current term are
    // shown.
    private var historyMode = false
    private var title: String? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var mAdapter: ElectivesByTeacherAdapter
    private var userBean: UserBean? = null
    private var userEntity: UserEntity? = null
    private var termEntity: TermEntity? = null
    private var orgEntity: OrgEntity? = null
    private var termId: String? = null
    private var termPicker: OptionsPickerView<TermEntity>? = null
    // The adapter is built on this list, so showElectives updates it in place rather than swapping
    // in a new list.
    private val electives = mutableListOf<ElectiveBean>()
    // The 1-based page sent with every load; showElectives checks it to choose between replacing
    // and appending.
    private var pageIndex = 1
    private val terms = arrayListOf<TermEntity>()

    override fun getLayoutId(): Int {
        return R.layout.activity_elective_parent
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            // With no extras the flag stays false and title stays null; the default title is used
            // only when extras exist without a "title" key.
            historyMode = extras?.getBoolean("history") ?: false
            title = extras?.getString("title", "选课活动")
        }
    }


    override fun initData() {
        userBean = Commons.instance.getUserBean()
        terms.addAll(Commons.instance.getTermEntities(userBean?.classId) ?: mutableListOf())
        val currentTerm = Commons.instance.getTermEntity()
        if (historyMode) {
            ll_term.visibility = View.VISIBLE
            // Removal uses equality, so the current term is excluded only if the cached entity
            // equals one in the list; the first remaining term becomes the default.
            terms.remove(currentTerm)
            // With no past terms nothing is selected, so termEntity and termId stay null for the
            // first load.
            if (terms.size > 0) {
                selectTerm(terms[0])
            }
        } else {
            ll_term.visibility = View.GONE
            selectTerm(currentTerm)
        }
        userEntity = Commons.instance.getUserEntityByUserId(userBean!!.jzglxx, 2)
        orgEntity = Commons.instance.getOrgEntityById(userBean!!.classId)

        loadElectives()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        setOnClick(ll_term)
        setOnClick(tv_term)
        setOnClick(btn_sign_up)
        // Pull-down refresh starts again at page 1, so the next result replaces the list.
        refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadElectives()
        }
        refreshLayout.setOnPullUpRefreshListener {
            // Pull-up asks for the next page; from page 1 this requests page 2, which
            // showElectives appends after the existing rows.
            pageIndex++
            loadElectives()
        }
        // mAdapter is lateinit and set in initView, so this listener can only be attached after
        // initView has run.
        mAdapter.setOnItemClickListener { _, i ->
            val bean = mAdapter.getItem(i) as ElectiveBean
            ElectiveStudentReportActivity.start(
                this,
                bean.id,
                bean.name,
                userEntity!!.userId,
                userEntity!!.name,
                1,
                termEntity!!.id
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle(title)
        recyclerView = findView(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DiyDecoration(this, SizeUtils.dp2px(6f), R.color.bg_main))
        mAdapter = ElectivesByTeacherAdapter(electives)
        recyclerView.adapter = mAdapter
        refreshLayout.mode = SwipeRefresh.Mode.PULL_FROM_START
        ChartColors.applySwipeColors(refreshLayout)
        mPresenter.setSwipeRefresh(refreshLayout)
        if (historyMode) {
            btn_sign_up.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Only the normal screen gets the menu item, so history screens cannot open a further
        // history screen from it.
        if (!historyMode) {
            menuInflater.inflate(R.menu.menu_commit, menu)
            menu.findItem(R.id.menu_commit).title = "往期活动"
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putBoolean("history", true)
        gotoActivity(ElectiveParentActivity::class.java, bundle)
        return super.onOptionsItemSelected(item)
    }

    override fun showElectives(list: List<ElectiveBean>?) {
        // Page 1 replaces the list and later pages append; a null list leaves the rows as they are
        // but still notifies the adapter.
        if (pageIndex == 1) {
            electives.clear()
        }
        list?.apply {
            electives.addAll(this)
        }
        mAdapter.notify(electives)
    }

    override fun processClick(v: View) {
        if (v == ll_term || v == tv_term) {
            showTermPicker()
        } else if (v == btn_sign_up) {
            // The rule is requested with the class org's parentId, and the presenter replies
            // through showRule.
            mPresenter.loadRule(
                userEntity?.schoolId,
                userBean?.schoolCode,
                Commons.instance.getOrgEntityById(userBean?.classId)?.parentId
            )
        }
    }

    override fun showRule(rule: ElectiveRule?) {
        // A null rule is ignored silently. A rule with no sign-up info shows the "deadline passed"
        // toast instead of opening sign-up.
        if (rule == null) return
        val signUpInfo = rule.getSignUpInfo()
        if (signUpInfo == null) {
            ToastUtils.showShort("报名时间已截止!")
        } else {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putParcelable("rule", rule)
            bundle.putParcelable("signUpInfo", signUpInfo)
            gotoActivity(ElectiveSignUpActivity::class.java, bundle)
        }
    }

    private fun loadElectives() {
        mPresenter.loadElectives(
            userBean?.orgId,
            termId,
            userEntity?.userId,
            userEntity?.classId,
            userBean?.schoolCode,
            termEntity?.termYear,
            userEntity?.userName,
            pageIndex
        )
    }

    // Keeps termEntity, termId and the label in step, and a null term clears all three.
    private fun selectTerm(t: TermEntity?) {
        termEntity = t
        termId = t?.id
        tv_term.text = t?.name
    }

    private fun showTermPicker() {
        // A single term means there is nothing else to switch to.
        if (terms.size == 1) {
            ToastUtils.showShort("没有更多学期!")
            return
        }
        // The picker is built on the first tap, bound once to the terms list, and reused after
        // that.
        if (termPicker == null) {
            termPicker = OptionsPickerBuilder(this) { i, _, _, _ ->
                val t = terms[i]
                // Choosing the term already shown does not reload. A different term reloads
                // from page 1, so its result replaces the old list.
                if (termId != t.id) {
                    selectTerm(t)
                    pageIndex = 1
                    loadElectives()
                }
                termPicker?.dismiss()
            }.setTitleText("选择学期").setContentTextSize(20).build()
            termPicker?.setPicker(terms)
        }
        termPicker?.show()
    }

}
