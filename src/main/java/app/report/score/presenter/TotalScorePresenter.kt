/*
 * Loads evaluation index headers and total-score rows for a report as Rx streams.
 * loadActiveIndexes fetches an activity and gathers the index ids attached to the chosen node. It
 * then returns questions or parent indexes, depending on the activity's evaluation format.
 * loadTotalScores fetches score rows; for person and teacher reports it zips them with a roster so
 * each row gets a display name. Each public stream ends with RxSchedulers.switchSchedulers, so the
 * private helpers run inside those chains and schedule nothing themselves.
 */
package app.report.score.presenter

import app.model.CommonModel
import app.model.EvaluateIndexModel
import app.model.StudentModel
import app.model.TeacherDataModel
import app.net.rx.RxSchedulers
import app.report.model.ScheduleModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TeacherEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.entity.evaluate.UserEObjectEntity
import com.albevik.growthcompass4.report.bean.TotalScoreBean
import com.albevik.growthcompass4.report.bean.TotalScoreRequest
import io.reactivex.Observable

/**
 * Presenter for the total-score report; it builds Rx streams that run through
 * RxSchedulers.switchSchedulers before reaching the caller.
 */
class TotalScorePresenter : ScheduleModel() {


    fun loadActiveIndexes(
        schduleId: String?,
        type: Int,
        parentId: String?,
        skZbId: String?,
        xsId: String?,
        xxId: String?,
        subjectId: String?,
        userTypes: String?,
        calcutlateDay: String?
    ): Observable<List<EvalutionIndexInfo>> {
        // skZbId is not sent to loadActive; it is only used below to pick which node of the
        // returned activity supplies the index ids.
        return CommonModel().loadActive(
            schduleId,
            type,
            null,
            parentId,
            xsId,
            xxId,
            subjectId,
            userTypes,
            calcutlateDay
        )
            .flatMap { active ->
                var gLIds = mutableListOf<String>()
                // If the selected id is the activity itself, its own user objects are read;
                // otherwise the matching direct child in evaChildList is used. If no child
                // matches, gLIds stays empty and the format 2 and default branches yield an empty
                // list.
                if (active.id == skZbId) {
                    collectGlIds(active.userEObjectList, gLIds)
                } else {
                    val maxChildren = active.evaChildList?.find {
                        it.id == skZbId
                    }
                    collectGlIds(maxChildren?.userEObjectList, gLIds)
                }
                // 评价形式为3时按题目加载，否则按指标加载
                when (active.evalutionFormat) {
                    // Each question becomes a bare EvalutionIndexInfo with only id and name; an
                    // unsuccessful response gives an empty list, not an error.
                    3 -> {
                        EvaluateIndexModel().loadQuestions(gLIds)
                            .map {
                                val list = arrayListOf<EvalutionIndexInfo>()

                                if (it.isSuccessful) {
                                    it.target?.forEach { q ->
                                        val eva = EvalutionIndexInfo()
                                        eva.id = q.id
                                        eva.name = q.name
                                        list.add(eva)
                                    }
                                }
                                list
                            }
                    }
                    // This branch and the default differ only in the second argument (2 or 1)
                    // passed to queryIndexes; both reduce the result to the parents of the
                    // collected ids.
                    2 -> {
                        EvaluateIndexModel()
                            .queryIndexes(userTypes, 2)
                            .map {
                                toParentIndexInfos(gLIds, it)
                            }
                    }
                    else -> {
                        EvaluateIndexModel()
                            .queryIndexes(userTypes, 1)
                            .map {
                                toParentIndexInfos(gLIds, it)
                            }
                    }
                }
            }.compose(RxSchedulers.switchSchedulers())
    }


    /**
     * 取出所选指标对应的一级指标
     */
    private fun toParentIndexInfos(
        gLIds: MutableList<String>,
        it: List<EvalutionIndexInfo>
    ): MutableList<EvalutionIndexInfo> {
        // Each selected index adds its parentId, or its own id when it has none. Example: gLIds
        // [b] with a list holding a (no parent) and b (parent a) gives pIds [a], and the result is
        // a copy of a.
        val pIds = mutableListOf<String>()
        it.filter { e ->
            gLIds.contains(e.id)
        }.forEach { c ->
            if (c.parentId.isNullOrEmpty()) {
                pIds.add(c.id)
            } else {
                pIds.add(c.parentId!!)
            }
        }
        // Parents come from the same list and keep its order, so a parent id missing from the list
        // is dropped, and a parent shared by several children appears once.
        val filterParents = it.filter { p ->
            pIds.contains(p.id)
        }
        val pg = mutableListOf<EvalutionIndexInfo>()
        filterParents.map { e ->
            val info = EvalutionIndexInfo()
            info.id = e.id
            info.name = e.name
            info.orderNubmer = e.orderNubmer
            pg.add(info)
        }
        return pg
    }

    /**
     * 累积搜集评价指标id
     */
    private fun collectGlIds(list: MutableList<UserEObjectEntity>?, glIds: MutableList<String>) {
        // glIds is appended to in place, duplicates included; null object or index lists are
        // skipped.
        list?.forEach { eub ->
            eub.evaIndexList?.forEach { e ->
                glIds.add(e.glId)
            }
        }
    }

    /**
     * 加载总分
     */
    fun loadTotalScores(
        activeId: String?,
        week: String?,
        type: Int,
        groupId: String?,
        userType: Int,
        parentId: String?
    ): Observable<BaseBean<List<TotalScoreBean>>> {
        // Every branch of the when assigns result, so the non-null assertion at the end holds.
        var result: Observable<BaseBean<List<TotalScoreBean>>>? = null

        when (userType) {
            // zip waits for both the roster and the score list and emits once per pair; parentId
            // is passed as both the first and the last fetchStudents argument.
            1 -> {
                //个人
                val students = StudentModel().fetchStudents(parentId, 0, 1, week, parentId)
                result = Observable.zip(
                    students,
                    apiServer.getTotalScoreList(
                        TotalScoreRequest().apply {
                            // All three branches send the same request: week goes to termYear,
                            // type to termType and groupId to xsid.
                            this.activeId = activeId
                            termYear = week
                            termType = type
                            xsid = groupId
                        }
                    ),
                    { t1, t2 ->
                        fillStudentNames(t1, t2)
                    }
                )
            }
            2 -> {
                //老师
                val teachers = TeacherDataModel().getTeachers(parentId)
                result = Observable.zip(
                    teachers,
                    apiServer.getTotalScoreList(
                        TotalScoreRequest().apply {
                            this.activeId = activeId
                            termYear = week
                            termType = type
                            xsid = groupId
                        }),
                    { t1, t2 ->
                        fillTeacherNames(t1, t2)
                    }
                )
            }
            else -> {
                result = apiServer.getTotalScoreList(
                    TotalScoreRequest().apply {
                        this.activeId = activeId
                        termYear = week
                        termType = type
                        xsid = groupId
                    }
                )
            }
        }


        return result!!.compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 填充老师名称
     */
    private fun fillTeacherNames(
        t1: BaseBean<List<TeacherEntity>>,
        t2: BaseBean<List<TotalScoreBean>>
    ): BaseBean<List<TotalScoreBean>> {
        // Rows are matched to roster entries by userId with a linear search per row; a row with no
        // match, or a missing roster, gets a null userName. The score bean is changed in place and
        // returned.
        t2.target?.forEach {
            it.userName = t1.target?.find { t ->
                it.userId == t.id
            }?.name
        }
        return t2
    }

    /**
     * 填充学生名称
     */
    private fun fillStudentNames(
        t1: BaseBean<List<StudentEntity>>,
        t2: BaseBean<List<TotalScoreBean>>
    ): BaseBean<List<TotalScoreBean>> {
        t2.target?.forEach {
            it.userName = t1.target?.find { t ->
                it.userId == t.id
            }?.name
        }
        return t2
    }


}
