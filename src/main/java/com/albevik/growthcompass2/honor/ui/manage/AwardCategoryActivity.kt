/*
 * Shows a four-column grid of award categories and, on a tap, forwards to the create-award screen
 * with the chosen category. initParams fills the list from the launching intent, keeping only
 * categories whose categoryType equals the memberType extra (default 1) and whose level list is
 * non-empty. initView then hands that list to the adapter. initListener uses the adapter created
 * in initView, so initView has to run first. When navigating, the incoming extras are passed on
 * without the category list and with the chosen category added.
 */
package com.albevik.growthcompass2.honor.ui.manage

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.listener.ItemClickListener
import app.util.ThemeColors
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.entity.AwardCategoryBean
import com.albevik.growthcompass2.honor.R
import com.albevik.growthcompass2.honor.adapter.AwardCategoryAdapter
import com.albevik.growthcompass2.honor.databinding.ActivityAwardCategoryBinding
import com.albevik.growthcompass2.honor.ui.manage.viewmodel.AwardManageViewModel

@Route(path = "/honor/AwardCategoryActivity")
class AwardCategoryActivity : BaseVMActivity<ActivityAwardCategoryBinding, AwardManageViewModel>() {
    /**
     * The adapter is built around this same list, so it must be filled before initView.
     */
    private val categoryList = mutableListOf<AwardCategoryBean>()
    private lateinit var categoryAdapter: AwardCategoryAdapter

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_award_category

    override fun initData() {
    }

    override fun initListener() {
        categoryAdapter.apply {
            setOnItemClickListener(object :ItemClickListener{
                override fun onItemClickListener(view: View, position: Int) {
                    // this@apply is the adapter, not the anonymous listener.
                    val data = this@apply.getItem(position) as AwardCategoryBean
                    navigateToCreate(data)
                }
            })
        }
    }

    override fun initParams() {
        intent?.let {
            val memberType = it.getIntExtra("memberType", 1)
            // This local shadows the field, which is why the field is reached through
            // this.categoryList below.
            val categoryList = it.getParcelableArrayListExtra<AwardCategoryBean>("categoryList")
            categoryList?.forEach { bean ->
                if (bean.categoryType == memberType) {
                    // Categories without levels are dropped, so every listed category has at least
                    // one level.
                    if (bean.categoryLevelList?.isNullOrEmpty() == false) {
                        this.categoryList.add(bean)
                    }
                }
            }
        }
    }

    override fun initView() {
        setNavigationIcon(R.drawable.icon_nav_back)
        setToolBarBackgroundColor(ThemeColors.getInstance().themeColor)
        setTitle("请选择类别")
        binding.categoryRecycler.apply {
            this.layoutManager = GridLayoutManager(this.context, 4)
            categoryAdapter = AwardCategoryAdapter(categoryList).also {
                // Shown when the filtered list is empty, for example when no category matches
                // memberType.
                it.emptyView = emptyView()
            }
            this.adapter = categoryAdapter
        }
    }

    override fun processClick(view: View?) {
    }

    private fun emptyView():TextView {
        return TextView(this).apply {
            this.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            this.gravity = Gravity.CENTER
            this.text = "没有类别可选择!"
        }
    }

    private fun navigateToCreate(data: AwardCategoryBean) {
        val bundle = intent?.extras
        // The category list is dropped from the forwarded extras; the rest, such as memberType, go
        // on to the create screen along with the chosen category.
        bundle?.remove("categoryList")
        ARouter.getInstance().build("/honor/HonorCreateActivity")
            .with(bundle)
            .withParcelable("categoryBean", data)
            .navigation()
    }

    override fun initVariableId(): Int = -1
}
