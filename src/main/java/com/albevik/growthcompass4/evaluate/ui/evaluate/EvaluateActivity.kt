/*
 * Runs one evaluation session. handleIntent reads the launch extras, and initData uses them to
 * look up the cached ActiveEntity and to work out the allowed and used evaluation counts. It then
 * either submits scores for the first object at once or asks the presenter to load data. The
 * presenter calls back showIndexes or showQuestions, which put one fragment into the container.
 * Fragments report picks through onEvaluateSelected, which fills the EvaluateInfo and submits it.
 * onSubmitSuccess and showCount then re-read the used count and refresh the title, or leave
 * through handleBack.
 */
package com.albevik.growthcompass4.evaluate.ui.evaluate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.audio.EvaluationPopup
import app.evaluate.action.ButtonRequestCodes
import app.evaluate.dispatch.EvaluateQuota
import app.evaluate.request.EvaluateListener
import app.evaluate.types.EvaluateTypes
import app.evaluate.types.view.EvaluateRecordView
import app.util.ActiveEntityCache
import app.util.AppDataManager
import app.util.EvaluationUtils
import app.util.ThemeColors
import app.util.TodoObservable
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.application.App
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.entity.evaluate.QuestionInfo
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.base.ui.scan.CodeCaptureActivity
import com.albevik.growthcompass4.evaluate.R
import evaluate.presenter.EvaluatePresenter

/**
 * Opened through ARouter by this path; the caller's intent carries the extras read in
 * handleIntent.
 */
@Route(path = "/evaluate/EvaluateActivity")
class EvaluateActivity : BaseActivity<EvaluateRecordView, EvaluatePresenter>(), EvaluateRecordView, EvaluateListener {
    var activeId:String?= null
    var evaluateInfo: EvaluateInfo?= null
    var activeEntity: ActiveEntity?=null
    var isGroupEvaluate:Boolean = false
    var  isEvaluated:Boolean = false
    var isTeacherScan : Boolean = false
    /**
     * Total evaluations allowed; Int.MAX_VALUE is treated as unlimited by the title and by the
     * verifyNumber step.
     */
    var evaluationCount = 0
    /**
     * First taken from evaCount in handleIntent, then replaced by the EvaluateQuota count in
     * initData and after each submit.
     */
    var usedCount = 0
    var userBean: UserBean?=null
    var evaluationType:Int = EvaluateTypes.getHorizontalType()

    /**
     *
     * @Description 关闭扫脸和扫一扫两个界面
     */
    private fun finishActivitiesAbove(nodeActivity: Class<*>) {
        // Every entry of the app stack is scanned, so the last CodeCaptureActivity or FaceActivity
        // found wins, giving the topmost one.
        var activityIndex = -1
        App.getApps().forEachIndexed { index, baseActivity ->
            when (baseActivity?.javaClass?.simpleName) {
                "CodeCaptureActivity" -> activityIndex = index
                "FaceActivity" -> activityIndex = index
            }
        }
        if (activityIndex < 0) return
        // The end bound excludes the last stack entry. For example, with [Main, CodeCapture, Face,
        // Evaluate], Face at index 2 gives subList(2, 3), which is just Face.
        val activitiesToRemove = App.getApps().subList(activityIndex, App.getApps().size-1)
        val iterator = activitiesToRemove.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            // Removing through the sublist iterator also deletes the entry from the backing list,
            // so the view shrinks as the loop runs.
            iterator.remove()
            App.getApps().remove(activity)
            activity?.finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_evaluate

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            this.activeId  =it.getStringExtra("activeId")
            this.evaluateInfo  =it.getParcelableExtra("evaluateInfo")
            this.evaluationType   = it.getIntExtra("evalutionType", EvaluateTypes.getHorizontalType())
            this.isGroupEvaluate  = it.getBooleanExtra("isGroupEvaluate", false)
            this.isEvaluated  = it.getBooleanExtra("isEvaluated", false)
            this.isTeacherScan  = it.getBooleanExtra("isTeacherScan", false)
            // Falls back to 0 when evaluateInfo or its evaCount is null.
            usedCount =  evaluateInfo?.evaCount?:0
        }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun processClick(v: View?) {
    }

    override fun initData() {
        activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        // countTotalLessons sets the cap used by buildEvalutionTitle, onSubmitSuccess and
        // verifyNumber.
        evaluationCount = EvaluationUtils.countTotalLessons(activeEntity,evaluateInfo?.hdxx, evaluateInfo?.evationId, evaluateInfo?.courseId, evaluateInfo?.classId, evaluateInfo?.hourList)
        // A null hdxx is read as 4 here, as in the other EvaluateQuota and presenter calls.
        usedCount = EvaluateQuota.getCount(evaluateInfo?.evationId , evaluateInfo?.hdxx?:4)
        userBean= Commons.getInstance().userBean
        // With nothing used yet and evaluation enabled or a teacher scan, scores are submitted
        // straight away; otherwise the title, subtitle and data are loaded.
        if (usedCount==0&&(isEvaluationEnabled()||isTeacherScan)){
            submitScoresForFirstObject()
        }else{
            refreshPage()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
    }

    /**
     *
     * @Description 构建标题
     */
    private fun buildSubTitle() {
        var title:String?
        val collegePeopleList = evaluateInfo?.collegePeopleList
        // The subtitle is only set when exactly one person is listed; for any other count it is
        // left as it was.
        if (collegePeopleList?.size == 1) {
            title = collegePeopleList.first().peopleName
            val courseName = collegePeopleList.first().courseName
            // Gives "peopleName-courseName" only for the parent package, evaluatedObject 2, roles
            // that all pass allRolesAreTypeThree, and a non-empty course name.
            if (ThemeColors.getInstance().isParentPackage && activeEntity?.evaluatedObject == 2 && activeEntity?.userEObjectList?.let { EvaluationUtils.allRolesAreTypeThree(it) } == true && !courseName.isNullOrEmpty()) {
                title = "$title-$courseName"
            }
            setSubTitle(title)
        }
    }

    private fun refreshPage() {
        buildEvalutionTitle()
        buildSubTitle()
        requestEvaluationData()
    }

    private fun isEvaluationEnabled(): Boolean {
        // Parent users need evaluatedObject 1 with activeType 1 or 5; all other users need
        // evaluatedObject 2 with activeType 1.
        return if (ThemeColors.getInstance().isParentUser){
            activeEntity?.evaluatedObject==1&&(activeEntity?.activeType==1|| activeEntity?.activeType==5)
        }else{
            activeEntity?.evaluatedObject==2&&activeEntity?.activeType==1
        }
    }

    private fun submitScoresForFirstObject() {
        val objectType = EvaluationUtils.getFirstObjectType(activeEntity, evaluateInfo?.hdxx, evaluateInfo?.evationId, evaluateInfo?.courseId, evaluateInfo?.classId)
        mPresenter.submitScores(1, evaluateInfo, evaluateInfo?.termId, objectType)
    }

    private fun requestEvaluationData() {
        mPresenter.loadEvaluationData(activeEntity, evaluateInfo?.pjr, evaluateInfo?.classId, evaluateInfo?.gradeId, evaluateInfo?.evationId, evaluateInfo?.hdxx ?: 4, evaluateInfo?.redundancy)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from evaluateRequestCode with hdxx 1 re-reads the used count, and then
        // only the title is rebuilt.
        if (evaluateInfo?.hdxx == 1&& resultCode == Activity.RESULT_OK && requestCode == ButtonRequestCodes.evaluateRequestCode) {
            usedCount = EvaluateQuota.getCount(evaluateInfo?.evationId , evaluateInfo?.hdxx?:4)
            buildEvalutionTitle()
        }
    }

    private fun handleBack() {
        // A cached "studentInfo" marks the scan flow: the cache is cleared, the scan and face
        // screens are closed, and this screen finishes.
        if (AppDataManager.getInstance().getCachedValue("studentInfo") !=null){
            AppDataManager.getInstance().removeCached("studentInfo")
            finishActivitiesAbove(CodeCaptureActivity.javaClass)
            finish()
        }else{
            // For format 1 with index view type 2, and not frequency two, the screen stays open
            // and only the title and fragment report menus are refreshed.
            if (activeEntity?.evalutionFormat == 1&&activeEntity?.indexViewType==2&&!EvaluationUtils.isEvFrequencyTwo(activeEntity)){
                buildEvalutionTitle();refreshIndexes()
            }else{
                // A teacher scan keeps the screen open; every other case goes back through
                // onBackPressed.
                if (!isTeacherScan)
                    onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        // Every back press, toolbar included, returns the presenter's member scores with RESULT_OK
        // on the launching intent.
        intent.putParcelableArrayListExtra("scores",mPresenter.buildMemberInfos())
        setResult(Activity.RESULT_OK,intent)
        super.onBackPressed()
    }

    private fun refreshIndexes() {
        supportFragmentManager.fragments.forEach {
            when (it) {
                is StarsEvalutionFragment -> it.updateReportMenu()
                is HorizontalEvalutionFragment -> it.updateMenuReportVisibility()
            }
        }
    }

    override fun showIndexes(questions: List<EvalutionIndexInfo>?) {
        // evaluationType picks the fragment; a value matching none of the three types leaves the
        // container unchanged. questions must be a non-null ArrayList for the casts.
        if (evaluationType == EvaluateTypes.getHorizontalType()) {
            fragmentReplace(R.id.container_evalution, HorizontalEvalutionFragment.newInstance(questions as ArrayList<EvalutionIndexInfo>, activeId, isGroupEvaluate, isEvaluated, evaluateInfo).apply {
                onIndexSelectListener = this@EvaluateActivity }, true)
        } else if (evaluationType == EvaluateTypes.getVerticalType()) {
            fragmentReplace(R.id.container_evalution,VerticalEvalutionFragment.newInstance(questions as ArrayList<EvalutionIndexInfo>, activeId, isGroupEvaluate, evaluateInfo).apply {
                setOnIndexSelectListener(this@EvaluateActivity) }, true)
        } else  if (evaluationType == EvaluateTypes.getStarsType()) {
            fragmentReplace(R.id.container_evalution,StarsEvalutionFragment.newInstance(questions as ArrayList<EvalutionIndexInfo>, activeId, evaluateInfo, isEvaluated).apply {
                setOnIndexSelectListener(this@EvaluateActivity) }, true)
        }
    }

    override fun showQuestions(questions: List<QuestionInfo>?, personIds: List<String>?) {
        // The teacher fragment is used only when isTeacherEva is set and hdxx is not 1; that path
        // also needs non-null personIds.
        if (activeEntity?.isTeacherEva == true&&evaluateInfo?.hdxx!=1){
            fragmentReplace(R.id.container_evalution, TeacherEvalutionFragment.newInstance(questions as ArrayList<QuestionInfo>, activeId, evaluateInfo, ArrayList(personIds!!)), true)
        }else{
            fragmentReplace(R.id.container_evalution, QuestionEvalutionFragment.newInstance(questions as ArrayList<QuestionInfo>, activeId, evaluateInfo).apply {
                setOnIndexSelectListener(this@EvaluateActivity) }, true)
        }

    }


    /**
     * 提交评分
     */
    override fun onEvaluateSelected(evaluateInfo: EvaluateInfo?, position: Int) {
        submitEvaluation(evaluateInfo,position)
    }

    private fun submitEvaluation(evaluateInfo: EvaluateInfo?, position: Int) {
        // Quota is checked before any field is filled, so a refused attempt leaves the passed
        // EvaluateInfo unchanged.
        if (!EvaluateQuota.hasRemainingQuota(evaluateInfo, activeEntity)) {
            ToastUtils.showShort("评价次数不足!")
            return
        }
        evaluateInfo?.run {
            val orgEntity = Commons.getInstance().getOrgEntityById(evaluateInfo.classId)
            // nj takes the grade number of the class's org entity, or 0 when that entity isn't
            // found.
            evaluateInfo.nj = orgEntity?.gradeNumber ?: 0
            this.verifyType = EvaluationUtils.getFirstObjectType(activeEntity, evaluateInfo.hdxx,evaluateInfo.evationId,this@EvaluateActivity.evaluateInfo?.courseId,this@EvaluateActivity.evaluateInfo?.classId)
            this.dataSourseType = mapDataSourceType(activeEntity?.evalutionFormat)
            this.evalSourse = 5
            // The org scope follows evaluatedObject: class for 1 and 4, the user's org for 2,
            // grade for 3; other values keep the existing sszzjg.
            when (activeEntity?.evaluatedObject) {
                1 -> this.sszzjg = classId
                2 -> this.sszzjg = userBean?.orgId
                3 -> this.sszzjg = gradeId
                4 -> this.sszzjg = classId
            }
            this.userEvaId = activeEntity?.userEvaId
            // courseId is overwritten with the redundancy value before submitting.
            this.courseId = redundancy
            val stageId = EvaluationUtils.getCurrentStageId(activeEntity, evaluateInfo.evationId)
            // Stage mode 2 needs a current stage; without one, the submit stops after the other
            // fields are already set.
            if (activeEntity?.activeMode == 2&&stageId==null){
                ToastUtils.showShort("当前阶段活动未开始或活动已结束!")
                return
            }
            this.stageId = stageId
            // verifyNumber is sent only when the cap is finite.
            if (evaluationCount!= Int.MAX_VALUE) this.verifyNumber = evaluationCount;
            mPresenter.submitEvaluate(this, position,activeEntity)
        }
    }

    private fun mapDataSourceType(format: Int?): Int {
        // Formats 1, 2 and 3 pass through unchanged; any other value, null included, maps to 1.
        return when (format) {
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 1
        }
    }

    override fun onSubmitSuccess() {
        usedCount = EvaluateQuota.getCount(evaluateInfo?.evationId , evaluateInfo?.hdxx?:4)
        if (ThemeColors.getInstance().isParentUser) if (evaluationCount - usedCount == 0) TodoObservable.markTodoDone(evaluateInfo?.evationId)
        buildSubTitle()
        // refreshPage runs buildSubTitle again and reloads the evaluation data.
        refreshPage()
    }

    override fun showCount(code: Int) {
        usedCount = EvaluateQuota.getCount(evaluateInfo?.evationId, evaluateInfo?.hdxx?:4)
        // Code -999 shows a success toast and calls handleBack at once. Any other code first shows
        // EvaluationPopup (mode 1 for code 2, otherwise 2) and calls handleBack from its callback.
        if (code==-999) {
            ToastUtils.showShort("评价成功!")
            handleBack()
        } else {
            EvaluationPopup.show(
                this,
                mBaseLayout,
                if (code == 2) 1 else 2){
                handleBack()
                }
        }
    }

    private fun buildEvalutionTitle() {
        val remainingEvaluations = evaluationCount -usedCount
        // An unlimited cap shows just the name. Otherwise the remaining count is added: a cap of 5
        // with 2 used shows 3, and 6 used is clamped to 0.
        val title = if (evaluationCount ==Int.MAX_VALUE) {
            evaluateInfo?.evationName
        } else {
            val finalRemainingCount = if (remainingEvaluations < 0) 0 else remainingEvaluations
            "${evaluateInfo?.evationName}(余${finalRemainingCount}次)"
        }
        setTitle(title)
    }

}
