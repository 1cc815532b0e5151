/*
 * Shows an active's evaluation entries for a past (non-current) term and opens the matching
 * evaluation or report page when a row is tapped. handleIntent reads the extras. initView takes
 * activeEntity from ActiveEntityCache and builds the adapter. initData preselects the first past
 * term and asks the presenter to load. The presenter answers through showActiveChildren, which
 * replaces childList and backs it up in the cache. onDestroy restores the cache from that backup.
 * The term picker re-runs the same load for another term.
 */
package com.albevik.growthcompass4.evaluate.ui.active

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.ActiveEntityCache
import app.util.EvaluationUtils
import app.util.ReportRouter
import app.util.ThemeColors
import app.evaluate.active.view.ActiveChildView
import app.evaluate.active.presenter.ActiveHistoryPresenter
import app.evaluate.action.EvaluateRouter

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.CollegePeople
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.ActiveAdapter

import com.zenlavex.lib.utils.ToastUtils

@Route(path = "/evaluate/HistoryActiveListActivity")
class HistoryActiveListActivity : BaseActivity<ActiveChildView, ActiveHistoryPresenter>(),
    ActiveChildView {
    /**
     * Keys every ActiveEntityCache lookup, backup and restore, and is sent as the main evaluation
     * id.
     */
    var activeId: String? = null
    var menuName: String? = null
    var activeEntity: ActiveEntity? = null
    /**
     * Holds only terms whose isCurrent is not 1, so picker indices map straight into this list.
     */
    val termList = mutableListOf<TermEntity>()
    val childList = mutableListOf<ActiveChildEntity>()
    var adapter: ActiveAdapter? = null
    /**
     * Id of the selected term; it goes to the presenter and into EvaluateInfo.historyTerm.
     */
    private var termId: String? = null
    private var termPickerView: OptionsPickerView<TermEntity>? = null
    var teacherId: String? = null
    var userType = 1    //用户类型
    var permissionType = 1
    var userBean: UserBean? = null
    override public fun getLayoutId(): Int {
        return R.layout.activity_history_active_list
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        // A null intent leaves every field at its default, including userType and permissionType
        // of 1.
        intent?.run {
            activeId = getStringExtra("activeId")
            menuName = getStringExtra("menuName")
            teacherId = getStringExtra("teacherId")
            userType = getIntExtra("userType", 1)
            permissionType = getIntExtra("permissionType", 1)

        }
    }

    override fun initData() {
        userBean = Commons.instance.userBean
        // Skips the current term, e.g. terms [A current, B, C] give termList [B, C], and B is
        // selected and loaded.
        Commons.instance.getTermEntities()?.forEach {
            if (it.isCurrent != 1) {
                termList.add(it)
            }
        }
        if (termList.size > 0) {
            val toBeSelected = termList[0]
            termId = toBeSelected.id
            findViewById<TextView>(R.id.tv_term).text = toBeSelected.name
            loadCourseList(toBeSelected.beginTime, toBeSelected.endTime)
        } else {
            findViewById<TextView>(R.id.tv_term).text = "选择学期"
        }


    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        setOnClick(findViewById<LinearLayout>(R.id.ll_term))
        setOnClick(findViewById<TextView>(R.id.tv_term))
        // The listener is attached only if initView has already assigned the adapter field;
        // otherwise taps do nothing.
        adapter?.setOnItemClickListener { view, position ->
            val childEntity = childList[position]

            val rating = EvaluationUtils.isRatingType(activeEntity?.activeType)
            // Rating-type actives opened by user types 2 or 3 go to a report for the entity found
            // by jzglxx rather than for the tapped row. Missing active fields fall back to format
            // 1, object 1 and type 4.
            if (rating && (userBean?.userType == 3 || userBean?.userType == 2)) {
                val childEntity1 = Commons.instance.getUserEntityByUserId(userBean?.jzglxx)
                ReportRouter.openPage(
                    context,
                    activeEntity?.evalutionFormat ?: 1,
                    activeEntity?.evaluatedObject ?: 1,
                    termId,
                    activeId,
                    childEntity.id,
                    null,
                    childEntity1?.userId,
                    childEntity1?.name,
                    activeEntity?.activeType ?: 4,
                    null,
                    childEntity1?.classId
                )
            } else {
                // Parent users always evaluate at level 2 with their own class; routing happens
                // only when that class entity is found.
                if (ThemeColors.getInstance().isParentUser()) {
                    //家长进入评价界面 这里是固定传个人信息
                    val buildEvaluateInfo: EvaluateInfo =
                        buildEvaluateInfo(
                            childEntity.id,
                            childEntity.name,
                            2,
                            activeEntity?.evFrequency ?: 2
                        )
                    buildEvaluateInfo.classId = userBean?.classId
                    val classEntity = Commons.instance.getOrgEntityById(userBean?.classId)
                    if (classEntity != null) {
                        buildEvaluateInfo.className = classEntity.name
                        buildEvaluateInfo.gradeId = classEntity.parentId
                        // For evaluatedObject 3 the class itself becomes the single selectable
                        // target, with hdxx set to 4.
                        if (activeEntity?.evaluatedObject == 3) {//家长端班级的评价 我的传到这里 选择列表
                            buildEvaluateInfo.hdxx = 4
                            buildEvaluateInfo.collegePeopleList =
                                mutableListOf(CollegePeople(userBean?.classId, classEntity.name))
                        }
                        EvaluateRouter.routeByActiveType(
                            this,
                            activeId,
                            activeEntity,
                            buildEvaluateInfo,
                            true
                        )
                    }
                } else {
                    // All other users route by evaluated object, and permissionType is passed
                    // through.
                    startEvaluation(
                        childEntity.id,
                        childEntity.name,
                        activeEntity?.evFrequency ?: 2
                    )
                }
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must be set before loadCourseList runs, since that reads courseTableType and
        // evaluatedObject from it; if it is null both fall back to 1.
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle(menuName)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter =
                ActiveAdapter(
                    childList,
                    activeEntity?.actEvaStageList
                )
                .apply {
                    // Inside apply, adapter refers to the RecyclerView's property, so the field is
                    // assigned explicitly through the outer this.
                    this@HistoryActiveListActivity.adapter = this
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with backupChildList in showActiveChildren, putting back the child list saved for
        // this activeId.
        ActiveEntityCache.getInstance().restoreChildList(activeId)
    }

    /**
     * Both registered views, the term row and its text, open the same picker.
     */
    override fun processClick(view: View?) {
        showTermPicker()
    }

    override fun showActiveChildren(children: List<ActiveChildEntity>?) {
        // A null result is ignored and the previous rows stay on screen.
        children?.let {
            childList.clear()
            childList.addAll(it)
            adapter?.notify(childList)
            // Saves the loaded rows under activeId so that onDestroy can restore them.
            ActiveEntityCache.getInstance().backupChildList(activeId, it)
        }
    }

    /***
     * 评价
     */
    fun startEvaluation(evationId: String?, evationName: String?, evFrequency: Int) {
        EvaluateRouter.routeByEvaluatedObject(
            this@HistoryActiveListActivity,
            activeId,
            this.termId,
            this.activeEntity,
            buildEvaluateInfo(
                evationId, evationName, 2,
                evFrequency
            ),
            true,
            permissionType
        )
    }

    fun buildEvaluateInfo(
        evationId: String?, evationName: String?, evalutionLevel: Int?,
        evFrequency: Int
    ): EvaluateInfo {
        // Combines the row's target with activity state (activeId, teacherId as pjr, termId) into
        // the request handed to the routers.
        val evaluateInfo = EvaluateInfo()
        evaluateInfo.mainEvationId = activeId//主id
        // A null level throws here; every caller in this class passes 2.
        evaluateInfo.evalutionLevel = evalutionLevel!!
        evaluateInfo.pjr = teacherId
        evaluateInfo.evationId = evationId
        evaluateInfo.evationName = evationName
        evaluateInfo.evFrequency = evFrequency
        evaluateInfo.historyTerm = termId
        return evaluateInfo
    }

    /**
     * 加载评价列表
     */
    fun loadCourseList(beginTime: String?, endTime: String?) {
        // The result does not come back from this call; it arrives later through
        // showActiveChildren.
        mPresenter.loadHistoryActives(
            activeId,
            activeEntity?.courseTableType ?: 1,
            activeEntity?.evaluatedObject ?: 1,
            termId,
            teacherId,
            userType,
            beginTime,
            endTime
        )
    }

    fun showTermPicker() {
        // A single past term is already selected, so there is nothing to switch to; this check
        // runs before the empty check.
        if (termList.size == 1) {
            ToastUtils.showShort("没有更多学期!")
            return
        }
        if (termList.isEmpty()) {
            ToastUtils.showShort("没有可筛选学期!")
            return
        }
        // The picker is built once and reuses termList, which is only filled in initData.
        if (termPickerView == null) {
            termPickerView = OptionsPickerBuilder(
                context
            ) { options1, option2, options3, v ->
                val toBeSelected = termList[options1]
                termId = toBeSelected.id
                findViewById<TextView>(R.id.tv_term).text = toBeSelected.name
                loadCourseList(toBeSelected.beginTime, toBeSelected.endTime)
            }
                .setTitleText("选择学期")
                .setContentTextSize(20)
                .build()
            termPickerView?.setPicker(termList)
        }
        termPickerView?.show()
    }


}
