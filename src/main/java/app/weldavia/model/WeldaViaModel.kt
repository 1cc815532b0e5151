/*
 * Builds the reactive streams that load growth-tree records and the active tree, and fills display
 * names into the returned beans from cached lookup lists. Record loading always zips school
 * courses with the server's tree detail list to fill course names. For hdlx 1 to 3, that result is
 * zipped again with the active cache so activity and parent names are filled too. The active tree
 * starts from an empty list and gets its nodes only from fillActiveNodes, using the active cache.
 * Each companion BiFunction mutates the records in place and returns the second bean, which stays
 * untouched when either input is unsuccessful.
 */
package app.weldavia.model

import app.base.PatriarchModel
import app.model.CommonModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.parent.bean.WeldaViaActiveBean
import com.albevik.parent.bean.WeldaViaActiveRequest
import com.albevik.parent.bean.WeldaViaBean
import com.albevik.parent.bean.WeldaViaRequest
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class WeldaViaModel : PatriarchModel() {

    /**
     * Source of the school course and active cache streams used for record loading; loadActiveTree
     * creates its own CommonModel instead.
     */
    var commonModel = CommonModel()

    /**
     * 成长树
     */
    fun loadWeldaViaData(request: WeldaViaRequest): Observable<BaseBean<MutableList<WeldaViaBean>>> {
        // For hdlx 1, 2 or 3, the course-filled records are zipped with the active cache of school
        // ssxx; zip waits for one item from each stream and pairs them. Other types skip the
        // activity-name pass.
        var weldaViaZip: Observable<BaseBean<MutableList<WeldaViaBean>>> = if (request.hdlx == 1 || request.hdlx == 2 || request.hdlx == 3) {
            Observable.zip(commonModel.loadActiveCaches(request.ssxx), loadWeldaViaWithCourseNames(request),
                    fillParentNames())
        } else {
            // The inner stream already has switchSchedulers applied in
            // loadWeldaViaWithCourseNames, and this branch composes it once more.
            loadWeldaViaWithCourseNames(request).compose(RxSchedulers.switchSchedulers())
        }
        return weldaViaZip
    }

    private fun loadWeldaViaWithCourseNames(request: WeldaViaRequest): Observable<BaseBean<MutableList<WeldaViaBean>>> {
        // The course list of school ssxx and the API tree detail list are fetched together so
        // fillCourseNames can resolve each record's courseId.
        val courzesZip = Observable.zip(commonModel.loadSchoolCourses(request.ssxx),
                apiServer.getTreeDetailList(request), fillCourseNames())
        return courzesZip.compose(RxSchedulers.switchSchedulers())
    }


    fun loadActiveTree(request: WeldaViaActiveRequest): Observable<BaseBean<MutableList<WeldaViaActiveBean>>> {
        // Pairs the active cache for schoolId with an empty starting list, so fillActiveNodes
        // builds the tree entirely from cache entries.
        val zip = Observable.zip(CommonModel().loadActiveCaches(request.schoolId), loadEmptyActiveTree(request), fillActiveNodes())
        return zip
    }

    private fun loadEmptyActiveTree(request: WeldaViaActiveRequest): Observable<BaseBean<MutableList<WeldaViaActiveBean>>> {
        // The request is not read; the bean only carries an empty mutable target that
        // fillActiveNodes can append to.
        val baseBean = BaseBean<MutableList<WeldaViaActiveBean>>()
        val targetList = mutableListOf<WeldaViaActiveBean>()
        baseBean.target = targetList
        return Observable.just(baseBean)
    }

    companion object {

        /**
         * 填充活动名称
         */
        fun fillParentNames(): BiFunction<BaseBean<MutableList<ActiveCacheEntity>>,
                BaseBean<MutableList<WeldaViaBean>>,
                BaseBean<MutableList<WeldaViaBean>>> {
            return BiFunction { cacheList, weldaViaList ->
                val cacheBean = cacheList
                val weldaViaBean = weldaViaList
                // Names are filled only when both responses succeeded; otherwise the records bean
                // comes back as received, with hdmc still holding its raw value.
                if (cacheBean.isSuccessful && weldaViaBean.isSuccessful) {
                    val cacheTarget = cacheBean.target
                    val weldaViaTarget = weldaViaBean.target
                    weldaViaTarget.forEach {
                        // hdmc enters as an activity code or id and is replaced by the matching
                        // cache name; with no match it becomes null rather than keeping the code.
                        // parentName stays null when parentId is null or unmatched.
                        it.hdmc = cacheTarget.firstOrNull { active -> active.codeOrId == it.hdmc }?.name
                        it.parentName = it.parentId?.let { parentId -> cacheTarget.firstOrNull { active -> active.codeOrId == parentId }?.name }
                    }
                    weldaViaBean.target = weldaViaTarget
                }
                weldaViaBean
            }
        }

        /**
         * 填充课程名称
         */
        fun fillCourseNames(): BiFunction<BaseBean<MutableList<SchoolCourseEntity>>,
                BaseBean<MutableList<WeldaViaBean>>,
                BaseBean<MutableList<WeldaViaBean>>> {
            return BiFunction { courseList, weldaViaList ->
                val courseBean = courseList
                val weldaViaBean = weldaViaList
                if (courseBean.isSuccessful && weldaViaBean.isSuccessful) {
                    val courseTarget = courseBean.target
                    val weldaViaTarget = weldaViaBean.target
                    // courseName ends up null both for records without courseId and for ids
                    // missing from the course list; e.g. courseId "c1" with a course list [c1 →
                    // Math] gives "Math".
                    weldaViaTarget?.forEach {
                        val courseId = it.courseId
                        it.courseName = when {
                            courseId != null -> {
                                courseTarget?.firstOrNull { course -> course.id == courseId }?.name
                            }
                            else -> {
                                null
                            }
                        }
                    }
                }
                weldaViaBean
            }
        }

        /**
         * 填充固定发展名称
         */
        fun fillActiveNodes(): BiFunction<BaseBean<MutableList<ActiveCacheEntity>>,
                BaseBean<MutableList<WeldaViaActiveBean>>,
                BaseBean<MutableList<WeldaViaActiveBean>>> {
            return BiFunction { actives, activeList ->
                val actBean = actives
                val actTarget = actBean.target
                val activeBean = activeList
                if (actBean.isSuccessful && activeBean.isSuccessful) {
                    // Entries already in the list are marked treeMode 3; loadEmptyActiveTree
                    // supplies none, so in loadActiveTree only the fixed nodes below can appear.
                    val activeTarget = activeBean.target ?: mutableListOf()
                    activeTarget.forEach {
                        it.treeMode = 3
                    }

                    //在家学习
                    val homeStudy = WeldaViaActiveBean().apply {
                        this.id = "HomesShooling"
                        this.treeMode = 4
                    }
                    // Each fixed node is appended only if the cache holds an entry whose codeOrId
                    // equals its id, and takes that entry's name; the order is home study (4),
                    // homework (5), honor roll (6), scores (7). E.g. a cache with only HomeWork
                    // and ScoreManager yields two nodes, treeMode 5 then 7.
                    actTarget.firstOrNull { active -> active.codeOrId == homeStudy.id }?.let {
                        homeStudy.name = it.name
                        activeTarget.add(homeStudy)
                    }

                    //家庭作业
                    val homeWork = WeldaViaActiveBean().apply {
                        this.id = "HomeWork"
                        this.treeMode = 5
                    }
                    actTarget.firstOrNull { active -> active.codeOrId == homeWork.id }?.let {
                        homeWork.name = it.name
                        activeTarget.add(homeWork)
                    }

                    //光荣榜
                    val hornor = WeldaViaActiveBean().apply {
                        this.id = "Hornor"
                        this.treeMode = 6
                    }
                    actTarget.firstOrNull { active -> active.codeOrId == hornor.id }?.let {
                        hornor.name = it.name
                        activeTarget.add(hornor)
                    }

                    //成绩
                    val scoreManager = WeldaViaActiveBean().apply {
                        this.id = "ScoreManager"
                        this.treeMode = 7
                    }
                    actTarget.firstOrNull { active -> active.codeOrId == scoreManager.id }?.let {
                        scoreManager.name = it.name
                        activeTarget.add(scoreManager)
                    }

                    activeBean.target = activeTarget
                }
                activeBean
            }
        }
    }
}
