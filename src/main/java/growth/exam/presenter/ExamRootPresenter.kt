/*
 * Loads the exam library screen. School courses and the term's exam list are requested together
 * and zipped into one ExamRoot, in which each course-grade entry of each exam gets its course name
 * from the course list. loadData subscribes with a loading dialog and passes the ExamRoot to the
 * view. The public courseList is set only inside the zip function, so it stays null until the
 * first combined response arrives.
 */
package growth.exam.presenter

import app.audio.LoadingDialogFactory
import app.model.CommonModel
import app.model.exam.ExamRepository
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.growthcompass2.exam.bean.ExamRequest
import com.albevik.growthcompass2.exam.bean.ExamRoot
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import com.albevik.growthcompass2.exam.bean.ExamListBean
import growth.exam.view.ExamRootView

/**
 * 考试库的 presenter
 */
class ExamRootPresenter : BasePresenter<ExamRootView>() {

    private val examRepository by lazy {
        ExamRepository()
    }

    private val currentUser by lazy {
        Commons.getInstance().userBean
    }

    var courseList: List<SchoolCourseEntity>? = null
        private set


    private fun loadSchoolCourse(schoolId: String?): Observable<BaseBean<List<SchoolCourseEntity>>> {
        return CommonModel().loadSchoolCourses(schoolId) as Observable<BaseBean<List<SchoolCourseEntity>>>
    }


    private fun loadExamRoot(termId: String?, schoolId: String?): Observable<ExamRoot> {
        val request = ExamRequest()
        request.schoolId = schoolId
        request.termId = termId
        request.setGetGradeCourse(true)
        request.setGetScore(false)
        return Observable.zip(loadSchoolCourse(schoolId),
                examRepository.loadExamList(request),
                BiFunction<BaseBean<List<SchoolCourseEntity>>, BaseBean<List<ExamListBean>>, ExamRoot> { b1, b2 ->
                    courseList = b1.target
                    val examRoot = ExamRoot()
                    examRoot?.courseList = courseList
                    val list = b2.target
                    // For example, an exam with entries for course ids matching courses named Math
                    // and Art gets those names, and an entry with an unmatched id gets a null
                    // name.
                    list.forEach { examBean ->
                        // 每种考试
                        examBean.courseGradeList?.forEach { cUB ->
                            // 按课程 id 匹配课程名称
                            val c = courseList?.firstOrNull { it.id == cUB.courseId }
                            cUB.courseName = c?.name
                        }
                    }
                    examRoot.examList = list
                    return@BiFunction examRoot
                }
        )

    }

    fun loadData(termId: String?) {
        // The user's orgId serves as schoolId for both the course and exam requests, and is null
        // if no user is loaded.
        loadExamRoot(termId, currentUser?.orgId)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<ExamRoot>(view.context, LoadingDialogFactory()) {
                    override fun onNext(t: ExamRoot) {
                        super.onNext(t)
                        view.showExamRoot(t)
                    }
                })
    }
}
