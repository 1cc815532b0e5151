/*
 * Presenter for the tree-coin screen. It builds requests from its arguments plus the term, user,
 * week and school read from Commons when the presenter is created. It subscribes to TreeCoinModel
 * or CommonModel streams through view.bindAutoDispose() and hands the results to TreeCoinView
 * callbacks. Tree coins are loaded either together with tree levels and growth systems, when
 * TreeCoinData holds no coin list, or on their own, reusing TreeCoinData's levels and systems. The
 * error handlers overridden here only log or do nothing, so they never update the view.
 */
package parent.coin.presenter

import android.util.Log
import app.model.CommonModel
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.util.DebugLog
import app.util.TreeCoinData
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.SPUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.base.entity.InteractiveEntity
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.SystemNoticeBean
import com.albevik.base.entity.SystemNoticeRequest
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.ToDoRequest
import com.albevik.base.entity.TodoEntity
import com.albevik.base.entity.TreeCoinBean
import com.albevik.base.entity.TreeCoinRoot
import com.albevik.base.entity.TreeLevelEntity
import com.albevik.base.entity.TreeScoreAndCoinRequest
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.WeekEntity
import com.albevik.base.entity.request.VersionBean
import com.albevik.base.entity.request.VersionRequest
import com.albevik.parent.bean.PickUpCoinInfo
import com.albevik.parent.bean.PickUpCoinRequest
import io.reactivex.Observable
import io.reactivex.functions.Function3
import parent.coin.model.TreeCoinModel
import parent.coin.view.TreeCoinView

class TreeCoinPresenter : BasePresenter<TreeCoinView>() {
    private val mModel = TreeCoinModel()

    var user: UserBean?
    var term: TermEntity?
    var week: WeekEntity?
    var school: SchoolEntity?
    init {
        term = Commons.getInstance().termEntity
        user = Commons.getInstance().userBean
        week = Commons.getInstance().getCurrentWeek()
        school = Commons.getInstance().schoolEntity
    }

    /**
     * zip waits for one item from each of the three sources before combining them. If any source
     * fails, the whole stream fails and showTreeCoin is not called, because this path has no
     * onErrorReturn.
     */
    private fun fetchCoinsAndLevels(request: TreeScoreAndCoinRequest, refresh: Boolean): Observable<TreeCoinRoot> {
        return Observable.zip(
                mModel.loadCoins(request, refresh),
                mModel.loadTreeLevels(request.getSchoolId()),
                mModel.loadGrowthSystems(request.getSchoolId()),
                Function3 { t1: BaseBean<TreeCoinRoot>, t2: MutableList<TreeLevelEntity>, t3: MutableList<GrowthSystemEntity> ->
                    combineTreeCoin(t1, t2, t3)
                })
    }

    /**
     * This path is used when levels and systems are already cached. A failure in loading or in
     * mapping becomes an empty TreeCoinRoot, so the view still receives showTreeCoin.
     */
    private fun fetchCoins(request: TreeScoreAndCoinRequest, refresh: Boolean): Observable<TreeCoinRoot> {
        return mModel.loadCoins(request, refresh)
                .map { mapTreeCoin(it) }
                .onErrorReturn { emptyTreeCoin(it) }
    }

    fun loadTreeCoins(studentId: String?,
                      classId: String?,
                      schoolCode: String?,
                      schoolId: String?,
                      number: Int,
                      refresh: Boolean) {
        val request = TreeScoreAndCoinRequest()
        request.setNumber(number)
        request.setSchoolCode(schoolCode)
        request.setSchoolId(schoolId)
        request.setStudentId(studentId)
        // Term fields stay unset when Commons had no term at construction.
        term?.let {
            request.setTermId(it.getId())
            request.setTermType(it.getTermType())
            request.setTermYear(it.getTermYear())
        }
        // The grade id is the parent id of the class's org entity; it stays null when no entity
        // matches classId.
        val orgEntityById = Commons.getInstance().getOrgEntityById(classId)
        request.setGradeId(orgEntityById?.getParentId())

        // The request is built before this check, but nothing is sent once the view is detached.
        if (isDetach()) {
            return
        }
        (if (TreeCoinData.getCoinList().isNullOrEmpty()) {
            fetchCoinsAndLevels(request, refresh)
        } else {
            fetchCoins(request, refresh)
        }).`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<TreeCoinRoot>() {
                    // Errors are only logged, so the view keeps whatever it showed before.
                    override fun onError(e: ApiException?) {
                        DebugLog.log(e?.message.toString())
                    }

                    override fun onNext(t: TreeCoinRoot) {
                        super.onNext(t)
                        view.showTreeCoin(t)
                    }
                })
    }

    /**
     * The coins argument is passed unchanged to showInteractives along with the loaded list; on
     * failure the view receives nothing.
     */
    fun loadInteractives(studentId: String?, coins: MutableList<TreeCoinBean>?) {
        mModel.loadInteractives(studentId).`as`(view.bindAutoDispose()).subscribe(object : ApiObserver<MutableList<InteractiveEntity>>() {
            override fun onError(e: ApiException?) {

            }

            override fun onNext(t: MutableList<InteractiveEntity>) {
                super.onNext(t)
                view.showInteractives(t, coins)
            }
        })
    }

    /**
     * The notice request carries only the school's area id, which is null when no school was
     * stored.
     */
    fun loadSystemNotice() {
        val commonModel = CommonModel()
        val request = SystemNoticeRequest()
        request.setAreaId(school?.areaId)
        commonModel.loadSystemNotices(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<List<SystemNoticeBean>>(view.getContext()) {
                    override fun onNext(t: List<SystemNoticeBean>) {
                        super.onNext(t)
                        // Only the first notice for which isEffectiveTime() is true and isRead()
                        // is false is shown; if none matches, the view is not called.
                        t.firstOrNull { it.isEffectiveTime() && !it.isRead() }
                                ?.let {
                                    view.showSystemNotice(it)
                                }
                    }
                })
    }

    fun loadTodos(
            schoolId: String?,
            schoolCode: String?,
            studentId: String?,
            classId: String?,
            gradeId: String?,
            gradeNumber: Int,
            extra: Int,
            refresh: Boolean
    ) {
        val request = ToDoRequest()
        request.setStudentId(studentId)
        request.setClassId(classId)
        request.setGradeId(gradeId)
        request.setGradeNubmer(gradeNumber)
        request.setSchoolCode(schoolCode)
        request.setSchoolId(schoolId)
        // Term begin and end times set the request's initial date range.
        term?.let {
            request.setTermId(it.getId())
            request.setTermType(it.getTermType())
            request.setTermYear(it.getTermYear())
            request.setBeginTime(it.beginTime)
            request.setEndTime(it.endTime)
        }
        // When a week is known, its end time replaces the term end time set above, so the range
        // then runs from the term's start to the current week's end.
        week?.let {
            request.setWeekNumber(it.getWeekNumber())
            request.setEndTime(it.getEndTime())
        }
        mModel.loadTodos(request, refresh)
                .`as`(view.bindAutoDispose())
                .subscribe(TodoSubscriber(request, this))
    }

    fun checkVersion() {
        // The org id is null when no user was stored at construction.
        val versionRequest = VersionRequest(user?.getOrgId())
        val commonModel = CommonModel()
        commonModel.loadNewVersion(versionRequest)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<VersionBean>>() {
                    override fun onNext(t: BaseBean<VersionBean>) {
                        super.onNext(t)
                        // A successful response shows version info only if it has a target; an
                        // unsuccessful one lets the BaseBean show its own message.
                        if (t.isSuccessful()) {
                            t.target?.let {
                                view.showVersionInfo(it)
                            }
                        } else {
                            t.showMessage()
                        }
                    }

                    override fun onError(e: ApiException) {

                    }
                })
    }

    /**
     * The coin list is used as the request's operation data exactly as given; term fields are
     * added only when a term exists.
     */
    fun submitPickUpCoins(studentId: String?, schoolCode: String?, schoolId: String?, coins: List<PickUpCoinInfo>) {
        val request = PickUpCoinRequest()
        request.schoolId = schoolId
        request.schoolCode = schoolCode
        request.setStudentId(studentId)
        term?.let {
            request.setTermId(it.getId())
            request.setTermType(it.getTermType())
            request.setTermYear(it.getTermYear())
        }
        request.setOperationDataS(coins)

        mModel.pickUpCoins(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(){
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    // Only a successful BaseBean triggers showPickUpSuccess; unsuccessful
                    // responses and errors both end without a view call.
                    if (t.isSuccessful()){
                        view.showPickUpSuccess()
                    }
                }

                override fun onError(e: ApiException?) {

                }
            })
    }

    companion object {
        /**
         * Mutates the response target in place through apply, attaching the levels and systems
         * cached in TreeCoinData.
         */
        private fun mapTreeCoin(resultData: BaseBean<TreeCoinRoot>): TreeCoinRoot {
            return resultData.getTarget().apply {
                treeLevels = TreeCoinData.getTreeLevels()
                systemEntities = TreeCoinData.getSystemEntities()
            }
        }

        /**
         * The throwable is ignored, and any failure yields a new, empty TreeCoinRoot.
         */
        private fun emptyTreeCoin(e: Throwable): TreeCoinRoot {
            return TreeCoinRoot()
        }

        private fun combineTreeCoin(
                t1: BaseBean<TreeCoinRoot>, t2: MutableList<TreeLevelEntity>, t3: MutableList<GrowthSystemEntity>
        ): TreeCoinRoot {
            // An unsuccessful coin response falls back to an empty TreeCoinRoot, so the levels and
            // systems are still delivered.
            val treeCoinRoot = if (t1.isSuccessful()) t1.target else TreeCoinRoot()
            // the sorted copy is not used; t2 keeps its loaded order
            t2.sortedBy { it.getScore() }
            treeCoinRoot.treeLevels = t2
            treeCoinRoot.systemEntities = t3

            // Each total-points entry copies its type and name from the t3 system whose id equals
            // its systemId. For example, points with systemId 7 take the values of the system with
            // id 7, and entries with no match keep their own values.
            treeCoinRoot.evaTotalPoints.forEach { points ->
                t3.find { it.id == points.systemId }?.let {
                    points.growthSystemType = it.getGrowthSystemType()
                    points.systemName = it.name
                }
            }
            return treeCoinRoot
        }

    }

    class TodoSubscriber(private val request: ToDoRequest,private val presenter: TreeCoinPresenter) : ApiObserver<MutableList<TodoEntity>>() {

        override fun onError(e: ApiException?) {
            Log.e("error", e?.message ?: "")
        }

        override fun onNext(t: MutableList<TodoEntity>) {
            super.onNext(t)
            val preferences = SPUtils.getInstance("first_load")
            preferences.put(request.getStudentId() ?: "first_load", false)
            presenter.view.showTodos(t)
        }

    }
}
