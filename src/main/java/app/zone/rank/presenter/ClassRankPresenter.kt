/*
 * Loads a class ranking by running a student query and the rank query together and merging them
 * before the view sees the list. Rank entries are matched to students by id, filtered, given the
 * student's gender, name and photo, and sorted by points. The merged list replaces the rank
 * response's target. User and term are read once at construction.
 */
package app.zone.rank.presenter

import app.audio.LoadingDialogFactory
import app.model.StudentModel
import app.net.observer.ApiObserver
import app.zone.rank.model.ClassRankModel
import app.zone.rank.view.ClassRankView
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.grwothcompass4.zone.bean.ClassRankRequest
import com.albevik.grwothcompass4.zone.bean.ClassesRankBean
import io.reactivex.Observable

class ClassRankPresenter: BasePresenter<ClassRankView>() {
    val model = ClassRankModel()
    private var user: UserBean?=null
    private var term: TermEntity?=null
    init {
        user = Commons.instance.getUserBean()
        term = Commons.instance.getTermEntity()
    }

    fun loadRank(classId: String?){
        val request = ClassRankRequest().apply {
            bjId = classId
            term?.run {
                ssxn = termYear
                ssxq = id
                xqlx = termType
            }
            xxbm = user?.schoolCode
            ssxx = user?.orgId
        }
        val studentModel = StudentModel()
        val studentReq = studentModel.fetchStudents(classId, 2, 1, term?.termYear, user?.orgId)
        // zip waits for one emission from each source and pairs them; if either request errors,
        // the combined stream errors and nothing reaches showClassRank.
        Observable.zip(studentReq, model.loadClassRank(request)) {t1: BaseBean<List<StudentEntity>>, t2: BaseBean<List<ClassesRankBean>> ->
                // keep only enabled students with points, highest points first
                if (t1.isSuccessful&&t2.isSuccessful){
                    val students = t1.target
                    val list = t2.target
                    val realRanks = ArrayList<ClassesRankBean>()
                    list.forEach {
                        if (it.jf>0){
                            val optional =
                                students.firstOrNull { stu->stu.id==it.id }
                            if (optional!=null&&optional.isEnable){
                                it.gender = optional.gender
                                it.name = optional.name
                                it.photo = optional.photo
                                realRanks.add(it)
                            }
                        }
                    }
                    // Lists with zero or one entry need no sort. For example, ranks A jf 5, B jf 0
                    // and C jf 9, with A and C as enabled students, give [C, A]; B is dropped
                    // because it has no points.
                    if (realRanks.size>1) {
                        realRanks.sortByDescending { it.jf }
                    }
                    t2.target = realRanks
                }
                // If either response was not successful, the rank response is returned untouched,
                // so a failed student query still lets the unfiltered rank list through to the
                // view.
                return@zip t2
            }
            .`as`(view.bindAutoDispose())
            .subscribe(object :
                ApiObserver<BaseBean<List<ClassesRankBean>>>(view.getContext(), LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<List<ClassesRankBean>>) {
                    super.onNext(t)
                    if (t.isSuccessful){
                        view.showClassRank(t.target)
                    }
                }
            })
    }
}
