/*
 * Builds a four-column grid of exchange menu tiles from the "childList" menu entries passed in the
 * launching intent. handleIntent fills managerBeans, giving each known code a local drawable and a
 * fallback Chinese label when the entry has no name. initView wraps that list in
 * ExchangeCenterManagerAdapter, and initListener hooks tile taps. A tap reads the tile back from
 * the adapter, converts it to a MenuEntity and hands it to MenuNavigator with the current user's
 * id.
 */
package com.albevik.growthcompass4.exchange.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.MenuNavigator

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.MenuEntity
import com.albevik.growthcompass4.exchange.R
import com.albevik.growthcompass4.exchange.adapter.ExchangeCenterManagerAdapter
import com.albevik.growthcompass4.exchange.bean.ExchangeManagerBean

/**
 * 兑换中心Activity
 *
 */
@Route(path = "/exchange/ExchangeCenterActivity")
class ExchangeCenterActivity : BaseActivity<IView, BasePresenter<IView>>() {

    /**
     * Read from the intent's "title" extra and applied to the toolbar in initView; it stays null
     * when the extra is absent.
     */
    private var title: String? = null
    /**
     * Must be filled before initView passes it to the adapter constructor, so handleIntent has to
     * run first for the grid to show any tiles.
     */
    val managerBeans = mutableListOf<ExchangeManagerBean>()
    /**
     * Assigned only in initView; initListener and onMenuItemClick use it, so calling them before
     * initView throws UninitializedPropertyAccessException.
     */
    lateinit var menuAdapter : ExchangeCenterManagerAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_exchange_center
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            title = it.getStringExtra("title")
            // Null when the extra is missing; nothing is added and the grid stays empty.
            val menuEntities: ArrayList<MenuEntity>? = it.getParcelableArrayListExtra("childList")
            menuEntities?.forEach {
                val exchangeManagerBean = ExchangeManagerBean()
                exchangeManagerBean.code = it.codeOREId
                exchangeManagerBean.logoPath = it.logo
                exchangeManagerBean.name = it.name
                // Codes not matched here keep whatever name they came with, and logo stays unset.
                // Example: code "Scoreboard" with an empty name gets ic_exchange_score_rank and
                // the name "积分榜", while a name of "Top" is kept as "Top".
                when (it.codeOREId) {
                    "ExchangeTransaction" -> {
                        exchangeManagerBean.logo = R.drawable.ic_exchange_deal
                        if (exchangeManagerBean.name.isNullOrEmpty()) exchangeManagerBean.name = "完成交易"
                    }
                    "TransactionRecord" -> {
                        exchangeManagerBean.logo = R.drawable.ic_exchange
                        if (exchangeManagerBean.name.isNullOrEmpty()) exchangeManagerBean.name = "交易记录"
                    }
                    "CancelTransaction" -> {
                        exchangeManagerBean.logo = R.drawable.ic_deal_l
                        if (exchangeManagerBean.name.isNullOrEmpty()) exchangeManagerBean.name = "撤销交易"
                    }
                    "Scoreboard" -> {
                        exchangeManagerBean.logo = R.drawable.ic_exchange_score_rank
                        if (exchangeManagerBean.name.isNullOrEmpty()) exchangeManagerBean.name = "积分榜"
                    }
                    "ChangeTheQuery" -> {
                        exchangeManagerBean.logo = R.drawable.ic_exchange_query
                        if (exchangeManagerBean.name.isNullOrEmpty()) exchangeManagerBean.name = "兑换查询"
                    }
                    "TransactionFace" ->{
                        exchangeManagerBean.logo = R.drawable.icon_exchange_face
                        if (exchangeManagerBean.name.isNullOrEmpty()) exchangeManagerBean.name = "人脸兑换"
                    }
                    "TransactionClass" ->{
                        exchangeManagerBean.logo = R.drawable.icon_exchange_class
                        if (exchangeManagerBean.name.isNullOrEmpty()) exchangeManagerBean.name = "兑换查询-班级"
                    }
                }

                // Every entry is added, including unknown codes, in the order the intent lists
                // them.
                managerBeans.add(exchangeManagerBean)
            }
        }
    }


    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackClick(it)
        }
        // The position is an adapter index, which onMenuItemClick resolves through getItem.
        menuAdapter.setOnItemClickListener { view, position ->
            onMenuItemClick(view, position)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(title)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        val mRecyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // Four tiles per row, so the seven known codes lay out as a row of four and a row of
        // three.
        mRecyclerView.layoutManager = GridLayoutManager(mRecyclerView.context, 4)
        menuAdapter = ExchangeCenterManagerAdapter(managerBeans)
        mRecyclerView.adapter = menuAdapter
    }

    override fun initData() {

    }

    override fun processClick(v: View?) {

    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * The user id is null when Commons holds no user bean; it is passed to the navigator as is.
     */
    private fun onMenuItemClick(v: View, position: Int) {
        val menuBean = menuAdapter.getItem(position)
        val menu = menuBean.toMenuEntity()
        val userBean = Commons.getInstance().userBean
        MenuNavigator.navigateToMenu(menu, userBean?.userId)
    }

    /**
     * Carries only the name and code back; menuId and parentId are set blank, and logo and
     * logoPath are not carried over.
     */
    private fun ExchangeManagerBean.toMenuEntity(): MenuEntity {
        return MenuEntity().apply {
            name = this@toMenuEntity.name
            codeOREId = this@toMenuEntity.code
            menuId = ""
            parentId = ""
        }
    }
}
