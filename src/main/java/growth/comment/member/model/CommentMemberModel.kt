/*
 * Builds comment-member lists for a class by pairing comment API calls with a student fetch and
 * merging the two responses. Each loader fills a request object, zips two Observables so the
 * companion merge helper sees both replies, then applies RxSchedulers.io_main().
 * loadCommentMembers copies student genders onto the class comments. loadStudentMembers builds one
 * member per student and attaches that student's comment if there is one. loadCommented is a
 * single call with no merge.
 */
package growth.comment.member.model

import app.model.StudentModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import com.albevik.growthcompass4.comment.bean.CommentMember
import com.albevik.growthcompass4.comment.bean.CommentRequest
import com.albevik.growthcompass4.comment.bean.CommentSystemBean
import com.albevik.growthcompass4.comment.bean.CommentedBean
import com.albevik.growthcompass4.comment.bean.CommentedRequest
import comment.model.CommentModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * 评语成员
 */
class CommentMemberModel : CommentModel() {
    fun loadCommentMembers(
        schoolId: String?,
        termYear: String?,
        termId: String?,
        classId: String?,
        commentType: Int
    ): Observable<BaseBean<List<CommentMember>>> {
        val request = CommentRequest()
        request.schoolId = schoolId
        request.termId = termId
        request.classId = classId
        request.commentType = commentType
        // zip pairs the first emission of each source; if either source errors, the zipped stream
        // errors and mergeGenders is not called.
        return Observable.zip(
            api.getClassComments(request),
            StudentModel().fetchStudents(
                classId, 2, 1, termYear, schoolId
            ),
            BiFunction { t1: BaseBean<List<CommentMember>>, t2: BaseBean<List<StudentEntity>> ->
                mergeGenders(t1, t2)
            }
        ).compose(RxSchedulers.io_main())
    }

    fun loadStudentMembers(
        schoolId: String?,
        termId: String?,
        termYear: String?,
        classId: String?
    ): Observable<BaseBean<List<CommentMember>>> {
        val request = CommentRequest()
        request.schoolId = schoolId
        request.termId = termId
        // Unlike loadCommentMembers, the class id goes into SSBJ, and commentType is left unset.
        request.SSBJ = classId
        return Observable.zip(
            StudentModel().fetchStudents(
                classId, 2, 1, termYear, schoolId
            ),
            api.getCommentList(request),
            BiFunction { t1: BaseBean<List<StudentEntity>>, t2: BaseBean<List<CommentSystemBean>> ->
                mergeStudentsAndComments(t1, t2)
            }
        ).compose(RxSchedulers.io_main())
    }

    fun loadCommented(
        studentId: String?,
        termId: String?
    ): Observable<BaseBean<List<CommentedBean>>> {
        val request = CommentedRequest()
        request.studentId = studentId
        request.termId = termId
        return api.getStudentCommentedList(request).compose(RxSchedulers.io_main())
    }

    companion object {
        /**
         * Changes nothing unless both calls succeed; otherwise the comments bean, with its own
         * status, is returned as is. Each comment's gender is looked up by matching id among the
         * students, with 1 when the lookup yields null. Example: students [A→2], comments [A, B]
         * gives A gender 2 and B gender 1.
         */
        private fun mergeGenders(
            comments: BaseBean<List<CommentMember>>,
            students: BaseBean<List<StudentEntity>>
        ) = if (comments.isSuccessful && students.isSuccessful) {
            comments.target?.forEach { comment ->
                comment.gender = students
                    .target
                    ?.firstOrNull { it.id == comment.id }
                    ?.gender ?: 1
            }
            comments
        } else {
            comments
        }

        /**
         * Neither bean's success flag is checked: t1.target is iterated directly and must be
         * non-null, and the result always gets code 0.
         */
        private fun mergeStudentsAndComments(
            t1: BaseBean<List<StudentEntity>>,
            t2: BaseBean<List<CommentSystemBean>>
        ): BaseBean<List<CommentMember>> {
            val result = BaseBean<List<CommentMember>>()
            val members = mutableListOf<CommentMember>()
            val students = t1.target
            val comments = t2.target
            students.forEach { student ->
                val member = CommentMember()
                member.id = student.id
                member.name = student.name
                member.photo = student.photo
                // The first comment whose getXSId() equals the student id is used. Example:
                // students [S1, S2] with comments [S2] leaves S1 with default comment fields.
                val comment = comments?.firstOrNull { it.getXSId() == student.id }
                comment?.let {
                    member.thumbnail = it.getZPSLT()
                    member.systemCommentType = it.getSCZT()
                    member.comment = it.getPYNR()
                }
                members.add(member)
            }
            result.target = members
            result.code = 0
            return result
        }
    }
}
