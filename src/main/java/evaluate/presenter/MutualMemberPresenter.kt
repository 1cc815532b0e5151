/*
 * Loads the people to be evaluated for a MemberView and submits a filled-in evaluation.
 * loadMutualMembers subscribes to queryMembers, which chooses one of three EvaluateMemberModel
 * queries from memberType and evaluatedObject and always yields a List<EvaluateMemberInfo> for
 * view.showMembers. submitEvaluate stamps user and term fields onto the EvaluateInfo and posts it
 * through EvaluateIndexModel. The submitting flag blocks overlapping submissions until the
 * observer completes. Both flows read view.context, so a view must be attached before either is
 * called.
 */
package evaluate.presenter

import app.audio.LoadingDialogFactory
import app.evaluate.member.presenter.EvaluateMemberModel
import app.model.EvaluateIndexModel
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.util.EvaluationUtils
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.ToastUtils
import com.google.gson.Gson
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.base.entity.evaluate.MutualEntity
import com.albevik.base.entity.request.EvaluateInfo
import io.reactivex.Observable
import app.evaluate.types.view.MemberView

/**
 * 互评
 */
class MutualMemberPresenter : BasePresenter<MemberView>() {

    //互评
    val mutualModel:EvaluateMemberModel by lazy {
        // Lazily created on first use and shared by all three member queries; it is public, so
        // callers can reach the same instance.
        EvaluateMemberModel()
    }

    //互评
    private val saveModel by lazy {
        EvaluateIndexModel()
    }


    /**
     * Set at the start of submitEvaluate and cleared only in the observer's onComplete, which the
     * error path also calls.
     */
    private var submitting = false

    private val members = mutableListOf<EvaluateMemberInfo>()
    /**
     * The user, school and term are read from Commons once, when the presenter is built; later
     * changes in Commons are not seen unless these fields are reassigned.
     */
    var user: UserBean? = Commons.getInstance().userBean
    var school:SchoolEntity? = Commons.getInstance().schoolEntity
    private var term:TermEntity? = Commons.getInstance().termEntity


    /**
     * 加载成员
     */
    fun loadMutualMembers(activeEntity: ActiveEntity?, evaId: String?, stageId: String?, pjr: String?, termId: String?
                          , courseId: String?, evaluatedObject: Int, classId: String?, memberType: Int, questionId: String?) {
        // The school id comes from the presenter's school field rather than a parameter, so a null
        // school sends a null schoolId.
        queryMembers(activeEntity, evaId, stageId, pjr, termId, courseId, evaluatedObject, school?.schoolId, classId, memberType, questionId)
                .subscribe(object : ApiObserver<List<EvaluateMemberInfo>>(view.context, LoadingDialogFactory(view.context, "请稍后...")) {
                    override fun onNext(t: List<EvaluateMemberInfo>) {
                        super.onNext(t)
                        view.showMembers(t.toMutableList())
                    }
                })
    }

    /**
     * 查询成员
     */
    private fun queryMembers(activeEntity: ActiveEntity?, evaId: String?
                             , stageId: String?, pjr: String?, termId: String?
                             , courseId: String?, evaluatedObject: Int, schoolId: String?
                             , classId: String?, memberType: Int, questionId: String?):Observable<List<EvaluateMemberInfo>> {
        // The term is resolved from termId; if it is null, termYear is sent as null and termType
        // falls back to 1.
        val termEntity = Commons.getInstance().getTermEntity(termId)
        // Only memberType 2 outside evaluatedObject 2 uses the mutual query, with default scope 1 and count
        // 0 when the activity gives none; the other cases go through the member presenter by
        // evaluatedObject.
        return if (memberType == 2 && evaluatedObject != 2) {
            return queryMutualMembers(evaluatedObject, classId, schoolId, evaId, stageId, pjr, termEntity?.termYear
                    , termEntity?.termType ?: 1, activeEntity?.hpfw ?: 1, activeEntity?.hpcs ?: 0
            )

        } else {
            if (evaluatedObject == 2) {
                // The identity map only retypes the teacher result as List<EvaluateMemberInfo>, so
                // both branches return the same stream type.
                mutualModel.loadTeacherMembers(EvaluationUtils.buildTeacherRoles(activeEntity, memberType, evaId, courseId, classId, questionId)
                        , schoolId, classId, termId, memberType).map<List<EvaluateMemberInfo>> { it }
            } else {
                // The student query uses only the term, school, class and term year and ignores
                // the activity, course and question arguments.
                mutualModel.loadStudentMembers(termId, schoolId, classId, termEntity?.termYear)
            }
        }
    }


    private fun queryMutualMembers(evaluatedObject: Int, classId: String?
                                   , schoolId: String?, evaId: String?, stageId: String?, pjr: String?
                                   , termYear: String?, termType: Int, hPFW: Int, hPCS: Int):Observable<List<EvaluateMemberInfo>> {
        return mutualModel.loadMutualMembers(evaluatedObject, classId, schoolId, evaId, stageId, pjr
                , termYear, termType, hPFW, hPCS)
                .map { it.toMemberInfos() }
    }

    /**
     * Each MutualEntity is converted in order, so an empty list gives an empty list.
     */
    private fun List<MutualEntity>.toMemberInfos(): List<EvaluateMemberInfo> {
        val list = mutableListOf<EvaluateMemberInfo>()
        forEach {
            list.add(EvaluateMemberInfo.mutual2Member(it))
        }
        return list
    }



    //互评

    fun submitEvaluate(info: EvaluateInfo) {
        // A second call while a request is in flight only shows a toast and leaves info unchanged.
        if (submitting) {
            ToastUtils.showShort("请求正在提交,请稍后...")
            return
        }
        submitting = true
        user?.let {

            // For userType 3 the jzglxx value is sent as the user id. The school id and code come
            // from the user, not from the school field. A null user leaves the caller's values in
            // place.
            info.userId = if (it.userType == 3) it.jzglxx else it.userId
            info.schoolId = it.orgId
            info.schoolCode = it.schoolCode
        }
        // The term fields are overwritten with the presenter's term, so any term already set on
        // info is replaced.
        term?.let {
            info.termId = it.id
            info.termYear = it.termYear
            info.termType = it.termType

        }
        Gson().toJson(info)

        saveModel
                .submitEvaluation(info)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<Int>>(view.context, LoadingDialogFactory()) {
                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        LogUtils.e(e.toString())
                        // Calling onComplete here resets submitting after a failure; without it,
                        // every later submit would be refused with the toast.
                        onComplete()
                    }

                    override fun onNext(t: BaseBean<Int>) {
                        super.onNext(t)
                        // On success the view gets the collegePeopleList from the submitted info;
                        // otherwise the response shows its own message.
                        if (t.isSuccessful) {
                            view.showCollegePeople(info.collegePeopleList);
                        } else {
                            t.showMessage()
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        submitting = false
                    }
                })
    }



}
