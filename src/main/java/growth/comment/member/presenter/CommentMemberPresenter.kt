/*
 * Loads comment members for the view and picks their source by app package and comment type. In
 * the parent package, class comments are zipped with the student's commented records so that the
 * matching member can be flagged. Otherwise, commentType 4 selects the student-based list and any
 * other type selects the class-comment list. The chosen Observable is bound to the view's
 * auto-dispose and delivered through one ApiObserver, which shows members on success or the bean's
 * message on failure.
 */
package growth.comment.member.presenter

import app.audio.LoadingDialogFactory
import app.net.observer.ApiObserver
import app.util.ThemeColors
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.comment.bean.CommentMember
import com.albevik.growthcompass4.comment.bean.CommentedBean
import growth.comment.member.model.CommentMemberModel
import growth.comment.member.view.CommentMemberView
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * 评语成员
 */
class CommentMemberPresenter : BasePresenter<CommentMemberView>() {
    private val modelLazy = lazy { CommentMemberModel() }
    private val model by modelLazy

    fun loadComments(
        schoolId: String?,
        studentId: String?,
        termId: String?,
        termYear: String?,
        classId: String?,
        commentType: Int
    ) {
        // Only the parent-package branch uses studentId, which it needs for the commented-records
        // lookup; the other branch ignores it.
        val source = if (ThemeColors.getInstance().isParentPackage()) {
            loadCommentsAndRecords(
                schoolId, studentId, termId, termYear, classId, commentType
            )
        } else {
            chooseCommentSource(
                schoolId, termId, termYear, classId, commentType
            )
        }
        source
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<CommentMember>>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<List<CommentMember>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showMembers(t.target)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }

    private fun chooseCommentSource(
        schoolId: String?,
        termId: String?,
        termYear: String?,
        classId: String?,
        commentType: Int
    ): Observable<BaseBean<List<CommentMember>>> {
        // Example: commentType 4 lists every student with an optional comment; type 1 lists class
        // comments of type 1 with genders merged.
        val source = if (commentType == 4){
            model.loadStudentMembers(
                schoolId, termId, termYear, classId
            )
        }else{
            model.loadCommentMembers(
                schoolId, termYear, termId, classId, commentType
            )
        }
        return source
    }

    private fun loadCommentsAndRecords(
        schoolId: String?,
        studentId: String?,
        termId: String?,
        termYear: String?,
        classId: String?,
        commentType: Int
    ): Observable<BaseBean<List<CommentMember>>> {
        // The BiFunction passes this presenter so that the companion markCommentedUser can reach
        // the view.
        return Observable.zip(
            model.loadCommentMembers(
                schoolId, termYear, termId, classId, commentType
            ),
            model.loadCommented(
                studentId, termId
            ),
            BiFunction { t1: BaseBean<List<CommentMember>>, t2: BaseBean<List<CommentedBean>> ->
                markCommentedUser(
                    studentId, this, t1, t2
                )
            }
        )
    }

    companion object {
        private fun markCommentedUser(
            studentId: String?,
            presenter: CommentMemberPresenter,
            members: BaseBean<List<CommentMember>>,
            commented: BaseBean<List<CommentedBean>>
        ): BaseBean<List<CommentMember>> {
            // Returns members unchanged unless both calls succeed. It takes the first commented
            // record whose getPJRLX() is 2, tags each member with a matching id with studentId,
            // and calls markCommented(true) once per match. This runs inside zip, before onNext
            // delivers the members.
            if (members.isSuccessful && commented.isSuccessful) {
                val bean = commented.target?.firstOrNull {
                    it.getPJRLX() == 2
                }
                members.target.forEach {
                    if (it.id == bean?.getXSId()) {
                        it.commentedUserId = studentId
                        presenter.view.markCommented(commented = true)
                    }
                }
            }
            return members
        }
    }
}
