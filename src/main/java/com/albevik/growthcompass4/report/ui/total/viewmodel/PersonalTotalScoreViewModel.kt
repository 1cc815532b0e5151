/*
 * Fetches the evaluation indexes for an activity and course, then, once they arrive, fetches the
 * total-score rows for the same course, and publishes each result through its own SingleLiveData.
 * User and school are read once from Commons when the view model is built. The term must be set
 * with loadTerm before loadIndexData; otherwise term id, dates and year go out as null and term
 * type falls back to 1. Both requests are bound to the view model's lifecycle through
 * LifecyclerSubscriber, and the handleError overrides post nothing.
 */
package com.albevik.growthcompass4.report.ui.total.viewmodel

import android.app.Application
import app.net.exception.ApiException
import app.report.score.presenter.TotalScorePresenter
import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.event.SingleLiveData
import com.albevik.base.subscriber.LifecyclerSubscriber
import com.albevik.growthcompass4.report.bean.TotalScoreBean

class PersonalTotalScoreViewModel(application: Application) : BaseViewModel(application) {
    private val indexLiveData: SingleLiveData<List<EvalutionIndexInfo>> = SingleLiveData()
    private val totalScoreLiveData: SingleLiveData<List<TotalScoreBean>> = SingleLiveData()
    /**
     * The presenter is created on the first getService call and the same instance is reused for
     * every request afterwards.
     */
    private val serviceLazy: Lazy<TotalScorePresenter> = lazy {
        TotalScorePresenter()
    }
    private var userBean: UserBean? = null
    private var schoolEntity: SchoolEntity? = null

    /**
     * These values are a snapshot taken at construction, so a later change to the Commons user or
     * school is not seen here.
     */
    init {
        userBean = com.albevik.base.common.Commons.instance.userBean
        schoolEntity = com.albevik.base.common.Commons.instance.schoolEntity
    }

    /**
     * Stays null until loadTerm runs, and every term-based argument below depends on it.
     */
    private var termEntity: TermEntity? = null

    fun getTotalScoreLiveData(): SingleLiveData<List<TotalScoreBean>> {
        return totalScoreLiveData
    }
    fun getIndexLiveData(): SingleLiveData<List<EvalutionIndexInfo>> {
        return indexLiveData
    }

    fun getService(): TotalScorePresenter {
        return serviceLazy.value
    }
    fun getSchool():SchoolEntity? {
        return schoolEntity
    }

    fun loadTerm(termId: String?) {
        termEntity = com.albevik.base.common.Commons.instance.getTermEntity(termId)
    }
    fun loadIndexData(activeId: String?,courseId: String?,type:Int) {
        // userType falls back to 1 when the user or its type is null, and term and school fields
        // are passed as null when unset.
        getService().loadActiveIndexes(userBean?.userId,userBean?.userType?:1,activeId,courseId,
            termEntity?.id,termEntity?.beginTime,termEntity?.endTime,schoolEntity?.schoolId,schoolEntity?.schoolCode)
            .subscribe(object :LifecyclerSubscriber<List<EvalutionIndexInfo>>(lifecycle){
                override fun onNext(t: List<EvalutionIndexInfo>) {
                    super.onNext(t)
                    indexLiveData.postValue(t)
                    // Total scores are requested only after the indexes succeed, with the same
                    // courseId and type, so a failed index request means this path never loads
                    // total scores.
                    loadTotalScores(courseId,type)
                }

                override fun handleError(error: ApiException?) {

                }
            })
    }

    /**
     * 获取总表里面各项成绩
     */
    fun loadTotalScores(courseId: String?,type:Int) {
        // Term type falls back to 1 here as well, so the term-based arguments match the index
        // request.
        getService().loadTotalScores(
            courseId,
            termEntity?.termYear,
            termEntity?.termType?:1,
            null,
            type,
            schoolEntity?.schoolId
        )
            .subscribe(object :LifecyclerSubscriber<BaseBean<List<TotalScoreBean>>>(lifecycle){
                override fun onNext(t: BaseBean<List<TotalScoreBean>>) {
                    super.onNext(t)
                    // Only the target payload of the wrapper reaches observers.
                    totalScoreLiveData.postValue(t.target)
                }

                override fun handleError(error: ApiException?) {

                }
            })
    }


}
