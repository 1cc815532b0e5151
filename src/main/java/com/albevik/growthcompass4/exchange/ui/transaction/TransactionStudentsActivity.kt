/*
 * Lists one organization's students, and picking a student opens that student's exchange
 * transaction records. initParams reads orgId, orgName and orgType from the launching intent.
 * initView uses them to title the toolbar and to fetch a single-selection StudentsBindingFragment
 * through ARouter, which it adds to the container. initListener then hooks that fragment's
 * selection callback, so studentFragment must be set before initListener reads it.
 */
package com.albevik.growthcompass4.exchange.ui.transaction

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.util.ThemeColors
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.albevik.base.R.drawable
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.ui.student.StudentsBindingFragment
import com.albevik.base.viewmodel.StudentViewModel
import com.albevik.growthcompass4.exchange.R
import com.albevik.growthcompass4.exchange.databinding.ActivityTransactionStudentsBinding

@Route(path = "/exchange/TransactionStudentsActivity")
class TransactionStudentsActivity : BaseVMActivity<ActivityTransactionStudentsBinding, StudentViewModel>() {

    private var orgId: String? = null
    private var orgName: String? = null
    /**
     * Defaults to 2 both here and when the intent has no orgType extra.
     */
    private var orgType = 2

    private lateinit var studentFragment:Fragment
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_transaction_students
    }

    override fun initVariableId(): Int {
        return -1
    }

    /**
     * Reading studentFragment throws UninitializedPropertyAccessException unless initView has
     * already run. The safe cast skips the listener if the router returned another Fragment type.
     */
    override fun initListener() {
        (studentFragment as? StudentsBindingFragment)?.setOnSelectedListener {
            // Only the first selected student is used, and an empty selection does nothing. The id
            // is sent twice under the same key, once inside a bundle and once as a plain string
            // extra.
            it.firstOrNull()?.run {
                val bundle = Bundle()
                bundle.putString("studentId",id)
                ARouter.getInstance().build("/exchange/ExchangeStudentTransactionRecordsActivity")
                    .withBundle("studentId",bundle)
                    .withString("studentId",id)
                    .navigation()
            }
        }
    }

    override fun initParams() {
        intent?.run {
            orgId = getStringExtra("orgId")
            orgName = getStringExtra("orgName")
            orgType = getIntExtra("orgType", 2)
        }
    }

    override fun initView() {
        setTitle(orgName)
        setNavigationIcon(drawable.icon_nav_back)
        setToolBarBackgroundColor(ThemeColors.getInstance().themeColor)
        studentFragment = ARouter.getInstance().build("/base/StudentsBindingFragment")
            .withString("orgId", orgId)
            .withInt("orgType", orgType)
            .withBoolean("isSingle", true)
            .navigation() as Fragment
        showFragment(studentFragment)
    }

    /**
     * Each call adds a new fragment rather than replacing one, tagged with its simple class name.
     * commit schedules the transaction instead of running it at once.
     */
    fun showFragment(fragment: Fragment){
        val supportFragmentManager = supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(binding.container.id,fragment,fragment.javaClass.simpleName)
        transaction.commit()
    }

    override fun initData() {
    }

    override fun processClick(view: View?) {
    }



}
