/*
 * Loads an activity's evaluation indexes together with the students' per-stage results and hands
 * both to the view in one call. loadData zips two Observables. The index branch chooses its model
 * query from activeInfo.evalutionFormat: 3 gives course/question indexes, 1 gives indexes with
 * settings, and anything else gives plain indexes. The stage branch builds a
 * PersonalListByStageRequest from the given ids plus the cached school and term. The user, term
 * and school are read from Commons once, when the presenter is created.
 */
package app.report.presenter3

import android.annotation.SuppressLint
import android.content.Context
import app.audio.LoadingDialogFactory
import app.net.observer.ApiObserver
import app.report.model3.ReportDataModel
import app.report.view.StagePersonalView
import app.util.EvaluationUtils
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.report.bean.PersonalListByStageBean
import com.albevik.growthcompass4.report.bean.PersonalListByStageRequest
import io.reactivex.Observable

class ActiveIndexPresenter : BasePresenter<StagePersonalView>() {
    private val model by lazy { ReportDataModel() }
    /**
     * These three are snapshots taken at construction; a later change in Commons is not seen by
     * this presenter.
     */
    private var userBean: UserBean? = Commons.instance.userBean
    private var termEntity: TermEntity? = Commons.instance.termEntity
    private var schoolEntity: SchoolEntity? = Commons.instance.schoolEntity
    /**
     * 加载指标
     *
     */
    private fun loadIndexList(activeInfo: ActiveEntity?,
                              userId: String?,
                              userType: String?,
                              teamId: String?,
                              actTypeId: String?,
                              valueType: Int,
                              course: String?): Observable<List<EvalutionIndexInfo>> {

        return loadIndexListByFormat(activeInfo, userId, userType, teamId, actTypeId, valueType, course)
    }

    /**
     * 根据format，加载不同的指标
     */
    private fun loadIndexListByFormat(activeInfo: ActiveEntity?,
                                      userId: String?,
                                      userType: String?,
                                      teamId: String?,
                                      actTypeId: String?,
                                      valueType: Int,
                                      course: String?): Observable<List<EvalutionIndexInfo>> {
        val userIds = EvaluationUtils.collectIndexIds(activeInfo, valueType, actTypeId, course, userType)
        // activeInfo must be non-null here, or the !! throws; loadIndexes routes a null activeInfo
        // to this branch.
        return if (activeInfo!!.evalutionFormat == 1) {
            model.loadIndexesWithSettings(userBean?.orgId, activeInfo.evalutionFormat, userIds, userId, actTypeId)
        } else {
            model.loadIndexes(userBean?.orgId, activeInfo.evalutionFormat, userIds)
        }
    }
    /**
     *自动加载活动对应的评价指标
     */
    @SuppressLint("CheckResult")
    private fun loadIndexes(activeInfo: ActiveEntity?,
                            userId: String?,
                            userType: String?,
                            teamId: String?,
                            actTypeId: String?,
                            valueType: Int,
                            course: String?): Observable<List<EvalutionIndexInfo>> {
        // A null activeInfo compares unequal to 3 and so takes the loadIndexList branch.
        return if (activeInfo?.evalutionFormat == 3
        ) {
            loadCourseIndexList(activeInfo, userType, actTypeId, valueType, course)
        } else {
            loadIndexList(activeInfo, userId, userType, teamId, actTypeId, valueType, course)
        }
    }

    /**
     * 获取个人评价阶段列表
     * @param classId String 班级id
     * @param activeId String 活动id
     * @return Observable<List<PersonalListByStageBean>>
     */
    private fun loadPersonalStageList(classId: String?, activeId: String?, courseId: String?, stageId: String?):
            Observable<List<PersonalListByStageBean>> {
        val personalListByStageRequest = PersonalListByStageRequest()
        personalListByStageRequest.bjId = classId
        personalListByStageRequest.hdID = activeId
        personalListByStageRequest.xkID = courseId
        personalListByStageRequest.jdID = stageId
        personalListByStageRequest.ssxx = schoolEntity?.schoolId
        // Without a term entity, the term year, type and id fields stay unset in the request.
        termEntity?.let {
            personalListByStageRequest.ssxn = it.termYear
            personalListByStageRequest.xqlx = it.termType
            personalListByStageRequest.xqId = it.id
        }
        return model.loadStudentStageDetails(personalListByStageRequest)
    }

    /**
     * 加载原始评价指标和阶段列表
     */
    @SuppressLint("CheckResult")
    fun loadData(activeInfo: ActiveEntity?,
                 userId: String?,
                 teamId: String?,
                 hdId: String?,
                 userType: Int,
                 course: String?,
                 actTypeId: String?) {
        // Arguments are positional. The logged-in user's id goes in as userId, this method's
        // userId as userType, hdId as actTypeId and userType as valueType. For the stage list,
        // userId is sent as the class id and actTypeId as the stage id.
        Observable.zip(loadIndexes(activeInfo, userBean?.userId, userId, teamId, hdId, userType, course),
                loadPersonalStageList(userId, hdId, course, actTypeId)) {
            // The view is updated inside the zip function, so it runs only after both lists
            // arrive; the emitted true only gives the subscriber a value.
            t1: List<EvalutionIndexInfo>, t2: List<PersonalListByStageBean> ->
            view.showStageDetails(t1, t2)
            true
        }.`as`(view.bindAutoDispose()).subscribe(BooleanSubscriber(view.context, LoadingDialogFactory(view.context, "数据加载中...")))

    }

    /**
     * Passes the context and loading dialog straight to ApiObserver, and its onNext only delegates
     * to the parent.
     */
    class BooleanSubscriber(context: Context?, loadingDialog: LoadingDialogFactory) : ApiObserver<Boolean>(context, loadingDialog) {
        override fun onNext(t: Boolean) {
            super.onNext(t)
        }
    }

    /**
     * 获取对应的活动评价课程项目指标
     */
    private fun loadCourseIndexList(activeInfo: ActiveEntity?,
                                    userId: String?,
                                    actTypeId: String?,
                                    valueType: Int,
                                    course: String?): Observable<List<EvalutionIndexInfo>> {
        val steIds = mutableListOf<String>()
        //获取评价对象及对应的课程id
        val userIds = EvaluationUtils.collectUserObjects(activeInfo, valueType, actTypeId, course, userId)
        // steIds is handed to collectCourseIds as a mutable list and is then passed on to
        // loadQuestionIndexes, so whatever that call adds goes with the request.
        var courseIds: String? = EvaluationUtils.collectCourseIds(userIds, steIds)

        // Course ids are sent only when courseTableType is 1; a null activeInfo also clears them.
        if (activeInfo?.courseTableType != 1) {
            courseIds = null
        }
        // evalutionFormat falls back to 1 when activeInfo is null.
        return model.loadQuestionIndexes(steIds, userId, termEntity?.id, schoolEntity?.schoolId, courseIds, userIds, activeInfo?.evalutionFormat
                ?: 1)

    }

}
