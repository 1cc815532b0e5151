/*
 * Drives the assistant assignment screen: adding and deleting assistants, listing candidate
 * students, and loading elective classes and the course table. The user and term are copied from
 * Commons once at construction and supply the ids for the requests. Each method builds a request,
 * calls AssistantModel or CommonModel, and subscribes through the view's bindAutoDispose with an
 * ApiObserver. A successful response calls the matching AssistantElectiveView method, and a failed
 * one calls showMessage on the response.
 */
package app.assistant.presenter2

import android.text.TextUtils
import app.assistant.model2.AssistantModel
import app.assistant.view2.AssistantElectiveView
import app.audio.LoadingDialogFactory
import app.model.CommonModel
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CourseTableEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.assistant.bean.AssistantElectiveClassBean
import com.albevik.growthcompass4.assistant.bean.AssistantElectiveRequest
import com.albevik.growthcompass4.assistant.bean.AssistantInfo
import com.albevik.growthcompass4.assistant.bean.AssistantRequest
import com.albevik.growthcompass4.assistant.bean.AssistantStudentBean

class AssistantElectivePresenter:BasePresenter<AssistantElectiveView>() {
    private val model by lazy {
        AssistantModel()
    }
    /**
     * These are snapshots, so a term or user change after construction is not picked up here,
     * though loadCourseTable reads Commons.instance.termId at call time.
     */
    private var termEntity: TermEntity?=null
    private var userBean:UserBean?=null

    init {
        termEntity=Commons.instance.termEntity
        userBean=Commons.instance.userBean
    }

    /**
     * 增加助手
     */
    fun addAssistant(xzssz: AssistantInfo?, toMutableList: List<String>?) {
        // Writes the school id into the caller's own AssistantInfo object before it is attached to
        // the request.
        xzssz?.setSSXX(userBean?.orgId)
        val assistantRequest= AssistantRequest()
        //指定助手信息
        assistantRequest.setXZSSZInfo(xzssz)
        //助手分配值
        assistantRequest.setStudentTrs(TextUtils.join(",",toMutableList?: emptyList<String>()))
        assistantRequest.setUserId(userBean?.userId)
        assistantRequest.setUserName(userBean?.getXSM())
        this.model.addAssistant(assistantRequest)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.context, LoadingDialogFactory()){
                override fun onNext(value: BaseBean<String>) {
                    super.onNext(value)
                    if (value.isSuccessful){
                        view.showAddSuccess()
                    }else{
                        value.showMessage()
                    }
                }
            })
    }

    /**
     * 删除助手
     */
    fun deleteAssistants(ids: List<String>?) {
        val assistantRequest=AssistantRequest()
        // The ids are joined with commas as in addAssistant. The unjoined list is kept so that a
        // success can report which ids were deleted.
        assistantRequest.setIds(TextUtils.join(",",ids?: emptyList<String>()))
        assistantRequest.setUserId(userBean?.userId)
        assistantRequest.setUserName(userBean?.getXSM())
        this.model.deleteAssistant(assistantRequest)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.context, LoadingDialogFactory()) {
                override fun onNext(value: BaseBean<String>) {
                    super.onNext(value)
                    if (value.isSuccessful) {
                        // Hands back the ids as requested, not anything read from the response
                        // body.
                        view.showDeleteSuccess(ids)
                    } else {
                        value.showMessage()
                    }
                }
            })
    }

    /**
     * 加载可选助手
     */
    fun loadAssistantStudents(assistantEvaType: Int,assistantEvaluationId:String?,classId: String?, courseId: String?,isChild: Int) {
        // The teacher and school ids come from the user snapshot, while the evaluation, class,
        // course and isChild values are forwarded unchanged.
        val assistantRequest=AssistantRequest()
        assistantRequest.setEvaType(assistantEvaType)
        assistantRequest.setEvaId(assistantEvaluationId)
        assistantRequest.setClassId(classId)
        assistantRequest.setCourseId(courseId)
        assistantRequest.setIsChild(isChild)
        assistantRequest.setTeacherId(userBean?.userId)
        assistantRequest.setSchoolId(userBean?.orgId)
        this.model.loadStudents(assistantRequest)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<AssistantStudentBean>>>(view.context, LoadingDialogFactory()) {
                override fun onNext(value: BaseBean<List<AssistantStudentBean>>) {
                    super.onNext(value)
                    if (value.isSuccessful) {
                        view.showStudents(value.target)
                    } else {
                        value.showMessage()
                    }
                }
            })
    }

    fun loadElectiveClasses(curriculaId: String?) {
        val assistantElectiveRequest = AssistantElectiveRequest()
        assistantElectiveRequest.setCurriculaId(curriculaId)
        assistantElectiveRequest.setSchoolId(userBean?.orgId)
        assistantElectiveRequest.setTermId(termEntity?.id)
        assistantElectiveRequest.setTeacherId(userBean?.userId)
        // The term id and year both come from the termEntity snapshot, so a null term sends null
        // for both.
        assistantElectiveRequest.setTermYearStr(termEntity?.termYear)
        model.loadElectiveClasses(assistantElectiveRequest)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<AssistantElectiveClassBean>>>(view.context, LoadingDialogFactory()){
                override fun onNext(value: BaseBean<List<AssistantElectiveClassBean>>) {
                    // Unlike the other observers in this class, neither onNext nor onError calls
                    // super here.
                    if (value.isSuccessful) {
                        view.showElectiveClasses(value.target)
                    } else {
                        value.showMessage()
                    }
                }

                // The body is empty, so errors on this request reach no handler and the view is
                // not told.
                override fun onError(e: ApiException?) {
                }
            })
    }

    fun loadCourseTable() {
        // A new CommonModel is created on each call, and the term id is read from Commons at call
        // time rather than from termEntity.
        CommonModel()
            .loadCourseTableByType(1, userBean?.userId, userBean?.orgId, Commons.instance.termId)
            .`as`(view.bindAutoDispose())
            .subscribe(object :ApiObserver<BaseBean<CourseTableEntity>>(view.context, LoadingDialogFactory()){
                override fun onNext(value: BaseBean<CourseTableEntity>) {
                    super.onNext(value)
                    if (value.isSuccessful) {
                        // A null target reaches the view as a null schedule list.
                        view.showCourseTable(value.target?.classScheduleList)
                    } else {
                        value.showMessage()
                    }
                }
            })
    }
}
