/*
 * Loads evaluation members and their scores for an EvaluateMemberView and binds each request to
 * the view's lifecycle through bindAutoDispose. loadEvaluateCount checks the lesson count, then
 * fetches a score count and writes it back into the EvaluateInfo it was given.
 * loadMembersWithScores keeps the members list as shared state: while it is empty, a full load
 * picks a mutual, teacher or student source, stores and shows those members, then fetches scores.
 * Once the list is filled, later calls fetch only scores and merge them into the stored members by
 * collegeObjectId. showMutualMembers hands group members straight to the view.
 */
package member.evaluate.presenter

import android.content.Context
import android.util.Log
import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.util.EvaluationUtils
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.base.entity.request.EvaluateInfo
import io.reactivex.Observable
import java.util.ArrayList
import app.evaluate.member.presenter.EvaluateMemberModel
import app.evaluate.member.view.EvaluateMemberView

class EvaluateMemberPresenter : BasePresenter<EvaluateMemberView>() {

    /**
     * Read once when the presenter is built, so a null user leaves orgId and schoolCode null in
     * every request below.
     */
    var user = Commons.instance.getUserBean()
    /**
     * Nothing in this class clears this list, so its emptiness decides whether
     * loadMembersWithScores reloads members or only scores.
     */
    val members = mutableListOf<EvaluateMemberInfo>()

    val model by lazy { EvaluateMemberModel() }

    fun loadEvaluateCount(
        activeEntity: ActiveEntity?,
        selectedEvaluateInfo: EvaluateInfo?,
        termId: String?,
        evaluateType: Int
    ) {
        // When no EvaluateInfo is selected, HDXX falls back to 4 and every id argument is null.
        val totalPerson = EvaluationUtils.countTotalLessons(
            activeEntity,
            selectedEvaluateInfo?.HDXX ?: 4,
            selectedEvaluateInfo?.evationId,
            selectedEvaluateInfo?.courseId,
            selectedEvaluateInfo?.classId,
            selectedEvaluateInfo?.hourList
        )
        // Int.MAX_VALUE makes the method stop without a request, so progress is dismissed here
        // because no response will do it.
        if (totalPerson==Int.MAX_VALUE) {
            view.dismissProgress()
            return
        }
        val evaluatedObject = activeEntity?.evaluatedObject
        // 按评价对象类型选取评价对象的 id
        val evaluateObjectId = when (evaluatedObject) {
            // For example, evaluatedObject 3 uses gradeId and 2 uses the user's orgId, while a
            // null or any other value falls to classId.
            3 -> {
                selectedEvaluateInfo?.gradeId
            }
            2 -> {
                user?.orgId
            }
            else -> {
                selectedEvaluateInfo?.classId
            }
        }
        // termEntity can be null, in which case termYear is null and termType falls back to 1.
        val termEntity = Commons.instance.getTermEntity(termId)
        model.loadEvaluateScore(
            selectedEvaluateInfo?.evationId,
            selectedEvaluateInfo?.PJR,
            selectedEvaluateInfo?.HDXX ?: 4,
            user?.orgId,
            user?.schoolCode,
            termId,
            termEntity?.termYear,
            termEntity?.termType ?: 1,
            evaluateObjectId,
            selectedEvaluateInfo?.redundancy,
            evaluateType
        ).`as`(view.bindAutoDispose()).subscribe(SaveCountObserver(selectedEvaluateInfo, context = view.context))
    }

    /**
     * Inner so that it can reach the presenter's view.
     */
    inner class SaveCountObserver(
        private val info:EvaluateInfo?,
        context: Context
    ) : ApiObserver<BaseBean<Int>>(context) {

        override fun onNext(t: BaseBean<Int>) {
            super.onNext(t)
            // Only a successful response stores the count and dismisses progress.
            if (t.isSuccessful) {
                // Writes into the same EvaluateInfo object the caller passed in, so the caller
                // sees the new evaCount.
                info?.evaCount = t.target
                view.dismissProgress()
            }
        }

    }

    fun showMutualMembers(
        evaluateId: String?,
        evalutionFormat: Int?,
        userEvaId: String?,
        pjr: String?,
        termId: String?,
        courseId: String?,
        evaluateMode: Int?,
        classId: String?,
        groupType: Int?,
        evaluationType: Int,
        evFrequency: Int,
        stageId: String?,
        activeMode: Int
    ) {
        // The !! on evaluateMode and groupType throws a NullPointerException before any request if
        // either is null.
        model.loadGroupMembers(
            evaluateId,
            user?.schoolCode,
            pjr,
            termId,
            courseId,
            evaluateMode!!,
            classId,
            user?.orgId,
            groupType!!,
            evaluationType,
            stageId,
            activeMode
        ).`as`(view.bindAutoDispose()).subscribe(object : ApiObserver<List<EvaluateMemberInfo>>(view.context, LoadingDialogFactory()) {
            override fun onNext(t: List<EvaluateMemberInfo>) {
                super.onNext(t)
                view.showMutualMembers(t as MutableList<EvaluateMemberInfo>)
            }

            override fun onFailure(exception: ApiException?) {
                super.onFailure(exception)
                // The toast text is the exception's string form, or "null" when no exception is
                // given.
                ToastUtils.showShort("$exception")
            }
        })
    }

    fun loadMembersWithScores(
        selectedActiveEntity: ActiveEntity?,
        evaluateId: String?,
        stageId: String?,
        pjr: String?,
        termId: String?,
        courseId: String?,
        evaluatedType: Int?,
        classId: String?,
        evaluationType: Int
    ) {
        // An empty cache takes the full path of members and then scores, while a filled cache
        // takes only the score request.
        val observable = if (members.isEmpty()) {
            loadMembersAndScores(
                selectedActiveEntity,
                evaluateId,
                stageId,
                pjr,
                termId,
                courseId,
                evaluatedType ?: 4,
                user?.orgId,
                classId,
                evaluationType
            )
        } else {
            // The map only widens the element type so that both branches yield
            // Observable<List<EvaluateMemberInfo>>; evaluatedType and activeMode default to 4 and
            // 1.
            model.loadMembers(
                evaluateId, pjr,
                evaluatedType ?: 4,
                evaluationType,
                user?.orgId,
                user?.schoolCode,
                termId,
                classId,
                courseId,
                stageId,
                selectedActiveEntity?.activeMode ?: 1
            ).map<List<EvaluateMemberInfo>> { it }
        }
        observable.`as`(view.bindAutoDispose()).subscribe(object : ApiObserver<List<EvaluateMemberInfo>>(view.context, LoadingDialogFactory()) {
            override fun onFailure(exception: ApiException?) {
                super.onFailure(exception)
                Log.e("ERROR", exception?.message.toString())
            }

            // Each item is a list of score rows, which are merged into the cached members rather
            // than shown directly.
            override fun onNext(datas: List<EvaluateMemberInfo>) {
                super.onNext(datas)
                // 将评价成绩合并到已加载的成员中
                members.forEach { member ->
                    val first = datas.find { others ->
                        member.collegeObjectId == others.collegeObjectId
                    }
                    // A member with no matching row keeps its earlier values, and when rows repeat
                    // an id, find takes the first one.
                    first?.apply {
                        member.score = this.score
                        member.appraiser = this.appraiser
                        member.isEvaluate = true
                        member.userEvaCount = this.userEvaCount
                        // This overrides the true set just above, so a score of 0.0 leaves
                        // isEvaluate false and any other score sets it true.
                        member.isEvaluate = this.score != 0.0
                    }
                }
                // Shows the cached list, not datas, so members without scores still appear.
                view.showGroupMembers(members)
            }

        })
    }

    /**
     * Chains a member load into a score load; the members are stored and shown as a side effect,
     * and only the score list reaches the subscriber.
     */
    private fun loadMembersAndScores(
        selectedActiveEntity: ActiveEntity?,
        evaluateId: String?,
        stageId: String?,
        pjr: String?,
        termId: String?,
        courseId: String?,
        evaluatedType: Int,
        orgId: String?,
        classId: String?,
        evaluationType: Int
    ): Observable<List<EvaluateMemberInfo>> {
        return buildMembersSource(
            selectedActiveEntity,
            evaluateId,
            stageId,
            pjr,
            termId,
            courseId,
            evaluatedType,
            orgId,
            classId,
            evaluationType
        )
            .flatMap { students ->
                // 先展示成员，再加载成员的评价成绩
                members.addAll(students)
                view.showGroupMembers(members)
                // The returned score observable replaces the member list in the stream, so
                // loadMembersWithScores' onNext receives scores.
                model.loadMembers(
                    evaluateId, pjr,
                    evaluatedType,
                    evaluationType,
                    orgId,
                    user?.schoolCode,
                    termId,
                    classId,
                    courseId,
                    stageId,
                    selectedActiveEntity?.activeMode ?: 1
                )
            }
    }

    /**
     * evaluationType 2 always uses the mutual source; otherwise evaluatedType 2 loads teachers by
     * role and every other value loads students.
     */
    private fun buildMembersSource(
        selectedActiveEntity: ActiveEntity?,
        evaluateId: String?,
        stageId: String?,
        pjr: String?,
        termId: String?,
        courseId: String?,
        evaluatedType: Int,
        orgId: String?,
        classId: String?,
        evaluationType: Int
    ): Observable<List<EvaluateMemberInfo>> {
        val termEntity = Commons.instance.getTermEntity(termId)
        if (evaluationType == 2) {
            // Missing hpfw and hpcs default to 1 and 0, and a missing term gives a null year and
            // termType 1.
            return buildMutualMembersSource(
                evaluatedType,
                classId,
                orgId,
                evaluateId,
                stageId,
                pjr,
                termEntity?.termYear,
                termEntity?.termType ?: 1,
                selectedActiveEntity?.hpfw ?: 1,
                selectedActiveEntity?.hpcs ?: 0
            )
        }
        return if (evaluatedType == 2) {
            // The teacher roles are built from the active entity and the evaluation, course and
            // class ids.
            val memberType = EvaluationUtils.buildTeacherRoles(
                selectedActiveEntity,
                evaluationType,
                evaluateId,
                courseId,
                classId
            )
            model.loadTeacherMembers(
                memberType, orgId, classId, termId,
                evaluationType
            ).map<List<EvaluateMemberInfo>> { it }
        } else {
            model.loadStudentMembers(
                termId,
                orgId, classId,
                termEntity?.termYear
            )
        }
    }

    private fun buildMutualMembersSource(
        evaluatedType: Int,
        classId: String?,
        orgId: String?,
        evaluateId: String?,
        stageId: String?,
        pjr: String?,
        termYear: String?,
        termType: Int,
        hpfw: Int,
        hpcs: Int
    ): Observable<List<EvaluateMemberInfo>> {
        // The local list inside map shadows the members field, so this conversion leaves the
        // shared cache untouched.
        return model.loadMutualMembers(
            evaluatedType, classId,
            orgId, evaluateId, stageId, pjr, termYear,
            termType, hpfw, hpcs
        ).map { mutualMembers ->
            val members = ArrayList<EvaluateMemberInfo>()
            for (entity in mutualMembers) {
                // Each mutual entity becomes one member, keeping the order in which the source
                // returned them.
                val memberInfo =
                    EvaluateMemberInfo.mutual2Member(entity)
                members.add(memberInfo)
            }
            members
        }
    }
}
