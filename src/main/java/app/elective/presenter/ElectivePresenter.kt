/*
 * Drives the elective sign-up screen. It builds request objects from its arguments plus shared
 * Commons state, sends them through ElectiveRepository and hands the results to the attached
 * ElectiveSignView. The grade's elective list and the student's signed list are fetched together
 * and delivered in one call, with the grade list first narrowed to the org's school area. Rule
 * loading is a separate call that shows the rules on success and toasts API errors. Subscriptions
 * are bound to the view through bindAutoDispose, so a view must be attached before
 * loadElectiveRules or loadAllElectives is called.
 */
package app.elective.presenter

import android.content.Context
import app.audio.LoadingDialogFactory
import app.elective.data.ElectiveRepository
import app.elective.view.ElectiveSignView
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.net.rx.RxSchedulers
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.ElectiveBean
import com.albevik.base.entity.ElectiveByGradeRequest
import com.albevik.base.entity.ElectiveRuleRequest
import com.albevik.base.entity.ElectiveSignedBean
import com.albevik.base.entity.ElectivesRequest
import com.albevik.base.entity.TermEntity
import com.albevik.growthcompass4.elective.bean.ElectiveRule
import io.reactivex.Observable

class ElectivePresenter : BasePresenter<ElectiveSignView>() {

    private var model = ElectiveRepository()

    /**
     * Read once when the presenter is built, so the term year sent by loadElectivesByGrade is
     * fixed at that moment unless this field is reassigned.
     */
    var termEntity: TermEntity? = Commons.getInstance().termEntity

    fun loadElectivesByGrade(
        schoolId: String?,
        schCode: String?,
        orgId: String?
    ): Observable<BaseBean<MutableList<ElectiveBean>>> {
        // The same org lookup supplies the grade id for the request and the area used to filter
        // the response.
        val orgEntity = Commons.getInstance().getOrgEntityById(orgId)
        return model.loadElectivesByGrade(ElectiveByGradeRequest().apply {
            termYear = termEntity?.termYear
            loadCurrentCount = 1
            this.schoolId = schoolId
            this.schCode = schCode
            gradeId = orgEntity?.parentId
        })
            .compose(RxSchedulers.compose())
            .map { result ->
                if (result.isSuccessful) {
                    // Keeps every elective when the org has no area, keeps only the matching area
                    // otherwise, and drops all of them when orgId resolves to no org. Example:
                    // areaId "A" with electives in areas "A" and "B" leaves only the "A" one.
                    // Failed results pass through unfiltered.
                    val filteredTarget = result.target.filter {
                        orgEntity != null && (orgEntity.areaId.isNullOrEmpty() || orgEntity.areaId == it.schoolAreaId)
                    }.toMutableList()
                    result.target = filteredTarget
                }
                result
            }
    }

    fun loadElectiveRules(schoolId: String?, schCode: String?, orgId: String?) {
        // Unlike the other two requests, gradeId here receives orgId itself rather than the org's
        // parentId.
        model.loadRule(ElectiveRuleRequest().apply { this.schoolId = schoolId;this.schCode = schCode;gradeId=orgId })
            .`as`(view.bindAutoDispose())
            .subscribe(object :
                ApiObserver<BaseBean<ElectiveRule>>(view.getContext(), LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<ElectiveRule>) {
                    // An unsuccessful result is dropped without any message; only thrown API
                    // errors reach onApiError.
                    if (t.isSuccessful) {
                        view.showSignRule(t.target)
                    }
                }

                override fun onApiError(e: ApiException) {
                    ToastUtils.showShort(e.toString())
                }
            })
    }

    /**
     * 加载参与人的收集和全部收集列表
     */
    fun loadAllElectives(
        schoolId: String?, schCode: String?, termYear: String?,
        studentCode: String?, studentId: String?, orgId: String?
    ) {
        // Waits for one result from each source; the view is updated only when both succeed, and
        // an error in either source ends the pair with that error.
        Observable.zip(
            loadElectivesByGrade(schoolId, schCode, orgId),
            loadSignedElectives(schCode, termYear, studentCode, studentId, orgId)
        ) { t1, t2 ->
            if (t1.isSuccessful && t2.isSuccessful) {
                view.showSignedElectives(t1.target, t2.target)
            }
            // The signed list's code is emitted whether or not the lists were shown.
            t2.code
        }.`as`(view.bindAutoDispose())
            .subscribe(CountSubscriber(view.getContext()))

    }

    /**
     * Converts the emitted code to an Int before handing it to ApiObserver; a value that is not a
     * Number fails the cast.
     */
    class CountSubscriber(context: Context) : ApiObserver<Any>(context) {
        fun notifyCount(count: Int) = super.onNext(count)
        override fun onNext(t: Any) {
            notifyCount((t as Number).toInt())
        }
    }

    /**
     * 加载当前学生已收集列表
     */
    fun loadSignedElectives(
        schCode: String?, termYear: String?, studentCode: String?,
        studentId: String?, orgId: String?
    ): Observable<BaseBean<MutableList<ElectiveSignedBean>>> {
        val orgEntity = Commons.getInstance().getOrgEntityById(orgId)
        return model.loadSignElectives(ElectivesRequest().apply {
            this.schCode = schCode
            // This request uses the termYear argument, while the grade request uses the
            // presenter's termEntity.
            this.termYearStr = termYear
            this.studentCode = studentCode
            this.studentId = studentId
            gradeId = orgEntity?.parentId
        })
    }
}
