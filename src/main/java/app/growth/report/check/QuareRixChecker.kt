/*
 * Decides whether a student's growth report can be shown. It requests the report data and the
 * template together, waits for both, and stores each successful payload in ReportState. It then
 * compares the data's student id with the one requested. Errors are logged, and the check emits
 * nothing in that case.
 */
package app.growth.report.check

import android.util.Log
import app.growth.model.ReportModel
import app.model.CommonModel
import app.net.rx.RxSchedulers
import app.util.ThemeColors
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.quarerix.ReportTemplateEntity
import com.albevik.growthcompass4.quarerix.bean.QuareRixDataRequest
import com.albevik.growthcompass4.quarerix.bean.ReportDataEntity
import quarerix.helper.ReportState
import io.reactivex.Observable

class QuareRixChecker: ReportModel() {


    fun loadReportCheck(schoolId: String?, termId: String?, studentId: String?, gradeId: String?, classId: String?): Observable<Boolean> {
        // zip runs the check only after both sources emit. If either source fails, the combined
        // stream fails, and nothing is stored in ReportState.
        return Observable.zip(loadQuareRix(schoolId, termId, studentId, gradeId, classId), loadTemplate(schoolId, termId), {
                t1, t2 ->
            checkReportEnabled(studentId, t1, t2)
        }).compose(RxSchedulers.switchSchedulers())
            .doOnError {
                logErrorMessage(it)
            }
    }


    /**
     * Copies the identifiers into the request's short field names unchanged, nulls included.
     */
    fun loadQuareRix(schoolId: String?, termId: String?, studentId: String?, gradeId: String?, classId: String?): Observable<BaseBean<ReportDataEntity>> {
        val request = QuareRixDataRequest()
        request.ssxx = schoolId
        request.xqid = termId
        request.xsid = studentId
        request.njId = gradeId
        request.bjId = classId
        return apiServer.loadDataTemplate(request).compose(RxSchedulers.switchSchedulers()).doOnError {
            logDebugError(it)
        }
    }

    fun loadTemplate(schoolId: String?, termId: String?): Observable<BaseBean<ReportTemplateEntity>> {
        // Makes a new CommonModel on every call, so nothing is shared between checks.
        return CommonModel().loadQuareRixTemplate(schoolId, termId)
    }

    companion object {
        // 保存报告数据与模板，并判断该学生的报告是否可用
        fun checkReportEnabled(studentId: String?, t1: BaseBean<*>, t2: BaseBean<*>): Boolean {
            if (t1.isSuccessful) {
                ReportState.setReportData(t1.target as ReportDataEntity)
            }
            if (t2.isSuccessful) {
                ReportState.setReportTemplate(t2.target as ReportTemplateEntity)
            }
            if (t1.isSuccessful && t2.isSuccessful) {
                // In the parent package the template must also be enabled. With matching ids and a
                // disabled template, the result is false.
                return if (ThemeColors.getInstance().isParentPackage()) {
                    (t2.target as ReportTemplateEntity).isEnalbe() && (t1.target as ReportDataEntity).getXSId() == studentId
                }
                else {
                    (t1.target as ReportDataEntity).getXSId() == studentId
                }
            }
            // Reached whenever either response is unsuccessful.
            return false
        }

        fun logErrorMessage(e : Throwable) {
            // e.message may be null, and toString turns that into the text "null".
            Log.e("error", e.message.toString())
        }

        fun logDebugError(e : Throwable) {
            Log.e("eee", e.message.toString())
        }
    }

}
