/*
 * Shows the detail of one evaluation message, read from the "detail" argument. initView inflates
 * one of three ViewStub layouts from the target type dxlx: star or custom for types 1, 2 and 4,
 * and class for type 3. It also fills indexList for that layout's adapter. loadData then asks the
 * presenter for the student, group, course, teacher or activity data. The presenter answers
 * through the EvaluateView callbacks, which fill the inflated views and build the title. The views
 * used by each callback exist only if the matching stub was inflated first.
 */
package com.albevik.growthcompass4.message.ui.common

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.message.presenter.MessageEvaluatePresenter
import message.ui.EvaluateView
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.GroupEntity
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TeacherEntity
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass4.message.R
import com.albevik.growthcompass4.message.adapter.MessageIndexAdapter
import com.albevik.growthcompass4.message.adapter.StarIndexAdapter
import com.albevik.growthcompass4.message.bean.MessageDetailBean
import com.albevik.growthcompass4.message.bean.MessageEvaluateBean
import com.albevik.growthcompass4.message.bean.MessageIndexInfo

/**
 * Both the view and the presenter are this fragment's own EvaluateView contract with
 * MessageEvaluatePresenter, and each EvaluateView callback writes into lateinit views from one
 * stub layout.
 */
class MessageEvaluateDetailFragment : BaseFragment<EvaluateView, MessageEvaluatePresenter>(), EvaluateView {

    private lateinit var stubCustom: ViewStub
    private lateinit var stubStar: ViewStub
    private lateinit var stubClass: ViewStub

    private lateinit var tvTitle: TextView

    private lateinit var tvRemark: TextView

    private lateinit var mediaView: MediaRecyclerView
    private lateinit var customRecycler: RecyclerView
    private lateinit var tvCreateTime: TextView

    private lateinit var tvRemarkStar:TextView
    private lateinit var mediaViewStar:MediaRecyclerView
    private lateinit var tvStarCreateTime:TextView
    private lateinit var recyclerViewStar: RecyclerView

    // 班级评价布局
    private lateinit var recyclerViewClass: RecyclerView
    private lateinit var tvClassTime: TextView


    /**
     * Set once in onCreate from the arguments. It may stay null, in which case no data is loaded
     * and no stub is inflated.
     */
    private var detail: MessageDetailBean? = null
    /**
     * True only when the first index item has zblx 2. The presenter callbacks read it to choose
     * between the star bind and the normal bind.
     */
    private var starMode = false
    /**
     * The same list instance is passed to whichever adapter initView creates, so it is filled
     * before the adapter is built.
     */
    private val indexList = mutableListOf<MessageIndexInfo>()


    companion object {
        @JvmStatic
        fun newInstance(detail: MessageDetailBean?): MessageEvaluateDetailFragment {
            return MessageEvaluateDetailFragment().apply {
                arguments = Bundle().apply {
                    // The detail is stored under the key "detail", which onCreate reads back with
                    // getParcelable.
                    putParcelable("detail", detail)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            detail = it.getParcelable("detail")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_message_evaluate_detail
    }

    override fun initData() {}

    override fun loadData() {
        detail?.let {
            // An hdId of "CurriculaVariable" takes the activity path, whose reply arrives through
            // showEvaluate, whatever dxlx is. Any other dxlx than 1 to 4 loads nothing.
            if(it.hdId == "CurriculaVariable"){
                mPresenter.loadActiveEvaluate(it)
            }else{
                when(it.dxlx){
                    1 -> mPresenter.loadEvaluateData(it)
                    2 -> mPresenter.loadTeachers(it)
                    3 -> mPresenter.showCourses(it)
                    4->{
                        mPresenter.loadEvaluateData(it)
                    }
                }
            }
        }
    }

    override fun initView() {
        tvTitle = findView(R.id.tvTitle)
        stubCustom = findView(R.id.stubCustom)
        stubStar = findView(R.id.stubStar)
        stubClass = findView(R.id.stubClass)

        // Copies the detail's index items once, before any adapter is created, so the adapter sees
        // the full list on first bind.
        detail?.indexList?.let { indexList.addAll(it) }

        // For types 1, 2 and 4 with an empty index list, the custom layout is inflated.
        when (detail?.dxlx) {
            1, 2 ,4-> {
                // 学生/老师/小组评价
                if (indexList.isNotEmpty()) {
                    // Only the first index item decides the layout. A list whose first item has
                    // zblx 2 is shown entirely with the star layout, even if later items differ.
                    if (indexList[0].zblx == 2) {
                        // 星星评价
                        starMode = true
                        stubStar.inflate()
                        initStarViews()
                    } else {
                        stubCustom.inflate()
                        initCustomViews()
                    }
                } else {
                    stubCustom.inflate()
                    initCustomViews()
                }
            }
            // A dxlx outside 1 to 4 matches no branch, so no stub is inflated and every
            // layout-specific lateinit view stays unset.
            3 -> {
                // 课程评价
                stubClass.inflate()
                initClassViews()
            }
        }
    }

    private fun initCustomViews() {
        customRecycler = findView(R.id.recyclerView)
        customRecycler.layoutManager = LinearLayoutManager(mActivity)
        customRecycler.adapter = MessageIndexAdapter(indexList)
        tvRemark = findView(R.id.tvRemark)
        mediaView = findView(R.id.mediaView)
        mediaView.setHasAdded(false)
        // Registered as a lifecycle observer of the fragment, so the media view is told about the
        // fragment's lifecycle changes.
        lifecycle.addObserver(mediaView)
        tvCreateTime = findView(R.id.tvCreateTime)
    }

    private fun initStarViews() {
        tvRemarkStar = findView(R.id.tvRemarkStar)
        mediaViewStar = findView(R.id.mediaViewStar)
        mediaViewStar.setHasAdded(false)
        lifecycle.addObserver(mediaViewStar)
        recyclerViewStar = findView(R.id.recyclerViewStar)
        recyclerViewStar.layoutManager = LinearLayoutManager(mActivity)
        recyclerViewStar.adapter = StarIndexAdapter(indexList)
        tvStarCreateTime = findView(R.id.tvStarCreateTime)
    }

    private fun initClassViews() {
        recyclerViewClass = findView(R.id.recyclerViewClass)
        recyclerViewClass.layoutManager = LinearLayoutManager(mActivity)
        recyclerViewClass.adapter = MessageIndexAdapter(indexList)
        tvClassTime = findView(R.id.tvClassTime)
    }

    override fun initListener() {}

    override fun processClick(view: View?) {}

    // ── Presenter Callbacks ──────────────────────────────────────────────────

    override fun showEvaluateResult(info: MessageEvaluateBean) {
        // starMode was fixed in initView, so the bind chosen here always matches the layout that
        // was actually inflated.
        if (starMode) {
            bindStarEvaluate(info.students, null, info.groups, info.courses)
        } else {
            bindNormalEvaluate(info.students, null, info.groups, info.courses)
        }
    }

    override fun showTeachers(info: List<TeacherEntity>?) {
        // 老师评价时
        if (starMode) {
            // Only the teacher list is known on this path. Student, group and course lookups get
            // null, and buildTargetNames uses teacherList only when dxlx is 2.
            bindStarEvaluate(null, info, null,null)
        } else {
            bindNormalEvaluate(null, info, null,null)
        }
    }



    override fun showEvaluate(info: MessageEvaluateBean) {
        val list = detail?.attachments
        // The remark and media views exist only when the custom stub was inflated, so they are
        // touched only in that case.
        if (::tvRemark.isInitialized) {
            tvRemark.text = detail?.bz
            tvRemark.isVisible = !TextUtils.isEmpty(detail?.bz)
            mediaView.setAttachments(list)
            mediaView.isVisible = list?.isNotEmpty() == true
        }
        // Picks the time view of whichever layout exists: custom first, then star, otherwise the
        // class layout's tvClassTime.
        val timeView = when {
            ::tvCreateTime.isInitialized -> tvCreateTime
            starMode -> tvStarCreateTime
            else -> tvClassTime
        }
        // The activity is found by matching its id against the detail's glhdId. When nothing
        // matches, the title skips the activity name and the time line shows only cjsj.
        val active = info.actives?.firstOrNull { it.id == detail?.glhdId }
        val builder = StringBuilder()
        // A missing creator type defaults to 1, which counts as a student, so no "家长" suffix is
        // added. The title is set only inside this callback, while the time line below is set
        // directly.
        Commons.instance.getUserEntity(detail?.cjrlx?:1,detail?.cjr){userEntity ->
            val isStudentOwner = detail?.cjrlx == 1
            var name = userEntity.name
            if(!isStudentOwner){
                name += "家长"
            }
            detail?.createUserName = name
            builder.append(name)
            builder.append("评价了")
            active?.let {
                it.name?.let { name1 ->
                    builder.append(name1)
                    builder.append("的")
                }
            }
            builder.append(buildTargetNames(info.students,null,info.groups,info.courses))
            tvTitle.text = builder.toString()
        }

        if(active != null && active.name!=null){
            // The time line gains "\t在<activity>上获得" only when a matching activity with a non-null
            // name exists.
            timeView.text = "${detail?.cjsj}\t在${active.name}上获得"
        }else{
            timeView.text = detail?.cjsj
        }
    }

    override fun showEvaluateDetail(info: MessageEvaluateBean) {
        //或者班级、课程
        bindClassEvaluate(info.students,info.groups,info.courses)
    }
    //region 绑定各种类型的数据显示，主要包括老师、学生、课程、班级
    /**
     * 班级评价
     */
    private fun bindClassEvaluate(studentList:List<StudentEntity>?, groupList:List<GroupEntity>?, courseList:List<SchoolCourseEntity>?){
        //评价的标题
        resolveCreatorAndSetTitle(studentList,null, groupList = groupList, courseList = courseList)
        tvClassTime.text =  detail?.cjsj
    }
    private fun bindNormalEvaluate(studentList:List<StudentEntity>?, teacherList: List<TeacherEntity>?, groupList: List<GroupEntity>?,courseList:List<SchoolCourseEntity>?) {
        //评价的标题
        resolveCreatorAndSetTitle(studentList,teacherList,groupList,courseList)
        // The "描述:" prefix is always written. Visibility depends only on bz, so an empty bz hides
        // the view rather than showing the bare prefix.
        tvRemark.text = "描述:${detail?.bz}"
        tvRemark.isVisible = !TextUtils.isEmpty(detail?.bz)
        mediaView.setAttachments(detail?.attachments)
        // Looks up the course whose id equals kcId and, if it has a name, appends "在<course>上获得"
        // to the time line in the same way showEvaluate does for activities.
        val activeList = courseList?.firstOrNull { it.id == detail?.kcId }
        if(activeList !=null && activeList.name!=null){
            tvCreateTime.text = "${detail?.cjsj}	在${activeList.name}上获得"
        }else{
            tvCreateTime.text = detail?.cjsj
        }
    }


    private fun bindStarEvaluate(studentList:List<StudentEntity>?, teacherList: List<TeacherEntity>?, groupList: List<GroupEntity>?,courseList:List<SchoolCourseEntity>?) {
        //评价的标题
        resolveCreatorAndSetTitle(studentList,teacherList,groupList,courseList)
        tvRemarkStar.text = "描述:${detail?.bz}"
        // Both the remark text and its parent container are hidden or shown together, so an empty
        // bz leaves no empty container behind.
        if (TextUtils.isEmpty(detail?.bz)) {
            tvRemarkStar.isVisible = false
            val view = tvRemarkStar.parent as View
            view.isVisible = false
        }else{
            tvRemarkStar.isVisible = true
            val view = tvRemarkStar.parent as View
            view.isVisible = true
        }
        mediaViewStar.setAttachments(detail?.attachments)
        mediaViewStar.isVisible = detail?.attachments?.isNotEmpty() == true
        Commons.instance.getUserEntity(detail?.cjrlx?:1,detail?.cjr){userEntity ->
            val isStudentOwner = detail?.cjrlx == 1
            var name = userEntity.name
            if(!isStudentOwner){
                name += "家长"
            }
            detail?.createUserName = name
            // The star layout shows the creator name and cjsj separated by a tab. This text is set
            // only once getUserEntity delivers the user.
            tvStarCreateTime.text = "$name	${detail?.cjsj}"
        }
    }
    //endregion

    // ── Private helpers ──────────────────────────────────────────────────────
    private fun resolveCreatorAndSetTitle(studentList:List<StudentEntity>?, teacherList:List<TeacherEntity>?, groupList: List<GroupEntity>?, courseList:List<SchoolCourseEntity>?){
        // With no creator id, the title is built at once without a name and starts directly with
        // "评价了". Otherwise the title is set from the user lookup callback, with "家长" appended for
        // any creator type other than 1.
        if(TextUtils.isEmpty(detail?.cjr)){
            setTitleText(studentList, teacherList, groupList, courseList,null)
            return
        }
        Commons.instance.getUserEntity(detail?.cjrlx?:1,detail?.cjr){userEntity ->
            val isStudentOwner = detail?.cjrlx == 1
            var name = userEntity.name
            if(!isStudentOwner){
                name += "家长"
            }
            detail?.createUserName = name
            setTitleText(studentList, teacherList, groupList, courseList,name)
        }
    }


    /**
     * 解析评价对象
     */
    private fun buildTargetNames(
            studentList: List<StudentEntity>?,
            teacherList: List<TeacherEntity>?,
            groupList: List<GroupEntity>?,
            courseList: List<SchoolCourseEntity>?
    ): String {

        // Course targets (3) return at once with "<course name>课" and no leading "的". Types 1, 2
        // and 4 collect the names of the entries whose id appears in detail.ids. Any other type
        // yields just "的".
        val objectType = detail?.dxlx

        val names = mutableListOf<String>()

        when (objectType) {

            // 课程
            3 -> {
                if (TextUtils.isEmpty(detail?.kcId)) {
                    return ""
                }

                val course = courseList?.firstOrNull { it.id == detail?.kcId }

                // When kcId is empty the result is an empty string, so the title ends right after
                // the organisation name.
                return course?.name + "课"
            }

            // 学生
            1 -> {
                val ids = detail?.ids

                studentList?.forEach {
                    if (ids?.contains(it.id) == true) {
                        names.add(it.name)
                    }
                }
            }

            // 老师
            2 -> {
                val ids = detail?.ids

                teacherList?.forEach {
                    if (ids?.contains(it.id) == true) {
                        names.add(it.name)
                    }
                }
            }

            // 小组
            4 -> {
                val ids = detail?.ids

                groupList?.forEach {
                    if (ids?.contains(it.id) == true) {
                        names.add(it.name)
                    }
                }
            }
        }

        // More than four names are cut to the first three. For example, five students A to E give
        // "的A、B、C等5人", while exactly four give "的A、B、C、D" with no count.
        val result = if (names.size > 4) {

            names.subList(0, 3)

        } else {

            names
        }

        return if (names.size > 4) {

            "的${TextUtils.join("、", result)}等${names.size}人"

        } else {

            "的${TextUtils.join("、", result)}"
        }
    }

    /**
     * 设置 title 文案
     */
    private fun setTitleText(
            studentList: List<StudentEntity>?,
            teacherList: List<TeacherEntity>?,
            groupList: List<GroupEntity>?,
            courseList: List<SchoolCourseEntity>?,
            name: String?
    ) {

        val title = StringBuilder()

        if (!TextUtils.isEmpty(name)) {
            title.append(name)
        }

        title.append("评价了")

        // Every target type except teachers (2) gets the organisation of dxsszzjg inserted between
        // "评价了" and the target names.
        if (detail?.dxlx != 2) {

            val org = Commons.instance.getOrgEntityById(detail?.dxsszzjg)

            title.append(org?.name)
        }

        title.append(

                buildTargetNames(
                        studentList,
                        teacherList,
                        groupList,
                        courseList
                )
        )

        // The final title follows the pattern "[creator]评价了[org][的names…]". For example, creator
        // 张三 (type 1), org 一班 and students A and B give "张三评价了一班的A、B".
        tvTitle.text = title.toString()
    }


}
