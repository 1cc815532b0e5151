/*
 * Shows a student's name, class and avatar on a profile card and, for users who are not students,
 * opens a user info screen whose result updates that card. Values arrive through the newInstance
 * arguments read in onCreate, or later through setStudentInfo and setPhotoPath. Each path stores
 * them in fields and then calls refreshViews to push them into the views. The text updates use
 * safe calls, so before initView assigns the view fields only the stored values change, and the
 * refresh in initData shows them afterwards. A matching activity result replaces the name and
 * avatar and notifies the avatar listener held by AppDataManager.
 */
package com.albevik.growthcompass4.setting.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import app.util.AppDataManager
import app.util.AvatarLoader
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.growthcompass4.setting.R

class StudentMineFragment : BaseFragment<IView, BasePresenter<IView>>() {
    private var userIcon: CircleImageView? = null
    private var userNameView: TextView? = null
    var classView: TextView? = null
    private var userName: String? = null
    private var clazzName: String? = null
    private var avatarIcon: String? = null
    /**
     * Request code passed to the router navigation in processClick and checked again in
     * onActivityResult, so only results from that screen update the card.
     */
    private val requestCode = 1795
    /**
     * Stays 1 unless the arguments or setStudentInfo supply a gender, and is forwarded to
     * AvatarLoader together with the avatar path.
     */
    private var gender = 1

    /**
     * 回显
     */
    private fun refreshViews() {
        userNameView?.text = userName
        classView?.text = clazzName
        AvatarLoader.loadStudentAvatarForFragment(this, avatarIcon, userIcon, gender)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_student_mine
    }

    val isStudent: Boolean
        get() {
            val userBean = Commons.getInstance().userBean
            // A missing user bean counts as not a student, so the arrow stays visible and the info
            // screen stays reachable.
            return userBean != null && userBean.userType == 2
        }

    override fun initData() {
        Log.e("TAG", ">>>>>>>>>>>>>>>>>>>>$avatarIcon")
        refreshViews()
    }

    override fun loadData() {

    }

    override fun initListener() {
        setOnClick(findView<View>(R.id.studentContainer))
    }

    override fun initView() {
        userIcon = findView(R.id.ivUserIcon)
        userNameView = findView(R.id.tvUserName)
        classView = findView(R.id.tvClass)
        if (isStudent) {
            // Students return early in processClick, so the arrow hint is hidden for them;
            // INVISIBLE rather than GONE keeps its layout space.
            findView<View>(R.id.ivNext).visibility = View.INVISIBLE
        }
    }

    /**
     * 设置学生资料信息
     */
    fun setStudentInfo(userName: String?, clazzName: String?, avatarIcon: String?,gender: Int) {
        this.userName = userName
        this.clazzName = clazzName
        this.gender= gender
        this.avatarIcon = avatarIcon
        refreshViews()
    }
    fun setPhotoPath(path: String?) {
        avatarIcon=path
        refreshViews()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            // A null data intent leaves the card unchanged even when the result is RESULT_OK.
            data?.let {
                val picPath = it.getStringExtra("photo")
                val studentName = it.getStringExtra("name")
                userName=studentName
                avatarIcon=picPath
                userNameView?.text = studentName
                AvatarLoader.loadStudentAvatarForFragment(this, avatarIcon, userIcon,1)
                // Passes the new avatar path to whatever listener is registered on AppDataManager;
                // if none is set, nothing is notified.
                AppDataManager.getInstance().avatarListener?.onAvatarChanged(avatarIcon)
            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment created without arguments keeps the field defaults, with the texts and avatar
        // null and gender 1.
        if (arguments != null) {
            userName = arguments!!.getString("userName")
            clazzName = arguments!!.getString("clazzName")
            gender = arguments!!.getInt("gender",1)
            avatarIcon = arguments!!.getString("photoPath")
        }
    }

    companion object {

        /**
         * @param userName      用户名称
         * @param clazzName     班级名称
         * @param avatarIcon     头像链接
         * @return instance
         */
        @JvmStatic
        fun newInstance(
                userName: String?, clazzName: String?,avatarIcon: String?, gender: Int
        ): StudentMineFragment {
            // The values go into the arguments Bundle rather than fields, so Android restores them
            // when it recreates the fragment; onCreate reads back the same four keys.
            val fragment = StudentMineFragment()
            val args = Bundle()
            args.putString("userName", userName)
            args.putString("clazzName", clazzName)
            args.putInt("gender", gender)
            args.putString("photoPath", avatarIcon)
            fragment.arguments = args
            return fragment
        }
    }

    override fun processClick(v: View?) {
        if (isStudent) {
            return
        }
        ARouter.getInstance().build("/setting/UserInfoActivity")
                .navigation(mActivity, requestCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
