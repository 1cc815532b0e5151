/*
 * Wraps the physique report endpoints of the inherited apiServer. Each method turns its arguments
 * into a PhysiqueRequest, calls one endpoint and returns the resulting Observable after composing
 * it with RxSchedulers.switchSchedulers(). loadPhysique takes a ready request from the caller. The
 * energy, exam, form and quality loaders build the same seven-field request themselves, so any
 * change to the fields that identify a student and term must be made in all four. loadLevels sends
 * only school code, grade number and fitness types, and the class keeps no state of its own.
 */
package app.report.physique.model

import app.growth.model.ReportModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueEngineryBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueExamBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueFormBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueLevelBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueQualityBean
import com.albevik.growthcompass4.quarerix.bean.PhysiqueRequest
import io.reactivex.Observable

class PhysiqueModel: ReportModel(){
    /**
     * The request is sent exactly as given, so the caller must fill in the school code and org id;
     * PhysiquePresenter takes both from the logged-in user.
     */
    fun loadPhysique(request: PhysiqueRequest): Observable<BaseBean<PhysiqueBean>> {
        return apiServer.loadPhysicalExamFrame(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadEnergy(schoolCode: String?,
                   schoolId:String?,
                   classId: String?,
                   studentId: String?,
                   termId:String?,
                   termYear:String?,
                   termType: Int):Observable<BaseBean<PhysiqueEngineryBean>> {
        // The same seven fields are copied in the same order in loadExam, loadForm and
        // loadQuality; only the endpoint and the result type differ.
        val request = PhysiqueRequest()
        request.schoolCode = schoolCode
        request.schoolId = schoolId
        request.classId = classId
        request.studentId = studentId
        request.termId = termId
        request.termYear = termYear
        request.termType = termType

        return apiServer.loadTermVitalCapacity(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadExam(schoolCode: String?,
                 schoolId:String?,
                 classId: String?,
                 studentId: String?,
                 termId:String?,
                 termYear:String?,
                 termType: Int):Observable<BaseBean<PhysiqueExamBean>> {
        val request = PhysiqueRequest()
        request.schoolCode = schoolCode
        request.schoolId = schoolId
        request.classId = classId
        request.studentId = studentId
        request.termId = termId
        request.termYear = termYear
        request.termType = termType
        // This is the same request as in loadEnergy, sent to the physical exam report endpoint.
        return apiServer.loadPhysicalExamReport(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadForm(schoolCode: String?,
                 schoolId:String?,
                 classId: String?,
                 studentId: String?,
                 termId:String?,
                 termYear:String?,
                 termType: Int) :Observable<BaseBean<PhysiqueFormBean>> {
        val request = PhysiqueRequest()
        request.schoolCode = schoolCode
        request.schoolId = schoolId
        request.classId = classId
        request.studentId = studentId
        request.termId = termId
        request.termYear = termYear
        request.termType = termType
        return apiServer.loadHeightWeight(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadLevels(schoolCode: String?, number: Int?, fitnessTypes: Int):Observable<BaseBean<List<PhysiqueLevelBean>>> {
        val request = PhysiqueRequest()
        request.schoolCode = schoolCode
        // A null grade number is sent as 0, so loadLevels("S1", null, 2) produces gradeNumber 0
        // and fitnessTypes 2. Every other request field keeps whatever PhysiqueRequest() starts
        // with.
        request.gradeNumber = number?:0
        request.fitnessTypes = fitnessTypes
        return apiServer.loadSchoolFitnessLevels(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadQuality(schoolCode: String?,
                    schoolId:String?,
                    classId: String?,
                    studentId: String?,
                    termId:String?,
                    termYear:String?,
                    termType: Int):Observable<BaseBean<PhysiqueQualityBean>> {
        val request = PhysiqueRequest()
        request.schoolCode = schoolCode
        request.schoolId = schoolId
        request.classId = classId
        request.studentId = studentId
        request.termId = termId
        request.termYear = termYear
        request.termType = termType
        return apiServer.loadPhysicalFitness(request)
            .compose(RxSchedulers.switchSchedulers())
    }
}
