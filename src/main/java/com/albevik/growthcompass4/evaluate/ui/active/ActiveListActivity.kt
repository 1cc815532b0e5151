/*
 * Loads one evaluation activity through the presenter and, from its fields and the launch extras,
 * sends the user to a child-activity list, a stage picker, an evaluation fragment, a course table,
 * an assistant screen or a report. handleIntent fills the launch fields, initData starts the load,
 * and the presenter answers through showActive, which picks the first route. Later methods all
 * read the shared activeEntity set there. Toolbar titles live in titleStack: pushed in initView
 * and openEvaluate, popped in onFragmentBack. The first fragment replaces active_container; once
 * the back stack is non-empty, later ones go through ActiveNavigator.
 */
package com.albevik.growthcompass4.evaluate.ui.active

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.util.AppDataManager
import app.util.EvaluationUtils
import app.util.ReportRouter
import app.util.ThemeColors
import app.evaluate.action.EvaluateRouter
import app.evaluate.dispatch.ActiveNavigator
import app.evaluate.dispatch.EvaluateQuota
import app.evaluate.dispatch.FragmentFactory
import app.evaluate.active.view.ActiveView
import app.evaluate.active.presenter.ActivePresenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.ToastUtils
import com.google.gson.Gson
import com.albevik.base.base.BaseActivity
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.ReportEntity
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.ui.course.CourseTableFragment
import com.albevik.growthcompass4.evaluate.ui.stage.StageFragment
import java.util.Stack

/**
 * 活动列表页面
 */
@Route(path = "/evaluate/ActiveListActivity")
class ActiveListActivity : BaseActivity<ActiveView, ActivePresenter>(), ActiveView, ActiveListFragment.ChildActiveClickListener {

    /**
     * When true, dispatchEvaluate sends non-parent users through evaluateAsTeacher, and
     * startEvaluateFlow may skip stage selection.
     */
    private var isTeacherScan = false
    private var isAssistantSetting = false
    private var activeEntity: ActiveEntity? = null
    private var activeId: String? = null
    private var childActiveId: String? = null
    private var menuName: String? = null
    private var teacherId: String? = null
    /**
     * Defaults to 1; buildEvaluateInfo rewrites 2 to 1 when teacherId is the logged-in user.
     */
    private var userType: Int = 1
    /**
     * 0 means evaluating; any other value means viewing reports, and 2 additionally picks the
     * class list in onChildActiveClick.
     */
    private var repotMode: Int = 0
    private var termId: String? = null
    /**
     * Defaults to 5; used for the grade-scope check and passed on to report routes and fragment
     * arguments.
     */
    private var permissionType: Int = 5

    private var userBean: UserBean? = null
    private var termEntity: TermEntity? = null
    /**
     * Built once by buildArguments and then reused, so every later fragment gets the values
     * present at the first call.
     */
    private var argsBundle: Bundle? = null
    /**
     * The bottom entry is menuName from initView; the top entry is the visible title.
     */
    private val titleStack: Stack<String?> = Stack()

    private val fragmentFactory = FragmentFactory.getInstance()

    override fun getLayoutId(): Int {
        return R.layout.activity_active_list
    }

    override fun hasBaseLayout(): Boolean {
        return false
    }

    override fun hasToolbarLayout(): Boolean {
        return false
    }

    /**
     * Each extra has its own default, and a null intent leaves the field initialisers in place.
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            isTeacherScan = intent.getBooleanExtra("isTeacherScan", false)
            isAssistantSetting = intent.getBooleanExtra("isAssistantSetting", false)
            activeId = intent.getStringExtra("activeId")
            childActiveId = intent.getStringExtra("childActiveId")
            menuName = intent.getStringExtra("menuName")
            teacherId = intent.getStringExtra("teacherId")
            userType = intent.getIntExtra("userType", 1)
            repotMode = intent.getIntExtra("repotMode", 0)
            termId = intent.getStringExtra("termId")
            permissionType = intent.getIntExtra("permissionType", 5)
        }
    }

    /**
     * termEntity is looked up with the termId read in handleIntent. The quota cache is cleared
     * before every load of the list.
     */
    override fun initData() {
        ActivePresenter()
        userBean = Commons.getInstance().getUserBean()
        termEntity = Commons.getInstance().getTermEntity(termId)
        EvaluateQuota.clearCache()
        loadActiveList()
    }

    /**
     * flag is true for any non-zero repotMode; the term times are null when no term entity was
     * found.
     */
    private fun loadActiveList() {
        mPresenter.loadActiveInfo(
            activeId, termId, teacherId, userType, termEntity?.beginTime, termEntity?.endTime,
            flag = repotMode != 0
        )
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * initListener dereferences mToolbar, so it relies on this assignment.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mToolbar = findView(R.id.toolbar) as Toolbar
        setSupportActionBar(mToolbar)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        mToolbar.setPopupTheme(R.style.OverflowMenuStyle)
        titleStack.push(menuName)
        updateTitle()
    }

    override fun processClick(v: View?) { }

    /**
     * Presenter callback. A child-type activity whose childActiveId matches an entry in
     * evaChildList jumps straight to onChildActiveClick and returns. For example, childActiveId
     * "c2" with children c1 and c2 opens c2 with no list shown. A child-type activity with no
     * match gets the list fragment. Any other activity needs a non-empty userEObjectList and
     * starts the level-1 flow.
     */
    override fun showActive(entity: ActiveEntity) {
        activeEntity = entity
        Log.e("TAG==>", Gson().toJson(entity))

        if (entity.isChildActive == 1) {
            if (!TextUtils.isEmpty(childActiveId)) {
                val childActive = findChildActive(entity.evaChildList)
                if (childActive != null) {
                    onChildActiveClick(childActive)
                    return
                }
            }
            val activeListFragment = ActiveListFragment.newInstance(
                activeId, menuName, teacherId, entity.evaChildList, permissionType, userType, isAssistantSetting, repotMode
            )
            activeListFragment.setOnChildActiveClickListener(this)
            fragmentReplace(R.id.active_container, activeListFragment, true)
        } else {
            val userObjects = entity.userEObjectList
            if (userObjects == null || userObjects.isEmpty()) {
                ToastUtils.showShort("活动无效,请联系管理员!")
                return
            }
            startEvaluateFlow(entity.name, entity.id, 1)
        }

        // Replace the main looper's message printer with one that does nothing
        Looper.getMainLooper().setMessageLogging { }
    }

    /**
     * Only activeMode 2 uses stages, checked in order: teacher scan with a current stage, then
     * factory permission with the first stage, else the picker. Every other mode dispatches with a
     * null stage.
     */
    private fun startEvaluateFlow(title: String?, evaluationId: String?, evaluationLevel: Int) {
        if (activeEntity != null && activeEntity!!.activeMode == 2) {
            // A teacher scan skips stage selection once a current stage exists, and passes that
            // stage id.
            if (isTeacherScan && EvaluationUtils.getCurrentStageId(activeEntity, evaluationId) != null) {
                dispatchEvaluate(title, evaluationId, evaluationLevel, EvaluationUtils.getCurrentStageId(activeEntity, evaluationId))
            } else if (fragmentFactory.isEvaluateAllowed(this, title, evaluationId, evaluationLevel, activeId, activeEntity)) {
                dispatchEvaluate(title, evaluationId, evaluationLevel, EvaluationUtils.getFirstStageId(activeEntity, evaluationId))
            } else {
                showStageSelector(title, evaluationId, evaluationLevel)
            }
        } else {
            dispatchEvaluate(title, evaluationId, evaluationLevel, null)
        }
    }

    private fun showStageSelector(title: String?, evaluationId: String?, evaluationLevel: Int) {
        val stages = EvaluationUtils.findSortedStages(evaluationId, activeEntity)
        val stageFragment = StageFragment.newInstance(title, evaluationId, evaluationLevel, stages, repotMode != 0)
        // With repotMode 0 and a stage that is not over, the callback dispatches with the picked
        // stage id and end time. For an over stage in a parent package whose evaluatedObject is 2,
        // it shows a toast and stops. If repotMode is non-zero, the star-class report opens, with
        // activeType defaulting to 4.
        stageFragment.setSureListener { stage, name, id, level, stageId, stageEndTime ->
            if (repotMode == 0) {
                val overStage = stage != null && stage.isOverStage
                // A finished stage with a type 6 report falls through to the stage report
                if (!(overStage && containsFinalReport(activeEntity?.evalutionReportList))) {
                    if (ThemeColors.getInstance().isParentPackage && overStage) {
                        if (activeEntity != null && activeEntity!!.evaluatedObject == 2) {
                            ToastUtils.showShort("当前选择的阶段已结束!")
                            return@setSureListener
                        }
                    }
                    dispatchEvaluate(name, id, level, stageId, stageEndTime)
                    return@setSureListener
                }
            }
            ReportRouter.openStarClassReport(
                termId, activeId, id, null, null, null, activeEntity?.activeType ?: 4, permissionType, stageId
            )
        }
        fragmentReplace(R.id.active_container, stageFragment, true)
    }

    /**
     * Parent users are checked first, so a parent launched with isTeacherScan still reaches
     * showEvaluateFragment. evaluatedObject defaults to 1 when no entity is loaded.
     */
    private fun dispatchEvaluate(title: String?, evaluationId: String?, evaluationLevel: Int, currentStageId: String?, CurrentStageEndTime: String? = null) {
        val newInfo = buildEvaluateInfo(evaluationId, title, evaluationLevel, activeEntity?.evFrequency ?: 1)
        newInfo.stageEndTime = CurrentStageEndTime
        newInfo.stageId = currentStageId
        val currentEntity = activeEntity
        newInfo.evaluatedObject = currentEntity?.evaluatedObject ?: 1
        if (ThemeColors.getInstance().isParentUser) {
            showEvaluateFragment(title, evaluationId, newInfo)
        } else if (isTeacherScan) {
            evaluateAsTeacher(newInfo, evaluationId)
        } else {
            openEvaluate(title, evaluationId, newInfo)
        }
    }

    /**
     * Runs three guards in order: the activity has started, it has not ended, and the cached
     * student's class may be evaluated. Each failing guard shows a toast and returns before info
     * is changed.
     */
    private fun evaluateAsTeacher(info: EvaluateInfo, evationId: String?) {
        if (!EvaluationUtils.isChildStarted(activeEntity, info.evationId)) {
            ToastUtils.showShort("活动未开始!")
            return
        }
        if (EvaluationUtils.isChildEnded(activeEntity, info.evationId)) {
            ToastUtils.showShort("活动已结束!")
            return
        }
        // The cast is to a nullable type, so a missing cache entry gives a null student and a null
        // classId.
        val studentEntity = AppDataManager.getInstance().getCachedValue("studentInfo") as StudentEntity?
        if (!isClassEvaluable(studentEntity?.classId, evationId)) {
            ToastUtils.showShort("抱歉，在这个活动中您不能评价这个学生!")
            return
        }
        info.classId = studentEntity?.classId

        // Course table type 1 evaluates the current student directly. Because that adds nothing
        // here, the activity backs out when its back stack is empty.
        if (activeEntity != null && activeEntity!!.courseTableType == 1) {
            ActiveNavigator.evaluateForCurrentStudent(this, activeId, activeEntity, info)
            if (supportFragmentManager.backStackEntryCount < 1) onBackPressed()
        } else {
            var bizId: String? = studentEntity?.classId
            var targetType = 2
            // Type 3 lists courses by teacher (targetType 1, bizId teacherId); other types list
            // them by the student's class (targetType 2).
            if (activeEntity != null && activeEntity!!.courseTableType == 3) {
                bizId = teacherId
                targetType = 1
            }
            info.hdxx = 4
            val courseTableFragment = CourseTableFragment.newInstance(activeId, termId, targetType, bizId, info, false, isTeacherScan = true)
            fragmentReplace(R.id.active_container, courseTableFragment, true)
        }
    }

    override fun onChildActiveClick(childActive: ActiveChildEntity) {
        // The empty-object check applies only when evaluating; report mode skips it.
        if (repotMode == 0) {
            val evaluateObjects = childActive.userEObjectList
            if (evaluateObjects == null || evaluateObjects.isEmpty()) {
                ToastUtils.showShort("无权限操作此活动!")
                return
            }
        }
        if (isAssistantSetting) {
            // hasCourse is true only for courseTableType 3; evaType and isChild are fixed at 1.
            ARouter.getInstance().build("/assistant/AssistantTeacherActivity")
                .withString("title", childActive.name + "小助手")
                .withString("evaId", childActive.id)
                .withString("mainId", activeId)
                .withString("childId", childActive.id)
                .withInt("evaType", 1)
                .withInt("isChild", 1)
                .withBoolean("hasCourse", activeEntity != null && activeEntity!!.courseTableType == 3)
                .navigation()
        } else if (repotMode != 0) {
            // Checks run in this order: grade scope, then evaluatedObject 2, which goes to the
            // entry route whatever repotMode is, then repotMode 2 for the class list, then parent
            // users for the teacher report. Anything else gets the entry route.
            if (!EvaluationUtils.isInGradeScope(permissionType, childActive.gradeNumber)) {
                ToastUtils.showShort("无权限查看此活动!")
            } else if (activeEntity != null && activeEntity!!.evaluatedObject == 2) {
                ReportRouter.routeEvaluateEntry(context, activeEntity, repotMode, childActive.id, permissionType)
            } else if (repotMode == 2) {
                ReportRouter.openClassList(this, activeEntity, repotMode, childActive.id)
            } else if (ThemeColors.getInstance().isParentUser) {
                ReportRouter.openTeacherReport(context, activeEntity, repotMode, childActive.id)
            } else {
                ReportRouter.routeEvaluateEntry(context, activeEntity, repotMode, childActive.id, permissionType)
            }
        } else {
            // Child activities are evaluated at level 2, the main activity at level 1.
            startEvaluateFlow(childActive.name, childActive.id, 2)
        }
    }

    override fun onFragmentBack() {
        super.onFragmentBack()
        // The emptiness check keeps an extra back event from popping an empty stack. Once the
        // stack is empty, updateTitle falls back to menuName.
        if (!titleStack.isEmpty()) {
            titleStack.pop()
            updateTitle()
        }
    }

    private fun openEvaluate(menuName: String?, evaluationId: String?, info: EvaluateInfo?) {
        // Only a level-2 evaluation opened as the first fragment pushes its own title. info must
        // be non-null here.
        if (info!!.evalutionLevel == 2 && this.supportFragmentManager.backStackEntryCount < 1) {
            titleStack.push(menuName)
            updateTitle()
        }
        val evaluateFragment = fragmentFactory.createTeacherEvaluateFragment(this, activeId, termId, activeEntity, info, buildArguments())
        if (evaluateFragment != null) {
            showFragment(evaluateFragment, info)
        } else if (this.supportFragmentManager.backStackEntryCount < 1) {
            this.onBackPressed()
        }
    }

    /**
     * An empty stack shows menuName, which matches the root entry pushed in initView.
     */
    private fun updateTitle() {
        if (titleStack.size > 0) {
            title = titleStack.peek()
        } else {
            title = menuName
        }
    }

    /**
     * Same as openEvaluate, but it never pushes a title.
     */
    private fun showEvaluateFragment(title: String?, evaluationId: String?, newInfo: EvaluateInfo?) {
        val evaluateFragment = fragmentFactory.createTeacherEvaluateFragment(this, activeId, termId, activeEntity, newInfo, buildArguments())
        if (evaluateFragment != null) {
            showFragment(evaluateFragment, newInfo)
        } else if (this.supportFragmentManager.backStackEntryCount < 1) {
            this.onBackPressed()
        }
    }

    /**
     * First matches the main activity id, then the child with that id, and checks that entry's
     * evaClassList. An unknown id, or no loaded entity, returns false. Example: evationId "c1"
     * with a c1 class list of ["k1"] and classId "k1" gives true.
     */
    private fun isClassEvaluable(classId: String?, evationId: String?): Boolean {
        if (activeEntity?.id == evationId) {
            val classIds = activeEntity?.evaClassList
            return classIds != null && classIds.contains(classId)
        }
        val itr = activeEntity?.evaChildList
        if (itr != null) {
            for (v in itr) {
                if (v.id == evationId) {
                    val ids = v.evaClassList
                    return ids != null && ids.contains(classId)
                }
            }
        }
        return false
    }

    /**
     * A null or empty list gives false; otherwise the result is true as soon as any entry's bbxz
     * is 6.
     */
    private fun containsFinalReport(report: List<ReportEntity>?): Boolean {
        if (report != null) {
            for (reportEntity in report) {
                if (reportEntity.bbxz == 6) return true
            }
        }
        return false
    }

    private fun findChildActive(evaChildList: List<ActiveChildEntity>?): ActiveChildEntity? {
        // A null list or no matching id gives null.
        return evaChildList?.firstOrNull { it.id == childActiveId }
    }

    private fun showFragment(fragment: BaseFragment<*, *>, info: EvaluateInfo?) {
        Log.e("count", "fragmentCount==>" + this.supportFragmentManager.backStackEntryCount)
        // Only the first fragment replaces the container directly; later ones go through
        // ActiveNavigator, which needs a non-null info.
        if (supportFragmentManager.backStackEntryCount == 0) {
            fragmentReplace(R.id.active_container, fragment, true)
        } else {
            ActiveNavigator.navigateByFragment(this, fragment, info!!, activeEntity, buildArguments())
        }
    }

    private fun buildArguments(): Bundle? {
        if (argsBundle == null) {
            argsBundle = Bundle()
            argsBundle?.putBoolean("isHistory", false)
            argsBundle?.putBoolean("isTeacherScan", isTeacherScan)
            argsBundle?.putInt("permissionType", permissionType)
            argsBundle?.putInt("repotMode", repotMode)
            argsBundle?.putString("termId", termId)
        }
        return argsBundle
    }

    /**
     * evalutionLevel is unwrapped with !!, so a null would throw. hdlx defaults to 1 and yxbjpj to
     * 0. Week fields are set only when a current week exists.
     */
    private fun buildEvaluateInfo(evationId: String?, evationName: String?, evalutionLevel: Int?, evFrequency: Int): EvaluateInfo {
        val info = EvaluateInfo()
        info.mainEvationId = activeId
        info.evalutionLevel = evalutionLevel!!
        info.pjr = teacherId
        info.evationId = evationId
        info.evationName = evationName
        info.evFrequency = evFrequency
        info.termId = termId
        info.historyTerm = termId
        info.hdlx = activeEntity?.activeMode ?: 1
        val weekEntity = Commons.getInstance().getCurrentWeek()
        if (weekEntity != null) {
            info.week = weekEntity.weekNumber
            info.weekEndTime = weekEntity.endTime
        }
        // Example: userType 2 with teacherId equal to the logged-in userId sends userType 1; any
        // other combination sends userType unchanged.
        if (userType == 2 && teacherId == Commons.getInstance().getUserBean()?.userId) {
            info.userType = 1
        } else {
            info.userType = userType
        }
        info.yxbjpj = activeEntity?.yxbjpj ?: 0
        return info
    }
}
