/*
 * Hosts a single honor fragment in the honorContainer view, chosen and configured from launch
 * extras and the current user held by the Commons singleton. handleIntent copies the title, member
 * type, the three permission levels and listType into fields. initData resolves the user, and
 * initFragment reads all of these fields, so both must already have run. listType then picks
 * between a filtered HonorListFragment and HonorAuditFragment. The class and member filters passed
 * on depend on the member type, the user type and the permission values.
 */
package com.albevik.growthcompass2.honor.ui.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.honor.award.AwardFlags
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.UserEntity
import com.albevik.growthcompass2.honor.R

@Route(path = "/honor/HonorListActivity")
class HonorListActivity : BaseActivity<IView, BasePresenter<IView>>(), IView {

    private var userBean: UserBean? = null
    private var userEntity: UserEntity? = null
    private var honorListFragment: HonorListFragment? = null

    /**
     * These initial values apply only when no intent arrives; with an intent, handleIntent
     * overwrites each one using the extra or that extra's default.
     */
    private var memberType = 1
    private var titleStr = "获奖查询"
    private var createPermission = 1
    private var auditPermission = 1
    private var advanceAuditPermission = 1
    /**
     * A listType equal to AwardFlags.one() shows HonorListFragment; any other value shows
     * HonorAuditFragment.
     */
    private var listType = AwardFlags.one()

    /**
     * Resolves the linked class's teacherClass id to an OrgEntity through Commons; the result may
     * be null, and callers use only its id.
     */
    fun getTeacherClassOrg(): OrgEntity? {
        val teacherClassId = Commons.getInstance().linkedClass?.teacherClass
        return Commons.getInstance().getOrgEntityById(teacherClassId)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_honor_list
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.run {
            // A missing title extra yields an empty title, not the field's initial text.
            setTitleStr(getStringExtra("title") ?: "")
            setMemberType(getIntExtra("memberType", 1))
            setCreatePermission(getIntExtra("createPermission", 1))
            setAuditPermission(getIntExtra("auditPermission", 1))
            setAdvanceAuditPermission(getIntExtra("advanceAuditPermission", 1))
            setListType(getIntExtra("listType", AwardFlags.one()))
        }
    }

    /**
     * Only users whose userType is 3 get a userEntity, looked up by their jzglxx; for everyone
     * else it stays null.
     */
    override fun initData() {
        userBean = Commons.getInstance().userBean
        userBean?.run {
            if (userType == 3) {
                val user = Commons.getInstance().getUserEntityByUserId(jzglxx)
                setUserEntity(user)
            }
        }
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        super.initFragment(savedInstanceState)
        // Any listType other than the value from AwardFlags.one() falls through to the audit list.
        if (listType == AwardFlags.one()) {
            showHonorListFragment()
        } else {
            showAuditFragment()
        }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(titleStr)
        mToolbar!!.setNavigationIcon(R.drawable.icon_nav_back)
    }

    override fun processClick(v: View?) {

    }

    fun setTitleStr(title: String) {
        this.titleStr = title
    }

    fun setMemberType(memberType: Int) {
        this.memberType = memberType
    }

    fun setCreatePermission(createPermission: Int) {
        this.createPermission = createPermission
    }

    fun setAuditPermission(auditPermission: Int) {
        this.auditPermission = auditPermission
    }

    fun setAdvanceAuditPermission(advanceAuditPermission: Int) {
        this.advanceAuditPermission = advanceAuditPermission
    }

    fun setListType(listType: Int) {
        this.listType = listType
    }

    fun setUserEntity(userEntity: UserEntity?) {
        this.userEntity = userEntity
    }

    /**
     * For memberType 1, a userType 3 user filters by their own classId and getJZGLXX(); otherwise
     * createPermission 2 filters by the teacher class org's id. For memberType 2, createPermission
     * 2 filters by the user's own userId. Every other combination leaves both filters null, for
     * example memberType 2 with createPermission 1 gives newInstance(null, null, 2, 1).
     */
    private fun showHonorListFragment() {
        var fragment: HonorListFragment
        var memberId: String? = null
        var classId: String? = null
        when (memberType) {
            1 -> {
                //用户类型为3时按其班级及关联成员查询
                if (userBean?.userType == 3) {
                    classId = userBean?.classId
                    memberId = userBean?.getJZGLXX()
                } else if (createPermission == 2) {
                    val orgEntity = getTeacherClassOrg()
                    classId = orgEntity?.id
                }
            }
            2 -> userBean?.run {
                if (createPermission == 2)
                    memberId = userId
            }
        }
        fragment = HonorListFragment.newInstance(classId, memberId, memberType, createPermission)
        honorListFragment = fragment
        smartFragmentReplace(R.id.honorContainer, fragment)
    }

    /**
     * A class filter is applied only when memberType is 1 and auditPermission is 3. In every other
     * case classId reaches HonorAuditFragment as null, together with the member type and both
     * audit permission levels.
     */
    private fun showAuditFragment() {
        var classId: String? = null
        if (memberType == 1) {
            if (auditPermission == 3) {
                classId = getTeacherClassOrg()?.id
            }
        }
        smartFragmentReplace(
            R.id.honorContainer,
            HonorAuditFragment.newInstance(
                classId,
                memberType,
                auditPermission,
                advanceAuditPermission
            )
        )
    }

}
