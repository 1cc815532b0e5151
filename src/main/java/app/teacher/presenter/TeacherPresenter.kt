/*
 * Loads the teachers of a class through TeacherDataModel, keeps only the enabled ones and passes
 * them to TeacherView. When the response fails, it shows the server message instead.
 */
package app.teacher.presenter

import app.audio.LoadingDialogFactory
import app.model.TeacherDataModel
import app.net.observer.ApiObserver
import app.teacher.view.TeacherView
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.TeacherEntity

class TeacherPresenter: BasePresenter<TeacherView>() {


    val service by lazy { TeacherDataModel() }

    /**
     * A null classId is passed straight to the model.
     */
    fun loadTeachers(classId: String?){
        service
            .getTeachers(classId)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<TeacherEntity>>>(view.context, LoadingDialogFactory()){

                override fun onNext(t: BaseBean<List<TeacherEntity>>) {
                    super.onNext(t)
                    if (t.isSuccessful){
                        // only enabled teachers are shown
                        val target  = ArrayList<TeacherEntity>()
                        // Order is preserved. For example, three teachers where the second is
                        // disabled give the view a two-item list of the first and third.
                        t.target.forEach {
                            if (it.isEnable()){
                                target.add(it)
                            }
                        }
                        view.showTeachers(target)
                    }else{
                        t.showMessage()
                    }
                }
            })
    }

}
