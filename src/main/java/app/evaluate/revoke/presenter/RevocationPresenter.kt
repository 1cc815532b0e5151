/*
 * Drives the revocation screen: builds RevokeRequest objects from call arguments plus the user and
 * term read from Commons, sends them through RevocationModel and reports back to RevocationView.
 * revoke fetches a page of records for showRecords and stops the refresh indicators on
 * refreshLayout when the call ends or fails. revokeWithEntity sends one revocation and, on
 * success, updates EvaluateQuota, adds each returned bpjdx entry into scoreMap and may add a score
 * to TreeCoinData before calling onRevokeSuccess. scoreMap keeps growing across successful
 * revocations for the presenter's life, and buildEvaluateMembers reads it out.
 */
package app.evaluate.revoke.presenter

import app.audio.LoadingDialogFactory
import app.evaluate.dispatch.EvaluateQuota
import app.evaluate.revoke.model.RevocationModel
import app.evaluate.revoke.view.RevocationView
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.util.EvaluationUtils
import app.util.ThemeColors
import app.util.TreeCoinData
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.growthcompass4.evaluate.bean.EvalutionRecordInfo
import com.albevik.growthcompass4.evaluate.bean.RevocationBean
import com.albevik.growthcompass4.evaluate.bean.RevokeRequest
import java.util.LinkedHashMap

class RevocationPresenter : BasePresenter<RevocationView>() {
    private val model by lazy { RevocationModel() }

    /**
     * Set by the view; while null, a finished load leaves every refresh indicator as it is.
     */
    var refreshLayout: SwipeRefreshLayout? = null
    private val pageSize = 20
    /**
     * Read from Commons once, when the presenter is created, and reused for every request.
     */
    val userBean = Commons.getInstance().userBean
    private val termEntity = Commons.getInstance().termEntity
    /**
     * Keyed by bpjdxId; LinkedHashMap keeps first-insertion order, so buildEvaluateMembers lists
     * members in the order their ids were first revoked.
     */
    private val scoreMap: MutableMap<String, Double> = LinkedHashMap()

    fun buildEvaluateMembers(): ArrayList<EvaluateMemberInfo> {
        val members = ArrayList<EvaluateMemberInfo>()
        for ((key, value) in scoreMap) {
            val member = EvaluateMemberInfo()
            member.collegeObjectId = key
            // Scores are negated, e.g. an entry of 3.0 for id "a" yields a member for "a" with
            // score -3.0.
            member.score = -value
            members.add(member)
        }
        return members
    }

    fun revoke(
        evaluationId: String?,
        userId: String?,
        courseId: String?,
        classId: String?,
        jdId: String?,
        dataId: String?,
        hdxx: Int,
        hdpjlx: Int,
        evaluatedObject: Int,
        pageIndex: Int
    ) {
        val request = RevokeRequest()
        request.setEvaltionId(evaluationId)
        request.setUserId(userId)
        request.setSchoolId(userBean?.orgId)
        request.setSchoolCode(userBean?.schoolCode)
        request.setCourseId(courseId)
        request.setClassId(classId)
        request.setDataId(dataId)
        request.setJDId(jdId)
        request.setEvaluatedObject(evaluatedObject)
        // Without a current term the term fields are not set on the request.
        termEntity?.run {
            request.setTermId(id)
            request.setTermType(termType)
            request.setTermYear(termYear)
        }
        request.setHDXX(hdxx)
        request.setHDPJLX(hdpjlx)
        val pager = PagerInfo()
        pager.setPageIndex(pageIndex)
        pager.setPageSize(pageSize)
        request.setPagerInfo(pager)
        // Disposal is tied to the view through bindAutoDispose, and the observer receives the
        // zipped records with index names filled in.
        model.loadRecords(request).`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<EvalutionRecordInfo>>>(
                view.context,
                LoadingDialogFactory()
            ) {
                override fun onApiError(exception: ApiException?) {
                    super.onApiError(exception)
                    // RxJava does not call onComplete after an error, so it is invoked here to
                    // stop the refresh indicators on failure too.
                    onComplete()
                }

                override fun onNext(t: BaseBean<List<EvalutionRecordInfo>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showRecords(t.target)
                    } else {
                        // An unsuccessful response shows its message and showRecords is not
                        // called.
                        t.showMessage()
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    refreshLayout?.run {
                        setRefreshing(false)
                        setPullUpRefreshing(false)
                    }
                }
            })
    }

    fun revokeWithEntity(
        entity: ActiveEntity?,
        sjbs: String?,
        jdId: String?,
        courseId: String?,
        classId: String?,
        pjr: String?,
        hdxx: Int,
        evaluationFormat: Int,
        evationId: String?,
        mainEvationId: String?,
        hdpjlx: Int,
        bpjdxlx: Int,
        yxbjpj: Int,
        count: Int
    ) {
        val request = RevokeRequest()
        request.setSJBS(sjbs)
        request.setSchCode(userBean?.schoolCode)
        request.setEvationId(evationId)
        request.setMainEvationId(mainEvationId)
        termEntity?.run {
            request.setTermId(id)
            request.setTermType(termType)
            request.setTermYear(termYear)
        }
        request.setEvalutionFormat(evaluationFormat)
        request.setSchoolId(userBean?.orgId)
        request.setHDXX(hdxx)
        // Falls back to 1 when entity gives no value.
        request.setHDLX(entity?.evalutionFormat ?: 1)
        request.setVerifyType(
            EvaluationUtils.getFirstObjectType(entity, hdxx, evationId, courseId, classId)
        )
        // Week fields are set only when Commons has a current week.
        Commons.getInstance().getCurrentWeek()?.let {
            request.setWeek(it.weekNumber)
            request.setWeekEndTime(it.endTime)
        }
        request.setPJR(pjr)
        request.setBPJDXLX(bpjdxlx)
        request.setHDPJLX(hdpjlx)
        request.setJDId(jdId)
        request.setYXBJPJ(yxbjpj)
        model.revoke(request).`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<RevocationBean>>(
                view.context,
                LoadingDialogFactory()
            ) {
                override fun onNext(t: BaseBean<RevocationBean>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        t.showMessage("撤销成功")
                        val target = t.target
                        val quota = EvaluateQuota
                        // The remaining count is stored only when the quota applies, and
                        // residueNumber falls back to 0 when absent.
                        if (quota.isAllowedFor(hdxx, evationId, entity, courseId, classId)) {
                            quota.putCount(evationId, hdxx, target?.residueNumber ?: 0)
                        }
                        //评价后更新智慧树
                        var score = 0.0
                        target?.bpjdxDataList?.run {
                            forEach { bean ->
                                score += (bean.df * bean.xs)
                                val bpjdxScore = scoreMap[bean.bpjdxId] ?: 0.0
                                val id = bean.bpjdxId
                                // For evalutionFormat 2 the map adds xs, otherwise df, including
                                // when entity is null; e.g. a stored 1.0 plus df 2 becomes 3.0.
                                if (entity?.evalutionFormat == 2) {
                                    scoreMap[id] = bpjdxScore + bean.xs
                                } else {
                                    scoreMap[id] = bpjdxScore + bean.df
                                }

                            }
                        }
                        // Only parent users add score to TreeCoinData.
                        if (ThemeColors.getInstance().isParentUser()) {
                            TreeCoinData.addEvaScore(score)
                        }
                        view.onRevokeSuccess(sjbs, count)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }
}
