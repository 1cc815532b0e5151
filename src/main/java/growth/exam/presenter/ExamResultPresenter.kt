/*
 * Loads data for the exam result detail screen. loadExamResults requests the grade's students and
 * the exam's results in parallel, zips the two responses, merges student names and codes into the
 * results, and passes them to ExamDetailView. loadCourseTable separately fetches the current
 * user's course table. Both calls use the lazily read current user's orgId, bind to the view's
 * lifecycle with bindAutoDispose, and subscribe through an ApiObserver that is given a loading
 * dialog factory.
 */
package growth.exam.presenter

import android.text.TextUtils
import android.util.Log
import app.audio.LoadingDialogFactory
import app.model.CommonModel
import app.model.StudentModel
import app.model.exam.ExamRepository
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CourseTableEntity
import com.albevik.base.entity.StudentEntity
import com.albevik.growthcompass2.exam.bean.ExamResultBean
import com.albevik.growthcompass2.exam.bean.ExamResultRequest
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import growth.exam.view.ExamDetailView

/**
 * 考试成绩详情页  presenter
 */
class ExamResultPresenter :BasePresenter<ExamDetailView>(){

    private val examModel by lazy {
        ExamRepository()
    }

    private val currentUser by lazy {
        Commons.getInstance().userBean
    }

    /**
     *  合并 学生列表与成绩列表
     */
     private fun mergeResults(t1: BaseBean<List<StudentEntity>>, t2: BaseBean<List<ExamResultBean>>) : BaseBean<List<ExamResultBean>> {
        // If either response is unsuccessful, t2 is returned as it came, with no names merged and
        // nothing filtered.
        if (t1.isSuccessful && t2.isSuccessful) {
            val studentList = t1.target
            val resultList = t2.target
            val examResultList = mutableListOf<ExamResultBean>()
            for (resultBean in resultList) {
                // Each result is matched by a linear search over the students. A result whose
                // studentId matches no student is dropped, so 3 results with only 2 matching
                // students yield a list of 2.
                val s = studentList.find { it.id == resultBean.studentId }
                if (s != null) {
                    resultBean.studentName = s.name
                    // A code already present on the result is kept, and only an empty or null code
                    // is filled from the student's xh.
                    if (TextUtils.isEmpty(resultBean.studentCode)) {
                        resultBean.studentCode = s.xh
                    }
                    examResultList.add(resultBean)
                }
            }
            // t2 is changed in place and returned, with its target replaced by the filtered and
            // merged list.
            t2.target = examResultList
        }

        return t2
    }

    /**
     * 加载学生成绩
     */
   fun loadExamResults(termId: String?,termYear: String?, examinationId: String?, gradeId: String?,
                                gradeNumber: Int){
        val bean = ExamResultRequest()
        // This is null when no user is loaded, and the same orgId is passed to the student request
        // below.
        bean.schoolId = currentUser?.orgId
        bean.examinationId = examinationId
        bean.termId = termId
        bean.gradeId = gradeId
        bean.gradeNumber = gradeNumber
         // zip pairs the first emission of each source, so the merge runs only after both requests
         // have returned, and an error from either source ends the combined stream.
         Observable.zip(StudentModel().fetchStudents(gradeId, 1, 1, termYear, currentUser?.orgId),
                 examModel.loadExamResults(bean),
                 BiFunction<BaseBean<List<StudentEntity>>, BaseBean<List<ExamResultBean>>, BaseBean<List<ExamResultBean>>> { t1, t2 ->mergeResults(t1,t2)}
                 )
                 .`as`(view.bindAutoDispose())
                 .subscribe(object :ApiObserver<BaseBean<List<ExamResultBean>>>(view.context, LoadingDialogFactory()){

                override fun onNext(t: BaseBean<List<ExamResultBean>>) {
                         super.onNext(t)

                         // An unsuccessful merged response shows its own message instead of
                         // updating the view.
                         if (t.isSuccessful){
                             view.showStudentResults(gradeId, t.target)
                         }else{
                             t?.showMessage()
                         }
                     }
                 })
    }

    fun loadCourseTable(termId: String?) {
        // The view gets target's classScheduleList, which is null when the response has no target.
        CommonModel().loadCourseTableByType(1,currentUser?.userId,currentUser?.orgId,termId).`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<CourseTableEntity>>(view.context,LoadingDialogFactory()){
                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        // Errors are logged under the tag ERROR after the base observer's
                        // handling, with an empty string when there is no message.
                        Log.e("ERROR",e?.message?:"")
                    }

                    override fun onNext(t: BaseBean<CourseTableEntity>) {
                        super.onNext(t)
                        if (t.isSuccessful){
                            val target = t.target

                              view.showCourseTable(target?.classScheduleList)


                        }
                    }

                })
    }
}
