/*
 * Links a child account to the current user. The user types the child's username and password, and
 * the presenter logs in with the current user's id. On success, onTeacherInfoLoaded receives a
 * comma-separated list of student ids. Those ids are saved onto the shared user bean and resolved
 * to students. The students are returned to the caller as the "childrens" extra with RESULT_OK,
 * and then the screen closes.
 */
package com.albevik.growthcompass4.setting.ui.linkedAccount

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import app.util.ThemeColors
import app.setting.account2.AccountPresenter
import app.setting.account2.AccountView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.setting.R

@Route(path = "/setting/LinkedAccountActivity")
class LinkedAccountActivity : BaseActivity<AccountView, AccountPresenter>(), AccountView {

    private var userBean: UserBean? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_linked_account
    }

    override fun initData() {
        userBean = Commons.getInstance().userBean
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        setOnClick(findViewById<AppCompatButton>(R.id.btnConfirm))
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = "添加孩子"
        ThemeColors.getInstance()
            .applyThemeBackground(findViewById<AppCompatButton>(R.id.btnConfirm), 6f)
        ThemeColors.getInstance().applyTextColor(
            findViewById<AppCompatButton>(R.id.btnConfirm),
            resources.getColor(R.color.colorWhite)
        )
    }

    override fun onTeacherInfoLoaded(teacherInfo: String?) {

        // The raw id string is stored on the bean, and the bean is written back to Commons so
        // other screens read the new links.
        userBean?.setInfoStudentIds(teacherInfo)
        userBean?.let { Commons.getInstance().userBean = it }
        // For example, "12,34" becomes ["12", "34"], and a null string passes null. The result is
        // set and the screen closed only when this lookup calls back, while the success toast
        // below shows at once.
        Commons.getInstance().getStudentsFromIds(teacherInfo?.split(",")?.toMutableList()) {
            intent.putParcelableArrayListExtra("childrens",it as ArrayList<StudentEntity>)
            setResult(Activity.RESULT_OK,intent)
            onBackPressed()
        }
        ToastUtils.showShort("账号关联成功!")
    }

    override fun processClick(view: View?) {
        if (view == findViewById<AppCompatButton>(R.id.btnConfirm)) {
            val userName = findViewById<EditText>(R.id.etUserName).text.toString()
            // Only empty input is rejected; text is not trimmed, so a name made of spaces still
            // reaches the login request.
            if (userName.isEmpty()) {
                ToastUtils.showShort("请输入用户名!")
                return
            }
            val password = findViewById<EditText>(R.id.etPwd).text.toString()
            if (password.isEmpty()) {
                ToastUtils.showShort("请输入密码!")
                return
            }
            mPresenter.login(userBean?.userId, userName, password)
        }
    }

}
