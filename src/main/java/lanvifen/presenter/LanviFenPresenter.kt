/*
 * Loads a student's growth labels for a term and shows only those whose id equals a given label
 * id. It calls the shared model directly and filters the result in the success callback before
 * passing it to the view. The school id comes from the user captured when the presenter is
 * created.
 */
package lanvifen.presenter

import app.audio.LoadingDialogFactory
import app.model.CommonModel
import app.compass.report.module.mvp.lanvifen.view.LanviFenView
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GrowthLableBean
import com.albevik.base.entity.GrowthLableRequest
import com.albevik.base.entity.UserBean

class LanviFenPresenter : BasePresenter<LanviFenView>() {
    private val modelLazy = lazy { CommonModel() }
    private val model by modelLazy
    private var user: UserBean? = Commons.instance.getUserBean()
    /**
     * labelId selects which labels are kept; a null labelId keeps only labels whose id is also
     * null.
     */
    fun loadLabels(studentId: String?, termId: String?, labelId: String?) {
        val request = GrowthLableRequest()
        request.schoolId = user?.orgId
        request.studentId = studentId
        request.termId = termId
        // The model is used directly with no scheduler switch, unlike LanviFenModel.
        model.loadReportTags(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<MutableList<GrowthLableBean>>>(
                view.context,
                LoadingDialogFactory()
            ) {
                override fun onNext(t: BaseBean<MutableList<GrowthLableBean>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        // A fresh list is always passed to the view, so it receives an empty list
                        // rather than null when target is null or nothing matches.
                        val list = ArrayList<GrowthLableBean>();
                        val data = t.target;
                        data?.forEach {
                            // Every match is kept: for ids a, b, a and labelId a, the view gets
                            // two labels.
                            if (it.id == labelId) {
                                list.add(it);
                            }
                        };
                        view.showGrowthLabels(list)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }
}
