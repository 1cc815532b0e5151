/*
 * Loads rank lists from the API and reshapes them for display. loadRankWithStudents zips a student
 * fetch with the raw ranks and merges student details through StudentRankZipper.
 * loadRankDatasWithOrg instead builds one entry per child organization of the requested org and
 * copies its totals from the matching rank row. Both order by stars, then score, descending, with
 * different ascending tie-breakers. loadFrequency and loadGrowthSystems only delegate to other
 * models.
 */
package app.rank.model

import app.model.CommonModel
import app.model.HomeDataModel
import app.model.StudentModel
import home.model.HomeModel
import app.net.rx.RxSchedulers
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.base.entity.RankFrequencyEntity
import com.albevik.base.entity.StudentEntity
import com.albevik.grwothcompass4.home.bean.HomeRequest
import com.albevik.grwothcompass4.home.bean.RankRoot
import io.reactivex.functions.BiFunction
import io.reactivex.Observable

class RankModel : HomeModel() {
    fun loadRankWithStudents(request: HomeRequest): Observable<BaseBean<List<RankRoot>>> {
        // zip pairs the nth emission of each source, so StudentRankZipper always receives the
        // students bean first and the ranks bean second.
        return Observable.zip(StudentModel().fetchStudents(request.schoolId,
                0, 1, request.termYear, request.schoolId),
                loadRankDatas(request),
                StudentRankZipper())
    }

    /**
     * 加载排行
     */
    fun loadRankDatas(request: HomeRequest): Observable<BaseBean<List<RankRoot>>> {
        return api.getRankList(request)
                .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 加载排行并按下级组织汇总排序
     */
    fun loadRankDatasWithOrg(request: HomeRequest): Observable<BaseBean<List<RankRoot>>> {
        return api.getRankList(request)
                .compose(RxSchedulers.switchSchedulers())
                .map {
                    val ranks = it.target
                    val organizationRanks = mutableListOf<RankRoot>()
                    // If orgEntities is null or has no entry with request.orgId, no child entries
                    // are built and the emitted target becomes an empty list.
                    val orgEntity = Commons.instance.orgEntities
                            ?.find { org -> org.id == request.orgId }
                    orgEntity?.chidOrgList?.forEach { child ->
                        val organizationRank = RankRoot().apply {
                            memberId = child.id
                            memberName = child.name
                            orgId = child.id
                            orgName = child.name
                            order = child.number
                            // Only the first row with this orgId is used; a child with no row
                            // keeps RankRoot's default totals and growth systems.
                            val rank = ranks.find { rank -> rank.orgId == child.id }
                            rank?.let {
                                totalStarNumber = it.totalStarNumber
                                totalScore = it.totalScore
                                growthSystemList = it.growthSystemList
                            }
                        }
                        organizationRanks.add(organizationRank)
                    }
                    // Example: C (6 stars) comes first; A and B both have 5 stars and score 80, so
                    // B with order 1 precedes A with order 2.
                    organizationRanks.sortWith(
                            compareByDescending<RankRoot> { rankRoot -> rankRoot.totalStarNumber }
                                    .thenByDescending { rankRoot -> rankRoot.totalScore }
                                    .thenBy { rankRoot -> rankRoot.order })
                    // The same response bean is emitted with its target replaced; the API's
                    // original rows are dropped.
                    it.target = organizationRanks
                    it
                }
    }

    fun loadFrequency(termId: String?, termYear: String?, type: Int): Observable<BaseBean<MutableList<RankFrequencyEntity>>> {
        return CommonModel().loadRankFrequency(termId, termYear, type)
    }

    fun loadGrowthSystems(schoolId: String?, type: Int): Observable<List<GrowthSystemEntity>> {
        return HomeDataModel().loadGrowthSystems(schoolId, type)
    }

    /**
     * 将学生信息合并到排行数据中并排序
     */
    class StudentRankZipper : BiFunction<BaseBean<List<StudentEntity>>, BaseBean<List<RankRoot>>, BaseBean<List<RankRoot>>> {
        /**
         * A failed student call returns the ranks bean unchanged: unsorted and without names or
         * photos.
         */
        override fun apply(studentsBean: BaseBean<List<StudentEntity>>, ranksBean: BaseBean<List<RankRoot>>): BaseBean<List<RankRoot>> {
            if (!studentsBean.isSuccessful) return ranksBean
            val students = studentsBean.target
            val rankRoots = ranksBean.target
            val newRankRoots = mutableListOf<RankRoot>()
            // Each row is copied into a fresh RankRoot; member name, photo, gender and studentCode
            // are set only when a student's id equals memberId.
            rankRoots.forEach {
                val rankRoot = RankRoot()
                rankRoot.apply {
                    totalStarNumber = it.totalStarNumber
                    totalScore = it.totalScore
                    orgId = it.orgId
                    orgName = it.orgName
                    memberId = it.memberId
                    growthSystemList = it.growthSystemList
                    val student = students.find { stu -> stu.id == it.memberId }
                    student?.let { rankMember ->
                        memberName = rankMember.name
                        photo = rankMember.photo
                        gender = rankMember.gender
                        studentCode = rankMember.xh
                    }
                }
                newRankRoots.add(rankRoot)
            }
            
            // Example: two rows with 8 stars and score 90 are ordered by studentCode ascending; a
            // null studentCode, as for unmatched members, sorts before any non-null code.
            val comparator = compareByDescending<RankRoot> { it.totalStarNumber }
                .thenByDescending { it.totalScore }
                .thenBy { it.studentCode }
                
            newRankRoots.sortWith(comparator)
            // The incoming bean is mutated and returned, keeping its status fields from the rank
            // response.
            ranksBean.target = newRankRoots
            return ranksBean
        }
    }
}
