/*
 * Shows the signed-in user's contribution summary. The name and avatar come from the shared
 * Commons user. A presenter request, keyed by user id, school id and current week number, fills
 * two ring progress bars and an HTML text when the presenter calls onContributionLoaded back.
 * initView must run before initData and that callback, since both write to the lateinit views it
 * binds. Tapping the user info row opens the user info screen for a result, which refreshes the
 * shown name and avatar.
 */
package com.albevik.growthcompass4.setting.ui.contribution

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.TextView
import app.util.AvatarLoader
import app.util.ThemeColors
import app.setting.contribution.ContributionPresenter
import app.setting.contribution.ContributionView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.widget.view.CircleImageView
import com.google.gson.Gson
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.UserEntity
import com.albevik.base.widget.RoundProgressBar
import com.albevik.growthcompass4.setting.R
import com.albevik.growthcompass4.setting.bean.ContributionBean
import java.text.DecimalFormat

/**
 * Registered under this path so ARouter can create the fragment by path instead of by class
 * reference.
 */
@Route(path = "/setting/ContributionFragment")
class ContributionFragment : BaseFragment<ContributionView, ContributionPresenter>(), ContributionView {

    private lateinit var bgView:View
    private lateinit var userInfoView:View
    private lateinit var headImage:CircleImageView
    private lateinit var teacherNameView:TextView
    private lateinit var devoteProgress:RoundProgressBar
    private lateinit var goalView:View
    private lateinit var stateView:TextView
    private lateinit var goalProgress:RoundProgressBar
    private lateinit var contentView:TextView

    /**
     * Kept so onActivityResult can update this user's name and photo fields. It is null when
     * Commons has no user, in which case the name shows empty and the request sends null ids.
     */
    private var userEntity: UserEntity?=null

    /**
     * Passed with the user info navigation and matched in onActivityResult to recognise that
     * screen's result.
     */
    private val userInfoRequestCode=1795
    override fun getLayoutId(): Int {
        return R.layout.fragment_contribution
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    override fun initView() {
        bgView=findView(R.id.teacherView)
        // Tints the header with the current theme color each time the views are bound.
        bgView.setBackgroundColor(ThemeColors.getInstance().getThemeColor())
        userInfoView=findView(R.id.rl_userinfo)
        headImage=findView(R.id.ivHead)
        teacherNameView=findView(R.id.tvTeacherName)
        devoteProgress=findView(R.id.rpbDevote)
        goalView=findView(R.id.goalView)
        stateView=findView(R.id.tvState)
        goalProgress=findView(R.id.rpbGoal)
        contentView=findView(R.id.tvContent)
    }

    override fun initData() {
        userEntity = Commons.getInstance().userEntity
        teacherNameView.text = userEntity?.name
        // Gender falls back to 1 when the user or its gender is missing, so the loader always gets
        // a value.
        AvatarLoader.loadTeacherAvatarForFragment(this,userEntity?.map,headImage,userEntity?.gender ?:1)
        val currentWeek = Commons.getInstance().getCurrentWeek()
        // A missing current week is sent as week 0, and the presenter answers through
        // onContributionLoaded.
        mPresenter.loadContribution(userEntity?.userId,userEntity?.schoolId,currentWeek?.weekNumber ?:0)
    }

    override fun loadData() {
    }

    override fun initListener() {
        setOnClick(userInfoView)
    }

    override fun processClick(v: View?) {
        // Every click routed here opens the user info screen, because userInfoView is the only
        // view registered in initListener. The result returns tagged with userInfoRequestCode.
        ARouter.getInstance().build("/setting/UserInfoActivity").navigation(mActivity, userInfoRequestCode);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == userInfoRequestCode) {
            if (data == null) return
            Log.e("TAG==>", Gson().toJson(userEntity))
            // Only users with userType 1 get their name and photo updated from the result; any
            // other type leaves the screen unchanged.
            when (userEntity?.userType) {
                1 -> {
                    val map = data.getStringExtra("photo")
                    val name = data.getStringExtra("name")
                    // The new values are written onto the held user object before redisplay, so
                    // later reads of userEntity see them.
                    userEntity?.map = map
                    userEntity?.name = name
                    teacherNameView.text = name
                    AvatarLoader.loadTeacherAvatar(mActivity, map, headImage, userEntity?.gender ?: 1)
                }
            }
        }
    }

    override fun onContributionLoaded(bean: ContributionBean?) {
        Log.e("++++>>", Gson().toJson(bean))
        bean?.let {
            devoteProgress.setCenterText(it.termCount.toString())
            devoteProgress.setSubText("贡献度")
            // The contribution ring is always drawn full; only its center text, the term count,
            // carries information.
            devoteProgress.max = 100
            devoteProgress.progress = 100

            // a percentage of -1 hides the goal view
            if ( it.percentage ==  -1.0) {
                goalView.visibility = View.GONE
            } else {
                // The percent pattern multiplies by 100 and keeps up to two decimals, so 0.4567
                // shows as 45.67%. The ring gets (0.4567 * 100).toInt() = 45, which drops the
                // fraction.
                val df = DecimalFormat("#.##%")
                goalProgress.setCenterText(df.format(it.percentage))
                goalProgress.max = 100
                goalProgress.progress = (it.percentage * 100).toInt()
                goalProgress.setSubText("已完成")
                stateView.text = it.scheduleText
            }

            val contribution_text = resources.getString(R.string.contribution_text)
            // The week count fills the placeholder in the string resource, and the result is
            // parsed as HTML so markup in that resource is rendered.
            val contribution = String.format(contribution_text, it.weekCount)
            contentView.text = Html.fromHtml(contribution)
        }
    }

    companion object
}
