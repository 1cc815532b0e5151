/*
 * Shows one student's exchange balance and hosts the list of articles that can be exchanged.
 * handleIntent stores the student extras, initView fills the header, and initData subscribes to
 * the shared Total observable before asking the presenter for the score. The presenter answers
 * through showAmount, which writes the amount into Total, shows it as the balance and attaches the
 * article fragment once. Any later change to Total reaches update, which redraws the balance until
 * onDestroy unsubscribes.
 */
package com.albevik.growthcompass4.exchange.ui.parent

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import app.exchange.presenter.StudentScorePresenter
import app.exchange.view.AmountView
import app.total.Total
import app.util.AvatarLoader
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass4.exchange.R
import java.util.Observable
import java.util.Observer

@Route(path = "/exchange/ExchangeActivity")
class ExchangeActivity : BaseActivity<AmountView, StudentScorePresenter>(), AmountView, Observer {
    /**
     * Student context read from the launching intent; every field keeps its default when the
     * intent is null.
     */
    private var studentId: String? = null
    private var studentCode: String? = null
    private var studentName: String? = null
    private var classId: String? = null
    private var clazzName: String? = null
    private var photoPath: String? = null
    /**
     * Used only for the avatar; 1 is also the fallback when the extra is missing.
     */
    private var gender = 1
    private var articlesFragment: ExchangeArticliesFragment? = null
    override fun processClick(v: View) {
        if (v == findViewById<TextView>(R.id.tvExchange)) {
            val bundle: Bundle = Bundle()
            // Sends Total.total, the latest shared balance, rather than the amount the fragment
            // was created with; the class name leaves under "className" although it arrived as
            // "clazzName".
            bundle.putDouble("score", Total.total)
            bundle.putString("studentId", studentId)
            bundle.putString("studentName", studentName)
            bundle.putString("classId", classId)
            bundle.putString("className", clazzName)
            gotoActivity(ExchangeArticliesActivity::class.java, bundle)
        } else if (v == findViewById<TextView>(R.id.tvBalance)) {
            ARouter.getInstance().build("/exchange/ExchangeBlanceRecordActivity").navigation()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_exchange
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent == null) return
        studentId = intent.getStringExtra("studentId")
        studentCode = intent.getStringExtra("studentCode")
        studentName = intent.getStringExtra("studentName")
        classId = intent.getStringExtra("classId")
        clazzName = intent.getStringExtra("clazzName")
        photoPath = intent.getStringExtra("photoPath")
        gender = intent.getIntExtra("gender", 1)
    }


    override fun showAmount(amount: Double) {
        // The amount goes into Total first, so observers of Total read the new value.
        Total.total = amount
        findViewById<TextView>(R.id.tvBalance).setText(Total.total.toString())
        showArticlesFragment(amount)
    }

    fun showArticlesFragment(amount: Double) {
        // The fragment is built only once, so a later reload changes the balance text but not the
        // amount the fragment holds; canExchange is false, so the fragment sends -1.0 as its score
        // bound.
        if (articlesFragment == null) {
            //没有实例化
            articlesFragment = ExchangeArticliesFragment.newInstance(
                false,
                amount,
                studentId,
                studentName,
                classId,
                clazzName
            )
            smartFragmentReplace(R.id.container_exchange, articlesFragment!!)
        }
    }

    fun loadExchangeData() {
        mPresenter.queryScore(studentId, studentCode)
    }

    override fun initData() {
        // Subscribing before the query means the balance text also follows Total changes made
        // elsewhere.
        Total.addObserver(this)
        loadExchangeData()
    }

    override fun onDestroy() {
        // Unsubscribing here keeps Total from holding or calling a destroyed activity.
        Total.deleteObserver(this)
        super.onDestroy()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        setOnClick(findViewById<TextView>(R.id.tvBalance))
        setOnClick(findViewById<TextView>(R.id.tvExchange))
        // A long press queries the score again, which passes back through showAmount.
        findViewById<TextView>(R.id.tvBalance).setOnLongClickListener {
            loadExchangeData()
            true
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle("兑换中心")
        AvatarLoader.loadStudentAvatar(
            this,
            photoPath,
            findViewById<CircleImageView>(R.id.ivHead),
            gender
        )
        findViewById<TextView>(R.id.tvStudentName).setText(studentName)
        findViewById<TextView>(R.id.tvClassName).setText(clazzName)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_commit, menu)
        menu.findItem(R.id.menu_commit).setTitle("兑换记录")
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The item id is not checked, so every selected menu item opens the exchange record
        // screen.
        ARouter.getInstance().build("/exchange/ExchangeRecordActivity").navigation()
        return super.onOptionsItemSelected(item)
    }

    override fun update(
        o: Observable?,
        arg: Any?
    ) {
        // Both arguments are ignored; the text is always read from Total.total.
        findViewById<TextView>(R.id.tvBalance).setText(Total.total.toString())
    }
}
