/*
 * Loads the lists that the evaluation screens of a message need and hands them to EvaluateView.
 * Each public method picks its requests by the message's dxlx (1 loads students, 4 loads groups)
 * and, for loadEvaluateData, by whether a kcId is present. It zips them with courses or active
 * caches and fills one MessageEvaluateBean. Private helpers build the Observables from fresh model
 * instances, using the user and term read from Commons. Every subscription goes through
 * view.bindAutoDispose() and an ApiObserver.
 */
package app.message.presenter

import android.text.TextUtils

import app.model.CommonModel
import app.model.GroupModel
import app.model.StudentModel
import app.model.TeacherDataModel
import app.net.observer.ApiObserver
import message.ui.EvaluateView

import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GroupEntity
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TeacherEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.message.bean.MessageDetailBean
import com.albevik.growthcompass4.message.bean.MessageEvaluateBean

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class MessageEvaluatePresenter : BasePresenter<EvaluateView>() {
    /**
     * Read once when the presenter is built, so later changes to Commons' user or term fields are
     * not seen here. A null user makes every orgId argument null.
     */
    private var user: UserBean? = Commons.instance.userBean
    private var term: TermEntity? = Commons.instance.termEntity
    /**
     * Without a kcId only the targets are fetched; with one, they are zipped with the school's
     * courses. Any dxlx other than 1 or 4 makes no request and never calls the view. Results go to
     * showEvaluateResult.
     */
    fun loadEvaluateData(detailBean: MessageDetailBean) {
        if (TextUtils.isEmpty(detailBean.kcId)) {
            if (detailBean.dxlx == 1) {
                // isOrgId is false, so loadStudents ignores dxsszzjg and queries by the user's
                // orgId with type 0.
                loadStudents(detailBean.dxsszzjg, false).`as`(view.bindAutoDispose())
                        .subscribe(object : ApiObserver<BaseBean<List<StudentEntity>>>(view.context) {
                            override fun onNext(be: BaseBean<List<StudentEntity>>) {
                                super.onNext(be)
                                val data = MessageEvaluateBean()
                                // An unsuccessful response still reaches the view, with students
                                // left at the bean's default.
                                if (be.isSuccessful) {
                                    data.students = be.target
                                }
                                view.showEvaluateResult(data)
                            }
                        })
            } else if (detailBean.dxlx == 4) {
                // The activity id is glhdId when it is non-empty, else hdId; for example, an empty
                // glhdId with hdId "h1" sends "h1".
                loadGroups(if (TextUtils.isEmpty(detailBean.glhdId)) detailBean.hdId else detailBean.glhdId, detailBean.cjr, detailBean.dxsszzjg, detailBean.kcId).`as`(view.bindAutoDispose())
                        .subscribe(object : ApiObserver<List<GroupEntity>>(view.context) {
                            override fun onNext(be: List<GroupEntity>) {
                                super.onNext(be)
                                val data = MessageEvaluateBean()
                                data.groups = be
                                view.showEvaluateResult(data)
                            }
                        })
            }
        } else {
            if (detailBean.dxlx == 1) {
                // zip emits once both sources have emitted, and an error in either ends the
                // stream. A merely unsuccessful BaseBean only leaves its field unset.
                Observable.zip(loadStudents(detailBean.dxsszzjg, false),
                        requestCourses(), BiFunction<BaseBean<List<StudentEntity>>,
                        BaseBean<List<SchoolCourseEntity>>, MessageEvaluateBean> { t1, t2 ->
                    val dt = MessageEvaluateBean()
                    if (t1.isSuccessful) {
                        dt.students = t1.target
                    }
                    if (t2.isSuccessful) {
                        dt.courses  = t2.target
                    }
                    dt
                }).`as`(view.bindAutoDispose())
                        .subscribe(object : ApiObserver<MessageEvaluateBean>(view.context) {
                            override fun onNext(t: MessageEvaluateBean) {
                                super.onNext(t)
                                view.showEvaluateResult(t)
                            }
                        })
            } else if (detailBean.dxlx == 4) {
                Observable.zip(loadGroups(if (TextUtils.isEmpty(detailBean.glhdId)) detailBean.hdId else detailBean.glhdId, detailBean.cjr, detailBean.dxsszzjg, detailBean.kcId),
                        requestCourses(), BiFunction<List<GroupEntity>,
                        BaseBean<List<SchoolCourseEntity>>, MessageEvaluateBean> { t1, t2 ->
                    val dt = MessageEvaluateBean()
                    // groups is set unconditionally because loadGroups already drops failed parts
                    // and yields a possibly empty list.
                    dt.groups = t1
                    if (t2.isSuccessful) {
                        dt.courses = t2.target
                    }
                    dt
                }).`as`(view.bindAutoDispose())
                        .subscribe(object : ApiObserver<MessageEvaluateBean>(view.context) {
                            override fun onNext(t: MessageEvaluateBean) {
                                super.onNext(t)
                                view.showEvaluateResult(t)
                            }
                        })
            }
        }

    }

    /**
     * Fetches only the courses and reports them through showEvaluateDetail, not
     * showEvaluateResult.
     */
    fun showCourses(messageDetailBean: MessageDetailBean) {
        requestCourses().`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<SchoolCourseEntity>>>(view.context) {
                    override fun onNext(t: BaseBean<List<SchoolCourseEntity>>) {
                        super.onNext(t)
                        val data = MessageEvaluateBean()
                        if (t.isSuccessful) {
                            data.courses = t.target
                        }
                        view.showEvaluateDetail(data)
                    }
                })
    }

    private fun requestCourses(): Observable<BaseBean<List<SchoolCourseEntity>>> {
        // The cast is to the typed Observable, and generics are erased, so only the Observable
        // type is checked here; element types are not checked until the items are used.
        return CommonModel().loadSchoolCourses(user?.orgId) as Observable<BaseBean<List<SchoolCourseEntity>>>
    }

    private fun loadActives(): Observable<BaseBean<List<ActiveCacheEntity>>> {
        // Same pattern as requestCourses, for the organisation's active caches.
        return CommonModel().loadActiveCaches(user?.orgId) as Observable<BaseBean<List<ActiveCacheEntity>>>
    }

    /**
     * Pairs the targets with active caches rather than courses and reports through showEvaluate;
     * kcId plays no part here.
     */
    fun loadActiveEvaluate(detailBean: MessageDetailBean) {
        if (detailBean.dxlx == 1) {
            // loadStudents(null, true) falls to the else branch because TextUtils.isEmpty(null) is
            // true. This runs the same orgId query as loadEvaluateData.
            Observable.zip(loadStudents(null, true),
                    loadActives(), BiFunction<BaseBean<List<StudentEntity>>,
                    BaseBean<List<ActiveCacheEntity>>, MessageEvaluateBean> { t1, t2 ->
                val dt = MessageEvaluateBean()
                if (t1.isSuccessful) {
                    dt.students = t1.target
                }
                if (t2.isSuccessful) {
                    dt.actives = t2.target
                }
                dt
            }).`as`(view.bindAutoDispose())
                    .subscribe(object : ApiObserver<MessageEvaluateBean>(view.context) {
                        override fun onNext(t: MessageEvaluateBean) {
                            super.onNext(t)
                            view.showEvaluate(t)
                        }
                    })
        } else if (detailBean.dxlx == 4) {
            // glhdId is passed as is here, with no fallback to hdId.
            Observable.zip(loadGroups(detailBean.glhdId, detailBean.cjr, detailBean.dxsszzjg, detailBean.kcId),
                    loadActives(), BiFunction<List<GroupEntity>,
                    BaseBean<List<ActiveCacheEntity>>, MessageEvaluateBean> { t1, t2 ->
                val dt = MessageEvaluateBean()
                dt.groups = t1
                if (t2.isSuccessful) {
                    dt.actives = t2.target
                }
                dt
            }).`as`(view.bindAutoDispose())
                    .subscribe(object : ApiObserver<MessageEvaluateBean>(view.context) {
                        override fun onNext(t: MessageEvaluateBean) {
                            super.onNext(t)
                            view.showEvaluate(t)
                        }
                    })
        }
    }

    /**
     * Zips the evaluation groups with the class groups and concatenates them, evaluation groups
     * first, keeping any duplicates. Each part is added only if its response is successful with a
     * non-null target. So 2 evaluation groups plus a failed class query yield a list of 2, and two
     * failures yield an empty list.
     */
    private fun loadGroups(activeId: String,userId: String, orgId: String, subjectId: String):Observable<List<GroupEntity>>{
        return Observable.zip(GroupModel().loadEvaGroups(activeId,userId,orgId,subjectId)
                ,GroupModel().loadClassGroups(orgId,userId),
                BiFunction<BaseBean<List<GroupEntity>>,
                        BaseBean<List<GroupEntity>>,
                        List<GroupEntity>> { t1, t2 ->
            val list= mutableListOf<GroupEntity>()
            if (t1.isSuccessful){
                t1.target?.run {
                    list.addAll(this)
                }
            }
            if (t2.isSuccessful){
                t2.target?.run {
                    list.addAll(this)
                }
            }
            list
        })
    }

    private fun loadStudents(id: String?, isOrgId: Boolean): Observable<BaseBean<List<StudentEntity>>> {
        // The given id with type 2 is used only when isOrgId is true and id is non-empty.
        // Otherwise the user's orgId is used with type 0. In both cases term?.termYear may be
        // null.
        return if (isOrgId && !TextUtils.isEmpty(id)) {
            StudentModel().fetchStudents(id, 2,1, term?.termYear, user?.orgId)
        } else {
            StudentModel().fetchStudents(user?.orgId, 0,1, term?.termYear, user?.orgId)
        }
    }

    /**
     * Shows teachers only on a successful response; otherwise the view is not called from here.
     */
    fun loadTeachers(messageDetailBean: MessageDetailBean) {
        requestTeachers().`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<TeacherEntity>>>(view.context) {
                    override fun onNext(t: BaseBean<List<TeacherEntity>>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            view.showTeachers(t.target)
                        }
                    }
                })
    }

    private fun requestTeachers(): Observable<BaseBean<List<TeacherEntity>>> {
        // Returns the model's Observable directly, with no cast, unlike the course and active
        // helpers.
        return TeacherDataModel().getTeachers(user?.orgId)
    }

}
