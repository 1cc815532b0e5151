/*
 * Runs a parent's elective sign-up screen, where a radio group switches one container between a
 * sign-up fragment and a list of signed electives. The rule and sign-up period come from the
 * intent extras; if the rule is missing, the presenter's loadElectiveRules fetches it and the
 * result arrives in showSignRule. Either way the tip text is built, both fragments are created and
 * a countdown dialog may be shown. Refresh callbacks from either fragment go through
 * loadUserEntity to the presenter, and the answer comes back in showSignedElectives, which feeds
 * both fragments.
 */
package com.albevik.growthcompass4.elective.ui.parent

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.ElectiveBean
import com.albevik.base.entity.ElectiveSignedBean
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.elective.R
import com.albevik.growthcompass4.elective.bean.CategoryLimit
import com.albevik.growthcompass4.elective.bean.ElectiveRule
import com.albevik.growthcompass4.elective.bean.SignUpDaTeSetInfo
import com.albevik.growthcompass4.elective.widget.CutDownDialog
import app.elective.presenter.ElectivePresenter
import app.elective.view.ElectiveSignView

@Route(path = "/elective/ElectiveSignUpActivity")
class ElectiveSignUpActivity : BaseActivity<ElectiveSignView, ElectivePresenter>(),
    ElectiveSignView {
    private var title: String? = null
    /**
     * A null rule after handleIntent makes initData fetch it from the presenter instead of
     * building the screen directly.
     */
    private var rule: ElectiveRule? = null
    private var signUpInfo: SignUpDaTeSetInfo? = null

    private var userBean: UserBean? = null
    private var termEntity: TermEntity? = null

    private var signUpFragment: ElectiveSignUpFragment? = null
    private var signedListFragment: ElectiveSignUpListFragment? = null

    private var cutDownDialog: CutDownDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_elective_sign_up
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent == null) return
        intent.extras?.apply {
            title = getString("title")
            rule = getParcelable("rule")
            signUpInfo = getParcelable("signUpInfo")
        }
    }

    /**
     * userBean and termEntity are read here, before either branch, because loadOrgInfo and
     * loadUserEntity both take their ids from them.
     */
    override fun initData() {

        userBean = Commons.instance.userBean
        termEntity = Commons.instance.termEntity

        if (rule == null) {
            loadOrgInfo()
        } else {
            updateTipText()
            setupFragments()
            showCutDownDialog()
        }
    }

    private fun loadOrgInfo() {
        // Any null along userBean or the org lookup is passed on as a null argument rather than
        // stopping the request.
        mPresenter.loadElectiveRules(
            userBean?.orgId,
            userBean?.schoolCode,
            Commons.instance.getOrgEntityById(userBean?.classId)?.parentId
        )
    }

    private fun loadUserEntity() {
        // The callback's entity supplies the student code, user id and class id; org, school and
        // term come from the fields.
        Commons.instance.getUserEntity(2, userBean?.jzglxx) {
            mPresenter.loadAllElectives(
                userBean?.orgId,
                userBean?.schoolCode,
                termEntity?.termYear,
                it.studentCode,
                it.userId,
                it.classId
            )
        }
    }

    private fun showCutDownDialog() {
        // An ended period gets no dialog, so cutDownDialog can stay null and a later tip click
        // then does nothing.
        if (signUpInfo?.isEnd == 1) {
            return
        }
        // Returns while a dialog is still showing, so showSignRule and initData cannot stack a
        // second one.
        if (cutDownDialog?.isShowing == true) {
            return
        }
        cutDownDialog = CutDownDialog(this, signUpInfo)
        cutDownDialog!!.setOnFinishListener {
            onCountDownFinished()
        }
        cutDownDialog?.show()
    }


    /**
     * When the countdown ends, the sign-up fragment is told sign-up is open and asked for its
     * status again. The tip is rebuilt because inTime() may now give a different answer.
     */
    private fun onCountDownFinished() {
        signUpFragment?.apply {
            updateSignUp(true)
            requestSignStatus()
        }
        updateTipText()
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        super.initFragment(savedInstanceState)
    }

    private fun setupFragments() {
        if (rule == null) {
            return
        }
        var beginDate: String? = null
        var endDate: String? = signUpInfo?.endDate
        // If isSet is 2 or isEnd is 1, both dates go to the fragments as null and a toast is
        // shown. Otherwise both dates come from signUpInfo.
        if (rule?.isSet == 2) {
            ToastUtils.showShort("目前没有可选课程!")
            endDate = null
        } else if (signUpInfo?.isEnd == 1) {
            ToastUtils.showShort("选课已结束!")
            endDate = null
        } else {
            beginDate = signUpInfo?.beginDate
        }
        // A missing signUpInfo or secondSpan counts as 0.0. For example, 0.0 or -5.0 gives true
        // and 30.0 gives false.
        val isImmediately = (signUpInfo?.secondSpan ?: 0.0) <= 0.0
        signUpFragment = ElectiveSignUpFragment.newInstance(
            beginDate,
            endDate,
            signUpInfo,
            rule?.total ?: 0,
            rule,
            isImmediately
        )
        signUpFragment?.setOnRefreshCallback {
            loadUserEntity()
        }
        signedListFragment = ElectiveSignUpListFragment.newInstance(beginDate, endDate)
        signedListFragment?.apply {
            setOnRefreshListener {
                loadUserEntity()
            }
            // Removing an entry from the signed list is passed to the sign-up fragment's
            // cancelSignUp, which handles the cancellation.
            setOnRemoveListener {
                signUpFragment?.cancelSignUp(it)
            }
        }
        // Both fragments go into the same container, with the sign-up fragment passed last.
        // loadUserEntity then fetches the data for both.
        smartFragmentReplace(R.id.container_elective_parent, signedListFragment)
        smartFragmentReplace(R.id.container_elective_parent, signUpFragment)
        loadUserEntity()
    }

    /**
     * Tip text appears only when isSet is 1. The period name and dates are added only when
     * inTime() returns false. For example, total 3 with categories A limit 2 and B limit 0 ends
     * with "总计:3个;A:2个;B:不限。".
     */
    private fun updateTipText() {
        if (rule?.isSet == 1) {
            val builder = StringBuilder()
            if (signUpInfo?.inTime() == false) {
                builder.append("${signUpInfo?.periodName};")
                builder.append("报名开始时间${signUpInfo?.beginDate};")
                builder.append("报名截止时间${signUpInfo?.endDate};")
            }
            builder.append("报名规则：总计:${rule?.total ?: 0}个;")
            val categoryLimitList: List<CategoryLimit>? = rule?.categoryLimitList
            if (categoryLimitList != null) {
                for (i in categoryLimitList.indices) {
                    val limit = categoryLimitList[i]
                    // A limit of zero or less is shown as unlimited instead of a count.
                    builder.append("${limit.categoryName}:${if (limit.categoryLimit > 0) "${limit.categoryLimit}个" else "不限"}")
                    // The last category ends with a full stop and the others with a semicolon; an
                    // empty list adds nothing after the total.
                    if (i == categoryLimitList.size - 1) {
                        builder.append("。")
                    } else {
                        builder.append(";")
                    }
                }
            }
            findViewById<TextView>(R.id.tv_tip).apply {
                text = builder.toString()
                visibility = View.VISIBLE
            }
        } else {
            findViewById<TextView>(R.id.tv_tip).visibility = View.GONE
        }
    }

    fun getCurrentTerm(): TermEntity? {
        return termEntity
    }

    fun getCurrentUser(): UserBean? {
        return userBean
    }

    /**
     * The result follows the order of signedList, using the first elective whose id matches each
     * activityId. Signed entries with no match are dropped. Matched beans are changed in place, so
     * the list passed to the sign-up fragment sees the same changes.
     */
    private fun mergeSignedResults(
        electives: List<ElectiveBean>?,
        signedList: List<ElectiveSignedBean>?
    ): List<ElectiveBean> {
        val result = ArrayList<ElectiveBean>()
        signedList?.forEach { signed ->
            val bean = electives?.firstOrNull { elect -> elect.id == signed.activityId }
            bean?.apply {
                this.sigUpResult = signed.sigUpResult
                this.auditStatus = signed.auditStatus
                this.auditDecription = signed.auditDecription
                this.currentCount = signed.sigUpCount
                result.add(this)
            }
        }
        return result
    }


    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<RadioGroup>(R.id.radio).setOnCheckedChangeListener { _, checkId ->
            if (checkId == R.id.rbtn_signing) {
                // The tip is made visible again only for isSet 1, matching what updateTipText
                // shows.
                if (rule?.isSet == 1) {
                    findViewById<TextView>(R.id.tv_tip).visibility = View.VISIBLE
                }
                signUpFragment?.apply {
                    this@ElectiveSignUpActivity.smartFragmentReplace(R.id.container_elective_parent, this)
                    // The status is only re-requested when the manager finds a fragment under its
                    // class-name tag.
                    if (isFragmentAdded(signUpFragment)) {
                        signUpFragment?.requestSignStatus()
                    }
                }
            } else if (checkId == R.id.rbtn_signed) {
                findViewById<TextView>(R.id.tv_tip).visibility = View.GONE
                signedListFragment?.apply {
                    this@ElectiveSignUpActivity.smartFragmentReplace(R.id.container_elective_parent, this)
                    if (isFragmentAdded(signedListFragment)) {
                        signedListFragment?.notifyRefresh()
                    }
                }
            }
        }
        // Clicking the tip goes to processClick, which shows the countdown dialog again.
        setOnClick(findViewById<TextView>(R.id.tv_tip))
    }

    /**
     * Looks a fragment up by its class name as the tag, the tag smartFragmentReplace gives it. A null fragment gives a null tag.
     */
    private fun isFragmentAdded(fragment: Fragment?): Boolean {
        val fragmentTag = fragment?.javaClass?.name
        return supportFragmentManager.findFragmentByTag(fragmentTag) != null
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle(title)
        findViewById<TextView>(R.id.tv_tip).isSelected = true
    }

    override fun processClick(v: View) {
        // This reopens the existing dialog and does not build a new one.
        cutDownDialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown is cancelled on destroy, so its finish listener does not call
        // onCountDownFinished afterwards.
        cutDownDialog?.cancelCountdown()
    }

    override fun showSignRule(rule: ElectiveRule?) {
        this.rule = rule
        // signUpInfo is always derived from the new rule here, replacing any value from the
        // intent, even when the rule is null.
        signUpInfo = rule?.getSignUpInfo()
        updateTipText()
        setupFragments()
        showCutDownDialog()
    }

    override fun showSignedElectives(
        electives: List<ElectiveBean>?,
        signedList: List<ElectiveSignedBean>?
    ) {
        // The sign-up fragment gets the raw lists, while the signed list gets only the merged
        // electives.
        signUpFragment?.showSignedData(electives, signedList)
        signedListFragment?.showElectives(mergeSignedResults(electives, signedList))
    }


}
