/*
 * Turns the server's class scores into a ranking for the view: loadClassRanks requests scores
 * using the user and term read from Commons, then filterClassRanks lists the child classes of the
 * matching grades with their scores, highest first. getOrgListWithAll builds a grade list for
 * selection once, from deep copies.
 */
package app.classrank.presenter

import app.audio.LoadingDialogFactory
import app.classrank.model.ClassRankModel
import app.classrank.view.ClassRankView
import app.net.observer.ApiObserver
import app.util.SerializationUtils
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.grwothcompass4.zone.bean.ClassRankRequest
import com.albevik.grwothcompass4.zone.bean.ClassesRankBean

/**
 * <班级成长树-我的班级的排行榜>
 *
 */

class ClassRankPresenter : BasePresenter<ClassRankView>() {

    private val rankModel: ClassRankModel = ClassRankModel()

    private val orgList = mutableListOf<OrgEntity>()

    /**
     * user, term and orgs are read once when the presenter is created, so this instance does not
     * see later changes in Commons.
     */
    private var user: UserBean? = Commons.getInstance().userBean

    private var term: TermEntity? = Commons.getInstance().termEntity

    private var orgs: List<OrgEntity>? = Commons.getInstance().orgEntities


    private fun buildClassRanks(list: List<OrgEntity>?, ranks: List<ClassesRankBean>?): List<ClassesRankBean> {
        val classRanks = mutableListOf<ClassesRankBean>()
        // Every class in list becomes a bean, even one with no matching rank, which gets jf 0.0; a
        // null list yields an empty result.
        return list?.let {
            it.forEach { cls ->
                val rank = ClassesRankBean()
                rank.id = cls.id
                rank.name = cls.name
                rank.jf = ranks?.firstOrNull { bean -> bean.id == cls.id }?.jf ?: 0.0
                classRanks.add(rank)
            }
            return classRanks
        } ?: classRanks
    }


    fun filterClassRanks(list: List<ClassesRankBean>?, gradeId: String?): List<ClassesRankBean> {
        val classRankList = mutableListOf<ClassesRankBean>()
        orgs?.forEach {
            // A null or empty gradeId selects every grade, so the classes of all grades are merged
            // into one list.
            if (gradeId.isNullOrEmpty() || it.id == gradeId) {
                classRankList.addAll(buildClassRanks(it.chidOrgList, list))
            }
        }

        if (classRankList.size > 1) {
            classRankList.sortWith(ClassRankComparator())
        }


        return classRankList
    }

    fun getOrgListWithAll(): MutableList<OrgEntity> {
        // The list is filled only on the first call and later calls return the same cached list,
        // so a caller that edits it changes what later calls see.
        if (orgList.isEmpty()) {
            orgs?.forEach {
                val org = SerializationUtils.deepCloneObject(it)
                orgList.add(org)
            }

            // The 全部 entry is added only when at least one grade exists, so with no grades the
            // result stays empty.
            if (orgList.isNotEmpty()) {
                orgList.add(0, OrgEntity().apply {
                    name = "全部"
                    chidOrgList = mutableListOf()
                })
            }
        }
        return orgList
    }


    fun loadClassRanks(gradeId: String?) {

        val request = ClassRankRequest().apply {
            setNJId(gradeId)
            term?.run {
                setSSXN(termYear)
                setSSXQ(id)
                setXQLX(termType)
            }

            setXXBM(user?.schoolCode)
            setSSXX(user?.orgId)
        }


        rankModel.loadClassRanks(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<MutableList<ClassesRankBean>>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<MutableList<ClassesRankBean>>) {
                    super.onNext(t)
                    // A failed reply shows nothing, and gradeId is passed again so the local
                    // filter keeps the grade that was requested.
                    if (t.isSuccessful) view.showClassRank(filterClassRanks(t.target, gradeId))
                }
            })
    }


    class ClassRankComparator : kotlin.Comparator<ClassesRankBean> {
        override fun compare(o1: ClassesRankBean, o2: ClassesRankBean): Int {
            // The arguments are swapped to give descending order by jf, e.g. 8.0 sorts before 5.0.
            return compareValues(o2.jf, o1.jf)
        }
    }

}
