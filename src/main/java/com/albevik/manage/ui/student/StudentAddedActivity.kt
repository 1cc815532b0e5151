/*
 * Screen that adds a new student or edits one passed in. It collects name, gender, ID number,
 * code, ethnic group, phone, native place, birthday, address and an avatar, then hands a
 * UserEntity to the presenter. handleIntent reads the optional entity and class id, and fillForm
 * prefills the form only when an entity came in. Picking an avatar shows it locally at once and
 * uploads it in the background, and the upload callback stores the remote address in photoPath.
 * Saving from the options menu copies the fields into the entity and calls the presenter, whose
 * success callback returns RESULT_OK and closes the screen.
 */
package com.albevik.manage.ui.student

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View

import app.student.presenter.StudentAddPresenter
import app.student.view.StudentAddView
import app.util.AvatarLoader
import app.util.DateHelper
import app.util.ServerUrls
import app.util.ThemeColors
import app.util.UploadHelper

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.yanzhenjie.album.Album

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.UserEntity
import com.albevik.base.widget.ListPopupWindow
import com.albevik.manage.R
import com.yanzhenjie.album.AlbumFile

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_student_added.*

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

@Route(path = "/manage/StudentAddedActivity")
class StudentAddedActivity : BaseActivity<StudentAddView, StudentAddPresenter>(), StudentAddView {

    /**
     * Student being edited when supplied through the intent; saveStudent creates one when null and
     * writes every field into it, so an edited entity is changed in place.
     */
    private var entity: UserEntity? = null
    private var classId: String? = null
    private var userBean: UserBean? = null
    /**
     * Avatar address saved as both map and masterMap. It starts as the edited student's photo and
     * changes only when an upload succeeds, so a save before the upload finishes keeps the earlier
     * value.
     */
    private var photoPath: String? = null
    private var photoLoadTask: Disposable? = null
    /**
     * Both the picker and the popup are built on first tap and reused afterwards.
     */
    private var datePicker: TimePickerView? = null
    private var ethnicPopup: ListPopupWindow<String>? = null

    /**
     * 1 for the male radio button, 2 for the female one.
     */
    private var gender = 1
    private val ethnicList = mutableListOf("汉族", "蒙古族", "回族", "藏族", "维吾尔族", "苗族", "彝族", "壮族",
            "布依族", "朝鲜族", "满族", "侗族", "瑶族", "白族", "土家族", "哈尼族", "哈萨克族",
            "傣族", "黎族", "傈僳族", "佤族", "畲族", "高山族", "拉祜族", "水族", "东乡族", "纳西族",
            "景颇族", "柯尔克孜族", "土族", "达斡尔族", "仫佬族", "羌族", "布朗族", "撒拉族", "毛南族",
            "仡佬族", "锡伯族", "阿昌族", "普米族", "塔吉克族", "怒族", "乌孜别克族", "俄罗斯族",
            "鄂温克族", "德昂族", "保安族", "裕固族", "京族", "塔塔尔族", "独龙族", "鄂伦春族",
            "赫哲族", "门巴族", "珞巴族", "基诺族")
    /**
     * First list entry until the popup or an edited entity's nation replaces it.
     */
    private var ethnic = ethnicList[0]

    override fun getLayoutId(): Int {
        return R.layout.activity_student_added
    }

    override fun initData() {
        userBean = Commons.getInstance().userBean
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("添加学生")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        tvEthnic.text = ethnic
        fillForm()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        setOnClick(ivHead)
        setOnClick(tvAdded)
        setOnClick(tvBirth)
        setOnClick(tvEthnic)
        // Only the two known button ids change gender; any other id leaves it unchanged.
        genderGroup.setOnCheckedChangeListener { _, i: Int ->
            when (i) {
                R.id.gender_man -> gender = 1
                R.id.gender_woman -> gender = 2
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_save, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every selected item, whatever its id, runs saveStudent before the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        saveStudent()
        return super.onOptionsItemSelected(item)
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            // Both extras may be absent, which leaves entity null for the add case.
            entity = intent.getParcelableExtra("entity")
            classId = intent.getStringExtra("classId")
        }
    }

    override fun processClick(v: View?) {
        when (v) {
            // Avatar and its label open the same single-image picker with camera. The whole branch
            // is skipped when the theme reports the parent package.
            ivHead, tvAdded -> {
                if (!ThemeColors.getInstance().isParentPackage) {
                    Album.image(this)
                            .singleChoice()
                            .camera(true)
                            .columnCount(4)
                            .onResult { list: ArrayList<AlbumFile> ->
                                AvatarLoader.loadUserAvatarWithContext(context, list[0].path, ivHead, entity?.userType
                                        ?: 1, entity?.gender ?: 1)
                                // The picked file is drawn at once from its local path, using user
                                // type 1 and gender 1 when adding. That same path is then
                                // uploaded.
                                val path = list[0].path
                                loadPhoto(path)
                            }
                            .start()
                }
            }
            tvBirth -> {
                if (datePicker == null) {
                    // The callback writes the formatted date into tvBirth, which saveStudent reads
                    // back. setType keeps only the first three fields, the date, without any time
                    // fields.
                    datePicker = TimePickerBuilder(this) { date: Date, _: View? ->
                        val format = DateHelper.formatDate(date)
                        tvBirth.text = format
                    }.setType(booleanArrayOf(true, true, true, false, false, false)).build()
                    datePicker!!.setOnDismissListener { setStatusBarColor() }
                }
                // The status bar is dimmed just before show and restored to the theme colour by
                // the dismiss listener.
                setStatusBarColorWithAlpha()
                datePicker?.show()
            }
            tvEthnic -> {
                if (ethnicPopup == null) {
                    ethnicPopup = ListPopupWindow<String>(this, 0.7f, 0.4f).apply {
                        setItems(ethnicList)
                        setItemClickListener { popupView: View, i: Int ->
                            ethnic = ethnicList[i]
                            // Index i picks the entry, and both the saved value and the label are
                            // updated before the popup closes.
                            tvEthnic.text = ethnic
                            ethnicPopup!!.dismiss()
                        }
                    }
                }
                ethnicPopup?.showBelow(mBaseLayout, tvEthnic)
            }
        }
    }


    override fun onAddSuccess() {
        ToastUtils.showShort("保存成功!")
        // Hands back the intent this screen was started with, unchanged, as the result.
        setResult(Activity.RESULT_OK, intent)
        onBackPressed()
    }

    fun loadPhoto(path: String) {
        photoLoadTask = UploadHelper.uploadAuto(applicationContext, path, object : UploadHelper.UploadCallback {
            override fun onSuccess(url: String) {
                // Relative paths get the file server address in front
                photoPath = if (TextUtils.isEmpty(url)) {
                    ServerUrls.getWebFileUrl() + url
                } else if (url.startsWith("http://") || url.startsWith("https://")) {
                    url
                } else {
                    ServerUrls.getWebFileUrl() + url
                }
            }

            // A failed upload only shows the message; photoPath keeps its previous value.
            override fun onFailure(error: String?) {
                ToastUtils.showShort(error)
            }
        })
    }

    private fun saveStudent() {
        val name = etName.text.toString()
        val idCard = etIdCard.text.toString()
        val code = etCode.text.toString()
        val phone = etPhone.text.toString()
        val nativePlace = etPlace.text.toString()
        val birth = tvBirth.text.toString()
        val address = etAddress.text.toString()
        // Name is the only required field; the other fields are saved as typed, even when empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("学生姓名不能为空!")
            return
        }
        if (entity == null) {
            entity = UserEntity()
        }
        entity?.map = photoPath
        entity?.masterMap = photoPath
        entity?.name = name
        entity?.gender = gender
        entity?.idNumber = idCard
        entity?.studentCode = code
        entity?.nation = ethnic
        entity?.phone = phone
        entity?.nativePlace = nativePlace
        // An empty birthday falls back to January 1 of the current year, formatted as year-01-01.
        entity?.birthday = if (TextUtils.isEmpty(birth)) defaultBirthday() else birth
        entity?.address = address
        entity?.classId = classId
        // The grade id is the parent of the class's org entry, and it stays null when no org entry
        // matches classId.
        val orgEntityById = Commons.getInstance().getOrgEntityById(classId)
        entity?.gradeId = orgEntityById?.parentId
        mPresenter.addStudent(entity)
    }

    private fun fillForm() {
        // Runs only in edit mode and retitles the screen. The avatar is shown from photo, while
        // saving writes map and masterMap.
        entity?.let {
            setTitle("修改学生")
            AvatarLoader.loadStudentAvatar(this, it.photo, ivHead, it.gender)

            photoPath = it.photo
            etName.setText(it.name)
            gender = it.gender
            // Any gender other than 1, such as 2 or 0, checks the female button.
            if (gender == 1) {
                gender_man.isChecked = true
            } else {
                gender_woman.isChecked = true
            }
            etIdCard.setText(it.idNumber)
            etCode.setText(it.studentCode ?: "")
            // A null nation keeps the current default for saving.
            ethnic = it.nation ?: ethnic
            tvEthnic.setText(it.nation)
            etPhone.setText(it.phone)
            etPlace.setText(it.nativePlace)
            // The stored birthday is converted with toDashDate for display, and saveStudent sends
            // the displayed text back.
            tvBirth.setText(DateHelper.toDashDate(it.birthday))
            etAddress.setText(it.address)
        }
    }

    private fun defaultBirthday(): String {
        return "${Calendar.getInstance().get(Calendar.YEAR)}-01-01"
    }

    /**
     * Restores the plain theme colour once the date picker closes.
     */
    private fun setStatusBarColor() {
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, false)
    }

    /**
     * Same theme colour with alpha 95, used while the date picker is open.
     */
    private fun setStatusBarColorWithAlpha() {
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, 95, false)
    }
}
