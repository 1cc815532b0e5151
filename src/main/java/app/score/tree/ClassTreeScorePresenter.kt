/*
 * Loads a student's class-tree score for the current term and passes it to the view. The user and
 * term are read from Commons once, when the presenter is created, and are reused on every call.
 */
package app.score.tree

import android.util.Log
import app.classtree.model.ClassTreeModel
import app.classtree.view.ClassTreeView
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.ClassTreeScoreEntity

class ClassTreeScorePresenter : BasePresenter<ClassTreeView>(){
    var model = ClassTreeModel()
    var user = Commons.instance.getUserBean()
    var term = Commons.instance.getTermEntity()

    fun loadClassTreeScore(studentId:String?) {
        // A missing term type defaults to 1. Other missing term or user values are sent as null.
        model?.loadClassTreeScore(studentId,term?.getTermYear(),term?.id,term?.getTermType()?:1,user?.orgId,user?.schoolCode)
            ?.`as`(view.bindAutoDispose())
            ?.subscribe(object : ApiObserver<BaseBean<ClassTreeScoreEntity>>(view.context) {

                override fun onNext(t: BaseBean<ClassTreeScoreEntity>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showClassTreeScore(t.getTarget())
                    }
                }

                // API errors are logged after the base handling runs. Unsuccessful responses reach
                // neither the view nor this log.
                override fun onApiError(e: ApiException?) {
                    super.onApiError(e)
                    Log.e("onError",e?.message.toString())

                }
            })

    }
}
