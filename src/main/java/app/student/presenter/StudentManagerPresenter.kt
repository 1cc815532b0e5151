/*
 * Loads the students and groups of a class and deletes students from it. Each method builds its
 * request from its arguments plus the user stored in Commons and ties the Observable to the view
 * with bindAutoDispose. In onNext, a successful BaseBean updates the view and any other result
 * shows its own message. Loading students and deleting a student show the dialog from
 * LoadingDialogFactory, while loading groups runs without one.
 */
package app.student.presenter

import app.audio.LoadingDialogFactory
import app.model.GroupModel
import app.model.StudentModel
import app.net.observer.ApiObserver
import app.student.view.StudentGroupView
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GroupEntity
import com.albevik.base.entity.StudentAddedInfo
import com.albevik.base.entity.StudentAddedRequest
import com.albevik.base.entity.StudentEntity

/**
 * Students and groups of the head teacher's class (StudentManagerActivity), and deleting a student.
 */
class StudentManagerPresenter : BasePresenter<StudentGroupView>() {

    private val studentModel by lazy { StudentModel() }

    private val groupModel by lazy { GroupModel() }

    /** Students of the class (source 1, organisation type 2 = class). */
    fun loadStudents(classId: String?, termYear: String?) {
        // The user's orgId serves as the school id, and it is null when no user is stored.
        val schoolId = Commons.instance.userBean?.orgId
        studentModel
            .fetchStudents(classId, 2, 1, termYear, schoolId)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<StudentEntity>>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<List<StudentEntity>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        // The target list is copied into a mutable list. A null target reaches the
                        // view as null.
                        view.showStudents(t.target?.toMutableList())
                    } else {
                        t.showMessage()
                    }
                }
            })
    }

    /** The class's groups (group type 1), enabled ones only. */
    fun loadGroups(classId: String?) {
        groupModel
            .loadClassGroups(classId, Commons.instance.userBean?.userId)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<GroupEntity>>>(view.context) {
                override fun onNext(t: BaseBean<List<GroupEntity>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        // Disabled groups are dropped before display, so the view may get fewer
                        // groups than the server returned.
                        view.showGroups(t.target?.filter { it.isEnable() })
                    } else {
                        t.showMessage()
                    }
                }
            })
    }

    /** Deletes a student from the class; on success the row at position goes. */
    fun deleteStudent(studentId: String?, classId: String?, termYear: String?, position: Int) {
        val userBean = Commons.instance.userBean
        // The student id is set both on the request and on its nested info object. The nested
        // object also carries the class and the user's orgId as the school.
        val request = StudentAddedRequest().apply {
            id = studentId
            userId = userBean?.userId
            userName = userBean?.xsm
            xsxxbInfo = StudentAddedInfo().apply {
                id = studentId
                this.classId = classId
                schoolId = userBean?.orgId
            }
        }
        studentModel
            .deleteStudents(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        // Only the caller's position reaches the view. Nothing is reloaded here,
                        // so the position has to still match the deleted row.
                        view.showCount(position)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }
}
