/*
 * Shows a four-column grid of evaluation modes for one activity and routes a tapped tile to a
 * report, an evaluation screen or a submission. onCreate reads the launch arguments. initData then
 * loads the user and the cached activity entity and fills activeTypes, and the listener set in
 * initListener needs the adapter that initData creates. The tiles come either directly from
 * activeMode or from the summed distinct object types of the activity or of its matching child. A
 * direct self-evaluation submit goes through the presenter, and its onSubmitSuccess callback
 * chooses between a summary screen, a report, a revoke page or EvaluateRouter.openMediumPage.
 */
package com.albevik.growthcompass4.evaluate.ui.activetype

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.ActiveEntityCache
import app.util.EvaluationUtils
import app.util.ReportRouter
import app.util.ThemeColors
import app.evaluate.base.EvaluateSubmitView
import app.evaluate.submit.presenter.EvaluateSubmitPresenter
import app.evaluate.action.ButtonRequestCodes
import app.evaluate.action.EvaluateRouter
import app.evaluate.dispatch.ActiveNavigator
import app.evaluate.dispatch.EvaluateQuota
import app.evaluate.dispatch.FragmentFactory

import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.CollegePeople
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.ActiveTypeAdapter
import com.albevik.growthcompass4.evaluate.bean.ActiveTypeInfo

/**
 * 活动界面-活动点评方式
 */
class ActiveTypeFragment : BaseFragment<EvaluateSubmitView, EvaluateSubmitPresenter>(), EvaluateSubmitView {

    /**
     * Key for fetching the activity from ActiveEntityCache; also passed to the fragment factory,
     * revoke page and openMediumPage calls. Read from the "param1" argument.
     */
    private var activeId: String? = null

    /**
     * Request state that this fragment changes before navigating: HDXX is set to the tapped mode,
     * collegePeopleList is replaced for self evaluation, and buildCollegePeople may overwrite the
     * class and grade ids for parent users. The navigation branches dereference it with !!, so
     * they need it to be non-null.
     */
    private var evaluateInfo: EvaluateInfo? = null

    /**
     * Mode 1, 2 or 4 gives a single tile in loadActiveTypes; any other value, including the
     * default 7, derives the tiles from the activity's object types.
     */
    private var activeMode: Int = 7

    /**
     * When true, a self-evaluation tap opens the existing report instead of submitting, and users
     * of type 2 or 3 go to ReportRouter.openPage for every tile.
     */
    private var history: Boolean = false

    /**
     * Only forwarded to later fragments through getExtras; defaults to 4 when the argument is
     * absent.
     */
    private var permissionType = 0X04

    /**
     * Forwarded through getExtras under the key "repotMode"; defaults to 0.
     */
    private var reportMode = 0x00

    var recyclerView: RecyclerView? = null

    var typeAdapter: ActiveTypeAdapter? = null

    var userBean: UserBean? = null

    /**
     * Built lazily, then reused by every later getExtras call.
     */
    private var extras: Bundle? = null

    /**
     * Builds the bundle on the first call from the current history, permissionType and reportMode,
     * and returns that same instance afterwards. Values changed after the first call are therefore
     * not reflected, and all callers share one bundle.
     */
    private fun getExtras(): Bundle? {
        if (extras == null) {
            extras = Bundle()
            extras!!.putBoolean("isHistory", history)
            extras!!.putInt("permissionType", permissionType)
            extras!!.putInt("repotMode", reportMode)

        }
        return extras
    }

    /**
     * The adapter is built from this list, and click positions index straight into it, so tiles
     * must stay in the same order as the adapter shows them.
     */
    var activeTypes: MutableList<ActiveTypeInfo> = mutableListOf()

    /**
     * Picks the person the evaluation is about. For a parent user it looks up the user entity
     * named by jzglxx and also writes the user's classId, plus the parentId of that class's org
     * entity, into evaluateInfo as class and grade. Otherwise it uses the user's own userId and
     * xsm. A failed lookup gives a CollegePeople with a null id and name.
     */
    private fun buildCollegePeople(): CollegePeople {
        val collegePeople: CollegePeople
        if (ThemeColors.getInstance().isParentUser) {
            val value = userBean?.jzglxx
            val userEntity = Commons.getInstance().getUserEntityByUserId(value)
            evaluateInfo?.setClassId(userBean?.classId)

            evaluateInfo?.setGradeId(Commons.getInstance().getOrgEntityById(userBean?.classId)?.parentId)

            collegePeople = CollegePeople(userEntity?.userId, userEntity?.name)
        } else {
            collegePeople = CollegePeople(userBean?.userId, userBean?.xsm)
        }

        return collegePeople
    }

    override fun initView() {
        recyclerView = findView(R.id.recyclerView)
        // Four columns per row; loadActiveTypes adds at most three tiles per call.
        recyclerView?.layoutManager = GridLayoutManager(mActivity, 0x04)

    }

    override fun loadData() {
    }

    override fun processClick(view: View?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_active_type
    }

    /**
     * Restores the arguments written by newInstance through the setters. The defaults here (mode
     * 7, permission 4, report mode 0, not history) apply to keys that newInstance skipped because
     * their values were null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            setActiveId(it.getString("param1"))
            setEvaluateInfo(it.getParcelable("param2"))
            setActiveMode(it.getInt("param3", 0x07))
            setHistory(it.getBoolean("isHistory", false))
            setPermissionType(it.getInt("permissionType", 0x04))
            setReportMode(it.getInt("reportMode", 0x00))
        }
    }

    /**
     * Appends to activeTypes without clearing it first. Mode 1, 2 or 4 adds its single tile with
     * no further checks. Any other mode sums object types: from the top-level list when the
     * activity has no children, or from the child whose id equals evaluateInfo.evationId when it
     * has. If nothing was added, non-parent users get a configuration-error toast and parent users
     * just see an empty grid.
     */
    private fun loadActiveTypes() {
        when (activeMode) {
            0x01 -> activeTypes.add(ActiveTypeInfo("自评", 0x01, R.drawable.icon_selfspeak_max))
            0x02 -> activeTypes.add(ActiveTypeInfo("互评", 0x02, R.drawable.icon_mutualspeak_max))
            0x04 -> activeTypes.add(ActiveTypeInfo("主评", 0x04, R.drawable.icon_termspeak_max))
            else -> {
                val childList = activeEntity?.evaChildList
                val type = if (childList == null || childList.isEmpty()) sumObjectTypes() else sumChildObjectTypes(
                    evaluateInfo?.evationId
                )
                addActiveTypes(type)
            }
        }

        if (activeTypes.isEmpty()) {
            if (!ThemeColors.getInstance().isParentUser)
                ToastUtils.showShort("活动配置有误")
        }

    }


    /**
     * Null when the cache has no entry; in that case both sums are 0 and a derived mode adds no
     * tiles.
     */
    var activeEntity: ActiveEntity? = null
        private set

    /**
     * Order matters here: activeEntity must be loaded before loadActiveTypes reads it, and the
     * adapter is created afterwards from the filled list. Each call appends to activeTypes again.
     */
    override fun initData() {
        userBean = Commons.getInstance().userBean
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        loadActiveTypes()
        typeAdapter = ActiveTypeAdapter(activeTypes)
        recyclerView?.adapter = typeAdapter
    }


    /**
     * Registers on typeAdapter, so it has no effect if it runs before initData has created the
     * adapter.
     */
    override fun initListener() {
        typeAdapter?.setOnItemClickListener { view, position ->
            val activeTypeInfo = activeTypes[position]
            // The normal routing applies unless this is a history view for a user of type 2 or 3.
            // A null userBean also takes the normal path, because null differs from both values.
            if (!history || (
                            userBean?.userType != 3 &&
                                    userBean?.userType != 2)) {
                when (activeTypeInfo.activeType) {
                    1 -> {
                        // 自评
                        if (EvaluationUtils.isChildStarted(activeEntity, evaluateInfo?.evationId)) {
                            // The person is built before the report call because, for parent
                            // users, building it also fills evaluateInfo.classId, which is then
                            // passed to the report.
                            if (history) {
                                // 查看历史自评
                                val collegePeople = buildCollegePeople()
                                ReportRouter.openReportForEntity(
                                    mActivity,
                                    activeEntity,
                                    Commons.getInstance().termId,
                                    evaluateInfo?.evationId,
                                    evaluateInfo?.redundancy,
                                    collegePeople.collegePeopleId,
                                    collegePeople.peopleName,
                                    0x01,
                                    evaluateInfo?.classId,
                                    evaluateInfo?.stageId
                                )

                            } else {
                                // HDXX is set to 1 (self) before the quota check, the presenter
                                // and getFirstObjectType read it.
                                evaluateInfo?.setHDXX(0x01)
                                evaluateInfo?.collegePeopleList = mutableListOf(buildCollegePeople())
                                // When allowed, the presenter submits and onSubmitSuccess
                                // continues in submitEvaluation; otherwise the summary fragment is
                                // created directly. evaluatedObject falls back to 1 when the
                                // activity is null.
                                if (EvaluateQuota.isAllowed(evaluateInfo, activeEntity)) {
                                    mPresenter.submitEvaluate(
                                        activeEntity?.evaluatedObject ?: 0x01,
                                        evaluateInfo,
                                        Commons.getInstance().termId,
                                        EvaluationUtils.getFirstObjectType(activeEntity, evaluateInfo?.getHDXX(), evaluateInfo?.evationId, evaluateInfo?.courseId, evaluateInfo?.classId)
                                    )
                                } else {
                                    FragmentFactory.getInstance().createSummaryFragment(
                                        mActivity,
                                        activeId,
                                        activeEntity,
                                        evaluateInfo,
                                        getExtras()
                                    )
                                }

                            }
                        } else {
                            ToastUtils.showShort("活动未开始!")
                        }
                    }
                    2 -> {
                        // 互评
                        if (!EvaluationUtils.isChildEnded(
                                activeEntity,
                                evaluateInfo?.evationId
                            ) || !ThemeColors.getInstance().isParentUser()
                        ) {
                            evaluateInfo?.setHDXX(0x02)
                            val selfEvaluateFragment = FragmentFactory.getInstance()
                                .createSelfEvaluateFragment(
                                    mActivity,
                                    activeId,
                                    evaluateInfo?.getTermId(),
                                    activeEntity,
                                    evaluateInfo,
                                    getExtras()
                                )
                            // evaluateInfo!! throws if the launch arguments carried no
                            // EvaluateInfo.
                            ActiveNavigator.navigateByFragment(
                                mActivity,
                                selfEvaluateFragment,
                                evaluateInfo!!,
                                activeEntity,
                                getExtras()
                            )
                        } else {
                            ToastUtils.showShort("活动已结束!")
                        }
                    }
                    4 -> {
                        // HDXX is set to 4 before either factory call, so both screens see the
                        // main mode.
                        evaluateInfo?.setHDXX(0x04)
                        // 主评
                        if (activeEntity != null
                            && activeEntity!!.evaluatedObject == 2
                            && activeEntity!!.courseTableType != 2
                        ) {
                            // The org evaluation screen is used only when the activity's
                            // evaluatedObject is 2 and its courseTableType is not 2. Every other
                            // case, including a null activity, falls back to the self-evaluation
                            // screen. The fragment returned by the chosen factory call, if not
                            // null, is then handed to ActiveNavigator.
                            FragmentFactory.getInstance().createOrgEvaluateFragment(
                                context,
                                activeId,
                                evaluateInfo?.termId,
                                activeEntity,
                                evaluateInfo,
                                null, getExtras()
                            )
                        } else {
                            FragmentFactory.getInstance().createSelfEvaluateFragment(
                                mActivity,
                                activeId,
                                evaluateInfo?.termId,
                                activeEntity,
                                evaluateInfo,
                                getExtras()
                            )
                        }?.run {
                            ActiveNavigator.navigateByFragment(mActivity, this, evaluateInfo!!, activeEntity, getExtras())
                        }
                    }

                    // Opens the report for the built person with mode 0, using the user's own
                    // classId rather than the one in evaluateInfo.
                    0 -> {
                        val collegePeople = buildCollegePeople()
                        ReportRouter.openReportForEntity(
                            mActivity,
                            activeEntity,
                            Commons.getInstance().termId,
                            evaluateInfo?.evationId,
                            evaluateInfo?.redundancy,
                            collegePeople.collegePeopleId,
                            collegePeople.peopleName,
                            0x00,
                            userBean?.classId,
                            evaluateInfo?.stageId
                        )
                    }
                }
            } else {
                // History view for user types 2 and 3: the page is opened for the user named by
                // jzglxx, with the tapped tile's type. Format and evaluated object default to 1
                // when the activity is null.
                val orgEntityById = Commons.getInstance().getUserEntityByUserId(userBean?.jzglxx)
                ReportRouter.openPage(
                    context,
                    activeEntity?.evalutionFormat ?: 1,
                    activeEntity?.evaluatedObject ?: 1,
                    evaluateInfo?.historyTerm,
                    activeEntity?.id,
                    evaluateInfo?.evationId,
                    null,
                    orgEntityById?.userId,
                    orgEntityById?.name,
                    activeTypeInfo.activeType,
                    evaluateInfo?.stageId,
                    evaluateInfo?.classId

                )
            }
        }
    }

    fun setActiveId(activeId: String?) {
        this.activeId = activeId
    }

    fun setActiveMode(activeMode: Int) {
        this.activeMode = activeMode
    }

    fun setHistory(history: Boolean) {
        this.history = history
    }

    fun setEvaluateInfo(evaluateInfo: EvaluateInfo?) {
        this.evaluateInfo = evaluateInfo
    }

    fun setPermissionType(permissionType: Int) {
        this.permissionType = permissionType
    }

    fun setReportMode(repotMode: Int) {
        this.reportMode = repotMode
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment ActiveTypeFragment.
         */
        @JvmStatic
        fun newInstance(
            param1: String?,
            param2: EvaluateInfo?,
            param3: Int,
            permissionType: Int?,
            repotMode: Int?,
            isHistory: Boolean?
        ): ActiveTypeFragment {
            val fragment = ActiveTypeFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putParcelable("param2", param2)
            // permissionType and repotMode are stored only when non-null, so onCreate falls back
            // to its defaults; a null isHistory is stored as false.
            permissionType?.run { args.putInt("permissionType", this) }
            repotMode?.run { args.putInt("reportMode", this) }
            args.putInt("param3", param3)
            args.putBoolean("isHistory", isHistory ?: false)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Returns true when a parent user views an activity whose evaluatedObject is 2, or whenever
     * isParentPackage is false; in every other case the derived main tile is withheld.
     */
    private fun isTermEvaluable(): Boolean {
        return (ThemeColors.getInstance().isParentUser && activeEntity?.evaluatedObject == 0x02)
                || ThemeColors.getInstance().isParentPackage.not()
    }

    /**
     * Collects the distinct objectType values from every child whose id equals the given id and
     * adds them up; a null id matches children whose id is also null. Example: object types 1, 2,
     * 2 leave 1 and 2, which sum to 3, and addActiveTypes turns 3 into self and mutual tiles. No
     * matching child gives 0.
     */
    private fun sumChildObjectTypes(id: String?): Int {
        val objectTypeList: MutableList<Int> = mutableListOf()
        activeEntity?.evaChildList?.forEach {
            if (it.id == id) {
                if (it.userEObjectList != null) {
                    for (eObjectEntity in it.userEObjectList) {
                        if (!objectTypeList.contains(eObjectEntity.objectType))
                            objectTypeList.add(eObjectEntity.objectType)
                    }
                }
            }
        }
        var objectTypes = 0x00
        objectTypeList.forEach {
            objectTypes += it
        }
        return objectTypes
    }

    /**
     * 活动评价对象类型去重后求和
     */
    private fun sumObjectTypes(): Int {
        // Same distinct sum over the activity's own userEObjectList. With types 1, 2 and 4 present
        // the sum is 7, which gives all three tiles.
        val objectTypeList: MutableList<Int> = mutableListOf()
        activeEntity?.userEObjectList?.forEach {
            if (!objectTypeList.contains(it.objectType))
                objectTypeList.add(it.objectType)
        }
        var objectTypes = 0x00
        objectTypeList.iterator().forEach {
            objectTypes += it
        }
        return objectTypes
    }

    /**
     * Reads the sum as a combination of 1 (self), 2 (mutual) and 4 (main) and adds tiles in that
     * order; the main tile also needs isTermEvaluable. A sum outside 1 to 7, such as 0 from an
     * empty list, adds nothing.
     */
    private fun addActiveTypes(types: Int) {
        when (types) {
            1 -> activeTypes.add(
                ActiveTypeInfo(
                    "自评",
                    0x01,
                    R.drawable.icon_selfspeak_max
                )
            )
            2 -> activeTypes.add(
                ActiveTypeInfo(
                    "互评",
                    0x02,
                    R.drawable.icon_mutualspeak_max
                )
            )
            3 -> {
                activeTypes.add(
                    ActiveTypeInfo(
                        "自评",
                        0x01,
                        R.drawable.icon_selfspeak_max
                    )
                )
                activeTypes.add(
                    ActiveTypeInfo(
                        "互评",
                        0x02,
                        R.drawable.icon_mutualspeak_max
                    )
                )
            }
            4 -> {
                if (isTermEvaluable())
                    activeTypes.add(
                        ActiveTypeInfo(
                            "主评",
                            0x04,
                            R.drawable.icon_termspeak_max
                        )
                    )
            }
            5 -> {
                activeTypes.add(
                    ActiveTypeInfo(
                        "自评",
                        0x01,
                        R.drawable.icon_selfspeak_max
                    )
                )
                if (isTermEvaluable())
                    activeTypes.add(
                        ActiveTypeInfo(
                            "主评",
                            0x04,
                            R.drawable.icon_termspeak_max
                        )

                    )
            }
            6 -> {
                activeTypes.add(
                    ActiveTypeInfo(
                        "互评",
                        0x02,
                        R.drawable.icon_mutualspeak_max
                    )
                )
                if (isTermEvaluable())
                    activeTypes.add(
                        ActiveTypeInfo(
                            "主评",
                            0x04,
                            R.drawable.icon_termspeak_max
                        )
                    )
            }
            7 -> {
                activeTypes.add(
                    ActiveTypeInfo(
                        "自评",
                        0x01,
                        R.drawable.icon_selfspeak_max
                    )
                )
                activeTypes.add(
                    ActiveTypeInfo(
                        "互评",
                        0x02,
                        R.drawable.icon_mutualspeak_max
                    )
                )
                if (isTermEvaluable())
                    activeTypes.add(
                        ActiveTypeInfo(
                            "主评",
                            0x04,
                            R.drawable.icon_termspeak_max
                        )
                    )
            }

        }
    }

    /**
     * Decided by the first button of type 2: the result is true only if evalutionFormat is 3. With
     * no such button, or no button list or activity, it returns true.
     */
    fun allButtonsAllowed(): Boolean {
        activeEntity?.evaltionButtonList?.forEach { evaltionButtonEntity ->
            if (evaltionButtonEntity.buttonType == 2)
                return activeEntity?.evalutionFormat == 0x03
        }
        return true
    }

    /**
     * True unless some button has type 12; a null list or activity also gives true.
     */
    private fun lacksInteractiveButton(): Boolean {
        activeEntity?.evaltionButtonList?.forEach { evaltionButtonEntity ->
            if (evaltionButtonEntity.buttonType == 12)
                return false
        }
        return true
    }

    /**
     * Callback the presenter invokes after submitEvaluate succeeds.
     */
    override fun onSubmitSuccess() {
        submitEvaluation()
    }

    /**
     * 通过不同的主体对象进行跳转
     */
    private fun submitEvaluation() {
        // While EvaluateQuota reports remaining quota, the summary fragment is created. Otherwise
        // the first matching route is taken: the report for the first person when
        // allButtonsAllowed holds, the revoke page when it fails and no type 12 button exists, and
        // openMediumPage in the remaining case.
        if (EvaluateQuota.hasRemainingQuota(evaluateInfo, activeEntity))
            FragmentFactory.getInstance().createSummaryFragment(
                mActivity,
                activeId,
                activeEntity,
                evaluateInfo,
                getExtras()
            )
        else {
            val buttonsAllowed = allButtonsAllowed()
            if (buttonsAllowed) {
                val peopleList = evaluateInfo?.collegePeopleList
                // A null or empty people list skips the report entirely, so nothing opens.
                if (!peopleList.isNullOrEmpty()) {
                    // For self evaluation this is the single person set in the click handler; the
                    // mode falls back to 1 when HDXX is null.
                    val people = peopleList.first()
                    ReportRouter.openReportForEntity(
                        mActivity,
                        activeEntity,
                        Commons.getInstance().termId,
                        evaluateInfo?.evationId,
                        evaluateInfo?.redundancy,
                        people.collegePeopleId,
                        people.peopleName,
                        evaluateInfo?.getHDXX() ?: 1,
                        evaluateInfo?.classId,
                        evaluateInfo?.stageId
                    )
                }
            } else if (lacksInteractiveButton()) {
                // Format, mode and evaluated object each fall back to 1 when absent.
                ButtonRequestCodes.openRevokePage(
                    activeId,
                    evaluateInfo?.evationId,
                    evaluateInfo?.pjr,
                    evaluateInfo?.redundancy,
                    evaluateInfo?.classId,
                    null,
                    evaluateInfo?.stageId,
                    activeEntity?.evalutionFormat ?: 0x01,
                    evaluateInfo?.getHDXX() ?: 0x01,
                    activeEntity?.evaluatedObject ?: 1,
                    mActivity
                )
            } else {
                EvaluateRouter.openMediumPage(activeId, evaluateInfo)
            }
        }
    }
}
