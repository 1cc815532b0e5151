/*
 * Shows one member's results for a single activity as a list grouped by activity. handleIntent
 * reads the member, term and activity ids that initData later uses to look up term and activity
 * details in caches. initData then fills the header with the member's avatar and asks the
 * presenter for that member's records. The presenter's answer arrives in showPersonalSubjects,
 * which groups the records and refills the list that the adapter shows. initView must create the
 * adapter before initListener or showPersonalSubjects use it.
 */
package com.albevik.growthcompass4.report.ui.subject

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.ActiveEntityCache
import app.util.AvatarLoader
import app.util.ReportRouter
import app.util.ThemeColors
import subject.active.presenter.PersonalSubjectActivePresenter
import subject.active.view.PersonalSubjectActiveView

import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.SubjectActivePersonalAdapter
import com.albevik.growthcompass4.report.bean.PersonalSubjectActiveBean
import com.albevik.growthcompass4.report.bean.PersonalSubjectActiveInfo
import com.albevik.growthcompass4.report.bean.ReportIndexBean

import kotlinx.android.synthetic.main.activity_personal_subject_active.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/report/PersonalSubjectActiveActivity")
class PersonalSubjectActiveActivity :
    BaseActivity<PersonalSubjectActiveView, PersonalSubjectActivePresenter>(), PersonalSubjectActiveView {
    private var memberId: String? = null
    private var memberName: String? = null
    private var photoUrl: String? = null
    private var activeId: String? = null
    private var stageId: String? = null
    private var termId: String? = null
    private var termYear: String? = null
    /**
     * Stays 1 when no term entity is found for termId.
     */
    private var termType = 1
    private var classId: String? = null
    /**
     * This same list instance is passed to the adapter in initView, and showPersonalSubjects
     * clears and refills it in place.
     */
    private var activeList = mutableListOf<PersonalSubjectActiveBean>()

    /**
     * Assigned in initView; initListener and showPersonalSubjects throw if they run before that.
     */
    private lateinit var adapter: SubjectActivePersonalAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_personal_subject_active
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            memberId = intent.getStringExtra("memberId")
            memberName = intent.getStringExtra("memberName")
            photoUrl = intent.getStringExtra("photoUrl")
            termId = intent.getStringExtra("termId")
            activeId = intent.getStringExtra("activeId")
            stageId = intent.getStringExtra("stageId")
            classId = intent.getStringExtra("classId")
        }
    }

    override fun initData() {
        // If the term is not cached, termYear stays null and termType keeps its default of 1.
        val termEntity = Commons.getInstance().getTermEntity(termId)
        if (termEntity != null) {
            termYear = termEntity.termYear
            termType = termEntity.termType
        }

        val activeEntity = ActiveEntityCache.getInstance().getActiveEntity(activeId)
        title = activeEntity?.name

        loadOwnerInfo(activeEntity?.evaluatedObject)
        // When the activity is not cached, activeType falls back to 7 and activeMode to 1.
        mPresenter.loadPersonalActive(
            activeId,
            termId,
            termYear,
            termType,
            memberId,
            activeEntity?.activeType ?: 7,
            activeEntity?.activeMode ?: 1
        )
    }

    // 2: evaluated object is a teacher, 1: a student; otherwise the user header is hidden
    private fun loadOwnerInfo(evaluatedObject: Int?) {
        if (evaluatedObject == 2) {
            // The teacher branch passes no class name, so showStudentInfo hides the class label.
            Commons.getInstance().getTeachEntity(memberId) {
                showStudentInfo(it.picture, null)
            }
        } else if (evaluatedObject == 1) {
            Commons.getInstance().getUserEntity(2, memberId) {
                Log.e("tag", Thread.currentThread().name)
                showStudentInfo(it.photo, Commons.getInstance().getOrgEntityById(it.classId)?.name)
            }
        } else {
            findViewById<LinearLayout>(R.id.userInfoView).visibility = View.GONE
        }
    }

    private fun showStudentInfo(photo: String?, className: String?) {
        // The lookup callbacks may run on any thread, so view updates are moved onto the main
        // dispatcher.
        GlobalScope.launch(Dispatchers.Main) {
            AvatarLoader.loadStudentAvatarWithContext(context, photo, ivStudentHead, 1)
            tvStudentName.text = memberName
            tvStudentClass.text = className
            tvStudentClass.visibility = if (TextUtils.isEmpty(className)) View.GONE else View.VISIBLE
        }
    }

    override fun showPersonalSubjects(bean: PersonalSubjectActiveInfo?) {
        findViewById<TextView>(R.id.starCount).text = bean?.zf.toString()
        activeList.clear()

        // LinkedHashMap keeps activity ids in first-seen order, so the rows follow the order of
        // the response.
        val dataMap = LinkedHashMap<String, PersonalSubjectActiveBean>()
        bean?.detail?.forEach { i ->
            //按照活动分组
            val activeItem = dataMap[i.hdId] ?: PersonalSubjectActiveBean().apply {
                activeLogo = i.hdtp
                activeName = i.hdmc
                activeId = i.hdId
            }
            val indexList = activeItem.indexList ?: mutableListOf()
            val recordList = i.pjList
            recordList.forEach { j ->
                j.indexList?.forEach { r ->
                    val reportIndexBean = indexList.firstOrNull { it.zbId == r.zbId }
                    if (reportIndexBean == null) {
                        indexList.add(ReportIndexBean().apply {
                            zbId = r.zbId
                            zbmc = r.zbmc
                            df = r.df
                        })
                    } else {
                        reportIndexBean.df += r.df
                    }
                    activeItem.totalStar += r.df
                }
            }
            activeItem.indexList = indexList
            // Writing the group back is what stores newly created beans; existing ones are already
            // in the map.
            dataMap[i.hdId] = activeItem
        }
        //按照活动转换成列表
        for ((k, v) in dataMap) {
            // Each group becomes two rows: a copy flagged isActive that carries the logo, name and
            // total stars, followed by the group bean itself, which holds indexList. Two
            // activities therefore give four rows.
            activeList.add(k.let {
                PersonalSubjectActiveBean().apply {
                    isActive = true
                    activeLogo = v.activeLogo
                    activeName = v.activeName
                    activeId = v.activeId
                    totalStar = v.totalStar
                }
            })
            activeList.add(v)
        }
        // The adapter gets the same list instance that was just refilled.
        adapter.notify(activeList)
    }


    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = memberName
        findViewById<FrameLayout>(R.id.fl)
            .setBackgroundColor(ThemeColors.getInstance().getThemeColor())

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DiyDecoration(context, 1, R.color.bg_main))
            adapter = SubjectActivePersonalAdapter(activeList)
            // Inside apply, the unqualified adapter is the RecyclerView's property, so the cast
            // result is stored in the activity's field through the qualified this.
            this@PersonalSubjectActiveActivity.adapter = this@apply.adapter as SubjectActivePersonalAdapter
        }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        adapter.setOnItemClickListener { v, position ->
            val item = adapter.getItem(position) as PersonalSubjectActiveBean
            ReportRouter.openPage(
                this,
                2,
                1,
                termId,
                activeId,
                item.activeId,
                null,
                memberId,
                memberName,
                0,
                classId,
                stageId
            )
        }
    }

    /**
     * This screen handles no clicks here; row taps are handled through the adapter listener.
     */
    override fun processClick(v: View?) {

    }
}
