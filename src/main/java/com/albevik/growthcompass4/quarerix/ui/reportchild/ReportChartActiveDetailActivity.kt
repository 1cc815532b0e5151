/*
 * Shows one activity's result for a student. The intent supplies a ReportUserInfo parcel, the
 * activity ids and name, a score and a display format. The screen fills a theme-coloured header
 * with avatar, name, class and total, then places ReportChartActiveDetailFragment in
 * R.id.container. Format 2 means stars shown as a whole number; any other value means a score
 * shown with its decimal part. Both initView and initData write the total label, so whichever of
 * them runs later decides its text.
 */
package com.albevik.growthcompass4.quarerix.ui.reportchild

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.util.AvatarLoader
import app.util.ThemeColors

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.CourseTableInfo
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import com.albevik.growthcompass4.grwothreport.R

@Route(path = "/quarerix/ReportChartChildSetupDetailActivity")
class ReportChartActiveDetailActivity : BaseActivity<IView, com.zenlavex.lib.base.BasePresenter<IView>>(), IView {
    override fun getLayoutId(): Int {
        return R.layout.activity_report_chart_active_detail
    }

    /**
     * Stays null if the intent carries no userInfo parcel; the safe calls below then leave the
     * name and class text empty and pass null ids to the fragment.
     */
    var userInfo: ReportUserInfo? = null
    var activeId: String? = null
    var activeName: String? = null
    var termId: String? = null
    var dimensionId: String? = null
    /**
     * Defaults to 0.0 when the extra is missing, which the header shows as 0 in star mode or 0.0
     * otherwise.
     */
    var score: Double = 0.0
    /**
     * Assigned only in initFragment; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragment: Fragment
    /**
     * Value 2 selects star mode, and it is also the default when the intent has no format extra.
     */
    var format: Int = 2
    var courseTables: MutableList<CourseTableInfo> = mutableListOf()

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent ?: return
        userInfo = intent.getParcelableExtra("userInfo")
        activeId = intent.getStringExtra("activeId")
        activeName = intent.getStringExtra("activeName")
        termId = intent.getStringExtra("termId")
        dimensionId = intent.getStringExtra("dimensionId")
        score = intent.getDoubleExtra("score", 0.0)
        format = intent.getIntExtra("format", 2)
    }

    override fun initData() {
        if (format == 2){
            // toInt truncates toward zero, so a score of 4.8 shows as 4.
            findViewById<TextView>(R.id.starCount).text = score.toInt().toString()
            findViewById<TextView>(R.id.advanceName).text = "总得星"
        }else {
            // Double.toString keeps the fraction, so 85.0 shows as 85.0.
            findViewById<TextView>(R.id.starCount).text = score.toString()
            findViewById<TextView>(R.id.advanceName).text = "总得分"
        }
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        super.initFragment(savedInstanceState)
        // The term and class ids come from userInfo, not from the termId extra stored above.
        fragment = ReportChartActiveDetailFragment.newInstance(dimensionId,activeId, userInfo?.termId,userInfo?.classId,format)
        smartFragmentReplace(R.id.container, fragment)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle(activeName)
        // The header background follows the app-wide colour from ThemeColors.
        findViewById<RelativeLayout>(R.id.fl).setBackgroundColor(ThemeColors.getInstance().getThemeColor())

        // This wording differs from the 总得星 and 总得分 labels that initData writes.
        findViewById<TextView>(R.id.advanceName).text = if (format == 2) "总星数" else "总分数"
        bindStudentInfo()
    }

    override fun processClick(v: View?) {
    }

    fun bindStudentInfo() {
        AvatarLoader.loadStudentAvatarWithContext(context,
            userInfo?.studentPhoto,
            findViewById<CircleImageView>(R.id.ivStudentHead), 1)
        findViewById<TextView>(R.id.tvStudentName).text=userInfo?.studentName
        findViewById<TextView>(R.id.tvStudentClass).text=userInfo?.clazzName
        // The class line is hidden when clazzName is null or empty, so no blank row is left under
        // the name.
        findViewById<TextView>(R.id.tvStudentClass).visibility = if (TextUtils.isEmpty(userInfo?.clazzName)) View.GONE else View.VISIBLE
    }
}
