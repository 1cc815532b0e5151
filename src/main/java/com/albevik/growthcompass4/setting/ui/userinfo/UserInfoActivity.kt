/*
 * Shows and edits the signed-in user's profile. initData picks a UserEntity by userType and
 * bindUserInfo fills the rows; each row click opens a dialog, the date picker, the album or the
 * phone-binding screen. Every edit writes to both the view and the shared userEntity, then
 * saveUserInfo sends a UserInfoBean built from the whole entity through mPresenter. Avatars go
 * from the album to a local preview, then through UploadHelper and mPresenter.uploadAvatar, and
 * showHeadImg stores the result. The upload Disposable is released in onDestroy.
 */
package com.albevik.growthcompass4.setting.ui.userinfo

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.setting.account.UserInfoPresenter
import app.setting.account.UserInfoView
import app.util.AvatarLoader
import app.util.DateHelper
import app.util.ServerUrls
import app.util.ThemeColors
import app.util.UploadHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.utils.TimeUtils
import com.zenlavex.lib.utils.ToastUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.UserEntity
import com.albevik.base.entity.UserInfoBean
import com.albevik.growthcompass4.setting.R
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_user_info.*
import java.text.SimpleDateFormat
import java.util.Locale

@Route(path = "/setting/UserInfoActivity")
class UserInfoActivity : BaseActivity<UserInfoView, UserInfoPresenter>(), UserInfoView {
    /**
     * Shared by every edit path and null until initData assigns it; while it is null, edits change
     * only the views and saveUserInfo sends null fields.
     */
    var userEntity: UserEntity? = null
    /**
     * Built on the first birthday tap and reused after that.
     */
    private var pickerView: TimePickerView? = null
    /**
     * Formats birthdays as strings such as 2015-03-07, which are stored in userEntity.birthday.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    /** 布尔值，是否更新了状态 */
    private var updateSucceeded = false

    /** 头像上传任务 */
    private var avatarUploadDisposable: Disposable? = null


    /**
     * processClick handles the ids of the views registered here.
     */
    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        setOnClick(iv_avatar)
        setOnClick(rl_editName)
        setOnClick(rl_sex)
        setOnClick(rl_address)
        setOnClick(rl_phone)
        setOnClick(rl_birthday)
        setOnClick(rl_hobby)
    }

    /**
     * For userType 2 or 3 the entity is fetched asynchronously, keyed by userId (type 2) or jzglxx
     * (type 3), with 2 as the second argument. Type 1 reuses the cached Commons entity. Any other
     * type, or a null userBean, binds nothing and leaves userEntity null.
     */
    override fun initData() {
        val userBean = Commons.getInstance().userBean
        when (userBean?.userType) {
            2, 3 -> {
                Commons.getInstance().getUserEntity(
                        if (userBean?.userType == 2)
                            userBean?.userId
                        else
                            userBean?.jzglxx,
                        2) {
                    userEntity = it
                    // An empty or null result still gets bound, so the rows show blanks or
                    // defaults after the toast.
                    if (it == null || it.isEmpty()) {
                        ToastUtils.showShort("未匹配到该学生!")
                    }
                    // The phone shown comes from the cached Commons entity, not from the fetched
                    // one.
                    bindUserInfo(userEntity, Commons.getInstance().userEntity?.phone)
                }
            }
            1 -> {
                userEntity = Commons.getInstance().userEntity
                bindUserInfo(userEntity, userEntity?.phone)
            }
        }
    }

    private fun bindUserInfo(entity: UserEntity?, phone: String?) {
        tv_name.text = entity?.name
        // A null phone shows 未绑定, and any other value is masked.
        tv_phone.text = if (phone == null) "未绑定" else maskPhone(phone)
        tv_birthday.text = if (TextUtils.isEmpty(entity?.birthday)) "未设置" else DateHelper.toDashDate(entity?.birthday)
        tv_hobby.text = if (TextUtils.isEmpty(entity?.hobby)) "" else entity?.hobby
        tv_address.text = entity?.address
        //头像处理根据不同用户身份，显示不同底色及图片内容
        AvatarLoader.loadUserAvatar(
                this@UserInfoActivity,
                entity?.photo,
                iv_avatar,
                entity?.userType ?: 1,
                entity?.gender ?: 1
        )

        // Any gender other than 1, including null, is shown as 女.
        tv_sex.text = if (entity?.gender == 1) "男" else "女"
        // userType 为 1 时隐藏生日、爱好和地址
        if (entity?.userType == 1) {
            tv_birthday.parent.let {
                it as View
                it.visibility = View.GONE
            }
            tv_hobby.parent.let {
                it as View
                it.visibility = View.GONE
            }
            tv_address.parent.let {
                it as View
                it.visibility = View.GONE
            }
        }

    }

    /**
     *  得到脱敏的手机号码
     */
    private fun maskPhone(phone: String?): String? {
        // Values of 6 or fewer characters come back unchanged. Longer ones have indices 3 to 6
        // replaced, so 13812345678 becomes 138****5678 and 1234567 becomes 123****.
        return try {
            if (TextUtils.isEmpty(phone) || phone!!.length <= 6) {
                phone
            } else {
                val out = StringBuilder()
                phone.forEachIndexed { index, c ->
                    if (index in 3..6) {
                        out.append('*')
                    } else {
                        out.append(c)
                    }
                }
                out.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            phone
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = getString(R.string.user_info)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_info
    }

    /**
     * The request code used for BindPhoneActivity and checked again in onActivityResult.
     */
    private val requestCodePhone = 774
    override fun processClick(v: View) {
        when (v.id) {
            R.id.rl_editName -> {
            }
            // 修改性别
            R.id.rl_sex -> {
                val sex = arrayOf("男", "女")
                // Index 0 is preselected only when gender is 1. Picking index 0 stores gender 1,
                // index 1 stores 2, and the change is saved at once.
                AlertDialog.Builder(this)
                        .setTitle(getString(R.string.select_gender))
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setSingleChoiceItems(sex,
                                if (userEntity?.gender == 1) 0 else 1
                        ) { dialog: DialogInterface, which: Int ->
                            dialog.dismiss()
                            tv_sex.text = sex[which]
                            if (which == 0) {
                                userEntity?.gender = 1
                            } else {
                                userEntity?.gender = 2
                            }
                            saveUserInfo()
                        }
                        .setNegativeButton("取消", null)
                        .show()
            }
            //修改地址
            R.id.rl_address -> {
                showEditDialog(2, userEntity?.address)
            }
            //修改手机
            R.id.rl_phone -> {
                // Opens the phone binding screen for a result, which onActivityResult reads.
                ARouter.getInstance()
                        .build("/setting/BindPhoneActivity")
                        .navigation(this, requestCodePhone)
            }
            //修改生日
            R.id.rl_birthday -> {
                showBirthdayPicker()
            }
            //修改爱好
            R.id.rl_hobby -> {
                showEditDialog(3, userEntity?.hobby)
            }


            R.id.iv_avatar -> {
                pickAvatar()
            }
        }

    }

    /**
     * Picks one image with the camera allowed and a 4-column grid, and hands the result to
     * onAlbumResult.
     */
    private fun pickAvatar() {
        val builder = Album.image(this)
        builder.singleChoice()
                .camera(true)
                .columnCount(4)
                .onResult {
                    onAlbumResult(it)
                }
                .start()
    }

    private fun onAlbumResult(list: ArrayList<AlbumFile>) {
        // Shows the local file at once, so the new avatar is visible before the upload finishes.
        // Only the first item is read, matching singleChoice.
        AvatarLoader.loadUserAvatarWithContext(
                this.getContext(),
                list[0].path, iv_avatar,
                userEntity?.userType ?: 1,
                userEntity?.gender ?: 1
        )
        val path = list[0].path
        uploadAvatar(path)
    }

    fun uploadAvatar(path: String) {
        // The Disposable is kept so that onDestroy can cancel an upload still in flight.
        avatarUploadDisposable = UploadHelper.uploadAuto(
                applicationContext,
                path,
                object : UploadHelper.UploadCallback {
                    override fun onSuccess(resultPath: String) {
                        val output =
                                if (TextUtils.isEmpty(resultPath) || (!resultPath.startsWith("http://") && !resultPath.startsWith("https://"))) {
                                    ServerUrls.getWebFileUrl() + resultPath
                                } else {
                                    resultPath
                                }
                        mPresenter.uploadAvatar(output)
                    }

                    override fun onFailure(errMsg: String?) {
                        ToastUtils.showShort(errMsg)
                    }
                }
        )
    }

    private fun showEditDialog(codeStatus: Int, currentSignature: String?) {
        val editText = EditText(this)
        // codeStatus selects the field: 1 is name, 2 is address, and 3 or any other value is
        // hobby.
        editText.hint = when (codeStatus) {
            1 -> {
                "请输入姓名"
            }
            2 -> {
                "请输入地址(不超过100字)"
            }
            3 -> {
                "请输入爱好(不超过50字)"
            }
            else -> {
                "请输入爱好(不超过50字)"
            }
        }

        // Name edits are prefilled from userEntity; the other fields use the value passed in.
        editText.setText(
                if (codeStatus == 1)
                    userEntity?.name
                else
                    currentSignature
        )
        // Address allows 100 characters and every other field 50. The LengthFilter stops typing
        // past that limit.
        val maxLength = if (codeStatus == 2)
            100
        else
            50
        editText.maxEms = maxLength
        //限制输入最大字符
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        val builder = AlertDialog.Builder(this)
        builder.setTitle(
                when (codeStatus) {

                    1 -> {
                        "请输入姓名"
                    }
                    2 -> {
                        "请输入地址"
                    }
                    3 -> {
                        "请输入爱好"
                    }
                    else -> "请输入爱好"
                }
        ).setIcon(android.R.drawable.ic_dialog_info).setView(editText)
                .setPositiveButton("确定") { dialog, which ->
                    val sb = editText.text.toString()
                    // Text containing any invalid character goes through the replace prompt;
                    // anything else is applied directly.
                    if (hasInvalidChars(sb)) {
                        // 询问是否将其替换
                        askReplaceInvalid(sb, codeStatus)
                    } else {
                        applyEdit(codeStatus, sb)
                    }
                }.setNegativeButton("取消") { dialog, which -> }.show()

    }

    /**
     * True if at least one character fails isInvalidChar.
     */
    fun hasInvalidChars(source: String) = source.any {
        isInvalidChar(it)
    }

    /**
     * A char counts as valid when it is 0x0, tab, LF, CR, in 0x20..0xD7FF or in 0xE000..0xFFFD.
     * Surrogate halves (0xD800..0xDFFF), which form emoji in UTF-16, are therefore invalid, as are
     * 0xFFFE and 0xFFFF.
     */
    private fun isInvalidChar(it: Char) =
            !(it.toInt() == 0x0 ||
                    it.toInt() == 0x9 ||
                    it.toInt() == 0xA ||
                    it.toInt() == 0xD ||
                    (it.toInt() in 0x20..0xD7FF) ||
                    (it.toInt() in 0xE000..0xFFFD) ||
                    (it.toInt() in 0x10000..0x10FFFF))


    private fun askReplaceInvalid(sb: String, codeStatus: Int) {
        // On confirm, only the valid characters are kept and applied, so ab followed by an emoji
        // becomes ab. Cancel discards the edit entirely.
        AlertDialog.Builder(this)
                .setMessage("输入的内容包含不支持内容，比如表情图像、乱码文字等!是否将其替换?")
                .setPositiveButton("确定") { _, _ ->
                    val builder = StringBuilder()
                    //只保留正确填入的
                    sb.forEach { c ->
                        if (!isInvalidChar(c)) {
                            builder.append(c)
                        }
                    }
                    applyEdit(codeStatus, builder.toString())
                }
                .setNegativeButton("取消") { _, _ ->

                }
                .show()
    }

    /**
     *  适用用户修改的属性
     */
    private fun applyEdit(codeStatus: Int, sb: String) {
        // The limits repeat the dialog's 100 and 50. Text over the limit shows a toast and returns
        // before anything is stored or saved.
        when (codeStatus) {
            1 -> {
                tv_name.text = sb
                userEntity?.name = sb

            }
            2 -> {
                if (sb.length > 100) {
                    ToastUtils.showShort("地址内容不能超过100字!")
                    return
                }
                tv_address.text = sb
                userEntity?.address = sb
            }
            else -> {
                if (sb.length > 50) {
                    ToastUtils.showShort("爱好内容不能超过50字!")
                    return
                }
                tv_hobby.text = sb
                userEntity?.hobby = sb
            }
        }
        // Reached only after the view and userEntity are both updated, so the bean reflects the
        // new value.
        saveUserInfo()

    }

    private fun saveUserInfo() {
        // The bean is rebuilt from the whole entity each time, so every edit resends all the
        // listed fields.
        mPresenter.updateUserInfo(
                UserInfoBean().apply {
                    userId = userEntity?.userId
                    name = userEntity?.name
                    // userType collapses to two values: 1 stays 1, and everything else, including
                    // null, becomes 2.
                    userType = if (userEntity?.userType == 1) 1 else 2
                    // Gender is only set when userEntity has one; otherwise the bean keeps its
                    // default.
                    userEntity?.gender?.let { gender = it }
                    contractAdress = userEntity?.address
                    // The avatar is sent from map, the field showHeadImg writes, not from photo.
                    headImgUrl = userEntity?.map
                    birthday = userEntity?.birthday
                    hobbies = userEntity?.hobby
                }
        )
    }

    // 以下为时间选择器的相关操作########

    private fun updateStatusBar() {
        // Restores the theme colour when the picker is dismissed.
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, false)
    }

    private fun updateStatusBarAlpha() {
        // Applies the theme colour with alpha 95 while the picker is showing.
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, 95, false)
    }

    private fun showBirthdayPicker() {
        if (pickerView == null) {
            // The setType flags enable only year, month and day. The chosen date is formatted,
            // shown, stored and saved in one step.
            pickerView = TimePickerBuilder(this@UserInfoActivity) { date, _ ->
                val dateStr = TimeUtils.date2String(date, dateFormat)
                tv_birthday.text = dateStr
                userEntity?.birthday = dateStr
                saveUserInfo()
            }.setType(booleanArrayOf(true, true, true, false, false,
                    false))
                    .build()

            pickerView?.setOnDismissListener {
                updateStatusBar()
            }
        }
        // Not null here, because the branch above creates the picker on first use.
        pickerView!!.show()
        updateStatusBarAlpha()

    }

    /**
     * Pushes the edited entity into Commons so that later reads see the new values.
     */
    override fun showUpdateSuccess() {
        updateSucceeded = true
        Commons.getInstance().updateUserEntity(userEntity)
    }

    override fun showHeadImg(uri: String?) {
        // A non-empty uri becomes the entity's map and is pushed to Commons. An empty one reloads
        // the avatar from the previous map, replacing the local preview.
        if (!TextUtils.isEmpty(uri)) {
            userEntity?.map = uri
            Commons.getInstance().updateUserEntity(userEntity)
        } else {
            AvatarLoader.loadUserAvatarWithContext(
                    this@UserInfoActivity.getContext(),
                    userEntity?.map, iv_avatar,
                    userEntity?.userType ?: 1,
                    userEntity?.gender ?: 1
            )
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on the phone request with RESULT_OK and data. The new phone is stored locally
        // and masked for display; saveUserInfo sets no phone field.
        if (requestCode == requestCodePhone && resultCode == Activity.RESULT_OK && data != null) {
            val phone = data.getStringExtra("phone")
            userEntity?.phone = phone
            tv_phone.text =maskPhone(phone)
        }

    }

    override fun onBackPressed() {
        // Returns photo and name through this activity's own intent as the result.
        intent.putExtra("photo", userEntity?.photo)
        intent.putExtra("name", userEntity?.name)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels a pending upload so its callback no longer reaches this activity.
        if (avatarUploadDisposable?.isDisposed == false) {
            avatarUploadDisposable?.dispose()
        }
    }
}
