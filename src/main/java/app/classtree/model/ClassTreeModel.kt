/*
 * Loads a class's growth tree score and derives its displayed state. loadClassTreeScore requests
 * the tree levels and the score together and zips them. On a successful reply with a body,
 * computeTreeScore places jf among the mode 1 levels, sorted by score, to set the level, the
 * progress and the tree image paths. The result is then saved through DbCacheManager and put back
 * into the reply.
 */
package app.classtree.model

import android.util.Log
import app.model.HomeDataModel
import app.util.DateHelper
import app.util.DbCacheManager
import app.net.rx.RxSchedulers
import app.zone.model.ZoneModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.ClassTreeScoreEntity
import com.albevik.base.entity.TreeLevelEntity
import com.albevik.grwothcompass4.zone.bean.ClassTreeRequest
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.Date

class ClassTreeModel : ZoneModel() {

    private val treeLevelRepository = HomeDataModel()


    /**
     * Rounds half up to a whole percent, e.g. a load of 13 out of a total of 40 gives 32.5 + 0.5 =
     * 33. A zero load gives 0 before the total is checked, and otherwise a zero total counts as
     * 100.
     */
    private fun calcProgress(totalScore: Double, loadScore: Double): Int {
        return when {
            loadScore == 0.0 -> 0
            totalScore == 0.0 -> 100
            else -> (loadScore * 100 / totalScore + 0.5).toInt()
        }

    }


    /**
     * 计算 [ClassTreeScoreEntity.level] 与 [ClassTreeScoreEntity.progress] 与 path
     */
    private fun computeTreeScore(
        entity: ClassTreeScoreEntity,
        list: MutableList<TreeLevelEntity>?
    ): ClassTreeScoreEntity {
        val loadTime = DateHelper.dashDateFormat.format(Date())

        // With no levels, only loadTime, progress and level are set, and the tree paths on the
        // entity keep their earlier values.
        if (list.isNullOrEmpty()) {
            entity.loadTime = loadTime
            entity.progress = 0
            entity.level = 0
            return entity
        }


        var level = 0
        var progress = 0
        var currentLevelPath: String? = null
        var currentLevelGroupPath: String? = null

        // With a single level the loop below never runs, so level stays 1 and progress stays 0;
        // the level path is set only for a mode 1 level whose score jf has reached.
        if (list.size == 1) {
            val head = list[0]
            if (head.mode == 2) {
                currentLevelGroupPath = head.path
            } else if (head.mode == 1) {
                if (entity.jf >= head.score) {
                    currentLevelPath = head.path
                }
            }
            calcProgress(head.score, entity.jf)
            level = 1
        }


        //固定种子树
        val seedTree = list.firstOrNull { it.mode == 2 }
        if (seedTree != null) {
            currentLevelGroupPath = seedTree.path
        }

        val modeOneLevelList = list
            .filter { it.mode == 1 }
            .sortedWith(TreeLevelComparator())

        var targetLevel: TreeLevelEntity? = null
        var nextLevel: TreeLevelEntity? = null


        // Walks adjacent pairs of levels in ascending score order, and level is the 1-based
        // position of the lower level of the pair holding jf. For example, with scores 0, 100 and
        // 300 and jf 150, the loop stops at i = 2 and gives level 2 with the path of the 100
        // level. A jf below the lowest score matches no pair and leaves level 0.
        for (i in 1 until modeOneLevelList.size) {
            val prevLevelEntity = modeOneLevelList[i - 1]
            val nextLevelEntity = modeOneLevelList[i]

            if (prevLevelEntity.score <= entity.jf && entity.jf <= nextLevelEntity.score) {
                targetLevel = prevLevelEntity
                nextLevel = nextLevelEntity
                currentLevelPath = prevLevelEntity.path
                level = i
                break
            } else if (entity.jf > nextLevelEntity.score && i == modeOneLevelList.size - 1) {
                targetLevel = prevLevelEntity
                nextLevel = nextLevelEntity
                currentLevelPath = nextLevelEntity.path
                level = i + 1
            }
        }

        if (targetLevel != null && nextLevel != null) {
            val totalScore = nextLevel.score - targetLevel.score
            val loadScore = entity.jf - targetLevel.score

            progress = calcProgress(totalScore, loadScore)

            // Reaching the upper bound moves up one level, e.g. jf 300 between 100 and 300 gives
            // progress 100, so level goes from 2 to 3 and progress to 0. Once jf is above the top
            // score, level already equals the number of levels and does not step.
            if (progress >= 100 && level < modeOneLevelList.size) {
                level++
                progress = 0
            }
        }

        entity.progress = progress
        entity.treeBgPath = currentLevelGroupPath
        entity.treePath = currentLevelPath
        entity.loadTime = loadTime
        entity.level = level

        return entity
    }

    private fun loadTreeScore(request: ClassTreeRequest): Observable<BaseBean<ClassTreeScoreEntity>> {
        return apiServer.getClassGrowthTreeScore(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun loadClassTreeScore(
        classId: String?,
        termYear: String?,
        termId: String?,
        termType: Int,
        schoolId: String?,
        schoolCode: String?
    ): Observable<BaseBean<ClassTreeScoreEntity>> {


        val request = ClassTreeRequest().apply {
            setBJId(classId)
            setSSXN(termYear)
            setSSXQ(termId)
            setXQLX(termType)
            setSSXX(schoolId)
            setXXBM(schoolCode)
        }

        return Observable.zip(
            loadTreeLevels(schoolId),
            loadTreeScore(request),
            BiFunction<List<TreeLevelEntity>, BaseBean<ClassTreeScoreEntity>, BaseBean<ClassTreeScoreEntity>> { levels, result: BaseBean<ClassTreeScoreEntity> ->
                val classTreeScore = result.target
                // A failed reply, or one with no body, passes through unchanged and nothing is
                // cached.
                if (result.isSuccessful && classTreeScore != null) {
                    val resultData = computeTreeScore(classTreeScore, levels as MutableList<TreeLevelEntity>)
                    DbCacheManager.getInstance().saveClassTreeScore(resultData)
                    result.target = resultData
                }
                result
            }
        ).doOnEach {
            Log.e("loadClassTreeScore", "${it.error}")
        }
    }

    /**
     * 查询成长等级。mode=2固定种子树，mode=1生长树 ;[orgId] 也作为查询 成长等级path的[orgId]
     * @param orgId String? 学校Id
     * @return Observable<List<TreeLevelEntity>>
     */
    private fun loadTreeLevels(orgId: String?): Observable<List<TreeLevelEntity>> {
        return treeLevelRepository.loadTreeLevels(orgId, 2)
    }


    /**
     * [TreeLevelEntity.score] 从小到大排序
     */
    class TreeLevelComparator : Comparator<TreeLevelEntity> {
        override fun compare(o1: TreeLevelEntity, o2: TreeLevelEntity): Int {
            return compareValues(o1.score, o2.score)
        }
    }

}
