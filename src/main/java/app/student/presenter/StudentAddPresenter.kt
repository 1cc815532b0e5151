/*
 * Submits a new student to the server and, on a successful reply, caches the returned student
 * locally before notifying the view. A submitting flag blocks duplicate submissions. It is set
 * before the request and cleared only in the observer's onComplete, which onError also calls. The
 * school and user fields in the request come from the term and user objects read from Commons.
 */
package app.student.presenter

import app.model.StudentModel
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.student.view.StudentAddView
import app.util.DbCacheManager
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentAddedInfo
import com.albevik.base.entity.StudentAddedRequest
import com.albevik.base.entity.StudentAddedResponse
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.UserEntity

class StudentAddPresenter: BasePresenter<StudentAddView>() {

    private val service by lazy { StudentModel() }

    /**
     * Both values are read once when the presenter is constructed, so this instance does not see
     * later changes in Commons.
     */
    private val termEntity: TermEntity? = Commons.instance.getTermEntity()

    private val userBean: UserBean? = Commons.instance.getUserBean()

    private var submitting: Boolean = false


    fun addStudent(entity: UserEntity?){
        // A second call while a request is in flight shows a toast and returns without sending
        // anything.
        if (submitting){
            ToastUtils.showShort("请求正在提交,请稍后...")
            return
        }
        submitting = true
        val xsxxbInfo = StudentAddedInfo()
        // With a null entity the request is still sent, carrying an info object that holds only
        // its default values.
        entity?.let {
            xsxxbInfo.id = entity.userId
            xsxxbInfo.name = entity.name
            xsxxbInfo.code = entity.studentCode
            xsxxbInfo.idNumber = entity.idNumber
            xsxxbInfo.gender = entity.gender
            xsxxbInfo.phoneNumber = entity.phone
            xsxxbInfo.place = entity.nativePlace
            xsxxbInfo.birth = entity.birthday
            xsxxbInfo.location = entity.address
            xsxxbInfo.schoolId = userBean?.orgId
            xsxxbInfo.classId = entity.classId
            xsxxbInfo.gradeId = entity.gradeId
            xsxxbInfo.photo = entity.photo
            xsxxbInfo.nation = entity.nation
        }
        val study  = StudentAddedRequest()
        study.xsxxbInfo = xsxxbInfo
        study.userId = userBean?.userId
        study.userName = userBean?.xsm
        service
            .addStudents(study)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<StudentAddedResponse>>(view.context){
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    // Clearing submitting depends on this call; without it a failed request would
                    // leave the flag true, and every later addStudent call would be rejected.
                    onComplete()
                }

                override fun onNext(t: BaseBean<StudentAddedResponse>) {
                    super.onNext(t)
                    if (t.isSuccessful){
                        val target = t.target
                        DbCacheManager.getInstance().run {
                            saveStudent(StudentEntity().apply {
                                id = target.id
                                name = target.xm
                                classId = target.ssbj
                                gradeId = target.ssnj
                                patriarchAccountNumber = target.jzzh
                                syzt = target.syzt
                                sfsc = target.sfsc
                                schoolId = target.ssxx
                                gender = target.xbm
                                qrCodeId = target.ewm
                                photo = target.zp
                                xh = target.xh
                                sourceType = 1
                                termYear = termEntity?.termYear
                                // Concatenates id and class: id 12 with class c3 gives 12c3. So
                                // the same student in two classes yields two distinct keys.
                                uniqueId = "${target.id}${target.ssbj}"
                            })
                        }
                    }
                    // Runs whether or not the response succeeded; only the caching above depends
                    // on success.
                    view.onAddSuccess()
                }

                override fun onComplete() {
                    super.onComplete()
                    submitting = false
                }
            })
    }

}
