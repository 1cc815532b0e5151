/*
 * Shows up to three comment sections on a report: teacher, student and the viewer's own. onCreate
 * copies userInfo and two lists from the fragment arguments: the comments and the active entries.
 * initView binds the views, then calls bindComments, which only reads those lists. Each section
 * appears only when a comment of its type (1, 2, 3) and an active entry with associationType 32,
 * 33 or 34 both exist. The teacher and student sections fetch a list asynchronously to find the
 * comment author's name, and only then fill in the content and the name-and-time line. Both
 * subscriptions are kept so onDestroy can dispose them.
 */
package com.albevik.growthcompass4.quarerix.ui.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.model.StudentModel
import app.model.TeacherDataModel
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TeacherEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.quarerix.bean.CommentInfo
import com.albevik.growthcompass4.quarerix.bean.QuareRixActiveInfo
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import com.albevik.growthcompass4.grwothreport.R
import io.reactivex.disposables.Disposable

/**
 * 评语
 *
 */
class CommentFragment : BaseFragment<IView, BasePresenter<IView>>() {

    /**
     * Read from the arguments; supplies classId and termYear for the student fetch, and
     * studentName for the own-comment line.
     */
    private var userInfo: ReportUserInfo? = null
    private lateinit var index1: TextView
    private lateinit var t2m: TextView
    private lateinit var t2mTime: TextView
    private lateinit var line1: View
    private lateinit var index2: TextView
    private lateinit var f2m: TextView
    private lateinit var f2mTime: TextView
    private lateinit var line2: View
    private lateinit var index3: TextView
    private lateinit var m2m: TextView
    private lateinit var m2mTime: TextView
    /**
     * Supplies orgId to both fetches; if it is null, null is passed as the org id.
     */
    private var userBean: UserBean? = null
    private var teacherSubscription: Disposable? = null
    private var studentSubscription: Disposable? = null
    /**
     * Both lists are filled once in onCreate and then only read, so bindComments sees whatever the
     * arguments held.
     */
    private val commentList = mutableListOf<CommentInfo>()
    private val activeList = mutableListOf<QuareRixActiveInfo>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_comment
    }

    override fun initView() {
        index1 = findView(R.id.tv_index_teacher) as TextView
        t2m = findView(R.id.tv_t2m) as TextView
        t2mTime = findView(R.id.tv_t2m_time) as TextView
        line1 = findView(R.id.line1)
        index2 = findView(R.id.tv_index_student) as TextView
        f2m = findView(R.id.tv_f2m) as TextView
        f2mTime = findView(R.id.tv_f2m_time) as TextView
        line2 = findView(R.id.line2)
        index3 = findView(R.id.tv_index_mine) as TextView
        m2m = findView(R.id.tv_m2m) as TextView
        m2mTime = findView(R.id.tv_m2m_time) as TextView
        userBean = Commons.instance.userBean
        bindComments()
    }

    /**
     * Texts are cleared first and each section then takes the first match of its type, so
     * duplicates are ignored. For example, comment types [2, 1, 1] give the teacher section the
     * second entry.
     */
    private fun bindComments() {
        clearTexts()
        val teacherComment = commentList.firstOrNull { it.type == 1 }
        bindTeacherComment(teacherComment)
        val studentComment = commentList.firstOrNull { it.type == 2 }
        bindStudentComment(studentComment)
        val mineComment = commentList.firstOrNull { it.type == 3 }
        bindMineComment(mineComment)
    }

    /**
     * This section has no divider line and makes no fetch, so its text is set at once, with the
     * name taken from userInfo.studentName.
     */
    private fun bindMineComment(mineComment: CommentInfo?) {
        val mineInfo = activeList.firstOrNull { item -> item.associationType == 34 }

        if (mineInfo == null || mineComment == null) {
            index3.visibility = View.GONE
            m2m.visibility = View.GONE
            m2mTime.visibility = View.GONE
        } else {
            index3.visibility = View.VISIBLE
            m2m.visibility = View.VISIBLE
            m2mTime.visibility = View.VISIBLE
            index3.text = mineInfo.name + ":"
            m2m.text = mineComment.content
            m2mTime.text = formatCommentTime(userInfo?.studentName, mineComment)
        }
    }

    /**
     * The section is made visible right away, but the content and time are only set in the success
     * callback; on failure it stays visible with the empty text left by clearTexts.
     */
    private fun bindStudentComment(studentCommont: CommentInfo?) {
        val studentInfo = activeList.firstOrNull { item -> item.associationType == 33 }
        if (studentInfo == null || studentCommont == null) {
            index2.visibility = View.GONE
            f2m.visibility = View.GONE
            f2mTime.visibility = View.GONE
            line2.visibility = View.GONE
        } else {
            index2.visibility = View.VISIBLE
            f2m.visibility = View.VISIBLE
            f2mTime.visibility = View.VISIBLE
            line2.visibility = View.VISIBLE
            index2.text = studentInfo.name + ":"
            val studentModel = StudentModel()
            studentSubscription = studentModel.fetchStudents(
                userInfo?.classId, 2,
                1, userInfo?.termYear, userBean?.orgId
            )
                .subscribe { bean ->
                    if (bean.isSuccessful) {
                        f2m.text = studentCommont.content
                        val studentEntity =
                            (bean.target as List<StudentEntity>).firstOrNull { item -> item.id == studentCommont.createUserId }
                        f2mTime.text =
                            formatCommentTime(studentEntity?.name, studentCommont)
                    }
                }
        }
    }

    //执行时，先设置为null，在根据情况设置内容
    private fun clearTexts() {
        // Lets the async sections stay blank until their fetch succeeds, rather than showing stale
        // text.
        t2m.text = null
        t2mTime.text = null
        f2m.text = null
        f2mTime.text = null
        m2m.text = null
        m2mTime.text = null
    }

    private fun bindTeacherComment(teacherComment: CommentInfo?) {
        val teacherInfo = activeList.firstOrNull { item -> item.associationType == 32 }
        if (teacherInfo == null || teacherComment == null) {
            index1.visibility = View.GONE
            t2m.visibility = View.GONE
            t2mTime.visibility = View.GONE
            line1.visibility = View.GONE
        } else {
            index1.visibility = View.VISIBLE
            t2m.visibility = View.VISIBLE
            t2mTime.visibility = View.VISIBLE
            line1.visibility = View.VISIBLE
            index1.text = teacherInfo.name + ":"
            val teacherModel = TeacherDataModel()
            // The teacher list is fetched by org only; the content is written inside the callback,
            // just as in the student section.
            teacherSubscription = teacherModel.getTeachers(userBean?.orgId)
                .subscribe { bean ->
                    if (bean.isSuccessful) {
                        t2m.text = teacherComment.content
                        val teacherEntity =
                            (bean.target as List<TeacherEntity>).firstOrNull { item -> item.id == teacherComment.createUserId }
                        t2mTime.text =
                            formatCommentTime(teacherEntity?.name, teacherComment)
                    }
                }
        }
    }


    //将人名和时间，整理为一行
    private fun formatCommentTime(name: String?, comment: CommentInfo): String {
        // A name of "A" with commentTime "10:30" gives "A\t10:30"; a null name gives just "10:30".
        return if (name == null) comment.commentTime else name + "\t" + comment.commentTime
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun processClick(v: View?) {
    }

    override fun loadData() {
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {

            userInfo = getParcelable("userInfo")
            getParcelableArrayList<CommentInfo>("commentList")?.run {
                // Empty or missing lists add nothing, so the matching sections are hidden later.
                if (this.isNotEmpty()) commentList.addAll(this)
            }
            getParcelableArrayList<QuareRixActiveInfo>("list")?.run {
                if (this.isNotEmpty()) activeList.addAll(this)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Disposing stops pending fetch callbacks from writing to the views; a subscription that is
     * null or already disposed is skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        teacherSubscription?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        studentSubscription?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }
}
