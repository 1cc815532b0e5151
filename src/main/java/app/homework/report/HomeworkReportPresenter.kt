/*
 * Loads the course table and the homework report list for HomeworkReportView. Each load builds its
 * query from the arguments plus the cached userBean. It subscribes through view.bindAutoDispose()
 * with an ApiObserver and a LoadingDialogFactory. On success it hands the target to the view, and
 * otherwise it calls t.showMessage(). The two loads are independent of each other.
 */
package app.homework.report

import app.audio.LoadingDialogFactory
import app.model.CommonModel
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CourseTableEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.homework.bean.HomeworkReportBean
import com.albevik.growthcompass4.homework.bean.HomeworkRequest

class HomeworkReportPresenter : BasePresenter<HomeworkReportView>() {

    var homeworkModel = HomeworkReportModel()

    /**
     * This is read from Commons once, when the presenter is built, so both loads use the user
     * present at that moment. If it is null, orgId and the userId fallback are both null.
     */
    var userBean: UserBean? = Commons.getInstance().userBean

    fun loadCourseTable(
        yearType: Int,
        userId: String?,
        zone: String?
    ) {
        val commonModel = CommonModel()
        // A null userId falls back to the cached user's id, so loadCourseTable(1, null, z) queries
        // with userBean.userId.
        commonModel.loadCourseTableByType(
            yearType,
            userId ?: userBean?.userId,
            userBean?.orgId,
            zone
        ).`as`(view.bindAutoDispose()).subscribe(
            object : ApiObserver<BaseBean<CourseTableEntity>>(
                view.context,
                LoadingDialogFactory()
            ) {
                override fun onNext(t: BaseBean<CourseTableEntity>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        // A successful reply with a null target shows nothing.
                        t.target?.let { view.showCourseTable(it) }
                    } else {
                        t.showMessage()
                    }
                }
            }
        )
    }

    fun loadHomeworkReports(
        zone: String?,
        classId: String?,
        courseId: String?,
        reportType: Int
    ) {
        val request = HomeworkRequest()
        request.ssxq = zone
        request.bjId = classId
        request.kcId = courseId
        request.rqlx = reportType
        request.ssxx = userBean?.orgId
        homeworkModel.loadHomeworkReports(request)
            .`as`(view.bindAutoDispose())
            .subscribe(
                object : ApiObserver<BaseBean<List<HomeworkReportBean>>>(
                    view.context,
                    LoadingDialogFactory()
                ) {
                    override fun onNext(t: BaseBean<List<HomeworkReportBean>>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            // Unlike the course table, a null target is still passed on, because
                            // showHomeworkReports accepts a nullable list.
                            view.showHomeworkReports(
                                t.target
                            )
                        } else {
                            t.showMessage()
                        }
                    }

                }
            )
    }

}
