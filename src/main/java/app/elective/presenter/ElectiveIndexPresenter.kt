/*
 * Backs a rank screen with two independent loads. loadIndexes fetches the report indexes through a
 * fresh ElectiveRepository, and loadRankInfos fetches the group ranking through the shared
 * ElectiveGroupReportModel. Both route their streams through the view's bindAutoDispose converter
 * and forward only successful results. Rank failures also raise a toast or show the server
 * message.
 */
package app.elective.presenter

import app.audio.LoadingDialogFactory
import app.elective.data.ElectiveGroupReportModel
import app.elective.data.ElectiveRepository
import app.elective.view.ElectiveRankView
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.ElectiveRequest
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportRankInfo
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportRequest
import com.albevik.growthcompass4.elective.bean.ElectiveIndexBean

class ElectiveIndexPresenter : BasePresenter<ElectiveRankView>() {
    var model: ElectiveGroupReportModel = ElectiveGroupReportModel()
    /**
     * Captured at construction with an empty-string fallback, and used only by loadRankInfos.
     */
    var schoolId = Commons.instance.userBean?.orgId ?: ""
    fun loadIndexes(curriculaId:String?,termId:String?,termYearStr:String?) {
        val request= ElectiveRequest().apply {
            this.curriculaId=curriculaId
            this.termId=termId
            this.termYearStr=termYearStr
            // Reads the school id at call time instead of using the schoolId field, and the !!
            // means a missing user throws here before any request is sent.
            this.schoolId= Commons.instance.userBean!!.orgId
        }
        ElectiveRepository().loadIndexes(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<MutableList<ElectiveIndexBean>>>(
                view.getContext(), LoadingDialogFactory()
            ) {
                // Only onNext is overridden, so errors and unsuccessful responses are left to
                // ApiObserver's own handling and the view receives nothing.
                override fun onNext(t: BaseBean<MutableList<ElectiveIndexBean>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showReportIndexes(t.target)
                    }
                }
            })
    }

    fun loadRankInfos(curriculaId: String?,classId: String?, termId: String?, rqlx: Int,typeId:String?) {
        val request = ElectiveGroupReportRequest().apply {
            this.curriculaId = curriculaId
            this.classId=classId
            this.termId = termId
            this.schoolId = this@ElectiveIndexPresenter.schoolId
            // The typeId argument is sent as the request's indexId.
            this.indexId = typeId
            this.RQLX = rqlx
        }
        model.getGroupRanks(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<ElectiveGroupReportRankInfo>>>(
                view.getContext(), LoadingDialogFactory()
            ) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    ToastUtils.showShort(e.toString())
                }

                override fun onNext(t: BaseBean<List<ElectiveGroupReportRankInfo>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showRankList(t.target)
                    } else t.showMessage()
                }
            })
    }
}
