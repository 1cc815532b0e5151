/*
 * Builds a custom evaluation index from user input, sends it to the server and, on success, stores
 * a matching local record in the database cache. submitIndex turns the input into an IndexInfo
 * wrapped in a CustomIndexRequest. Its observer then calls fillEvalutionInfo, which builds the
 * cached EvalutionIndexInfo using the server-assigned id. Both builders treat a non-null parent
 * index the same way: the new index copies the parent's scoring fields and gets the parent's CJ
 * plus one. With no parent, CJ is 1. The submitting flag is shared with the observer callbacks and
 * blocks a second submit until the first completes or fails.
 */
package app.evaluation.index.presenter

import android.text.TextUtils
import android.util.Log
import app.audio.LoadingDialogFactory
import app.index.model.CustomIndexModel
import app.evaluation.view.IndexSaveView
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.util.DbCacheManager
import app.util.ThemeColors
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.ToastUtils
import com.google.gson.Gson
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CustomIndexRequest
import com.albevik.base.entity.IndexInfo
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.entity.evaluate.UserEObjectEntity

class IndexAddPresenter : BasePresenter<IndexSaveView>() {

    /**
     * Both fields are read from Commons once, when the presenter is created, so later changes in
     * Commons are not seen by this instance.
     */
    var userBean = Commons.getInstance().getUserBean()
    var termEntity = Commons.getInstance().getTermEntity()
    // set while a submit request is pending, to block duplicate submits
    var submitting = false

    fun submitIndex(evaluaionIndex: EvalutionIndexInfo?, evaId: String?, indexLogo: String?, indexName: String?, indexType: Int, score: Double?, userEObjects: List<UserEObjectEntity>?, kcId: String?) {
        if (submitting) {
            ToastUtils.showShort("请求正在提交,请稍后...")
            return
        }
        submitting = true

        // The label info lets the nested CustomIndexRequest block below refer to this IndexInfo
        // rather than to the request itself.
        IndexInfo().apply info@{
            this.activeId = evaId
            // The path prefix is added only to the server copy; the cached record made in
            // fillEvalutionInfo keeps the bare indexLogo.
            if (!TextUtils.isEmpty(indexLogo)) {
                val schoolEntity = Commons.getInstance().schoolEntity
                if (schoolEntity != null) {
                    this.indexLogo = schoolEntity.webFilePath + indexLogo
                } else {
                    this.indexLogo = userBean?.webFilePath + indexLogo
                }
            }
            this.setKCId(kcId)
            this.indexName = indexName
            this.indexType = indexType
            // A null score throws here, before any request is made.
            this.score = score!!
            evaluaionIndex?.let {
                this.dimensionId = it.dimensionalityId
                this.defaultScore = it.defaultScore
                this.intervalScore = it.intervalScore
                this.parentId = it.id
                this.maxScore = it.maxScore
                this.scoringManager = it.scoringManner
                // For example, a parent with CJ 2 gives the new index CJ 3.
                this.setCJ(it.getCJ() + 1)
            }
            // This branch runs only when evaluaionIndex is null, because the elvis operator skips
            // it for a non-null parent.
            evaluaionIndex ?: let {
                this.setCJ(1)
            }
            this.statType = 1
            this.schoolId = userBean?.orgId
            this.createUserName = userBean?.userId
            var request = CustomIndexRequest().apply {
                this.indexInfo = this@info
                this.setXKId(kcId)
            }
            CustomIndexModel().requestCustomIndex(request)
                    .`as`(view.bindAutoDispose())
                    .subscribe(object : ApiObserver<BaseBean<IndexInfo>>(view.getContext(), LoadingDialogFactory()) {
                        override fun onNext(response: BaseBean<IndexInfo>) {
                            super.onNext(response)
                            if (response.isSuccessful) {
                                // The id returned by the server becomes the id of the cached
                                // record, which ties the local copy to the server one.
                                val indexId = response.target.id
                                val filledEvaluationInfo = fillEvalutionInfo(evaluaionIndex, indexName, indexLogo, indexType, score, indexId)
                                Log.e("TAG", Gson().toJson(filledEvaluationInfo))
                                DbCacheManager.getInstance().addCustomIndex(filledEvaluationInfo, userBean?.userId, evaId, userBean?.orgId,userEObjects)
                                // When hasNewerVersion is true, the record is also saved as an
                                // evaluation index tagged with evaId, in addition to the
                                // custom-index cache.
                                if (ThemeColors.getInstance().hasNewerVersion()) {
                                    filledEvaluationInfo.setEvaId(evaId)
                                    DbCacheManager.getInstance().saveEvalutionIndex(filledEvaluationInfo, userBean?.orgId)
                                }
                                ToastUtils.showShort("指标添加成功!")
                                view.onIndexSaved()
                            } else {
                                response.showMessage()
                            }
                        }

                        override fun onFailure(error: ApiException?) {
                            super.onFailure(error)
                            LogUtils.e(error.toString())
                            // release the submit guard on failure as well
                            onComplete()
                        }

                        // Resets the guard after a normal stream end; onFailure routes through
                        // here as well, so the flag is cleared on both paths.
                        override fun onComplete() {
                            super.onComplete()
                            submitting = false
                        }
                    })
        }
    }

    /**
     * Repeats submitIndex's parent handling and additionally copies parentName and objectId. It
     * fixes indexClassify to 4 and records the current user id through setCJR.
     */
    fun fillEvalutionInfo(evaluaionIndex: EvalutionIndexInfo?, indexName: String?, indexLogo: String?, indexType: Int, score: Double, indexId: String?): EvalutionIndexInfo {
        return EvalutionIndexInfo().apply {
            this.name = indexName
            this.picture = indexLogo
            this.indexType = indexType
            this.score = score
            this.id = indexId
            evaluaionIndex?.let {
                this.maxScore = it.maxScore
                this.dimensionalityId = it.dimensionalityId
                this.scoringManner = it.scoringManner
                this.intervalScore = it.intervalScore
                this.parentName = it.name
                this.parentId = it.id
                this.objectId = it.objectId
                this.defaultScore = it.defaultScore
                this.setCJ(it.getCJ() + 1)
            }
            evaluaionIndex ?: let {
                this.setCJ(1)
            }
            this.setCJR(userBean?.userId)
            this.indexClassify = 4
        }
    }

}
