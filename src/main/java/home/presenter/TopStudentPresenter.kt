/*
 * Loads a class leaderboard and fills in member names and photos from the student list before
 * showing it. Both requests run in parallel through zip, and TopMemberMerger patches the
 * leaderboard beans in place.
 */
package home.presenter

import android.annotation.SuppressLint
import app.audio.LoadingDialogFactory
import app.model.StudentModel
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import com.albevik.grwothcompass4.home.bean.CompositeTopBean
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import home.interactor.HomeInteractor
import home.view.CompositeTopView

class TopStudentPresenter:BasePresenter<CompositeTopView>()
{

     var user=Commons.getInstance().userBean


    private val modelLazy = lazy {
        HomeInteractor()
    }
    private val model by modelLazy
    /**
     * 获取排行榜数据并补全学生姓名和头像
     */
    @SuppressLint("CheckResult")
    fun loadTopStudents(
        teacherId: String?, classId: String?, topCount: Int
    ) {
        // zip waits for both responses; if either stream fails, no merge happens.
        Observable.zip(
            StudentModel().fetchStudents(user?.orgId, 0, 1, classId, user?.orgId),
            model.getTopThree(user?.orgId, teacherId, topCount, classId),
            TopMemberMerger()
        )
            .`as`(view.bindAutoDispose())
            .subscribe(object :ApiObserver<BaseBean<MutableList<CompositeTopBean>>>(view.context, LoadingDialogFactory()){
                override fun onNext(t: BaseBean<MutableList<CompositeTopBean>>) {
                    super.onNext(t)
                    if (t.isSuccessful){
                        view.showTopList(t.target)
                    }
                }

            })

    }
    class TopMemberMerger() :
        BiFunction<
                BaseBean<MutableList<StudentEntity>>,
                BaseBean<MutableList<CompositeTopBean>>,
                BaseBean<MutableList<CompositeTopBean>>
                >
    {
        override fun apply(
            t1: BaseBean<MutableList<StudentEntity>>,
            t2: BaseBean<MutableList<CompositeTopBean>>
        ): BaseBean<MutableList<CompositeTopBean>> {
            // If the student fetch was unsuccessful, the leaderboard is returned without names or
            // photos filled in.
            if (!t1.isSuccessful) return t2
            val studentList = t1.target

            val topList = t2.target

            // Members of type 1 are skipped; others get the name and photo of the student whose id
            // equals memberId, and keep their own values when no student matches.
            topList.forEach { topMember ->
                if (topMember.type == 1) return@forEach
                val matchedStudent = studentList?.find { it.id == topMember.memberId }
                matchedStudent?.let {
                    topMember.memberName = it.name       // 更新学生名称
                    topMember.photo = it.photo           // 更新学生头像
                }

            }

            t2.target = topList
            return t2
        }

    }

  }
