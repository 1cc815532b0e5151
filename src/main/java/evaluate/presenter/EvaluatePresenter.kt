package evaluate.presenter

import android.util.Log
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.audio.LoadingDialogFactory
import app.model.EvaluateIndexModel
import app.util.EvaluationUtils
import app.util.ThemeColors
import app.util.TodoObservable
import app.util.TreeCoinData
import app.evaluate.dispatch.EvaluateQuota
import app.evaluate.member.presenter.EvaluateMemberModel
import app.evaluate.types.view.EvaluateRecordView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.ToastUtils
import com.google.gson.Gson
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.entity.evaluate.QuestionInfo
import com.albevik.base.entity.request.EvaluateInfo

class EvaluatePresenter : BasePresenter<EvaluateRecordView>() {

    /**
     * Created on first use and reused for every index, question and submission request of this
     * presenter.
     */
    private val service by lazy {
        EvaluateIndexModel()
    }

    // Guards against submitting the same evaluation twice while a request is running
    var submitting = false

    /**
     * Read once when the presenter is created; submitEvaluate and the request builders use this
     * snapshot, not a fresh lookup.
     */
    var userBean = Commons.getInstance().userBean

    var termEntity = Commons.getInstance().termEntity

    /**
     * Keyed by collegePeopleId; each successful submission that does not go to the tree coin path
     * adds its summed index scores to every listed member.
     */
    var scoreMap = mutableMapOf<String, Double>()

    /**
     * Java callers see this accessor as service() instead of getService().
     */
    @JvmName("service")
    fun getService() = service

    /**
     * ctg must not be null, since its format is dereferenced with !!. Format 1 loads indexes with
     * details using stageId and userId; any other format only filters the collected index ids.
     */
    fun requestIndexList(ctg: ActiveEntity?, stageId: String?, classId: String?, gradeId: String?, userId: String?, userType:Int, roleId: String?)
            = EvaluationUtils.collectIndexInfos(ctg, userType, userId, roleId, classId)
                    .let { indexIds ->
                        if (ctg!!.evalutionFormat == 1) {
                            getService().loadIndexesWithInfo(
                                userBean?.orgId,
                                ctg.evalutionFormat, indexIds, stageId, userId
                            )
                        } else {
                            getService().filterIndexes(userBean?.orgId, ctg.evalutionFormat, indexIds)
                        }
                    }

    /**
     * One entry per scoreMap key, in insertion order because mutableMapOf keeps it; for example
     * {A=3.0, B=1.5} yields two entries with those scores. An empty map yields an empty list.
     */
    fun buildMemberInfos(): ArrayList<EvaluateMemberInfo> {
        val list = ArrayList<EvaluateMemberInfo>()
        scoreMap.forEach { (familykey, score) ->
            val memberInfo = EvaluateMemberInfo()
            memberInfo.collegeObjectId = familykey
            memberInfo.score = score
            list.add(memberInfo)
        }
        return list
    }

    /**
     * Types 1, 2 and 3 map to the positive, negative and custom remark; any other type falls back
     * to the positive remark, and a null ctg gives null.
     */
    fun getRemark(ctg: ActiveEntity?, indexType: Int): String? {
        return when (indexType) {
            1 -> ctg?.positiveRemark
            2 -> ctg?.negativeRemark
            3 -> ctg?.customRemark
            else -> ctg?.positiveRemark
        }
    }

    // Groups indexes by index type, using the children of parent indexes instead of the parents
    fun groupIndexes(ctg: ActiveEntity?, indexes: List<EvalutionIndexInfo>?): List<EvalutionIndexInfo> {
        val result = mutableListOf<EvalutionIndexInfo>()
        // LinkedHashMap keeps groups in the order each type is first seen. For parent P with
        // children c1 (type 1) and c2 (type 2), then leaf Q (type 1), the groups are 1=[c1, Q] and
        // 2=[c2]; a parent with a null or empty child list is grouped by its own type.
        val groupMap = LinkedHashMap<Int, MutableList<EvalutionIndexInfo>>()
        indexes?.forEach {
            if (it.childList?.isNotEmpty() == true) {
                it.childList?.forEach {inner ->
                    var evaIndexList = groupMap[inner.indexType] ?: mutableListOf()
                    evaIndexList.add(inner)
                    groupMap[inner.indexType] = evaIndexList
                }
            } else {
                var evaIndexList = groupMap[it.indexType] ?: mutableListOf()
                evaIndexList.add(it)
                groupMap[it.indexType] = evaIndexList
            }
        }
        // Each group becomes a new synthetic parent whose name is the remark for that type, so the
        // view receives one level of headings over the real indexes.
        groupMap.forEach { (indexType, indexes) ->
            var evaIndex = EvalutionIndexInfo()
            evaIndex.name = getRemark(ctg, indexType)
            evaIndex.childList = indexes
            result.add(evaIndex)
        }
        return result
    }

    /**
     * View type 3 shows the grouped list; otherwise indexes are sorted ascending by orderNubmer,
     * and sortedBy keeps the server order for equal values.
     */
    fun fetchIndexes(ctg: ActiveEntity?, stageId: String?, classId: String?, gradeId: String?, userId: String?, userType:Int, roleId: String?) {
        requestIndexList(ctg, stageId, classId, gradeId, userId, userType, roleId)
                .`as`(view.bindAutoDispose())
                .subscribe(object :
                        ApiObserver<List<EvalutionIndexInfo>>(view.context, LoadingDialogFactory()) {
                    // Beyond the base observer's handling the error is only logged; the view gets
                    // no index list.
                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        LogUtils.e(e.toString())
                    }

                    override fun onNext(result: List<EvalutionIndexInfo>) {
                        super.onNext(result)
                        if (ctg?.indexViewType == 3) {
                            view.showIndexes(groupIndexes(ctg, result))
                        } else {
                            view.showIndexes(result.sortedBy {
                                it.orderNubmer
                            }.toMutableList())
                        }
                    }
                })
    }

    /**
     * Only format 3 loads questions; every other value, including a null ctg, goes through
     * fetchIndexes.
     */
    fun loadEvaluationData(ctg: ActiveEntity?, stageId: String?, classId: String?, gradeId: String?, userId: String?, userType:Int, roleId: String?) {
        if (ctg?.evalutionFormat == 3) {
            loadQuestions(ctg, classId, userId, userType, roleId)
        } else {
            fetchIndexes(ctg, stageId, classId, gradeId, userId, userType, roleId)
        }
    }

    /**
     * idList is handed to collectCourseIds and then passed both to the request and to
     * view.showQuestions. The course id string is sent only when courseTableType is 1, and the
     * format defaults to 1 for a null ctg.
     */
    fun loadQuestions(ctg: ActiveEntity?, classId: String?, userId: String?, userType:Int, roleId: String?) {
        val idList = ArrayList<String>()
        val userObjects = EvaluationUtils.collectUserObjects(ctg, userType, userId, roleId, classId)
        var browseUserList: String? = EvaluationUtils.collectCourseIds(userObjects, idList)
        if (ctg?.courseTableType != 1) {
            browseUserList = null
        }
        service.loadQuestionsForEvaluation(
            idList, classId, termEntity?.id,
            userBean?.orgId, browseUserList, userObjects, ctg?.evalutionFormat ?: 1)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<List<QuestionInfo>>(view.context) {
                override fun onNext(result: List<QuestionInfo>) {
                    super.onNext(result)
                    Log.e("QUESTION", Gson().toJson(result))
                    // An empty result still reaches the view after the toast.
                    if (result.isEmpty()) {
                        ToastUtils.showShort("问卷不可用!")
                    }
                    view.showQuestions(result, idList)
                }
            })
    }

    /**
     * The class id sent depends on evaluationType: 3 uses the grade id, 2 the school org id,
     * anything else the class id. The term comes from evaluateStage rather than the presenter's
     * termEntity; hdxx defaults to 4 and termType to 1.
     */
    fun submitScores(evaluationType: Int, evaluateInfo: EvaluateInfo?,  evaluateStage: String?, submitType: Int) {
        val classId: String? = when (evaluationType) {
            3 -> {
                evaluateInfo?.gradeId
            }
            2 -> userBean?.orgId
            else -> {
                evaluateInfo?.classId
            }
        }
        val termEntity = Commons.getInstance().getTermEntity(evaluateStage)
        EvaluateMemberModel().loadEvaluateScore(
            evaluateInfo?.evationId, evaluateInfo?.pjr,
            evaluateInfo?.hdxx ?: 4,
            userBean?.orgId, userBean?.schoolCode, evaluateStage, termEntity?.termYear,
            termEntity?.termType ?: 1, classId, evaluateInfo?.courseId, submitType
        )
            .`as`(view.bindAutoDispose())
            .subscribe(object :
                ApiObserver<BaseBean<Int>>(
                    view.context,
                    LoadingDialogFactory(view.context, "请稍后...")
                ) {
                override fun onNext(bean: BaseBean<Int>) {
                    super.onNext(bean)
                    // Success hands control to the view; a failed response only shows its message.
                    if (bean.isSuccessful) {
                        view.onSubmitSuccess()
                    } else {
                        bean.showMessage()
                    }
                }
            })
    }

    /**
     * A second call while a request is running shows a toast and returns without sending anything.
     */
    fun submitEvaluate(evaluateInfo: EvaluateInfo, position: Int, evaluateEntity: ActiveEntity?) {
        if (submitting) {
            ToastUtils.showShort("请求正在提交,请稍后...")
            return
        }
        // Cleared only in onComplete; onError calls onComplete itself, so the flag resets whether
        // the request succeeds or fails.
        submitting = true
        userBean?.run {
            // For user type 3 the jzglxx value is sent as the user id; every other type sends
            // userId.
            evaluateInfo.userId = if (userType == 3) {
                jzglxx
            } else {
                userId
            }
            evaluateInfo.schoolId = orgId
            evaluateInfo.schoolCode = this.schoolCode
        }
        // Term fields come from the snapshot taken at construction; a null term leaves them as the
        // caller set them.
        termEntity?.run {
            evaluateInfo.termId = id
            evaluateInfo.termYear = this.termYear
            evaluateInfo.termType = this.termType
        }
        Gson().toJson(evaluateInfo)
        getService().submitEvaluation(evaluateInfo)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<Int>>(view.context, LoadingDialogFactory()) {

                override fun onError(e: ApiException?) {
                    super.onError(e)
                    LogUtils.e(e.toString())
                    onComplete()
                }

                override fun onNext(result: BaseBean<Int>) {
                    super.onNext(result)
                    if (result.isSuccessful) {
                        TodoObservable.markTodoDone(evaluateInfo.evationId)
                        // The count is recorded with the server's returned target only when
                        // EvaluateQuota allows it for this evaluation.
                        EvaluateQuota.run {
                            if (this.isAllowed(evaluateInfo, evaluateEntity)) {
                                putCount(evaluateInfo.evationId, evaluateInfo.hdxx, result.target)
                            }
                        }
                        // sum adds raw scores; hasStar weights type 2 indexes by starScore. For
                        // (type 1, score 2) and (type 2, score 3, starScore 2), sum is 5 and
                        // hasStar is 2 + 6 = 8.
                        var sum = 0.0
                        var hasStar = 0.0
                        evaluateInfo.ealvtionindexList?.run {
                            for (index in this) {
                                sum += index.score
                                if (index.indexType == 2) {
                                    hasStar += index.score * index.starScore
                                } else {
                                    hasStar += index.score
                                }
                            }
                        }
                        // A parent user with hdxx 1 adds hasStar to the tree coin data; otherwise
                        // sum is added per member, so A at 4.0 becomes 9.0 and an unseen member
                        // starts at 5.0.
                        if (ThemeColors.getInstance().isParentUser() && evaluateInfo.hdxx == 1) {
                            TreeCoinData.instance.addEvaScore(hasStar)
                        } else {
                            for (item in evaluateInfo.collegePeopleList) {
                                var score = scoreMap[item.collegePeopleId] ?: 0.0
                                scoreMap[item.collegePeopleId] = score + sum
                            }
                        }
                        // The view is told which position was evaluated only after a successful
                        // response.
                        view.showCount(position)
                    } else {
                        result.showMessage()
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    submitting = false
                }
            })
    }
}
