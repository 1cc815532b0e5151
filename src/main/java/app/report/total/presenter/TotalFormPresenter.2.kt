package app.report.total.presenter

import app.net.observer.ApiObserver
import app.report.total.presenter.TotalFormModel
import app.report.total.view.TotalFormView
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.report.bean.TotalFormActiveBean
import com.albevik.growthcompass4.report.bean.TotalFormBean
import com.albevik.growthcompass4.report.bean.TotalFormRequest

class TotalFormPresenter : BasePresenter<TotalFormView>() {
    var reportModel = TotalFormModel()
    private var userBean: UserBean? = Commons.instance.userBean
    private var termEntity: TermEntity? = Commons.instance.termEntity


    fun loadActiveForms() {
        reportModel.loadTotalFormActives(userBean?.orgId, termEntity?.termYear, termEntity?.id)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<TotalFormActiveBean>>>(view.context) {
                    override fun onNext(t: BaseBean<List<TotalFormActiveBean>>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            view.showTotalFormActives(t.target)
                        }
                    }
                })
    }

    /**
     * 加载汇总表单
     */
    fun loadTotalForms(classId: String?, courseId: String?, type: Int, startDate: String?, endDate: String?) {
        val request = TotalFormRequest().apply {
            this.courseId = courseId
            ssxx = userBean?.orgId
            xxbm = userBean?.schoolCode
            termEntity?.let {
                ssxn = it.termYear
                ssxq = it.id
                xqid = it.id
                xqlx = it.termType
            }
            bjid = classId
            bpjdxlx = type
            this.startDate = "$startDate 00:00:00"
            this.endDate = "$endDate 23:59:59"
        }
        reportModel.loadTotalFormsByType(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<TotalFormBean>>>(view.context) {
                    override fun onNext(t: BaseBean<List<TotalFormBean>>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            view.showTotalForms(t.target, type)
                        }
                    }
                })
    }
}
