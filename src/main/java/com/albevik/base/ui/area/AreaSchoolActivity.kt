/*
 * Lists the schools for one area code, lets the user search and pick one, and on confirm stores
 * that school's endpoints and branding and returns them to the caller. handleIntent reads areaCode
 * and areaName first, so initView can use the name as the title and initData can ask the presenter
 * for that area's schools. showAreas keeps every returned entry in schoolList but shows only the
 * type 1 entries. Each search builds a new filtered list from schoolList, and the adapter tracks
 * the selected row. The menu action saves the selection, switches the network base URL and
 * finishes with RESULT_OK.
 */
package com.albevik.base.ui.area

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evaluate.AreaCodePresenter
import app.util.CacheManager
import app.util.ThemeColors
import app.ui.view.AreaView
import app.index.impl.PinyinHelper
import app.net.RetrofitClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.R
import com.albevik.base.adapter.AreaSchoolAdapter
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.AreaBean
import com.albevik.base.widget.DiyDecoration
import com.albevik.base.widget.SearchView

/**
 * @description 选择学校
 */
@Route(path = "/base/AreaSchoolActivity")
class AreaSchoolActivity : BaseActivity<AreaView, AreaCodePresenter>(), AreaView {
    override fun processClick(view: View?) {

    }

    private var areaCode: String? = null
    private var areaName: String? = null

    lateinit var mAdapter: AreaSchoolAdapter
    /**
     * Full, unfiltered result set that filtering reads from; only showAreas adds to it.
     */
    var schoolList = mutableListOf<AreaBean>()
        private set

    override fun getLayoutId(): Int {
        return R.layout.activity_area_school
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            areaCode = intent.getStringExtra("areaCode")
            areaName = intent.getStringExtra("areaName")
        }
    }


    override fun initData() {
        mPresenter.loadAreasByCode(areaCode)
    }

    private fun navigateBack(view: View) {
        onBackPressed()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { view -> navigateBack(view) }
        mAdapter.setOnItemClickListener { view, i -> onSchoolItemClick(view, i) }
        findViewById<SearchView>(R.id.searchView).setOnSearchClickListener { s -> filterSchools(s) }
    }

    private fun onSchoolItemClick(view: View, i: Int) {
        // The adapter holds the selection, and confirmSelection reads it back.
        mAdapter.selectItem(i)
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = areaName
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(DiyDecoration(recyclerView.context, LinearLayoutManager.VERTICAL,
                R.color.bg_main))
        mAdapter = AreaSchoolAdapter(schoolList)
        recyclerView.adapter = mAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sure, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item triggers confirmation, whichever one was tapped.
        confirmSelection()
        return super.onOptionsItemSelected(item)
    }


    /**
     * 学校筛选
     * @param name 搜索关键字
     */
    private fun filterSchools(name: String?) {
        val defaultList: MutableList<AreaBean>
        // A null or empty query restores the default view, which shows only type 1 entries.
        if (TextUtils.isEmpty(name)) {
            defaultList = mutableListOf<AreaBean>()
            for (schoolBean in this.schoolList) {
                if (schoolBean.type == 1) {
                    defaultList.add(schoolBean)
                }
            }
            mAdapter.notify(defaultList)
            return
        } else {
            defaultList = mutableListOf<AreaBean>()
            for (schoolBean in this.schoolList) {

                // A query equal to this fixed keyword, with case ignored, skips name matching and
                // shows only type 2 entries, which the default view never shows.
                if (name.equals("junfatest", ignoreCase = true)) {
                    if (schoolBean.type == 2) {
                        defaultList.add(schoolBean)
                    }
                } else {
                    // An entry matches when the query is a substring of its name or of its
                    // first-letter string, or equals its full pinyin exactly.
                    val matchList = PinyinHelper.getPinyinFirstLetter(schoolBean.name)
                    if (schoolBean.name!!.contains(name!!) ||
                            (null != matchList && matchList!!.contains(name)) ||
                            PinyinHelper.getPinyinFull(schoolBean.name) == name) {
                        defaultList.add(schoolBean)
                    }
                }
            }
        }
        mAdapter.notify(defaultList)
    }

    private fun confirmSelection() {
        // If nothing is selected, a toast asks the user to choose a school and the screen stays
        // open.
        val selected = mAdapter.selectedItem() ?: run {
            ToastUtils.showShort("请选择学校!")
            return
        }
        // The base URL is switched here, so later requests through RetrofitClient go to the chosen
        // school's API address.
        RetrofitClient.getInstance().updateBaseUrl(selected!!.apiAddress!!)
        // The endpoints are saved under the BaseUrl preference group, and the name, background and
        // mode under school_name.
        val sp = SPUtils.getInstance("BaseUrl")
        sp.put("BaseUrl", selected!!.apiAddress)
        sp.put("faceApi", selected!!.faceApi)
        sp.put("helpCenter", selected!!.webPath)
        val sp1 = SPUtils.getInstance("school_name")
        sp1.put("school_name", selected!!.name)
        sp1.put("school_bg", selected!!.landingPage)
        sp1.put("school_mode", selected!!.logoType)
        // AreaActivity forwards schoolName, schoolBg and schoolMode from these extras; it does not
        // read schoolLogo.
        intent.putExtra("schoolName", selected!!.name)
        intent.putExtra("schoolBg", selected!!.landingPage)
        intent.putExtra("schoolLogo", selected!!.logoPath)
        intent.putExtra("schoolMode", selected!!.logoType)
        setResult(Activity.RESULT_OK, intent)
        onBackPressed()
        // These run after onBackPressed has been called: the repository cache is reset and the
        // school's theme color is saved.
        CacheManager.getLazyInstance().resetRepository()
        ThemeColors.getInstance().saveThemeColor(selected!!.themeColor)

    }

    override fun showAreas(schoolBeanList: List<AreaBean>?) {
        // Every returned entry goes into schoolList, but only type 1 entries reach the adapter.
        val defaultList = mutableListOf<AreaBean>()
        schoolBeanList?.let {
            for (schoolBean in schoolBeanList!!) {
                if (schoolBean.type == 1) {
                    defaultList.add(schoolBean)
                }
                schoolList.add(schoolBean)
            }
        }
        mAdapter.notify(defaultList)
    }

}
