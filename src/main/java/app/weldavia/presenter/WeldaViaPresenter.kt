/*
 * Loads growth-tree records and the active tree for the view, building request beans from the user
 * and term captured from Commons when the presenter is constructed. Record pages flow through
 * buildWeldaViaObservable, which for activity types 1 to 3 also zips in evaluation indexes to
 * rename and rescore records. The results go to LoadRecordSubscriber, which drives the shared
 * refreshLayout and forwards successful targets to showWeldaVia. Both loads are bound to the
 * view's auto-dispose scope.
 */
package app.weldavia.presenter

import android.content.Context
import app.audio.LoadingDialogFactory
import app.model.EvaluateIndexModel
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.weldavia.model.WeldaViaModel
import app.weldavia.view.WeldaViaView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.parent.bean.WeldaViaActiveBean
import com.albevik.parent.bean.WeldaViaActiveRequest
import com.albevik.parent.bean.WeldaViaBean
import com.albevik.parent.bean.WeldaViaRequest
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * 成长树
 */
class WeldaViaPresenter : BasePresenter<WeldaViaView>() {

    val weldaViaModel = WeldaViaModel()

    //刷新控件
    var refreshLayout: SwipeRefreshLayout? = null

    var user: UserBean? = null

    var term: TermEntity? = null

    /**
     * User and term are read once here, so later changes in Commons are not seen by this
     * presenter.
     */
    init {
        user = Commons.instance.userBean
        term = Commons.instance.termEntity
    }

    /**
     * 加载成长树
     */
    fun loadRecordPage(xsId: String?, hdId: String?, hdType: Int, lastDataId: Int,
                       lastDataType: Int,checkType: Int) {
        val request = WeldaViaRequest()
        request.hdId = hdId
        request.hdlx = hdType
        request.xsId = xsId
        request.xxbm = user?.schoolCode
        request.ssxx = user?.orgId
        // Without a term, ssxn, xqlx and ssxq stay unset; xqlx falls back to 0 when termType is
        // null.
        if (term != null) {
            request.ssxn = term?.termYear
            request.xqlx = term?.termType ?: 0
            request.ssxq = term?.id
        }
        request.lastDataId = lastDataId
        request.lastDataType = lastDataType
        // checkType is also passed as the subscriber's pageNo, so a value of 1 lets onStart show
        // the pull-down spinner.
        request.pagerInfo = PagerInfo(checkType)

        buildWeldaViaObservable(request)
                .`as`(view.bindAutoDispose())
                .subscribe(LoadRecordSubscriber(checkType, this, hdType, view.context,
                        LoadingDialogFactory()))

    }

    class LoadRecordSubscriber(val pageNo: Int,
                               val presenter: WeldaViaPresenter,
                               val type: Int,
                               context: Context,
                               dialogFactory: LoadingDialogFactory) : ApiObserver<BaseBean<MutableList<WeldaViaBean>>>(context, dialogFactory) {
        /**
         * onComplete is called after the error so the refresh spinners also stop on failure.
         */
        override fun onError(e: ApiException?) {
            super.onError(e)
            onComplete()
        }

        override fun onNext(t: BaseBean<MutableList<WeldaViaBean>>) {
            super.onNext(t)
            if (t.isSuccessful) {
                presenter.view.showWeldaVia(t.target, type)
            }
            // The spinners stop as soon as a result arrives, whether or not it succeeded;
            // unsuccessful results are not shown.
            onComplete()
        }

        override fun onComplete() {
            super.onComplete()
            presenter.refreshLayout?.let {
                it.isRefreshing = false
                it.setPullUpRefreshing(false)
            }
        }

        override fun onStart() {
            super.onStart()
            // Only the first page turns on the pull-down spinner, and only if it is not already
            // spinning.
            if (pageNo == 1 && presenter.refreshLayout?.isRefreshing == false) {
                presenter.refreshLayout?.isRefreshing = true
            }
        }
    }


    private fun buildWeldaViaObservable(request: WeldaViaRequest): Observable<BaseBean<MutableList<WeldaViaBean>>> {
        return when (request.hdlx) {
            // Types 1 to 3 score by evaluation index: indexes of school ssxx, queried with 0, are
            // zipped with the records, which loadWeldaViaData has already zipped with the active
            // cache.
            1, 2, 3 -> {
                //活动按指标算分
                Observable.zip(EvaluateIndexModel().queryIndexes(request.ssxx, 0),
                        weldaViaModel.loadWeldaViaData(request), mergeIndexScores())
            }
            else -> {
                weldaViaModel.loadWeldaViaData(request)
            }
        }
    }

    private fun mergeIndexScores(): BiFunction<MutableList<EvalutionIndexInfo>, BaseBean<MutableList<WeldaViaBean>>, BaseBean<MutableList<WeldaViaBean>>> {
        return BiFunction { indexes, records ->
            val indexBean = indexes
            val recordBean = records
            if (recordBean.isSuccessful) {
                val recordTarget = recordBean.target
                // Each record's xq holds an index id; a match replaces xq with the index name, and
                // for indexClassify 2, df is multiplied by the index score, e.g. df 2 with score 5
                // becomes 10. Unmatched records keep xq and df unchanged.
                recordTarget.forEach { record ->
                    indexBean.firstOrNull { index -> index.id == record.xq }?.let { index ->
                        record.xq = index.name
                        if (index.indexClassify == 2) {
                            record.df = record.df.times(index.score)
                        }
                    }
                }
                recordBean.target = recordTarget
            }
            recordBean
        }
    }

    /**
     * 获取活动树
     */
    fun loadActiveTreeForOrg(orgId: String?) {
        val grade = Commons.instance.getOrgEntityById(orgId)
        val request = WeldaViaActiveRequest()

        // With no term, no request field is set, schoolId included, so the active cache is
        // requested for a null school; gradeNubmer is 0 when orgId matches no org.
        if (term != null) {
            request.beginTime = term?.beginTime
            request.endTime = term?.endTime
            request.gradeNubmer = grade?.gradeNumber ?: 0
            request.schoolId = user?.orgId
            request.termId = term?.id
        }

        weldaViaModel.loadActiveTree(request).`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<MutableList<WeldaViaActiveBean>>>(view.context) {
                    override fun onNext(t: BaseBean<MutableList<WeldaViaActiveBean>>) {
                        super.onNext(t)
                        // Unsuccessful responses leave the view untouched.
                        if (t.isSuccessful) {
                            view.showActiveTree(t.target)
                        }
                    }
                })
    }
}
