/*
 * Shows the balance of the student linked to the signed-in parent and opens the exchange screens
 * from it. initData chains callbacks to get the term, then the student entity, and then asks the
 * presenter for that student's score. showAmount stores the raw amount in preferences and displays
 * it cut to two decimals. Taps on the balance open the record screen. The exchange button opens
 * the exchange screen, carrying the displayed balance and the student's details. Once a balance
 * has arrived, every resume queries it again for the same student.
 */
package com.albevik.growthcompass4.exchange.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.SPUtils
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserEntity
import com.albevik.growthcompass4.exchange.R
import app.exchange.presenter.StudentScorePresenter
import app.exchange.view.AmountView
import java.math.RoundingMode
import java.text.DecimalFormat

@Route(path = "/exchange/ParentExchangeFragment")
class ParentExchangeFragment : BaseFragment<AmountView, StudentScorePresenter>(), AmountView {

    private var term: TermEntity? = null
    /**
     * Stays null until the user-entity callback fires, so an early tap on exchange sends null
     * student extras and gender 1.
     */
    private var user: UserEntity? = null
    /**
     * Set only by showAmount, so onResume does not query before initData has found the student.
     */
    private var balanceLoaded = false

    private lateinit var llBlance: LinearLayout
    private lateinit var tvBalance: TextView
    private lateinit var tvExchange: TextView


    companion object {}

    override fun showAmount(amount: Double) {
        balanceLoaded = true
        // Stores the full, unrounded amount as text under the "score" key of the "exchangeScore"
        // preferences.
        SPUtils.getInstance("exchangeScore").put("score", amount.toString())
        tvBalance.text = formatScore(amount)
    }

    fun loadBalance(studentId: String?, studentName: String?) {
        mPresenter.queryScore(studentId,studentName)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_parent_exchange
    }

    override fun initData() {
        val userEntity = Commons.getInstance().getUserBean()
        // The nesting fixes the order: the term comes first, then the student entity, and only
        // then the balance query.
        Commons.getInstance().getTermEntity { term ->
            this.term = term
            Commons.getInstance().getUserEntity(2, userEntity?.jzglxx) { entity ->
                user = entity
                loadBalance(entity.userId, entity.userName)
            }
        }
    }

    override fun initListener() {
        setOnClick(llBlance)
        setOnClick(tvBalance)
        setOnClick(tvExchange)
    }

    override fun initView() {
        llBlance = findView(R.id.ll_blance)
        tvBalance = findView(R.id.tv_balance)
        tvExchange = findView(R.id.tv_exchange)
    }

    override fun loadData() {

    }

    // Two decimals, always rounded down
    private fun formatScore(score: Double): String {
        val decimalFormat = DecimalFormat("0.00")
        decimalFormat.roundingMode = RoundingMode.FLOOR
        // FLOOR rounds toward negative infinity, e.g. 12.349 becomes "12.34" and -1.001 becomes
        // "-1.01".
        return decimalFormat.format(score)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun processClick(v: View) {
        when {
            // The balance row and the amount text lead to the same record screen.
            v == llBlance || v == tvBalance -> {
                ARouter.getInstance().build("/exchange/ExchangeBlanceRecordActivity").navigation()
            }
            v == tvExchange -> {
                ARouter.getInstance().build("/exchange/ExchangeActivity")
                    .withDouble("score",tvBalance.text.toString().toDoubleOrNull() ?: 0.0)
                    .withString("studentId", user?.userId)
                    .withString("studentCode", user?.studentCode)
                    .withString("studentName", user?.name)
                    .withString("classId", user?.classId)
                    .withString("clazzName", Commons.getInstance().getOrgEntityById(user?.classId)?.name)
                    .withString("photoPath", user?.photo)
                    .withInt("gender", user?.gender ?: 1)
                    .navigation()
            }
        }
    }

    // Refreshes the balance once it has been loaded at least once
    override fun onResume() {
        super.onResume()
        if (balanceLoaded) {
            // Uses the stored user's userId and userName, the same fields the first load used.
            loadBalance(user?.userId, user?.userName)
        }
    }
}
