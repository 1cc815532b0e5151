/*
 * Builds class total-score tables and the activity headers that go with them. TotalFormModel
 * fetches per-activity score rows and zips them with either the group list or the student roster.
 * It regroups them into one row per enabled group or student, with scores summed and sorted from
 * high to low. Headers are zipped with cached activities to fill in their names.
 * TotalFormPresenter builds the requests from the user and term it reads from Commons when
 * constructed, and hands successful results to TotalFormView.
 */
package app.report.total.presenter

import app.model.CommonModel
import app.model.GroupModel
import app.model.StudentModel
import app.net.rx.RxSchedulers
import app.report.model.ScheduleModel
import app.net.observer.ApiObserver
import app.report.total.view.TotalFormView
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.common.Commons
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GroupEntity
import com.albevik.base.entity.StudentEntity
import com.albevik.growthcompass4.report.bean.TotalFormActiveBean
import com.albevik.growthcompass4.report.bean.TotalFormBean
import com.albevik.growthcompass4.report.bean.TotalFormInfo
import com.albevik.growthcompass4.report.bean.TotalFormRequest
import io.reactivex.Observable

class TotalFormModel : ScheduleModel() {

    /**
     * 请求总表
     */
    fun requestTotalForms(request: TotalFormRequest): Observable<BaseBean<List<TotalFormBean>>> {
        // The scheduler switch is applied here, so the streams zipped on top of loadTotalForms are
        // already scheduled.
        return apiServer.getTotalAnnouncement(request)
            .compose(RxSchedulers.switchSchedulers())
    }


    /**
     * 填充活动名称
     */
    private fun fillActiveNames(
        t1: BaseBean<MutableList<ActiveCacheEntity>>,
        t2: BaseBean<List<TotalFormActiveBean>>
    ): BaseBean<List<TotalFormActiveBean>> {
        // Names are filled only when both responses succeed; otherwise t2 is returned untouched.
        // Each header starts as "-" and takes the name of the cached activity whose codeOrId
        // equals its hdId.
        if (t1.isSuccessful && t2.isSuccessful) {
            val list = t2.target
            list
                .forEach {
                    val active = t1.target.find { t -> t.codeOrId == it.hdId }
                    it.activeName = "-"
                    active?.let { m ->
                        it.activeName = m.name
                    }
                }
            t2.target = list
        }
        return t2
    }


    /**
     * 合并总表和群组
     */
    private fun buildGroupForms(
        t1: BaseBean<List<TotalFormBean>>,
        t2: BaseBean<List<GroupEntity>>
    ): BaseBean<List<TotalFormBean>> {
        if (t1.isSuccessful && t2.isSuccessful) {
            // Rows are bucketed by their id, one TotalFormInfo per row. Example: rows (g1, 3.0),
            // (g1, 2.5) and (g2, 4.0) give g1 two entries and g2 one.
            val map = t1.target
                .fold(mutableMapOf<String, MutableList<TotalFormInfo>>()) { t, p ->
                    val list = t[p.id] ?: mutableListOf()
                    list.add(TotalFormInfo().apply {
                        hdId = p.gethDId()
                        mainId = p.mainId
                        df = p.df
                    })
                    t.put(p.id, list)
                    t
                }
            // The target is replaced with one bean per enabled group. Rows whose id matches no
            // enabled group are dropped, and a group with no rows gets an empty list and df 0.0.
            // In the example, g1 sums to 5.5 and is listed before g2 at 4.0.
            t1.target = t2.target
                .filter { it.isEnable() }
                .map {
                    TotalFormBean().apply {
                        path = it.logo
                        name = it.name
                        isDelete = it.isDelete
                        activiList = map[it.id] ?: mutableListOf()
                        df = sumDf(map[it.id])
                    }
                }
                .let {
                    it.sortedByDescending { t -> t.df }
                }
        }
        return t1
    }


    /**
     * 合并总表和学生
     */
    private fun buildStudentForms(
        t1: BaseBean<List<TotalFormBean>>,
        t2: BaseBean<List<StudentEntity>>
    ): BaseBean<List<TotalFormBean>> {
        if (t1.isSuccessful && t2.isSuccessful) {
            // Uses the same bucketing, replacement and sorting as buildGroupForms, but each bean
            // is built from the student entity itself.
            val map = t1.target
                .fold(mutableMapOf<String, MutableList<TotalFormInfo>>()) { t, p ->
                    val list = t[p.id] ?: mutableListOf()
                    list.add(TotalFormInfo().apply {
                        hdId = p.gethDId()
                        mainId = p.mainId
                        df = p.df
                    })
                    t.put(p.id, list)
                    t
                }
            t1.target = t2.target
                .filter { it.isEnable }
                .map {
                    TotalFormBean(it).apply {
                        activiList = map[it.id] ?: mutableListOf()
                        df = sumDf(map[it.id])
                    }
                }
                .let {
                    it.sortedByDescending { t -> t.df }
                }
        }
        return t1
    }

    /**
     * 加载总表
     */
    fun loadTotalFormsByType(request: TotalFormRequest): Observable<BaseBean<List<TotalFormBean>>> {
        // A bpjdxlx of 4 selects the group table; any other value uses the student roster.
        return if (request.bpjdxlx == 4) {
            loadGroupTotalForms(request)
        } else {
            loadStudentTotalForms(request)
        }
    }


    /**
     * 加载学生总表
     */
    private fun loadStudentTotalForms(request: TotalFormRequest): Observable<BaseBean<List<TotalFormBean>>> {
        return Observable.zip(
            loadTotalForms(request),
            StudentModel()
                .fetchStudents(request.bjid, 2, 1, request.ssxn, request.ssxx),
            { t1, t2 ->
                buildStudentForms(t1, t2)
            }
        )
    }


    /**
     * 获取总表头
     */
    fun loadTotalFormActives(
        bjId: String?,
        ssxq: String?,
        ssxn: String?
    ): Observable<BaseBean<List<TotalFormActiveBean>>> {
        // Headers are paired with the activity cache so fillActiveNames can name them; zip emits
        // once both have arrived.
        return Observable.zip(
            CommonModel().loadActiveCaches(bjId),
            fetchTotalFormActives(bjId, ssxq, ssxn),
            { t1, t2 ->
                fillActiveNames(t1, t2)
            }
        )
    }


    private fun fetchTotalFormActives(
        bjId: String?,
        ssxq: String?,
        ssxn: String?
    ): Observable<BaseBean<List<TotalFormActiveBean>>> {
        // The parameters are assigned crosswise. The presenter passes the term year as ssxq and
        // the term id as ssxn, so the request ends up with ssxn as the year and ssxq as the id.
        val request = TotalFormRequest().apply {
            ssxx = bjId
            this.ssxq = ssxn
            this.ssxn = ssxq
        }
        return apiServer.getPatriarchActivityList(request)
            .compose(RxSchedulers.switchSchedulers())
    }


    /**
     * 加载群组总表
     */
    private fun loadGroupTotalForms(request: TotalFormRequest): Observable<BaseBean<List<TotalFormBean>>> {
        // loadGroups is always given 2 here, so the else branch runs and no course filter is
        // applied.
        return Observable.zip(
            loadTotalForms(request),
            loadGroups(request.hdid, request.courseId, request.bjid, 2),
            { t1, t2 ->
                buildGroupForms(t1, t2)
            }
        )
    }


    /**
     * 加载总表
     */
    private fun loadTotalForms(request: TotalFormRequest): Observable<BaseBean<List<TotalFormBean>>> {
        return requestTotalForms(request)
    }


    /**
     * 加载群组列表
     */
    private fun loadGroups(
        hdid: String?, courseId: String?, bjid: String?, bpjdxlx: Int
    ): Observable<BaseBean<List<GroupEntity>>> {
        // Only a value of 3 takes the course-filtered queryGroups call; other values pass null for
        // the course.
        return if (bpjdxlx == 3) {
            GroupModel()
                .queryGroups(
                    hdid,
                    bjid,
                    courseId,
                    Commons.getInstance().userBean?.userId,
                    2,
                    true
                )
        } else {
            GroupModel()
                .loadGroups(
                    hdid,
                    bjid,
                    null,
                    Commons.getInstance().userBean?.userId,
                    1,
                )
        }

    }

    private fun sumDf(list: MutableList<TotalFormInfo>?): Double {
        // A null list sums to 0.0.
        var df = 0.0
        list?.forEach {
            df += it.df
        }
        return df
    }
}

class TotalFormPresenter : BasePresenter<TotalFormView>() {
    var reportModel = TotalFormModel()
    /**
     * userBean and termEntity are read once, when the presenter is created, so its requests do not
     * see later changes in Commons.
     */
    private var userBean: UserBean? = Commons.instance.userBean
    private var termEntity: TermEntity? = Commons.instance.termEntity


    fun loadActiveForms() {
        reportModel.loadTotalFormActives(userBean?.orgId, termEntity?.termYear, termEntity?.id)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<TotalFormActiveBean>>>(view.context) {
                    override fun onNext(t: BaseBean<List<TotalFormActiveBean>>) {
                        super.onNext(t)
                        // super.onNext runs for every response, but only successful ones reach the
                        // view.
                        if (t.isSuccessful) {
                            view.showTotalFormActives(t.target)
                        }
                    }
                })
    }

    /**
     * 加载汇总表单
     */
    fun loadTotalForms(classId: String?, courseId: String?, type: Int, startDate: String?, endDate: String?) {
        // With no term entity, the term fields stay unset; the other values come from the
        // arguments and the cached user.
        val request = TotalFormRequest().apply {
            this.courseId = courseId
            ssxx = userBean?.orgId
            xxbm = userBean?.schoolCode
            termEntity?.let {
                ssxn = it.termYear
                ssxq = it.id
                xqid = it.id
                xqlx = it.termType
            }
            bjid = classId
            bpjdxlx = type
            // Start-of-day and end-of-day times are appended so the range covers both whole days.
            this.startDate = "$startDate 00:00:00"
            this.endDate = "$endDate 23:59:59"
        }
        reportModel.loadTotalFormsByType(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<TotalFormBean>>>(view.context) {
                    override fun onNext(t: BaseBean<List<TotalFormBean>>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            // The view gets back the same type value that chose between group and
                            // student loading.
                            view.showTotalForms(t.target, type)
                        }
                    }
                })
    }
}
