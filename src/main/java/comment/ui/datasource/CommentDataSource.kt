/*
 * Turns screen-level arguments into CommentRequest bodies and sends them through the CommentApi
 * service inherited from CommentModel. Each method fills only the fields its endpoint reads and
 * leaves the rest at CommentRequest's defaults. Each one composes RxSchedulers.switchSchedulers()
 * onto the result, so presenters receive an already scheduled Observable. Nothing is sent until a
 * presenter subscribes.
 */
package comment.ui.datasource

import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.comment.bean.CommentBean
import com.albevik.growthcompass4.comment.bean.CommentRequest
import com.albevik.growthcompass4.comment.bean.CommentSystemBean

import app.net.rx.RxSchedulers
import comment.model.CommentModel

/**
 * Holds no state beyond the inherited api, so each presenter can create its own instance.
 */
class CommentDataSource : CommentModel() {

    /**
     * 添加评语
     */
    fun addComment(
        createUserId: String?,
        schoolId: String?,
        termId: String?,
        studentId: String?,
        commentType: Int, commentContent: String?, classId: String?
    ): io.reactivex.Observable<BaseBean<CommentBean>> {
        val request = CommentRequest().apply {
            this.commentType = commentType
            this.createUserId = createUserId
            this.content = commentContent
            this.termId = termId
            this.schoolId = schoolId
            this.studentId = studentId
            this.classId = classId
            // The grade is not a parameter. It is taken as the parentId of the org entity that
            // Commons finds for classId, and it stays null when that lookup yields nothing.
            this.gradeId = Commons.getInstance().getOrgEntityById(classId)?.parentId
        }
        // Because the schedulers are composed here, presenters subscribe without choosing threads
        // themselves.
        return api.createComment(request).compose(RxSchedulers.switchSchedulers())

    }

    /**
     * 获取评语
     */
    fun getStudentComments(
        schoolId: String?,
        termId: String?,
        studentId: String?,
        type: Int
    ): io.reactivex.Observable<BaseBean<List<CommentBean>>> {
        val request = CommentRequest().apply {
            // The type is sent to the server, yet CommentPresenter still filters the returned list
            // by commentType.
            this.commentType = type
            this.termId = termId
            this.schoolId = schoolId
            this.studentId = studentId
        }
        return api.getStudentComments(request).compose(RxSchedulers.switchSchedulers())

    }

    /**
     * 获取系统评语
     */
    fun getSystemInfo(
        schoolId: String?,
        termId: String?,
        studentId: String?
    ): io.reactivex.Observable<BaseBean<CommentSystemBean>> {
        // No commentType is set, so the system comment is requested by school, term and student
        // alone.
        val request = CommentRequest().apply {
            this.termId = termId
            this.schoolId = schoolId
            this.studentId = studentId
        }
        return api.getSystemComment(request).compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 撤销评语
     */
    fun revokeComment(id: String?): io.reactivex.Observable<BaseBean<String>> {
        val request = CommentRequest().apply {
            // Only the comment id is set; no user, student or term fields go with a revocation.
            this.id = id
        }
        return api.revokeComment(request).compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 编辑评语
     */
    fun updateComment(
        createUserId: String?,
        schoolId: String?,
        termId: String?,
        studentId: String?,
        type: Int,
        content: String?,
        classId: String?
    ): io.reactivex.Observable<BaseBean<String>> {
        // Uses the same fields as addComment, including the derived gradeId, and sets no id,
        // unlike revokeComment.
        val request = CommentRequest().apply {
            this.commentType = type
            this.createUserId = createUserId
            this.content = content
            this.termId = termId
            this.classId = classId
            this.schoolId = schoolId
            this.studentId = studentId
            this.gradeId = Commons.getInstance().getOrgEntityById(classId)?.parentId
        }
        return api.updateComment(request).compose(RxSchedulers.switchSchedulers())
    }
    /**
     * 编辑系统评语
     */
    fun updateSystemInfo(
        schoolId: String?,
        termId: String?,
        studentId: String?,
        content: String?,
        userId : String?
    ): io.reactivex.Observable<BaseBean<String>> {
        val request = CommentRequest().apply {
            this.termId = termId
            this.schoolId = schoolId
            this.studentId = studentId
            // Unlike the other write methods, the text goes into PYNR instead of content, and the
            // editor goes into userId instead of createUserId.
            PYNR = content
            this.userId = userId
        }

        return api.editSystemComment(request).compose(RxSchedulers.switchSchedulers())
    }


}
