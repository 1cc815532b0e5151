/*
 * Shows a list of grades and, beside it, the classes of the selected grade, built from the shared
 * org tree and filtered by the activity's evaluated classes and, in report mode, by the user's
 * class role. onCreate reads the arguments, initView binds the two lists, initData resolves the
 * active entity, builds gradeList and classList and may ask the presenter for evaluation data, and
 * initListener wires the taps. Tapping a class opens a report detail when reportMode is nonzero;
 * otherwise, after start, end and quota checks, it builds an evaluation fragment and navigates to
 * it. The bottom bar and the options menu (scan or "more" dialog) route elsewhere, and a scan
 * result picks the student's class from gradeList, writes it into the shared evaluateInfo and
 * routes straight to evaluation.
 */
package com.albevik.growthcompass4.evaluate.ui.classes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.ActiveEntityCache
import app.util.EvaluationUtils
import app.util.ReportRouter
import app.util.SerializationUtils
import app.util.ThemeColors
import app.evaluate.action.ButtonRequestCodes
import app.evaluate.action.EvaluateRouter
import app.evaluate.dispatch.ActiveNavigator
import app.evaluate.dispatch.EvaluateQuota
import app.evaluate.dispatch.FragmentFactory
import app.evaluate.schedule.presenter.SchedulePresenter
import app.evaluate.schedule.view.ScheduleView

import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.permission_kt.AndPermisstion
import com.zenlavex.permission_kt.PermissionCallback
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.CollegePeople
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.ButtonEntity
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.base.widget.BottomManagerDialog
import com.albevik.base.widget.EvaluateBottomView
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.ClassesAdapter
import com.albevik.growthcompass4.evaluate.adapter.GradeAdapter

/**
 * 班级列表 Fragment
 *
 * 职责：展示年级→班级列表，处理班级选择和简单导航。
 */

class ClassListFragment : BaseFragment<ScheduleView, SchedulePresenter>(), ScheduleView {

    /**
     * Key for the ActiveEntityCache lookup in initData, also forwarded to the router and
     * navigation calls.
     */
    private var activeId: String? = null
    private var termId: String? = null

    /**
     * Read from the "evalutionId" argument and used only by the report routes (class tap in report
     * mode and bottom button type 9).
     */
    private var evaluationId: String? = null
    /**
     * When true, the presenter load is skipped, scanning is disabled and evaluation actions stop
     * with an "ended" toast.
     */
    private var historyMode: Boolean = false
    /**
     * 0 is evaluation mode; any other value turns class taps into report navigation, skips
     * bottom-bar setup, the menu and the presenter load, and turns on role filtering in
     * loadOrgList.
     */
    private var reportMode: Int = 0
    private var evaluateInfo: EvaluateInfo? = null
    /**
     * Filled in initData from the cache; most reads use safe calls, so a null entity mostly fails
     * the checks rather than throwing.
     */
    private var activeEntity: ActiveEntity? = null

    /**
     * Built lazily by getArgumentsBundle and reused for every navigation.
     */
    private var fragmentArguments: Bundle? = null

    private lateinit var gradeRecycler: RecyclerView
    private lateinit var classRecycler: RecyclerView
    private lateinit var bottomView: EvaluateBottomView

    private lateinit var gradeAdapter: GradeAdapter
    private lateinit var classesAdapter: ClassesAdapter
    /**
     * Grade clones that kept at least one class. The adapters hold these same list instances, so
     * the lists are changed in place and then notify is called.
     */
    private val gradeList = mutableListOf<OrgEntity>()
    private val classList = mutableListOf<OrgEntity>()

    /**
     * Id of the grade whose classes are showing; the "more" dialog's item 6 filters by it.
     */
    private var selectedGradeId = ""
    /**
     * Role filter for report mode: 5 keeps lecturer-or-leader classes, 2 leader, 3 lecturer, any
     * other value keeps all. onCreate overwrites this with the argument, defaulting to 5.
     */
    private var permissionType: Int = 4

    override fun getLayoutId(): Int = R.layout.fragment_class_list

    /**
     * Adapters wrap the backing lists directly, so later list changes appear once notify is
     * called.
     */
    override fun initView() {
        gradeRecycler = findView(R.id.gradeRecycler)
        gradeRecycler.layoutManager = LinearLayoutManager(mActivity)
        gradeAdapter = GradeAdapter(gradeList)
        gradeRecycler.adapter = gradeAdapter

        classRecycler = findView(R.id.classRecycler)
        classRecycler.layoutManager = LinearLayoutManager(mActivity)
        classesAdapter = ClassesAdapter(classList)
        classRecycler.adapter = classesAdapter

        bottomView = findView(R.id.bottomView)
    }

    /**
     * activeEntity must be resolved first, because updateBottomView, loadOrgList (through
     * resolveEvaClassIds) and requestPresenterData all read it; activeId and reportMode come from
     * onCreate.
     */
    override fun initData() {
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        if (reportMode == 0) updateBottomView()
        loadOrgList()
        // loadOrgList filled the lists without telling the adapters, so both are refreshed here.
        gradeAdapter.notify(gradeList)
        classesAdapter.notify(classList)
        requestPresenterData()
    }

    override fun initListener() {
        gradeAdapter.setOnItemClickListener { view, pos -> onGradeItemClick(view, pos) }
        classesAdapter.setOnItemClickListener { view, pos -> onClassItemClick(view, pos) }
        bottomView.setOnItemClickListener { entity, pos -> onBottomButtonClick(entity, pos) }
    }

    override fun processClick(v: View?) {}

    override fun loadData() {}

    override fun onSubmitSuccess() {}

    // ========== 评价逻辑 ==========

    private fun requestPresenterData() {
        if (historyMode) return
        // Loads only in evaluation mode, for a course-table evaluation whose quota is allowed; the
        // evaluated object falls back to 1 when the entity is null.
        if (reportMode == 0
            && isCourseTableEvaluation() && EvaluateQuota.isAllowed(evaluateInfo, activeEntity)
        ) {
            mPresenter.loadEvaluation(
                activeEntity?.evaluatedObject ?: 1,
                evaluateInfo, termId,
                EvaluationUtils.getFirstObjectType(
                    activeEntity, evaluateInfo?.hdxx,
                    evaluateInfo?.evationId, evaluateInfo?.courseId, evaluateInfo?.classId
                )
            )
        }
    }

    private fun updateBottomView() {
        // The bar is shown only for evaluatedObject 3; any other value, including a null entity,
        // hides it.
        if (activeEntity?.evaluatedObject != 3) {
            bottomView.visibility = View.GONE
            return
        }
        bottomView.visibility = View.VISIBLE
        bottomView.buttonEntities = ButtonRequestCodes.filterButtons(
            activeEntity?.evaltionButtonList,
            3,
            evaluateInfo?.hdxx,
            activeEntity?.groupParticipationType, activeEntity?.evalutionFormat,
            3
        )
    }

    // ========== 班级选择 ==========

    private fun onClassItemClick(view: View?, pos: Int) {
        val classEntity = classList[pos]
        // Report mode skips every start, end and quota check below.
        if (reportMode != 0) {
            ReportRouter.openEvaluateDetail(
                context, activeEntity, reportMode,
                evaluationId, classEntity.id, classEntity.name, permissionType
            )
            return
        }
        // Checks run in order (not started, history, ended, no remaining quota), and each shows
        // its toast and stops at the first failure.
        if (activeEntity?.evaluatedObject == 3
            && !EvaluationUtils.isChildStarted(activeEntity, evaluateInfo?.evationId)
        ) {
            ToastUtils.showShort("活动未开始!")
            return
        }
        if (activeEntity?.evaluatedObject == 3) {
            if (historyMode) { ToastUtils.showShort("活动已结束!!"); return }
            if (EvaluationUtils.isChildEnded(activeEntity, evaluateInfo?.evationId)) {
                ToastUtils.showShort("活动已结束!!"); return
            }
        }
        // The remaining-quota check applies only when the course-table and isAllowed conditions
        // hold, as in requestPresenterData.
        if (isCourseTableEvaluation() && EvaluateQuota.isAllowed(evaluateInfo, activeEntity)
            && !EvaluateQuota.hasRemainingQuota(evaluateInfo, activeEntity)
        ) {
            ToastUtils.showShort("评价次数不足!!"); return
        }
        openEvaluateFragment(classEntity)
    }

    /**
     * Highlights the tapped grade and replaces the visible classes with that grade's filtered
     * classes.
     */
    private fun onGradeItemClick(view: View?, pos: Int) {
        gradeAdapter.setSelectedPosition(pos)
        val org = gradeList[pos]
        selectedGradeId = org.id
        classList.clear()
        // chidOrgList was replaced by the filtered classes in loadOrgList, so only classes that
        // passed the filter are shown. selectedGradeId follows the tapped grade.
        classList.addAll(org.chidOrgList)
        classesAdapter.notify(classList)
    }

    // ========== 底部按钮 ==========

    private fun onBottomButtonClick(entity: ButtonEntity, pos: Int) {
        // The start check applies to every button type, including 9.
        if (!EvaluationUtils.isChildStarted(activeEntity, evaluateInfo?.evationId)) {
            ToastUtils.showShort("活动未开始!"); return
        }
        // History or an ended activity blocks only types 1, 2, 3, 4, 6, 7 and 8; a type 5 or 9
        // button still goes through.
        if ((historyMode || EvaluationUtils.isChildEnded(activeEntity, evaluateInfo?.evationId))
            && entity.buttonType in intArrayOf(1, 2, 3, 4, 6, 7, 8)
        ) {
            ToastUtils.showShort("活动已结束!"); return
        }
        // Type 9 opens the class totals using the termId held in Commons rather than the termId
        // argument.
        if (entity.buttonType == 9) {
            ReportRouter.openClassesTotal(mActivity, Commons.getInstance().termId, activeId, evaluationId, null, 4)
            return
        }
        // Without evaluateInfo no action is dispatched and nothing is shown.
        val info = evaluateInfo ?: return
        ButtonRequestCodes.dispatchButtonAction(
            mActivity, entity, activeEntity?.evalutionFormat!!,
            info.evationId, info.pjr, info.redundancy, info.hdxx,
            activeId, info.evaluatedObject, info.classId, info.gradeId, info.stageId
        )
    }

    // ========== 导航辅助 ==========

    private fun openEvaluateFragment(classEntity: OrgEntity) {
        // The factory may return null, in which case the tap does nothing.
        val fragment = FragmentFactory.getInstance().createOrgEvaluateFragment(
            mActivity, activeId, termId, activeEntity, evaluateInfo, classEntity, getArgumentsBundle()
        )
        if (fragment != null) {
            // The same cached bundle built by getArgumentsBundle is passed to both the factory and
            // the navigator.
            ActiveNavigator.navigateByFragment(mActivity, fragment, evaluateInfo!!, activeEntity, getArgumentsBundle())
        }
    }

    // 课后评价且按课表评价
    private fun isCourseTableEvaluation(): Boolean =
        activeEntity?.evaluatedObject == 3 && activeEntity?.courseTableType == 1

    // ========== 扫码功能 ==========

    private fun canScanCode(): Boolean {
        // Scanning needs evaluatedObject 1 with courseTableType 1, at least one type 6 button, and
        // an activity that has started and not ended, outside history mode.
        if (historyMode) return false
        if (activeEntity?.evaluatedObject != 1
            || activeEntity?.courseTableType != 1
        ) return false
        if (!containsButtonType6(activeEntity?.evaltionButtonList)) return false
        if (EvaluationUtils.isChildEnded(activeEntity, evaluateInfo?.evationId)) return false
        return EvaluationUtils.isChildStarted(activeEntity, evaluateInfo?.evationId)
    }

    private fun containsButtonType6(buttons: List<ButtonEntity>?): Boolean {
        buttons?.forEach { if (it.buttonType == 6) return true }
        return false
    }

    /**
     * Asks for the camera permission; on grant it opens the capture screen for a result under
     * captureRequestCode, which onActivityResult matches. A denial does nothing.
     */
    private fun startCodeScan() {
        AndPermisstion.getInstance().newBuilder().permissions("android.permission.CAMERA")
            .request(object : PermissionCallback {
                override fun onGranted() {
                    ARouter.getInstance().build("/base/CodeCaptureActivity")
                        .withString("title", "扫一扫")
                        .withString("code", "EVALUATE")
                        .navigation(context as Activity, ButtonRequestCodes.captureRequestCode)
                }
                override fun onDenied(permissions: MutableList<String>) {}
            })
    }

    /**
     * Only an OK result with the capture request code is handled; the student id, name and class
     * id come from the result extras.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == ButtonRequestCodes.captureRequestCode) {
            val studentId = data?.getStringExtra("studentId")
            val studentName = data?.getStringExtra("studentName")
            val classId = data?.getStringExtra("classId")
            onStudentScanned(studentId, studentName, classId)
        }
    }

    private fun onStudentScanned(studentId: String?, studentName: String?, classId: String?) {
        // Only the start check is made here; the ended and history checks run in canScanCode when
        // the menu is built.
        if (!EvaluationUtils.isChildStarted(activeEntity, evaluateInfo?.evationId)) {
            ToastUtils.showShort("活动未开始!"); return
        }
        // The search covers only the filtered gradeList, so a class removed by the filters is
        // reported as not taking part.
        val foundClass: OrgEntity? = findClassById(classId)
        if (foundClass == null) { ToastUtils.showShort("该学生所在班级未参与此活动!"); return }
        // These writes change the shared evaluateInfo, so the later class-tap and bottom-button
        // paths also see the scanned class and hdxx 4.
        evaluateInfo?.classId = foundClass.id
        evaluateInfo?.className = foundClass.name
        evaluateInfo?.gradeId = foundClass.parentId
        evaluateInfo?.hdxx = 4
        evaluateStudents(mutableListOf(CollegePeople(studentId, studentName)), false)
    }

    private fun evaluateStudents(studentList: List<CollegePeople>?, manuscriptMode: Boolean) {
        // A null or empty list shows the not-found toast and routes nowhere.
        if (studentList.isNullOrEmpty()) { ToastUtils.showShort("未找到相应学生!"); return }
        evaluateInfo?.collegePeopleList = studentList
        EvaluateRouter.routeEvaluate(mActivity, activeId, activeEntity, evaluateInfo, false, manuscriptMode, false)
    }

    /**
     * Returns the first class with a matching id, searching the grades in their sorted order.
     */
    private fun findClassById(classId: String?): OrgEntity? {
        gradeList.forEach { grade ->
            grade.chidOrgList?.forEach { cls -> if (cls.id == classId) return cls }
        }
        return null
    }

    // ========== 菜单 ==========

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // No menu in report mode. The scan menu wins over the "more" menu; the two cannot both
        // qualify, because scanning needs evaluatedObject 1 and "more" needs 3.
        if (reportMode != 0) return
        if (canScanCode() && !ThemeColors.getInstance().isParentPackage) {
            inflater.inflate(R.menu.menu_scan, menu)
        } else if (activeEntity?.evaluatedObject == 3
            && hasPlaceholderButton()
        ) {
            inflater.inflate(R.menu.menu_more, menu)
        }
    }

    /**
     * Both menu actions fall through to the superclass, and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_scan -> startCodeScan()
            R.id.menu_more -> showMoreDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showMoreDialog() {
        // Blocked whenever the activity is historical or ended, before the dialog is built.
        if (historyMode || EvaluationUtils.isChildEnded(activeEntity, evaluateInfo?.evationId)) {
            ToastUtils.showShort("活动已结束!"); return
        }
        val dialog = BottomManagerDialog(mActivity)
        // Items depend on the format (default 1), the button weight sum and the participation type
        // (default 1).
        dialog.updateItems(BottomManagerDialog.createItems(
            activeEntity?.evalutionFormat ?: 1,
            sumButtonWeight(),
            activeEntity?.groupParticipationType ?: 1
        ))
        dialog.setOnItemClickListener { view, pos -> onMoreMenuItemClick(dialog, view, pos) }
        dialog.show()
    }

    private fun onMoreMenuItemClick(dialog: BottomManagerDialog, view: View?, pos: Int) {
        // Only positions 5 and 6 navigate; any tap, handled or not, dismisses the dialog.
        when (pos) {
            5 -> {
                ARouter.getInstance().build("/index/IndexActivity")
                    .withString("activeId", activeId)
                    .withString("evaltionId", evaluateInfo?.evationId)
                    .withString("teacherId", evaluateInfo?.pjr)
                    .withString("classId", evaluateInfo?.classId)
                    .withString("gradeId", evaluateInfo?.gradeId)
                    .withString("courseId", evaluateInfo?.redundancy)
                    .withInt("activeType", 4)
                    .navigation()
            }
            6 -> {
                // Objects are filtered with type 4 and the currently selected grade, so changing
                // the grade changes what is passed.
                val studentObjects = EvaluationUtils.filterUserObjectsOf(
                    activeEntity, 4,
                    evaluateInfo?.evationId, null, selectedGradeId
                )
                ARouter.getInstance().build("/index/CustomIndexManagerActivity")
                    .withString("evaltionId", evaluateInfo?.evationId)
                    .withString("teacherId", evaluateInfo?.pjr)
                    .withString("courseId", evaluateInfo?.redundancy)
                    .withParcelableArrayList("eObjects", studentObjects as ArrayList<out Parcelable>)
                    .navigation()
            }
        }
        dialog.dismiss()
    }

    /**
     * Adds 3 for each type-3 button and 4 for each type-4 button, so one of each gives 7 and two
     * type-3 buttons give 6; other types add nothing.
     */
    private fun sumButtonWeight(): Int {
        var weight = 0
        activeEntity?.evaltionButtonList?.forEach {
            when (it.buttonType) {
                3 -> weight += 3
                4 -> weight += 4
            }
        }
        return weight
    }

    /**
     * True as soon as any type-3 or type-4 button has placeholderType 1.
     */
    private fun hasPlaceholderButton(): Boolean {
        activeEntity?.evaltionButtonList?.forEach {
            if (it.placeholderType == 1
                && (it.buttonType == 3 || it.buttonType == 4)
            ) return true
        }
        return false
    }

    // ========== 组织数据加载 ==========

    private fun resolveEvaClassIds(): List<String>? {
        // A child entry whose id equals evationId wins, even when its class list is null or empty;
        // only when none matches is the entity-level list used.
        activeEntity?.evaChildList?.forEach { item ->
            if (item.id == evaluateInfo?.evationId) return item.evaClassList
        }
        return activeEntity?.evaClassList
    }

    /**
     * Sorting changes the shared Commons list in place, so other readers of orgEntities see it
     * ordered too.
     */
    private fun loadOrgList() {
        val orgList = Commons.getInstance().orgEntities
        if (orgList != null && orgList.size > 1) {
            orgList.sortWith(GradeNumberComparator())
        }
        // A null or empty id list means no class is excluded by id.
        val evaluatedClassIds = resolveEvaClassIds()
        val linkedClassEntity = Commons.getInstance().linkedClass
        orgList?.forEach { gradeOrg ->
            val filteredClasses = ArrayList<OrgEntity>()
            // The grade and each kept class are deep-cloned, so replacing chidOrgList below leaves
            // the shared tree untouched.
            val gradeItem: OrgEntity? = SerializationUtils.deepCloneObject(gradeOrg)
            gradeOrg.chidOrgList.forEach { classItem ->
                if (!evaluatedClassIds.isNullOrEmpty()) {
                    if (!evaluatedClassIds.contains(classItem.id)) return@forEach
                }
                // In evaluation mode every class that passed the id filter is kept, whatever
                // permissionType holds.
                if (reportMode == 0) {
                    filteredClasses.add(SerializationUtils.deepCloneObject(classItem)); return@forEach
                }
                // For example, with permissionType 2 only classes that linkedClass reports as led
                // are kept; with a null linkedClass, types 5, 2 and 3 keep nothing.
                when (permissionType) {
                    5 -> {
                        if (linkedClassEntity?.isLecturerOrLeader(classItem.id) == true) filteredClasses.add(SerializationUtils.deepCloneObject(classItem))
                    }
                    2 -> {
                        if (linkedClassEntity?.isLeader(classItem.id) == true) filteredClasses.add(SerializationUtils.deepCloneObject(classItem))
                    }
                    3 -> {
                        if (linkedClassEntity?.isLecturer(classItem.id) == true) filteredClasses.add(SerializationUtils.deepCloneObject(classItem))
                    }
                    else -> filteredClasses.add(SerializationUtils.deepCloneObject(classItem))
                }
            }
            // Grades left with no classes are dropped from the list.
            if (filteredClasses.isNotEmpty()) {
                gradeItem?.chidOrgList = filteredClasses
                gradeList.add(gradeItem!!)
            }
        }
        // The first grade is preselected and its classes shown; with no grades both lists stay
        // empty.
        if (gradeList.isNotEmpty()) {
            val firstGrade = gradeList[0]
            selectedGradeId = firstGrade.id
            classList.addAll(firstGrade.chidOrgList)
        }
    }

    /**
     * compareValues puts a null gradeNumber before any non-null one.
     */
    private class GradeNumberComparator : Comparator<OrgEntity> {
        override fun compare(o1: OrgEntity, o2: OrgEntity): Int =
            compareValues(o1.gradeNumber, o2.gradeNumber)
    }

    // ========== 参数 + 生命周期 ==========

    private fun getArgumentsBundle(): Bundle? {
        // Built once, so it carries the historyMode and permissionType from the first call; both
        // are only set in onCreate.
        if (fragmentArguments == null) {
            fragmentArguments = Bundle()
            fragmentArguments?.putBoolean("isHistory", historyMode)
            fragmentArguments?.putInt("permissionType", permissionType)
        }
        return fragmentArguments
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys match newInstance, including the "evalutionId" spelling; missing values default to
        // false, 0 and 5.
        val args = arguments
        if (args != null) {
            activeId = args.getString("activeId")
            historyMode = args.getBoolean("isHistory", false)
            termId = args.getString("termId")
            evaluationId = args.getString("evalutionId")
            reportMode = args.getInt("reportMode", 0)
            permissionType = args.getInt("permissionType", 5)
            evaluateInfo = args.getParcelable("evaluateInfo")
        }
        // Without this, onCreateOptionsMenu is never called and neither the scan nor the "more"
        // menu appears.
        this.setHasOptionsMenu(true)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            activeId: String?, evaluateInfo: EvaluateInfo?, termId: String?,
            isHistory: Boolean?, reportMode: Int, evaluationId: String?, permissionType: Int
        ): ClassListFragment {
            // A null isHistory is stored as false, and every value goes into the arguments bundle
            // that onCreate reads back.
            val fragment = ClassListFragment()
            val bundle = Bundle()
            bundle.putString("activeId", activeId)
            bundle.putBoolean("isHistory", isHistory ?: false)
            bundle.putString("termId", termId)
            bundle.putString("evalutionId", evaluationId)
            bundle.putInt("reportMode", reportMode)
            bundle.putInt("permissionType", permissionType)
            bundle.putParcelable("evaluateInfo", evaluateInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
