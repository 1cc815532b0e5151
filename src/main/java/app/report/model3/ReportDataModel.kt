/*
 * Builds report data from RxJava streams. Indexes are filtered by type and id, and can be extended
 * with custom settings indexes. Per-student stage rows join a class roster with a details
 * response, and question-derived indexes are deduplicated. Public methods return Observables and
 * leave the list reshaping to private companion helpers that run inside map or zip once results
 * arrive. loadIndexesWithSettings relies on appendIndexes growing the list produced by loadIndexes
 * in place.
 */
package app.report.model3

import app.model.EvaluateIndexModel
import app.model.StudentModel
import app.net.rx.RxSchedulers
import app.report.model.ScheduleModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.entity.evaluate.QuestionInfo
import com.albevik.base.entity.evaluate.UserEObjectEntity
import com.albevik.growthcompass4.report.bean.PersonalListByStageBean
import com.albevik.growthcompass4.report.bean.PersonalListByStageRequest
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class ReportDataModel : ScheduleModel() {
    /**
     * An empty indexIds returns an empty list at once without any request; otherwise every index
     * of the given type is fetched and narrowed by filterIndexes.
     */
    fun loadIndexes(orgId: String?, type: Int, indexIds: List<String>): Observable<List<EvalutionIndexInfo>> =
        if (indexIds.isEmpty()) Observable.just(ArrayList<EvalutionIndexInfo>())
        else {
            EvaluateIndexModel().loadIndexesByType(type, orgId).map {
                filterIndexes(type,indexIds,it)
            }.compose(RxSchedulers.switchSchedulers())
        }

    /**
     * Zip pairs one emission from each source, so the result is the filtered indexes followed by
     * any settings indexes; an error from either source fails the whole stream.
     */
    fun loadIndexesWithSettings(orgId: String?, type: Int, indexIds: List<String>,
                                subjectId:String?,termId:String?): Observable<List<EvalutionIndexInfo>> =
        Observable.zip(
            loadIndexes(orgId,type,indexIds),
            EvaluateIndexModel().loadEvaIndexes(subjectId,termId),
            BiFunction<List<EvalutionIndexInfo>, BaseBean<*>, List<EvalutionIndexInfo>> {
               indexList, customBase ->
               appendIndexes(indexList,customBase)
            }
        ).compose(RxSchedulers.switchSchedulers())

    /**
     * Nothing is emitted until both the roster call and the details call return;
     * buildStudentDetails then merges the two wrappers.
     */
    fun loadStudentStageDetails(request: PersonalListByStageRequest): Observable<List<PersonalListByStageBean>> =
        Observable.zip(
            StudentModel().fetchStudents(
                request.bjId,
                2,
                1,
                request.ssxn,
                request.ssxx
            ), api.getStudentStarDetails(request).compose(RxSchedulers.switchSchedulers()),
            BiFunction<BaseBean<*>, BaseBean<*>, List<PersonalListByStageBean>> {
                stusB, detailsB ->
                buildStudentDetails(stusB,detailsB)
            }
        )

    fun loadQuestionIndexes(evalutionIds: List<String>?, orgId: String?,
           bjId: String?, subjectId: String?, termId: String?, students: List<UserEObjectEntity>,type:Int): Observable<List<EvalutionIndexInfo>> =
        EvaluateIndexModel().loadQuestionsForEvaluation(
            evalutionIds,orgId,bjId,subjectId,termId,students,type
        ).map {
            distinctQuestionIndexes(it)
        }


    companion object{
        /**
         * Keeps entries whose classification equals type and whose id is in indexIds, copying only
         * id, classification and name into new objects. Example: type 1, indexIds [a], input [a/1,
         * b/1, a/2] gives a single copy of a/1.
         */
        private  fun filterIndexes(type:Int,indexIds:List<String>,indexList: List<EvalutionIndexInfo>):List<EvalutionIndexInfo>{
            return  indexList
                .filter { it.indexClassify == type && indexIds.contains(it.id) }
                .map { EvalutionIndexInfo().apply {
                    id = it.id
                    indexClassify = it.indexClassify
                    name = it.name
                } }
        }

        // the index list passed in is always a mutable ArrayList
        @Suppress("UNCHECKED_CAST")
        private  fun appendIndexes(
            indexList: List<EvalutionIndexInfo>,
            customBase: BaseBean<*>
        ): List<EvalutionIndexInfo> {
            // Appends only when the response succeeded and carries a target, so a failed settings
            // call still returns the filtered indexes unchanged.
            if (customBase.isSuccessful) {
                customBase.target?.let {
                    (indexList as MutableList<EvalutionIndexInfo>).addAll(it as List<EvalutionIndexInfo>)
                }
            }
            return indexList
        }

        /**
         * A linear search keeps the first question seen for each questionId, dropping later ones
         * even if their name or pxh differ, then orders by pxh ascending. Example: q1/3, q2/1,
         * q1/5 gives q2/1, q1/3.
         */
        private  fun distinctQuestionIndexes(questions: List<QuestionInfo>): List<EvalutionIndexInfo> {
            val list = mutableListOf<EvalutionIndexInfo>()
            questions.forEach { courseQuestion ->
                val newIndex = list.find { it.id == courseQuestion.questionId }
                //去重
                if (newIndex == null) {
                    val index = EvalutionIndexInfo()
                    index.id = courseQuestion.questionId
                    index.name = courseQuestion.questionName
                    index.orderNubmer = courseQuestion.pxh

                    list.add(index)
                }

            }
            if (list.size > 1) {
                list.sortBy { it.orderNubmer }
            }
            return list
        }

        /**
         * Returns an empty list unless both responses succeeded. Rows keep roster order and skip
         * disabled students. A student with no matching details entry still gets a row with an
         * empty mutable list, and when entries share an xsId the first one is used.
         */
        private  fun  buildStudentDetails(stusB:BaseBean<*>,detailsB:BaseBean<*>):List<PersonalListByStageBean> {
            val details = mutableListOf<PersonalListByStageBean>()
            if (stusB.isSuccessful && detailsB.isSuccessful){
                val students = stusB.getTarget() as List<StudentEntity>
                val allDetails = detailsB.getTarget() as List<PersonalListByStageBean>?
                students.forEach {
                    if (it.isEnable) {
                        val detail = PersonalListByStageBean()
                        detail.xsId = it.id
                        detail.studentName = it.name
                        val d = allDetails?.firstOrNull { d -> d.xsId == it.id }
                        detail.details = d?.details ?: mutableListOf()
                        details.add(detail)
                    }
                }
            }
            return details
        }
    }
}
