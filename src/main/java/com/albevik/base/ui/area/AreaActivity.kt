/*
 * Lets the user drill down through a nested area tree and then hands off to a school picker. The
 * presenter's loadAreas call leads to showAreaList, which fills currentAreas and pushes it as the
 * bottom level of areaStack. Each tapped item with children pushes its child list, and the toolbar
 * back arrow pops one level. Tapping a leaf opens AreaSchoolActivity for a result, and a
 * successful result is copied into this activity's own intent and returned to its caller.
 */
package com.albevik.base.ui.area

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evaluate.AreaPresenter
import app.ui.view.AreaListView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.albevik.base.R
import com.albevik.base.adapter.AreaAdapter
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.AreaBean
import com.albevik.base.widget.DiyDecoration
import java.util.Stack

/**
 * @description 选择区域
 */
@Route(path = "/base/AreaActivity")
class AreaActivity : BaseActivity<AreaListView, AreaPresenter>(), AreaListView {

    lateinit var mAdapter: AreaAdapter
    protected var currentAreas = mutableListOf<AreaBean>()
    /**
     * One list per level drilled into; after a pop, the top entry is the list shown again.
     */
    protected val areaStack = Stack<MutableList<AreaBean>>()
    /**
     * Only results carrying this code are handled in onActivityResult.
     */
    private val SCHOOL_REQUEST = 0x0314  // 选择学校请求码
    override fun getLayoutId(): Int {
        return R.layout.activity_area
    }

    override fun initData() {
        mPresenter.loadAreas()
    }

    private fun navigateBack(view: View) {
        // A size of 1 means only the top level remains, so back leaves the screen instead of
        // emptying the stack.
        if (areaStack.size > 1) {
            areaStack.pop()
            currentAreas = areaStack.peek()
            mAdapter.notify(currentAreas)
        } else {
            onBackPressed()
        }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { view -> navigateBack(view) }
        mAdapter.setOnItemClickListener { view, i -> onAreaItemClick(view, i) }
    }

    private fun onAreaItemClick(view: View, i: Int) {
        val item = mAdapter.getItem(i)
        // 判断是否还有子节点
        val list = item.childList
        // A null or empty child list marks a leaf, so its id and name go to the school picker
        // instead of opening a deeper level.
        if (null == list || list.isEmpty()) {
            ARouter.getInstance().build("/base/AreaSchoolActivity")
                    .withString("areaCode", item.id)
                    .withString("areaName", item.name)
                    .navigation(this, SCHOOL_REQUEST)
            return
        }
        currentAreas = list
        areaStack.push(list)
        mAdapter.notify(currentAreas)
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = "选择区域"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(DiyDecoration(recyclerView.context, LinearLayoutManager.VERTICAL, R.color.bg_main))
        // The adapter starts with the same list instance that showAreaList later fills.
        mAdapter = AreaAdapter(currentAreas)
        recyclerView.adapter = mAdapter
    }

    override fun processClick(view: View?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored; on RESULT_OK the screen closes
        // even when data is null, and in that case no result is set.
        if (Activity.RESULT_OK == resultCode && SCHOOL_REQUEST == requestCode) {
            data?.let {
                val schoolName = data.getStringExtra("schoolName")
                val schoolBg = data.getStringExtra("schoolBg")
                // Falls back to mode 1 when the picker sent no schoolMode.
                val logoType = data.getIntExtra("schoolMode", 1)
                intent.putExtra("schoolName", schoolName)
                intent.putExtra("schoolBg", schoolBg)
                intent.putExtra("schoolMode", logoType)
                setResult(Activity.RESULT_OK, intent)

            }
            onBackPressed()
        }
    }

    override fun showAreaList(areas: List<AreaBean>?) {
        areas?.forEach {
            currentAreas.add(it)
        }
        // The filled list is pushed after loading, so it becomes the root level that navigateBack
        // stops at.
        areaStack.push(currentAreas)
        mAdapter.notify(currentAreas)
    }

}
