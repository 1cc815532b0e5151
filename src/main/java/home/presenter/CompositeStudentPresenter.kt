/*
 * Builds a class's composite-score list from four parallel fetches: students, stored per-system
 * scores, the school's tree levels and its growth systems. mergeResults joins them per student,
 * using findLevelIcon for each system's badge and isLevelReached with allGradeSetsMet to pick the
 * tree level. Errors are logged and replaced by a failure bean, and results reach the view only
 * while bindAutoDispose keeps it bound.
 */
package home.presenter

import android.util.Log
import app.audio.LoadingDialogFactory
import app.index.impl.PinyinIndexProcessor
import app.model.HomeDataModel
import app.model.StudentModel
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.base.entity.GrowthSystemInfo
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TreeGradeSetInfo
import com.albevik.base.entity.TreeLevelEntity
import com.albevik.grwothcompass4.home.bean.CompositeStudentBean
import com.albevik.grwothcompass4.home.bean.CompositeStudentInfoBean
import com.albevik.grwothcompass4.home.bean.HomeRequest
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import home.interactor.HomeInteractor
import home.view.CompositeStudentView

class CompositeStudentPresenter :BasePresenter<CompositeStudentView>(){

    /**
     * Read from Commons once, when the presenter is built, so a later change of user is not seen
     * here; a null user leaves schoolId and the org arguments null.
     */
    private var user = Commons.getInstance().userBean

    private val modelLazy = lazy { HomeInteractor() }
    private val model by modelLazy

    /**
     * 获取学生综合成绩页面数据
     */
    fun loadCompositeStudents(classId: String?, year: String?, termType: Int, termId: String?) {
        val request = HomeRequest()
        request.schoolId = user?.orgId
        request.classId = classId
        request.termYearStr = year
        request.termType = termType
        request.termId = termId
        // zip pairs one item from each source, so a failure in any of the four fails the whole
        // merge.
        Observable.zip(
                StudentModel().fetchStudents(classId, 2, 1, year, user?.orgId),
                model.getStudentComprehensive(request),
                HomeDataModel().loadSchoolTreeLevels(user?.orgId),
                HomeDataModel().loadGrowthSystems(user?.orgId, 2)) { t1,
                                                                     t2,
                                                                     t3,
                                                                     t4 ->
            mergeResults(t1, t2, t3, t4)
        }.doOnError {
            logError(it)
        }.onErrorResumeNext(ObservableSource<BaseBean<MutableList<CompositeStudentBean>>> {
            // Turns the error into a single onNext carrying the failure bean, so the observer
            // never receives onError.
            emitFailure(it)
        }).`as`(view.bindAutoDispose())
                .subscribe(object :ApiObserver<BaseBean<MutableList<CompositeStudentBean>>>(view.context, LoadingDialogFactory()){
                    override fun onNext(t: BaseBean<MutableList<CompositeStudentBean>>) {
                        super.onNext(t)
                        // Any unsuccessful bean shows its own message and leaves the displayed
                        // list unchanged.
                        if (t.isSuccessful){
                            val studentCompositeList = t.target
                            view.showStudentReports(studentCompositeList)
                        }else{
                            t.showMessage()
                        }
                    }

                })

    }

    private class StartScoreComparator : Comparator<GrowthSystemInfo> {
        override fun compare(o1: GrowthSystemInfo, o2: GrowthSystemInfo): Int {
            return o1.startScore.compareTo(o2.startScore)
        }
    }

    /**
     * 根据分数筛选要显示的成长体系图标
     */
    private fun findLevelIcon(system: GrowthSystemEntity?, score: Double): String? {
        var iconPath: String? = null
        if (system != null) {
            val levels = system.levelList
            if (levels != null && levels.size > 1) {
                // Sorts the entity's own levelList in place, so the ascending order stays on the
                // GrowthSystemEntity after this call.
                levels.sortWith(StartScoreComparator())
            }
            if (levels != null) {
                for (level in levels) {
                    // With ascending starts each later match overwrites the earlier one; for
                    // starts 0, 10 and 20 and score 15 the icon of the 10 level is returned, and
                    // null when nothing matches.
                    if (level.levelType == 2 && score >= level.startScore) {
                        iconPath = level.levelIcon
                    }
                }
            }
        }
        return iconPath
    }

    /**
     * 判断是否达到该成就等级：星数不低于等级分数，设置了分学科评比时还须各项达标
     */
    private fun isLevelReached(treeLevel: TreeLevelEntity, starCount: Double,
                               comprehensiveInfo: List<CompositeStudentInfoBean>?): Boolean {
        val gradeSetInfo = treeLevel.gradeSetList
        //判断逻辑不一样
        return if (gradeSetInfo != null && gradeSetInfo.isNotEmpty()) {
            starCount >= treeLevel.score && allGradeSetsMet(comprehensiveInfo, gradeSetInfo)
        } else {
            starCount >= treeLevel.score
        }
    }

    /**
     * 系统分学科评比判断
     */
    private fun allGradeSetsMet(comprehensiveInfo: List<CompositeStudentInfoBean>?,
                                gradeSetInfo: List<TreeGradeSetInfo>): Boolean {
        // Without any stored scores the check fails, so a level with grade sets is never reached
        // by such a student.
        if (comprehensiveInfo != null && comprehensiveInfo.isNotEmpty()) {
            for (info in gradeSetInfo) {
                val score = comprehensiveInfo.find { it.systemId == info.id }
                // One missing entry for a grade set's id, or one failing isOverly check, rejects
                // the level.
                if (score==null|| !info.isOverly(score.score)) return false
            }
            return true
        }
        return false
    }

    private fun logError(throwable: Throwable) {
        Log.e("TAG", throwable.toString())
    }

    /**
     * Pushes one hand-built bean with code 2 and a fixed message to the downstream observer; no
     * target list is set on it.
     */
    private fun emitFailure(observer: Observer<in BaseBean<MutableList<CompositeStudentBean>>>) {
        Log.e("TAG??", observer.toString())
        val failureBean = BaseBean<MutableList<CompositeStudentBean>>()
                .apply {
                    message= "操作失败"
                    code= 2
                }
        observer.onNext(failureBean)
    }

    /**
     * t2 is reused as the returned bean, so its status fields decide whether the view shows the
     * merged list.
     */
    private fun mergeResults(
        t1: BaseBean<MutableList<StudentEntity>>,
        t2: BaseBean<MutableList<CompositeStudentBean>>,
        t3: List<TreeLevelEntity>,
        t4: List<GrowthSystemEntity>
    ): BaseBean<MutableList<CompositeStudentBean>> {
        t1.isSuccessful
        val compositeStudentInfos = t1.target

        val compositeStudents = t2.target
        val treeLevels = t3.filter { it.mode == 1 }

        // Walks the student list, not the score list, so every enabled student appears even
        // without stored scores; disabled students return null and are dropped.
        val studentCompositeList = compositeStudentInfos.mapNotNull { student ->
            if (!student.isEnable) return@mapNotNull null

            // 该学生已有的综合数据
            val mergedScores = compositeStudents.find { it.studentId == student.id }
            val studentResult = CompositeStudentBean(student.id, student.name, student.photo, student.gender)
            val txfsList = mutableListOf<CompositeStudentInfoBean>()

            // 处理每个成长体系
            t4.forEach { system ->
                val score = mergedScores?.txfsList?.find { it.systemId == system.id }
                // Adds each system's score to stars, a missing score counting as 0: scores 3 and 4
                // add 7.
                studentResult.stars = studentResult.stars.plus(score?.score?:0.0)
                val iconPath = findLevelIcon(system, score?.score?:0.0)

                // A system enters txfsList only when its score reaches one of its type-2 icon
                // levels.
                if (!iconPath.isNullOrEmpty()) {
                    val txfsInfo = CompositeStudentInfoBean().apply {
                        this.score = score?.score?:0.0
                        systemId = system.id
                        path = iconPath
                    }
                    txfsList.add(txfsInfo)
                }
            }

            studentResult.txfsList = txfsList
            var achievedLevel: TreeLevelEntity? = null



                //逻辑不一样，应该是达到本等级并大于已获得的最高等级
            val sortedLevels = treeLevels.sortedBy { it.score }

            // Left at 0 when no level is reached, so level defaults to 1.
            var maxLevelIndex = 0
            var maxLevelScore = 0.0
            // Stars are the computed sum, but grade sets are checked against the raw stored
            // txfsList. With level scores 0, 5 and 10, no grade sets and 7 stars, the last match
            // is the 5 level at index 1, giving level 2.
            sortedLevels.forEachIndexed { index, level ->
                if (isLevelReached(level, studentResult.stars, mergedScores?.txfsList) && level.score >= maxLevelScore) {
                    achievedLevel = level
                    maxLevelIndex = index
                    maxLevelScore = level.score
                }
            }

            // 如果没有达到等级且星数为负，设置为第一级
            if (achievedLevel == null && mergedScores?.stars ?: 0.0 < 0) {
                achievedLevel = if (sortedLevels.isNotEmpty()) sortedLevels.first() else null
            }

            achievedLevel?.let {
                studentResult.logo = it.smallPath
            }
            studentResult.level = maxLevelIndex + 1

            studentResult
        }.toMutableList()
        // sortDatas works on the list itself, since its return value is not used, before the list
        // replaces t2's target.
        PinyinIndexProcessor().sortDatas(studentCompositeList)

        t2.target = studentCompositeList
        return t2
    }


}
