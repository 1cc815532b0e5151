/*
 * Shows a comprehensive report screen that fills three class slots and three student slots from
 * ranked entries for the current term, and links to the class and student report screens. initData
 * reads the term and the organisation tree from Commons and then asks the presenter for the top
 * entries. The presenter answers through showTopList, which turns class member ids into names by
 * searching orgList. So orgList must be filled before the load starts. The htmlPath extra read in
 * handleIntent is passed on unchanged to the class selection screen when the student image is
 * tapped.
 */
package com.albevik.grwothcompass4.home.ui.comprehensive

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.launcher.ARouter
import app.util.AvatarLoader
import app.util.DbCacheManager
import home.presenter.TopStudentPresenter
import home.view.CompositeTopView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.IBaseActivity
import com.zenlavex.lib.widget.view.CircleImageView
import com.google.gson.Gson
import com.albevik.base.common.Commons
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.TermEntity
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.bean.CompositeTopBean

@Route(path = "/home/ComprehensiveReportActivity")
class ComprehensiveReportActivity : IBaseActivity<CompositeTopView, TopStudentPresenter>(), CompositeTopView {
    private var termEntity: TermEntity? = null
    private var htmlPath: String? = null
    /**
     * Root organisation entities; findOrgName starts here and walks down through each node's child
     * list.
     */
    val orgList = mutableListOf<OrgEntity>()
    override fun getLayoutId(): Int {
        return R.layout.activity_comprehensive_report
    }
    override fun hasBaseLayout(): Boolean {
        return false
    }
    override fun hasToolbarLayout(): Boolean {
        return false
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        // Null when the activity starts without the extra, and it is then forwarded as null.
        htmlPath = intent?.getStringExtra("htmlPath")
    }
    override fun initData() {
        termEntity = Commons.instance.getTermEntity()
        val orgEntity = Commons.instance.getOrgEntities()
        Log.e("TAG", Gson().toJson(orgEntity))
        orgList.addAll(orgEntity)
        // When no term is stored, the id and year go through as null and the term type falls back
        // to 1.
        mPresenter.loadTopStudents(termEntity?.id, termEntity?.termYear, termEntity?.termType ?: 1)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        // Both images go to processClick, which tells them apart by comparing the view against
        // fresh findViewById lookups.
        setOnClick(findViewById<ImageView>(R.id.ivClass))
        setOnClick(findViewById<ImageView>(R.id.ivStudent))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // mToolbar is assigned here, and initListener later sets its navigation listener.
        mToolbar = findView<Toolbar>(R.id.toolbar)
        mToolbar.setBackgroundColor(Color.TRANSPARENT)
        setSupportActionBar(mToolbar)
        title = "综合报告"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
    }

    override fun processClick(v: View?) {
        if (v == findViewById<ImageView>(R.id.ivClass)) {
            ARouter.getInstance().build("/home/CompositeReportByClassActivity").navigation()
        } else if (v == findViewById<ImageView>(R.id.ivStudent)) {
            val pen = Intent(this, CompositeReportClassSelectActivity::class.java)
            pen.putExtra("htmlPath", htmlPath)
            startActivity(pen)
        }

    }
    override fun showTopList(data: List<CompositeTopBean>?) {
        val tvClassOne = findViewById<TextView>(R.id.tvClassTopOne)
        val tvClassTwo = findViewById<TextView>(R.id.tvClassTopTwo)
        val tvClassThree = findViewById<TextView>(R.id.tvClassTopThree)
        val tvStudentOne = findViewById<TextView>(R.id.tvStudentOne)
        val tvStudentTwo = findViewById<TextView>(R.id.tvStudentTwo)
        val tvStudentThree = findViewById<TextView>(R.id.tvStudentThree)

        val ivTopOne = findViewById<CircleImageView>(R.id.ivHeadStudentTopOne)
        val ivTopTwo = findViewById<CircleImageView>(R.id.ivHeadstudentTopTwo)
        val ivTopThree = findViewById<CircleImageView>(R.id.ivHeadStudentTopThree)

        val arrStudentTextView = arrayOf(ivTopOne, ivTopTwo, ivTopThree)
        // Slots 0 to 2 hold class names and slots 3 to 5 hold student names, so both filtered
        // lists write into this one array.
        val arrClassTextView = arrayOf(tvClassOne, tvClassTwo, tvClassThree,tvStudentOne, tvStudentTwo, tvStudentThree)

        // Type 1 entries are classes: the n-th one goes to slot n, and its memberId is resolved to
        // an org name, or an empty string when no node matches.
        data?.filter {it.type==1}?.forEachIndexed { index, compositeTopBean ->
            arrClassTextView[index].text= findOrgName(compositeTopBean.memberId, orgList)
        }

        // Type 2 entries are students: the first goes to slot 0 + 3 (tvStudentOne) with avatar
        // ivTopOne, and the second goes to slot 4 with ivTopTwo.
        data?.filter {it.type==2}?.forEachIndexed { index, compositeTopBean ->
            arrClassTextView[index+3].text=compositeTopBean.memberName
            if (compositeTopBean.type==2){
                AvatarLoader.loadStudentAvatar(this,compositeTopBean.photo,arrStudentTextView[index%3],1)
            }
        }
    }
    /**
     * 递归检索当前组织节点
     */
    fun findOrgName(memberId: String?, orgEntities: List<OrgEntity>?): String {
        val curOrgName = ""
        if (orgEntities != null) {
            // Depth-first: each node is checked itself, then its whole subtree, before the next
            // sibling, so the first match in that order wins.
            for (item in orgEntities) {
                if (item.id == memberId) {
                    return item.name
                }
                // Attaches the shared DbCacheManager session to the node before its child list is
                // read.
                item.__setDaoSession(DbCacheManager.getInstance().session)
                val chidOrgList = item.getChidOrgList()
                if (!chidOrgList.isNullOrEmpty()) {
                    val name = findOrgName(memberId, chidOrgList)
                    // An empty result from a subtree means nothing matched there, so the loop
                    // moves on to the next sibling.
                    if (!TextUtils.isEmpty(name)) {
                        return name
                    }
                }
            }
        }
        // Reached when nothing matches or the list is null, so callers get an empty string rather
        // than null.
        return curOrgName
    }

}
