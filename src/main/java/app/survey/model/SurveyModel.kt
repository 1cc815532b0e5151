/*
 * Loads a survey, fetches earlier results and saves answers through the shared API server, and
 * every call switches schedulers. Building the survey root joins two requests: the course table
 * for the student's org and the survey itself. It then fills the survey's kcList with the courses
 * that match between them.
 */
package app.survey.model

import app.model.CommonModel
import app.net.rx.RxSchedulers
import notice.model.NoticeModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CourseTableEntity
import com.albevik.growthcompass4.notice.bean.NoticeRequest
import com.albevik.growthcompass4.notice.bean.SurveyCourseBean
import com.albevik.growthcompass4.notice.bean.SurveyRequest
import com.albevik.growthcompass4.notice.bean.SurveyResultBean
import com.albevik.growthcompass4.notice.bean.SurveyRoot
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class SurveyModel : NoticeModel() {
    fun loadSurveyRoot(dcId: String?, orgId: String?, termId: String?, xsid: String?): Observable<BaseBean<SurveyRoot>> {
        val request = NoticeRequest()
        request.id = dcId
        // The survey is requested by the parent of the given org, looked up through Commons, and a
        // missing org leaves gradeId null.
        val parentId = Commons.instance.getOrgEntityById(orgId)?.parentId
        request.gradeId = parentId

        // zip emits once both the course table and the survey have arrived, and an error in either
        // one ends the stream with that error.
        return Observable.zip<BaseBean<CourseTableEntity>, BaseBean<SurveyRoot>, BaseBean<SurveyRoot>>(CommonModel().loadCourseTableByType(2,orgId,xsid, termId),
                apiserver.getSurvey(request),
                BiFunction{courseEntity, root->
                    SurveyModel.mergeCourses(orgId, courseEntity, root)
                }).compose(RxSchedulers.switchSchedulers())
    }

    private companion object {
        /**
         * Returns root in every case. Only when both responses are successful is its kcList
         * replaced; otherwise root passes through untouched.
         */
        private fun mergeCourses(orgId:String?, courseEntity: BaseBean<CourseTableEntity>, root: BaseBean<SurveyRoot>): BaseBean<SurveyRoot> {
            if (courseEntity.isSuccessful&&root.isSuccessful){
                val surveyRoot = root.target
                val classScheduleEntity = courseEntity.target
                val courseList = ArrayList<SurveyCourseBean>()
                val parentId = Commons.instance.getOrgEntityById(orgId)?.parentId
                // Keeps only the xkList entries whose njId equals the parent org id and matches
                // each one to the first schedule item with the same courseId. Unmatched entries
                // are dropped. Example: three entries for that grade, two of them with a scheduled
                // course, give a kcList of two in xkList order.
                surveyRoot?.xkList?.forEach {
                    if (it.njId==parentId){
                        //找到对应的课程，找到课程的教师
                        val find = classScheduleEntity?.classScheduleList?.find { item->
                            item.courseId == it.kcId
                        }
                        find?.let {item->
                            val courseBean = SurveyCourseBean()
                            courseBean.kcId = item.courseId
                            courseBean.kcmc = item.className
                            courseBean.jsId = item.teacherId
                            courseBean.jsxm = item.teacherName
                            courseList.add(courseBean)
                        }
                    }
                }
                classScheduleEntity?.classScheduleList?.forEach {

                }
                surveyRoot!!.kcList = courseList
            }
            return root
        }
    }
    fun loadSurveyResult(dcId: String?, getSurveyRequest: String?, termId: String?, xsid: String?): Observable<BaseBean<SurveyResultBean>>? {
        val request = SurveyRequest()
        request.dcId = dcId
        request.xsId = xsid
        request.ssxx = getSurveyRequest
        request.ssxq = termId
        return apiserver.getSurveyResult(request)
                .compose(RxSchedulers.switchSchedulers())
    }

    fun saveSurvey(surveyRequest: SurveyRequest): Observable<BaseBean<String>> {
        return apiserver.saveSurvey(surveyRequest)
                .compose(RxSchedulers.switchSchedulers())
    }
}
