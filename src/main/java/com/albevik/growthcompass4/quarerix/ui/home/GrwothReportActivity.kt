/*
 * Shows one student's growth report for a chosen term. Intent extras fill the student, class and
 * term fields and a ReportUserInfo. initData then resolves the term and asks the presenter to
 * check the report, and showReportEnabled either shows an empty view or reveals the report area. A
 * StudentTreeFragment fills the top container, and the composite and other-activity fragments are
 * stacked in reportContainer; each is created on the first enabled report and refreshed after
 * that. Picking a term from the options menu rewrites the term fields and ReportUserInfo, then
 * reruns the same check, while tapping the tree container opens the tag screen with the current
 * values.
 */
package com.albevik.growthcompass4.quarerix.ui.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.growth.org.presenter.OrgEditPresenter
import app.growth.tree.view.LoadingView
import app.util.AppDataManager
import app.util.ThemeColors
import app.util.TreeCoinData
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.TermEntity
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import com.albevik.growthcompass4.grwothreport.R
import quarerix.helper.ReportState
import kotlinx.android.synthetic.main.activity_grwoth_report.*

@Route(path = "/quarerix/GrwothReportActivity")
class GrwothReportActivity : BaseActivity<LoadingView, OrgEditPresenter>(), LoadingView {
    override fun getLayoutId() = R.layout.activity_grwoth_report

    private var userId: String? = null
    private var userName: String? = null
    private var photoPath: String? = null

    private var classId: String? = null
    private var clazzName: String? = null
    private var termId: String? = null

    // Defaults to 1, the same fallback used when the intent has no gender extra.
    private var gender: Int = 1

    // Built from the intent extras, then updated in place with the term id, year and name whenever
    // the term is resolved or changed; both report fragments are created from it.
    private var userInfo: ReportUserInfo? = null


    private var termEntity: TermEntity? = null
    // Filled once in initData from the class's term list; the picker binds to this list when first
    // built and reads it by the selected row position.
    private var termEntities: MutableList<TermEntity> = ArrayList()

    private var studentTreeFragment: StudentTreeFragment? = null

    // Set from TreeCoinData in the parent package or from the report data once it is enabled, and
    // forwarded to the tag screen; until one of these runs they stay null or 0.
    private var treePath: String? = null
    private var treeLevel: Int = 0
    private var treeName: String? = null

    private var compositeFragment: CompositeFragment? = null
    private var otherActiveFragment: OtherActiveFragment? = null

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            userId = it.getStringExtra("userId")
            userName = it.getStringExtra("userName")
            photoPath = it.getStringExtra("photoPath")
            classId = it.getStringExtra("classId")
            clazzName = it.getStringExtra("clazzName")
            termId = it.getStringExtra("termId")
            gender = it.getIntExtra("gender", 1)
            // userInfo exists only when an intent was delivered; otherwise every later userInfo?.
            // update is skipped.
            userInfo = ReportUserInfo(userId, userName, photoPath, classId, clazzName, termId, gender)
        }
    }

    override fun initData() {
        Commons.instance.getTermEntities(classId)?.let {
            termEntities.addAll(it)
        }
        // termId is replaced by the id of the looked-up entity, so when no entity matches, termId
        // becomes null and the report check is sent without a term.
        termEntity = Commons.instance.getTermEntity(termId)
        termId = termEntity?.id
        userInfo?.termId = termId
        userInfo?.termYear = termEntity?.termYear
        userInfo?.termName = termEntity?.name
        setSubTitle(termEntity?.name)
        loadReport()
    }

    private fun loadReport() {
        // The presenter gets the resolved term id rather than the raw intent extra;
        // showReportEnabled is this class's handler for whether report data is available.
        mPresenter.checkReport(
            termEntity?.id,
            userId,
            userInfo?.classId
        )
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        super.initFragment(savedInstanceState)
        val postcard = ARouter.getInstance()
            .build("/quarerix/StudentTreeFragment")
            .withString("userId", userId)
            .withString("termId", termId)
            .withString("userName", userName)
            .withString("classId", classId)
            .withString("clazzName", clazzName)
            .withInt("userType", 2)
            .withInt("gender", gender)
            .withString("photoPath", photoPath)
        // Only the parent package preloads the tree path and level from TreeCoinData; elsewhere
        // they stay unset until report data arrives.
        if (ThemeColors.instance.isParentPackage()) {
            treePath = TreeCoinData.instance.treePath
            treeLevel = TreeCoinData.instance.treeLevel
            postcard.withString("treePath", treePath)
                .withInt("treeLevel", treeLevel)
        }
        // The routed object is cast directly, so this route has to resolve to a
        // StudentTreeFragment.
        studentTreeFragment = postcard
            .navigation() as StudentTreeFragment

        smartFragmentReplace(R.id.spaceContainer, studentTreeFragment)
    }

    fun getStudentTreeFragment(): StudentTreeFragment? {
        return studentTreeFragment
    }

    private fun setStatusBarColor() {
        BarUtils.setColorBar(this, ThemeColors.instance.getThemeColor(), false)
    }

    // Same theme color with an alpha argument of 95; used while the term picker is open and
    // swapped back by setStatusBarColor when the picker is dismissed.
    private fun setStatusBarColorAlpha() {
        BarUtils.setColorBar(this, ThemeColors.instance.getThemeColor(), 95, false)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        // Clicks on the tree container reach processClick, which opens the tag screen.
        setOnClick(spaceContainer)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = userName

    }

    override fun showReportEnabled(enabled: Boolean) {
        // With no report data the report area is hidden, and the message appears both as a toast
        // and in the empty view.
        if (!enabled) {
            ToastUtils.showShort("数据暂未生成!")
            llEmptyView.visibility = View.VISIBLE
            nsContainer.visibility = View.GONE
            tvMessage.text = "数据暂未生成!"
        } else {
            llEmptyView.visibility = View.GONE
            nsContainer.visibility = View.VISIBLE
            // Tree path, level and name from the report data overwrite any values preloaded in
            // initFragment, and the tree fragment redraws with them; with no report data the
            // earlier values stay.
            ReportState.getReportData()?.let {
                treePath = it.treePath
                treeLevel = it.treeLevel
                treeName = it.treeName
                getStudentTreeFragment()?.showTreeImage(treePath, treeName, treeLevel)
            }
            // The composite fragment is placed in reportContainer before the other-activity
            // fragment is added to the same container.
            showCompositeFragment()
            showOtherActiveFragment()

        }
    }

    private fun showCompositeFragment() {
        // Created only on the first enabled report; later enabled results, such as after a term
        // change, refresh the existing instance instead.
        if (compositeFragment == null) {
            compositeFragment = CompositeFragment.newInstance(userInfo).apply {
                smartFragmentReplace(
                    R.id.reportContainer,
                    this,
                    false
                )
            }
        } else {
            compositeFragment?.refreshReport()
        }

    }

    private fun showOtherActiveFragment() {
        if (otherActiveFragment == null) {
            // Added to the same container below the composite fragment, which stays shown, with the
            // same create-once, then refresh rule.
            otherActiveFragment = OtherActiveFragment.newInstance(userInfo).apply {
                // commitAllowingStateLoss lets the add run even after the activity state has been
                // saved, but then the add is not kept in the saved state.
                supportFragmentManager.beginTransaction()
                    .add(R.id.reportContainer, this, OtherActiveFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
        } else {
            otherActiveFragment?.refreshData()
        }

    }



    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter_screen, menu)
        return super.onCreateOptionsMenu(menu)
    }

    private var optionsPicker: OptionsPickerView<TermEntity>? = null

    // Any selected item opens the term picker before the default handling runs.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        showTermPicker()
        return super.onOptionsItemSelected(item)
    }

    private fun showTermPicker() {
        // Built once and reused, so the rows are those of termEntities as filled in initData.
        if (optionsPicker == null) {
            val pvOptions = OptionsPickerBuilder(
                this
            ) { options1, option2, options3, v ->
                val termEntity = termEntities[options1]
                this.termEntity = termEntity
                this.termId = termEntity.id
                userInfo?.termId = this.termId
                userInfo?.termYear = this.termEntity?.termYear
                userInfo?.termName = this.termEntity?.name
                //返回的分别是三个级别的选中位置
                setSubTitle(termEntity.getName())
                // The app-wide user info is told the new term id and name before the report is
                // checked again for that term.
                AppDataManager.instance.getUserInfo()
                    ?.onTermChanged(
                        termId,
                        this.termEntity?.name
                    )
                loadReport()
                optionsPicker?.dismiss()
            }
                .setTitleText("选择学期")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLACK)
                .setContentTextSize(20)
                .isDialog(true)
                .build<TermEntity>()
            optionsPicker = pvOptions
            pvOptions?.setOnDismissListener {
                setStatusBarColor()
            }
            optionsPicker?.setPicker(termEntities)
        }
        // The status bar is switched to the alpha color just before showing; the dismiss listener
        // set at build time restores the plain theme color.
        setStatusBarColorAlpha()
        optionsPicker!!.show()
    }

    override fun processClick(v: View?) {
        when (v) {
            spaceContainer -> {
                // Sends the current term and tree state, so values changed by the picker or by
                // report data are what the tag screen receives; userType 2 matches the value given
                // to the tree fragment.
                ARouter.getInstance()
                    .build("/quarerix/ReportTagActivity")
                    .withString("userId", userId)
                    .withString("userName", userName)
                    .withInt("userType", 2)
                    .withString("photoPath", photoPath)
                    .withString("termId", termId)
                    .withString("classId", classId)
                    .withInt("gender", gender)
                    .withString("clazzName", clazzName)
                    .withString("treePath", treePath)
                    .withString("treeName", treeName)
                    .withInt("treeLevel", treeLevel)
                    .navigation()
            }
        }

    }

}
