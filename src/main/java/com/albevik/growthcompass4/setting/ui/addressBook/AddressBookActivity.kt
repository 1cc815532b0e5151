/*
 * Shows a class's contact list sorted by pinyin, with section headers and a side index bar. The
 * presenter loads entries for classTeacherID and returns them through showAddressBook. Teachers
 * (userType 1) get a class picker filled from their linked lecturer classes, while other users use
 * their own classId. Typing in the search field filters the loaded entries, and tapping a row that
 * has a phone number opens the dialer once CALL_PHONE is granted. addressBookBeanList is the
 * backing list shared by the adapter and the decoration created in initView, and showAddressBook
 * refreshes it in place.
 */
package com.albevik.growthcompass4.setting.ui.addressBook

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.addressbook.AddressBookPresenter
import app.addressbook.AddressBookView
import app.index.impl.PinyinHelper
import app.index.impl.PinyinIndexProcessor
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.KeyboardUtils
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.permission_kt.AndPermisstion
import com.zenlavex.permission_kt.PermissionCallback
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.AddressBookEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.widget.ListPopupWindow
import com.albevik.base.widget.SuspensionDecoration
import com.albevik.growthcompass4.setting.R
import com.albevik.growthcompass4.setting.adapter.AddressBookAdapter
import kotlinx.android.synthetic.main.activity_address_book.*

@Route(path = "/setting/AddressBookActivity")
class AddressBookActivity : BaseActivity<AddressBookView, AddressBookPresenter>(), AddressBookView {

    // These three are created in initView; initListener and showAddressBook use them, so initView
    // must already have run.
    private lateinit var mManager: LinearLayoutManager
    private lateinit var mDecoration: SuspensionDecoration
    private lateinit var mAdapter: AddressBookAdapter
    private var userBean: UserBean? = null
    // The class id sent to the presenter; it stays null for a teacher with no matching linked
    // class, and then loadAddressBook receives null.
    private var classTeacherID: String? = null
    private var teacherClass: String? = null
    private var listPop: ListPopupWindow<OrgEntity>? = null
    override fun getLayoutId(): Int = R.layout.activity_address_book
    // Holds the full sorted result; modifyList builds a separate list for matches and never
    // changes this one.
    private val addressBookBeanList = mutableListOf<AddressBookEntity>()
    // Only filled for teachers, so for anyone else the class picker shows the empty-list toast.
    private val classList: MutableList<OrgEntity> = mutableListOf()

    override fun initData() {
        userBean = Commons.getInstance().userBean
        if (userBean?.userType == 1) {//教师才显示班级
            flClass.visibility = View.VISIBLE
        } else {//其他情况隐藏 默认都在当前班级
            flClass.visibility = View.GONE
        }
        // Must run before initABookData because it sets classTeacherID.
        initClassData()
        initABookData()
    }

    // For a teacher, it walks every org's child orgs and keeps those whose id is in lecturerClass.
    // For example, ids [B] against children [A, B, C] gives classList [B], and B becomes the
    // default class.
    private fun initClassData() {
        val orgEntities = Commons.getInstance().orgEntities
        if (userBean?.userType == 1) {//教师才显示班级
            val lecturerClass = mutableListOf<OrgEntity>()
            Commons.getInstance().getLinkedClass()?.apply {
                val selectClassList = this.lecturerClass
                //获取选中的班级
                //获取所有班级
                orgEntities?.forEach {
                    it.chidOrgList.forEach {
                        //选中班级
                        selectClassList?.apply {
                            if (this.contains(it.id)) {
                                lecturerClass.add(it)
                            }
                        }
                    }
                }
            }
            //  获取班级名称和班级id
            if (lecturerClass.isNotEmpty()) {
                val orgEntity = lecturerClass.first()
                teacherClass = orgEntity.name
                classTeacherID = orgEntity.id
                classList.addAll(lecturerClass)
                tvClass.text = teacherClass
            }
        } else {
            // For other users, the class comes from the user's own classId.
            classTeacherID = userBean?.classId
            orgEntities?.forEach {
                it.chidOrgList.forEach {
                    if (it.id == classTeacherID) {
                        teacherClass = it.name
                        // Because forEach is inline, this return leaves initClassData entirely at
                        // the first matching child org.
                        return
                    }
                }
            }
        }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        filterEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Filters again on every keystroke.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                modifyList(s.toString())
            }

        })
        filterEdit.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    KeyboardUtils.hideSoftInput(this)//隐藏软键盘
                    modifyList(filterEdit.text.toString())
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }
        setOnClick(flClass)
        setOnClick(tvClass)
        //点击拨打电话事件
        mAdapter.setOnItemClickListener { _, position ->
            val dataEntity = mAdapter.getItem(position)
            if (TextUtils.isEmpty(dataEntity.phoneNumber)) {
                return@setOnItemClickListener
            }
            val phoneNumber = dataEntity.phoneNumber
            callPhone(phoneNumber)
        }
    }

    /**
     * 拨打电话
     */
    private fun callPhone(phoneNumber: String) {
        // Only onGranted acts, and a denial does nothing. ACTION_DIAL opens the dialer with the
        // number filled in rather than placing the call.
        AndPermisstion.getInstance().newBuilder()
                .permissions(Manifest.permission.CALL_PHONE)
                .setShowTip(true)
                .request(object : PermissionCallback {
                    override fun onGranted() {
                        val intent = Intent()
                        intent.action = Intent.ACTION_DIAL
                        val data = Uri. parse("tel:$phoneNumber")
                        intent.data=data
                        startActivity(intent)
                    }

                    override fun onDenied(list: List<String>) {
                    }
                })
    }

    // An empty query shows the full list. Otherwise an entry is kept when, among other checks, its
    // name contains the text or its full pinyin starts with it; for example, "zh" keeps a name
    // whose pinyin begins with "zh".
    private fun modifyList(text: String) {
        var data = mutableListOf<AddressBookEntity>()
        val isFilter = TextUtils.isEmpty(text)
        if (isFilter) {
            data = addressBookBeanList
        } else {
            addressBookBeanList.forEach {
                var isContain = false
                val name = it.name
                val indexOf = name.indexOf(text)
                val contains = PinyinHelper.convertToPinyin(name)?.startsWith(text) == true
                val indexTag = PinyinHelper.indexTagOf(name)
                val nameTag = it.indexTag
                if (indexOf != -1
                        || contains
                        || nameTag == name
                        || indexTag == name) {
                    isContain = true
                }
                if (isContain) {
                    data.add(it)
                }
            }
        }
        // The adapter, the index bar and the header decoration all receive the same list, so the
        // rows, the index and the section headers stay aligned.
        mAdapter.notify(data)
        indexBar.setSourceDatas(data)
        mDecoration.setDatas(data)
    }

    private fun initABookData() {
        mPresenter.loadAddressBook(classTeacherID)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title = "通讯录"
        mManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = mManager
        // The decoration and the adapter share addressBookBeanList, so showAddressBook's in-place
        // refill reaches both.
        mDecoration = SuspensionDecoration(recyclerView.context, addressBookBeanList)
        mAdapter = AddressBookAdapter(addressBookBeanList)
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(mDecoration)
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
        indexBar.attachRecyclerView(recyclerView)
        indexBar.setTextView(tvSideBarHint)
        indexBar.refreshIndex()//设置点击屏幕提示框偏移量
        indexBar.setOrderly(true)//设置数据是否是有序的（这个按照各自的实际定）

    }

    // The tapped view is ignored; both class views open the picker.
    override fun processClick(v: View) {
        showClassPop()
    }


    /**
     * 显示班级弹框
     */
    private fun showClassPop() {
        if (classList.isEmpty()) {
            ToastUtils.showLong("没有可选班级!")
            return
        }
        // The popup is built once from classList and reused afterwards.
        if (listPop == null) {
            listPop = ListPopupWindow<OrgEntity>(this, 1f, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setItems(classList)
                setGravity(Gravity.CENTER)
                setItemClickListener { item, pos ->
                    val orgEntity = classList[pos]
                    tvClass.text = orgEntity.itemText
                    classTeacherID = orgEntity.id
                    // Reloads the contacts for the chosen class; showAddressBook then shows the
                    // full list without reapplying any search text.
                    initABookData()
                    listPop?.dismiss()
                }
            }
        }
        listPop?.showBelow(addressContainer, flClass)
    }

    // A null result clears the list. Otherwise the entries are sorted on a copy first, so the
    // adapter, index bar and decoration receive pinyin-ordered data.
    override fun showAddressBook(adds: List<AddressBookEntity>?) {
        addressBookBeanList.clear()
        adds?.let {
            val sorted = it.toMutableList()
            PinyinIndexProcessor().sortDatas(sorted)
            addressBookBeanList.addAll(sorted)
        }
        mAdapter.notify(addressBookBeanList)
        indexBar.setSourceDatas(addressBookBeanList)
        mDecoration.setDatas(addressBookBeanList)
    }
}
