/*
 * Shows one student's details and lets a user reset the student or parent password, edit the
 * student, collect a face and dial a phone number. Student id, name, photo, class id and the face
 * flag come from intent extras. The student record is then loaded once and shown in the views.
 * Password resets go through the ResetPwd presenter, which reports back through onResetSuccess.
 * Editing and face collection open other screens with separate request codes, and onActivityResult
 * uses those codes to tell their results apart.
 */
package com.albevik.manage.ui.info

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import app.model.CommonModel
import app.util.AvatarLoader
import app.util.DateHelper
import app.resetpwd.view.ResetPwdView
import app.resetpwd.presenter.ResetPwdPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.permission_kt.AndPermisstion
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserEntity
import com.albevik.manage.R

import kotlinx.android.synthetic.main.activity_student_info_new.*

/**
 * @description :详情信息
 */
@Route(path = "/manage/StudentInfoActivity")
class StudentInfoActivity : BaseActivity<ResetPwdView, ResetPwdPresenter>(), ResetPwdView {
    override fun hasBaseLayout(): Boolean = false

    override fun hasToolbarLayout(): Boolean = false

    private var classId: String? = null
    private var studentId: String? = null
    private var studentName: String? = null
    private var studentPhoto: String? = null
    var hasFace: Boolean = false
    var user: UserEntity? = null
    // This code and faceRequestCode must stay distinct, because onActivityResult picks the branch
    // from them.
    private val updateRequestCode = 1795
    private val faceRequestCode = 0x314

    // A failed bean leaves every view at its layout default; inside apply, unqualified getters
    // read the loaded user.
    private fun showStudentInfo(bean: BaseBean<UserEntity>) {
        if (bean.isSuccessful) {
            user = bean.target
            user?.apply {
                val photo = getPhoto()
                Log.e("photo===>", "$photo")
                // The photo passed in the intent wins; the loaded user's photo is used only when
                // no extra was given.
                var headPhoto = studentPhoto
                if (headPhoto == null) {
                    headPhoto = user?.photo
                }
                AvatarLoader.loadStudentAvatar(this@StudentInfoActivity, headPhoto, ivStudentPhoto, user?.gender ?: 1)
                tvStudentName.text = studentName
                // The class name is looked up from classId and falls back to an empty string when
                // no org matches.
                tvClassName.text = Commons.getInstance().getOrgEntityById(classId)?.name ?: ""
                tvParentUmber.text = getPLNumber()
                tvGender.text = if (user?.gender == 1) "男" else "女"
                tvPhone.text = getPhone()
                // The call icon is hidden when there is no phone number, so its click branch in
                // processClick is only reachable when a number is shown.
                if (getPhone().isNullOrEmpty()) {
                    ivPhone.visibility = View.GONE
                } else {
                    ivPhone.visibility = View.VISIBLE
                }
                tvPlace.text = getNativePlace()
                tvAddress.text = getAddress()
                tvBirth.text = DateHelper.toDashDate(user?.birthday)
                // The label switches to the update text only when a face is already collected;
                // otherwise the layout's text stays.
                if (user?.isCollectFace()!!) {
                    tvFace.text = "更新人脸"
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_student_info_new
    }

    override fun onResetSuccess() {
        ToastUtils.showShort("密码重置成功!")
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.apply {
            classId = getStringExtra("classId")
            studentId = getStringExtra("studentId")
            studentName = getStringExtra("studentName")
            studentPhoto = getStringExtra("studentPhoto")
            hasFace = getBooleanExtra("hasFace", false)
        }
    }

    override fun initData() {
        loadStudentInfo()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onNavigationClick(it) }
        setOnClick(tvResetStudent)
        setOnClick(tvResetParent)
        setOnClick(tvUpdate)
        setOnClick(tvFace)
        setOnClick(ivPhone)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // mToolbar must be assigned here before initListener attaches the back-navigation handler
        // to it.
        mToolbar = findView<Toolbar>(R.id.toolbar) as Toolbar
        setSupportActionBar(mToolbar)
        title = ""
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // After a successful edit, the caller also gets RESULT_OK, and this screen closes
                // rather than reloading.
                updateRequestCode -> {
                    setResult(Activity.RESULT_OK, intent)
                    onBackPressed()
                }
                faceRequestCode -> {
                    // Missing result data counts as not collected. The avatar is then reloaded
                    // from the returned path, and the screen stays open with RESULT_OK set for its
                    // caller.
                    if (data != null && data.getBooleanExtra("isCollect", false)) {
                        tvFace.text = "更新人脸"
                    } else {
                        tvFace.text = "人脸采集"
                    }
                    val avatarPath = data?.getStringExtra("avatarPath")
                    AvatarLoader.loadStudentAvatar(this,avatarPath,ivStudentPhoto,user?.gender?:1)
                    setResult(Activity.RESULT_OK,intent)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mToolbar.setBackgroundResource(R.color.transparent)
        // hasFace must already hold the intent extra here; since it defaults to false, the face
        // button otherwise stays hidden.
        tvFace.visibility = if(hasFace) View.VISIBLE else View.GONE
    }

    override fun processClick(v: View?) {
        when (v) {
            tvResetStudent -> {
                // Type 2 is passed for the student account and type 3 for the parent account; the
                // dialog shows the student's name with the parent suffix for the latter.
                confirmResetPassword(2, studentName)
            }
            tvResetParent -> {
                confirmResetPassword(3, "${studentName}家长")
            }
            tvUpdate -> {
                ARouter.getInstance().build("/manage/StudentAddedActivity")
                    .withString("classId", classId)
                    .withParcelable("entity", user)
                    .navigation(this, updateRequestCode)
            }
            tvFace -> {
                ARouter.getInstance().build("/base/FaceDetectionActivity")
                    .withString("titleStr", "人脸采集")
                    .withString("studentId", studentId)
                    .withBoolean("isFaceRegister", user?.isCollectFace() ?: false)
                    .navigation(this, faceRequestCode)
            }
            ivPhone -> {
                val phone = user?.phone
                if (!phone.isNullOrEmpty()) {
                    dialParentPhone(phone)
                }
            }
        }
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    private fun onResetPasswordConfirmed(type: Int, di: DialogInterface, which: Int) {
        // Resets one account; a null studentId is sent as an empty string inside a one-element
        // list.
        mPresenter.resetPassword(type, mutableListOf(studentId ?: ""))
    }

    private fun loadStudentInfo() {
        // The loaded bean is handed to showStudentInfo, which ignores it unless it reports
        // success.
        CommonModel().loadUserEntityDefault(studentId, 2, true)
            .`as`(bindAutoDispose())
            .subscribe {
                showStudentInfo(it)
            }
    }

    private fun dialParentPhone(phone: String) {
        // The CALL_PHONE permission is requested with a tip shown; PermissionDialCallback opens
        // the dialer only once it is granted.
        AndPermisstion.getInstance().newBuilder()
            .permissions(Manifest.permission.CALL_PHONE)
            .setShowTip(true)
            .request(PermissionDialCallback(phone, this))
    }

    private fun confirmResetPassword(type: Int, name: String?) {
        val builder = AlertDialog.Builder(this)
        // The message names the account and the fixed password it will be reset to; only the
        // positive button triggers the reset, and cancel just dismisses the dialog.
        builder.setMessage("是否将${name}密码重置为\"123456\"吗？")
        builder.setPositiveButton("确定"
        ) { di, which ->
            onResetPasswordConfirmed(type, di, which)
        }
        builder.setNegativeButton("取消",null)
        builder.create().show()
    }

}
