/*
 * Drives the survey screen: it loads a survey together with the user's earlier answers and submits
 * new answers. The model is created on first use. User and term are captured once from Commons
 * when the presenter is built, and they supply the ids for both calls. Each subscription is tied
 * to the view through bindAutoDispose and reports through ApiObserver.
 */
package app.survey.presenter

import android.util.Log
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.survey.model.SurveyModel
import app.survey.view.SurveyView
import com.zenlavex.lib.base.BasePresenter
import com.google.gson.Gson
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.notice.bean.SurveyQuestionInfo
import com.albevik.growthcompass4.notice.bean.SurveyRequest
import com.albevik.growthcompass4.notice.bean.SurveyResultBean
import com.albevik.growthcompass4.notice.bean.SurveyRoot
import com.albevik.growthcompass4.notice.bean.SurveyTempBean
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class SurveyPresenter : BasePresenter<SurveyView>() {
    private val modelLazy = lazy { SurveyModel() }
    private val model: SurveyModel
        get() = modelLazy.value
    private var user: UserBean? = null
    private var term: TermEntity? = null

    init {
        user = Commons.instance.userBean
        term = Commons.instance.termEntity
    }

    fun loadSurvey(dcId: String?) {
        val observable1 = model.loadSurveyRoot(dcId, user?.classId, term?.id, user?.orgId)
        val observable2 = model.loadSurveyResult(dcId, user?.orgId, term?.id, user?.jzglxx)
        // Both requests must finish before the view is updated. combineSurvey pairs their targets
        // into one SurveyTempBean, and an error from either one goes to onError instead.
        Observable.zip<BaseBean<SurveyRoot>, BaseBean<SurveyResultBean>, SurveyTempBean>(observable1, observable2, BiFunction { root, result->
            SurveyPresenter.combineSurvey(root, result)
        })
                .`as`(view!!.bindAutoDispose<SurveyTempBean>())!!
                .subscribe(object : ApiObserver<SurveyTempBean?>(view!!.context) {
                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        // After the base handling, the message is logged, or an empty string when
                        // there is none.
                        Log.e("ERROR", e?.message?:"")
                    }
                    override fun onNext(t: SurveyTempBean) {
                        super.onNext(t)
                        view!!.showSurvey(t.surveyRoot, t.resultBean)
                    }
                })
    }

    private companion object {
        /**
         * Copies each target as it is, without looking at isSuccessful.
         */
        fun combineSurvey(root: BaseBean<SurveyRoot>, result: BaseBean<SurveyResultBean>): SurveyTempBean {
            return SurveyTempBean().apply {
                surveyRoot = root.target
                resultBean = result.target
            }
        }
    }

    fun submitSurvey(dcId: String?, yjContent: String?, questions: List<SurveyQuestionInfo>) {
        val surveyRequest = SurveyRequest()
        surveyRequest.xsId = user?.jzglxx
        surveyRequest.dcId = dcId
        surveyRequest.bjId = user?.classId
        surveyRequest.ssxx = user?.orgId
        surveyRequest.ssxq = term?.id
        surveyRequest.yjtjy = yjContent
        // The answered questions are sent as one JSON string built by Gson, and the other fields
        // come from the captured user and term.
        surveyRequest.dcnr = Gson().toJson(questions)
        model.saveSurvey(surveyRequest)
                .`as`(view!!.bindAutoDispose<BaseBean<String>>())!!
                .subscribe(object : ApiObserver<BaseBean<String>>(view!!.context) {
                    override fun onNext(t: BaseBean<String>) {
                        super.onNext(t)
                        // A successful save tells the view; otherwise the response shows its own
                        // message and the view is not notified.
                        if (t.isSuccessful) {
                            view!!.showSaveSuccess()
                        } else {
                            t.showMessage()
                        }
                    }
                })
    }
}
