/*
 * Shows the account's linked children in a two-column grid and lets the user pick the active
 * child, unlink other children with a long press, link more children through another screen, and
 * change the bound phone number. The intent flags read in handleIntent decide which panels
 * initView shows, so handleIntent has to run first. The students list is the same instance the
 * adapter holds, so edits here appear after the adapter is notified. Choosing a child stores its
 * id under the "CHILDREN" preference. When switching, it then rebinds the shared user and its
 * menus; otherwise it returns the child's ids to the caller.
 */
package com.albevik.growthcompass4.setting.ui.children

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.model.CommonModel
import app.util.SwitchConfig
import app.util.ThemeColors
import app.util.CacheSeriesStore
import app.setting.linkedaccount.LinkedAccountView
import app.setting.linkedaccount.LinkedAccountPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.adapter.ChildrensAdapter
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.setting.R

@Route(path = "/setting/ChildrensActivity")
class ChildrensActivity : BaseActivity<LinkedAccountView, LinkedAccountPresenter>(),LinkedAccountView {

    /**
     * Passed by reference to the adapter in initView, and replaced in place on every reload so the
     * adapter keeps seeing the same list.
     */
    private val students = mutableListOf<StudentEntity>()
    private lateinit var mAdapter :ChildrensAdapter
    /**
     * Null or empty shows the "not bound" phone text in initView.
     */
    private var phoneNumber: String? = null
    //选择当前学生Id
    private var currentChildId: String?=null
    //是否从选择学生进来
    private var isSwitch:Boolean = false
    // 是否是第一次登录
    private var isFirst:Boolean = false
    /**
     * Request codes that onActivityResult uses to tell the linking result from the phone-binding
     * result.
     */
    private val requestLinkAccount = 1030
    private val requestBindPhone = 1795 //跳转绑定手机
    /**
     * Stays null until onCreateOptionsMenu runs, so every use goes through a safe call.
     */
    private var linkedMenuItem: MenuItem? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_childrens
    }

    /**
     * The list is replaced only when a "childrens" extra is present; missing boolean extras
     * default to false.
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if(intent != null){
            val studentList = intent.getParcelableArrayListExtra<StudentEntity>("childrens")
            if(studentList!=null){
                students.clear()
                students.addAll(studentList)
            }

            isSwitch = intent.getBooleanExtra("isSwitch",false)
            isFirst = intent.getBooleanExtra("isFirst",false)
            phoneNumber = intent.getStringExtra("phoneNumber")
        }
    }

    override fun initData() {
        // Reads the same preference key that selectChild writes, so the adapter can highlight the
        // child that is already active.
        currentChildId = SPUtils.getInstance("CHILDREN").getString("CHILDREN")
        // mAdapter is lateinit and is created in initView, so this must run after initView or it
        // throws.
        mAdapter.markCurrentChild(currentChildId)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        setOnClick(findViewById(R.id.btnConfirm))
        setOnClick(findViewById(R.id.btnUpdatePhone))
        setOnClick(findViewById(R.id.btnExit))
        setOnClick(findViewById(R.id.btnSure))
        // A tap only moves the selection; nothing is applied until btnSure or btnConfirm is
        // pressed.
        mAdapter.setOnItemClickListener { _, position ->
            mAdapter.selectPosition(position)
        }
        // Unlinking is refused when only one child remains, or when the pressed child is the
        // active one. Returning true consumes the long press.
        mAdapter.setOnItemLongClickListener { _, position ->

            if(students.size == 1){
                showTipDialog("当前账号仅一个关联孩子，不能解除绑定!")
            }else{
                val data = mAdapter.getItem(position)
                if(currentChildId == data.id){
                    showTipDialog("解除的孩子为当前主使用孩子,请把当前的主使用孩子设置为其他孩子后，在尝试解除绑定!")
                }else{
                    showUnbindDialog(data)
                }
            }
            true
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = "请确认"
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // Two children per row.
        recyclerView.layoutManager = GridLayoutManager(this,2)
        mAdapter  = ChildrensAdapter(students)
        recyclerView.adapter = mAdapter

        // On first login the confirm/update-phone panel is shown and the added-children panel is
        // hidden.
        if(isFirst){
            //第一次登陆不显示add
            findViewById<LinearLayout>(R.id.llOption).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llAdded).visibility = View.GONE
        }else{
            //从选择学生进来，隐藏这个option
            findViewById<LinearLayout>(R.id.llOption).visibility = View.GONE
        }
        if(phoneNumber.isNullOrEmpty()){
            findViewById<AppCompatTextView>(R.id.tvPhonenumber).text = "手机号:未绑定"
        }else{
            findViewById<AppCompatTextView>(R.id.tvPhonenumber).text = "手机号:$phoneNumber"
        }
        //从选择学生进来，隐藏这个option,显示btn
        if(isSwitch){
            findViewById<LinearLayout>(R.id.llOption).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llAdded).visibility = View.VISIBLE
        }
        // 应用圆角按钮背景
        ThemeColors.getInstance().applyThemeBackground(findViewById<AppCompatButton>(R.id.btnSure), 6.0f)
    }

    override fun processClick(v: View?) {
        // Each branch looks the view up again by id and compares references.
        if(v == findViewById<AppCompatButton>(R.id.btnConfirm)){
            //确定，判断是否只有一个孩子，有一个就切换为这个孩子
            val userBean = Commons.getInstance().userBean
            // Sent on confirm and on phone update alike; the callback onVirtualStudentCreated does
            // nothing here.
            mPresenter.createVirtualStudent(userBean?.userId)
            // With exactly one child it is applied at once. Otherwise the list panel and the link
            // menu item are revealed so the user can pick a child.
            if(students.size==1){
                selectChild(students[0])
            }else{
                findViewById<LinearLayout>(R.id.llOption).visibility = View.GONE
                linkedMenuItem?.let {
                    it.isVisible = true
                }
                findViewById<LinearLayout>(R.id.llAdded).visibility = View.VISIBLE

            }
        }else if(v == findViewById<AppCompatButton>(R.id.btnUpdatePhone)){
            //修改手机号
            val userBean = Commons.getInstance().userBean
            mPresenter.createVirtualStudent(userBean?.userId)
            ARouter.getInstance()
                .build("/setting/BindPhoneActivity")
                .withBoolean("checkAccount",true)
                .navigation(this,requestBindPhone)
        }else if(v == findViewById<AppCompatButton>(R.id.btnExit)){
            //退出登录
            onBackPressed()
        }else if(v == findViewById<AppCompatButton>(R.id.btnSure)){
            // With no selection, a toast is shown and the click returns without applying anything.
            val data = mAdapter.selectedStudent() ?: run {
                ToastUtils.showShort("请选择一个孩子!")
                return
            }
            selectChild(data)
        }
    }

    /*********************************赋值学生id开始**************************************/
    private fun selectChild(data: StudentEntity) {
        Log.e("hasChildren","hasChildren==================="+data.id)
        // Saved before either branch, so the choice persists even when the later steps do not run.
        SPUtils.getInstance("CHILDREN").put("CHILDREN",data.id)
        // In switch mode the shared user is rebound in place. Otherwise the ids go back as extras
        // on the activity's own intent, for example childrenId, classId and gradeId.
        if(isSwitch){
            applyChildBinding(data.classId,data.gradeId, data.id)

        }else {
            intent.putExtra("childrenId", data.id)
            intent.putExtra("classId", data.classId)
            intent.putExtra("gradeId", data.gradeId)
            setResult(Activity.RESULT_OK, intent)
            onBackPressed()
        }
    }

    /**
     * 显示解除绑定对话框
     */
    private fun showUnbindDialog(data:StudentEntity){
        AlertDialog.Builder(this)
            .setTitle("温馨提示:")
            .setMessage("是否解除与${data.name}的账号关联?")
            .setNegativeButton("取消",null)
            .setPositiveButton("确定") { di: DialogInterface?, i: Int ->
                val id = data.id
                val userBean = Commons.getInstance().userBean
                unbindChild(id, userBean?.userId)
            }.create().show()
    }

    private fun unbindChild(id: String?, userId: String?) {
        // A null child id returns early without calling the presenter.
        mPresenter.unlinkStudent(id ?: return, userId)
    }

    private fun showTipDialog(msg:String){
        AlertDialog.Builder(this)
            .setTitle("温馨提示:")
            .setMessage(msg)
            .setPositiveButton("确定",null)
            .create().show()
    }



    override fun onVirtualStudentCreated() {

    }

    override fun onStudentUnlinked(id: String) {
        // Removes the last entry with the unlinked id. The active child is then marked again,
        // because positions shift after a removal.
        val index = students.indexOfLast { it.id == id }
        // indexOfLast returns -1 when no student has this id, and then nothing is removed.
        if (index >= 0) students.removeAt(index)
        mAdapter.markCurrentChild(currentChildId)
        // notify gets the same list instance the adapter already holds.
        mAdapter.notify(students)
    }

    /**
     * Everything after setting currentChildId sits inside userBean?.let. With no user, nothing is
     * rebound and the screen stays open.
     */
    private fun applyChildBinding(classId: String?,gradeId: String?, childId: String?) {
        currentChildId = childId
        val userBean = Commons.getInstance().userBean
        userBean?.let {
            it.classId = classId
            it.gradeId = gradeId
            // The child id is stored in jzglxx as well as in currentChildId.
            it.jzglxx = childId
            if (ThemeColors.getInstance().isParentPackage){
                val orgEntity = Commons.getInstance().getOrgEntityById(classId)
                // Falls back to section 1 when no org entity or section is found for the class id.
                it.section = orgEntity?.section?:1
            }
            Commons.getInstance().userBean = it  //然后重新调用更新学生信息
            // Cleared so that a child entity cached for the previous child is not reused.
            Commons.getInstance().childrenEntity = null
            loadMenuEntities(it)
            // The result is set and the screen closes right after loadMenuEntities starts. A
            // remote menu load can therefore finish after this activity is gone.
            setResult(Activity.RESULT_OK, intent)
            onBackPressed()
        }
    }

    private fun loadMenuEntities(userBean: UserBean) {
        val menuEntities = Commons.getInstance().getMenuEntitiesFromDb(
            userBean.userId,
            userBean.userType,
            userBean.section
        )
        // Menus are fetched remotely when CacheSeriesStore reports a new version for 26 or when
        // the stored menus are null or empty. Otherwise the stored menus are used directly.
        if (CacheSeriesStore.hasNewVersionFor(26) || menuEntities.isNullOrEmpty()
        ) {
            CommonModel().loadMenus(
                userBean.orgId, userBean.userType, userBean.userId, userBean.section
            ).subscribe { bean -> onMenuRefreshed(bean) }
        } else {
            // Copied into a mutable list before being put on the shared holder.
            Commons.getInstance().menuEntities = menuEntities.toMutableList()
            SwitchConfig.getInstance().silentMode = true
        }

    }

    /**
     * The fetched bean is ignored; only silentMode is set, as in the cached path.
     */
    private fun onMenuRefreshed(bean: BaseBean<*>?) {
        SwitchConfig.getInstance().silentMode = true
    }
    /*********************************赋值学生id结束**************************************/

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The link item is hidden on first login. It reappears after a multi-child confirm or
        // after returning from phone binding.
        menuInflater.inflate(R.menu.menu_linked, menu)
        linkedMenuItem = menu?.findItem(R.id.menu_linked)
        if(isFirst){
            linkedMenuItem?.let {
                it.isVisible = false
            }
        }
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //跳转输入登录信息
        if(students.size >=4 ){
            ToastUtils.showShort("最多只能关联4个学生!")
            return false
        }
        ARouter.getInstance()
            .build("/setting/LinkedAccountActivity")
            .navigation(this,requestLinkAccount)
        return super.onOptionsItemSelected(item)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored.
        if(resultCode== Activity.RESULT_OK){
            if(requestCode==requestLinkAccount){
                if(data!=null)
                {
                    // A successful link returns the whole child list, which replaces the current
                    // list rather than being appended to it.
                    val studentList = data.getParcelableArrayListExtra<StudentEntity>("childrens")
                    if(studentList!=null){
                        students.clear()
                        students.addAll(studentList)
                        mAdapter.notify(students)
                    }
                }
            }else if(requestCode ==requestBindPhone){
                //这里是从绑定页面返回
                findViewById<LinearLayout>(R.id.llOption).visibility = View.GONE
                // After a successful phone binding, the list layout is shown in the same way as a
                // multi-child confirm.
                linkedMenuItem?.let {
                    it.isVisible = true
                }
                findViewById<LinearLayout>(R.id.llAdded).visibility = View.VISIBLE
            }
        }
    }
}
