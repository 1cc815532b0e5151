/*
 * Builds the mine tab, made of a list of function entries chosen by the current user's userType
 * and menus, with a header fragment above it in mineContainer. initView reads the user from
 * Commons, fills the list and caches the org tree. onStart then adds either a routed contribution
 * fragment for userType 1 or a StudentMineFragment built from a fetched user entity. Item clicks
 * route to other screens by function code through ARouter, and two of those screens are started
 * for a result. onActivityResult updates the cached header and notifies listeners when a child
 * switch or a face capture returns OK.
 */
package com.albevik.growthcompass4.setting.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppDataManager
import app.util.ChildrenChangeNotifier
import app.util.ThemeColors
import app.help.ReportUrlUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.google.gson.Gson
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.MineFunctionBean
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.setting.R
import com.albevik.growthcompass4.setting.adapter.MinefunctionAdapter

@Route(path = "/setting/MineFragment")
class MineFragment : BaseFragment<IView, BasePresenter<IView>>() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var functionAdapter: MinefunctionAdapter
    /**
     * Cached after the first routing, so later onStart calls do not replace the fragment again.
     */
    private var contributionFragment: Fragment? = null
    /**
     * Kept so onActivityResult can update the header in place, and only created while it is still
     * null.
     */
    private var studentFragment: StudentMineFragment? = null
    /**
     * Snapshot of the Commons user, taken in initView and read again after a child switch; a null
     * value is handled everywhere through safe calls.
     */
    private var userBean: UserBean? = null
    /**
     * Backs the adapter directly, and refreshFunctions clears and refills this same list.
     */
    private var functions: MutableList<MineFunctionBean> = ArrayList()

    /**
     * Album type sent to the album screen, the own type for userType 1 and the class type for
     * every other user.
     */
    private val ownAlbumType = 0x703
    private val classAlbumType = 0x314
    /**
     * Request codes that onActivityResult matches, so each one must differ from the other.
     */
    val childrenRequestCode = 0x306
    val faceRequestCode = 0x406

    /**
     * Org tree copied from Commons in initView, and getOrgName searches only its child lists.
     */
    private var orgEntities: MutableList<OrgEntity> = mutableListOf()

    companion object Factory {
        @JvmStatic
        fun create(): MineFragment {
            // Every instance gets an empty arguments Bundle.
            val fragment = MineFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    private fun addParentFragment() {
        Log.e("addParentFragment", "addParentFragment")
        // userType 2 fetches by its own userId, and every other type, including a null user,
        // fetches by jzglxx.
        val userId = if (userBean?.userType == 2) userBean?.userId else userBean?.jzglxx

        // The callback checks studentFragment again, so later onStart calls still fetch but never
        // add a second header.
        Commons.instance.getUserEntity(2, userId) { userEntity ->
            Log.e("USER_MESSAGE", Gson().toJson(userEntity).toString())
            if (studentFragment == null) {
                //学生信息
                studentFragment = StudentMineFragment.newInstance(userEntity.name, getOrgName(userEntity.classId), userEntity.photo, userEntity.gender)
                showChildFragment(R.id.mineContainer, studentFragment!!)
            }
        }
    }

    /**
     * Scans top-level orgs in order and returns the name of the first child org whose id equals
     * orgId; top-level ids are never matched, and a null or unknown id gives null. For example, an
     * orgId of "c2" found in the second org's chidOrgList returns that child's name.
     */
    private fun getOrgName(orgId :String?):String?{
        for (orgEntity in orgEntities){
            orgEntity.chidOrgList.forEach { org ->
                if (org.id == orgId)
                    // A non-local return out of the forEach lambda ends the whole search at the
                    // first match.
                    return@getOrgName org.name
            }
        }
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun initView() {
        recyclerView = findView(R.id.recyclerView)

        val layoutManager = LinearLayoutManager(mActivity)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false

        // The adapter must exist before refreshFunctions calls notify on it, and before
        // initListener reads this lateinit field, which would otherwise throw.
        functionAdapter = MinefunctionAdapter(functions)
        recyclerView.adapter = functionAdapter

        // Read before refreshFunctions, because the entry set depends on userType.
        userBean = Commons.instance.userBean

        refreshFunctions()

        // refreshFunctions does not use the org tree, but later clicks and header building call
        // getOrgName on it.
        orgEntities.addAll(Commons.instance.getOrgEntities())
    }

    override fun initListener() {
        functionAdapter.setOnItemClickListener { view, position ->
            val functionEntity = functionAdapter.getItem(position) as MineFunctionBean

            // Routing is by code, not by title or position, and a code with no branch does
            // nothing.
            when (functionEntity.code) {
                "album" -> {
                    val postcard = ARouter.getInstance().build("/zone/ZoneAlbumActivity")

                    // userType 1 opens its own album by userId, while others open the class album
                    // with className looked up in the org tree and userId taken from jzglxx.
                    if (userBean?.userType == 1) {
                        postcard.withInt("albumType", ownAlbumType)
                        postcard.withString("userId", userBean?.userId)
                    } else {
                        postcard.withInt("albumType", classAlbumType)
                        postcard.withString("classId", userBean?.classId)
                        postcard.withString("className",getOrgName(userBean?.classId))
                        postcard.withString("userId",userBean?.jzglxx)
                    }
                    postcard.withBoolean("canManage", true)
                    postcard.withBoolean("isMine", true)
                    postcard.navigation()
                }
                "daily" -> {
                    ARouter.getInstance().build("/zone/DailyListActivity").navigation()
                }
                "faceRecognition" -> {
                    // The entity is fetched first so the face screen gets its userId and whether a
                    // face is already collected, and the screen starts under faceRequestCode so
                    // the avatar returns in onActivityResult.
                    Commons.instance.getUserEntity(2,userBean?.jzglxx){
                        ARouter.getInstance().build("/base/FaceDetectionActivity")
                            .withString("titleStr", "人脸采集")
                            .withString("studentId",it.userId)
                            .withBoolean("isFaceRegister",it.isCollectFace())
                            .navigation(mActivity, faceRequestCode)
                    }
                }
                "helpCenter" -> {
                    ARouter.getInstance().build("/base/WebActivity")
                        .withString("webPath", ReportUrlUtils.getHelpCenterUrl(mActivity))
                        .withBoolean("isOutReport", true)
                        .withString("reportName","帮助中心")
                        .navigation()
                }
                "children" -> {
                    // infoStudentId is comma separated, so "a,b" gives two ids; the result is cast
                    // to ArrayList because the route extra needs one, and it returns under
                    // childrenRequestCode.
                    Commons.instance.getStudentsFromIds(userBean?.infoStudentId?.split(",")?.toMutableList()) {
                        ARouter.getInstance().build("/setting/ChildrensActivity")
                            .withParcelableArrayList("childrens", it as ArrayList<StudentEntity>)
                            .withBoolean("isSwitch", true)
                            .navigation(mActivity, childrenRequestCode)
                    }
                }
                "setting" -> {
                    ARouter.getInstance().build("/setting/SettingActivity").navigation()
                }
                "exchange" -> {
                    ARouter.getInstance().build("/exchange/ExchangeRecordActivity").navigation()
                }
                "address" -> {
                    ARouter.getInstance().build("/setting/AddressBookActivity").navigation()
                }
                "assistant" -> {
                    ARouter.getInstance().build("/assistant/AssistantManagerActivity")
                        .withString("title",functionEntity.title)
                        .navigation()
                }
                "feedback" -> {
                    ARouter.getInstance().build("/setting/ProblemFeedActivity").navigation()
                }
            }
        }
    }

    override fun initData() {

    }

    override fun loadData() {

    }

    override fun processClick(v: View?) {
    }

    private fun showContributionFragment() {
        if (contributionFragment == null) {
            // Created from a route path, so the cast relies on that path resolving to a Fragment.
            contributionFragment = ARouter.getInstance().build("/setting/ContributionFragment").navigation() as Fragment

            smartFragmentReplace(R.id.mineContainer, contributionFragment!!)
        }
    }

    private fun hasFaceRecognitionMenu(): Boolean {
        // The entry exists only when Commons holds a menu with this code.
        return Commons.instance.getMenuEntityByCode("FaceRecognition") != null
    }

    private fun refreshFunctions() {
        // Cleared first so repeated calls do not duplicate entries.
        functions.clear()

        //查看相册、班级相册
        if (userBean?.userType == 3 || userBean?.userType == 1) {
            // Album and daily entries appear only for userType 1 or 3.
            functions.add(MineFunctionBean("我的相册", R.drawable.myalbum_icon, "album", false))
            functions.add(MineFunctionBean("我的日志", R.drawable.journal_icon, "daily", false))
        }
        //我的孩子
        if (userBean?.userType != 1)
            // A null user also gets this entry, because null != 1 is true.
            functions.add(MineFunctionBean("我的孩子", R.drawable.icon_children, "children", false))
        //通讯录、人脸采集
        if (hasFaceRecognitionMenu() && ThemeColors.instance.isParentPackage())
            // Face capture replaces the address book only when the menu exists and the app is the
            // parent package; in every other case address is shown.
            functions.add(MineFunctionBean("人脸采集", R.drawable.icon_face, "faceRecognition",true))
        else
            functions.add(MineFunctionBean("通讯录", R.drawable.maillist_icon, "address",true))
        //意见反馈
        functions.add(MineFunctionBean("意见与反馈", R.drawable.feedback_icon, "feedback", false))
        //帮助中心
        functions.add(MineFunctionBean("帮助中心", R.drawable.helpcenter_icon, "helpCenter",true))
        //设置
        functions.add(MineFunctionBean("设置", R.drawable.setting, "setting",true))

        // For example, userType 1 gets album, daily, face or address, feedback, help and setting,
        // which is six entries, while userType 2 without the face menu gets children, address,
        // feedback, help and setting, which is five.
        functionAdapter.notify(functions)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the screen, and both helpers guard against adding their
        // header twice.
        if (userBean?.userType == 1) {
            showContributionFragment()
        } else {
            addParentFragment()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("albevik===============> ","onActivityResult")
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == childrenRequestCode) {
                // Read again so the header fetch below uses the user as stored after the switch,
                // not the snapshot from initView.
                userBean = Commons.instance.userBean
                Commons.instance.getUserEntity(2,userBean?.jzglxx) { userEntity ->
                    studentFragment?.setStudentInfo(userEntity.name,getOrgName(userEntity.classId),userEntity.photo,userEntity.gender)
                    Log.e("albevik===============> ","onActivityResult2")
                    // Other screens are told only after the header has been updated.
                    ChildrenChangeNotifier.notifyChildrenChanged()
                }
            } else if (requestCode == faceRequestCode){
                var avatarPath = data?.getStringExtra("avatarPath")
                // A missing or empty path leaves the header and listeners unchanged.
                if (avatarPath != null && avatarPath.isNotEmpty()){
                    studentFragment?.setPhotoPath(avatarPath)
                    //通知头像已更换
                    val instance = AppDataManager.instance
                    val avatarListener = instance.avatarListener
                    // Nothing is sent when no avatar listener is registered.
                    avatarListener?.onAvatarChanged(avatarPath)
                }
            }
        }
    }

    /**
     * Adds toFragment under its simple class name as the tag the first time, and shows the given
     * instance once that tag exists. commitAllowingStateLoss lets this run from async callbacks
     * after state is saved, but the change can then be lost on restore.
     */
    fun showChildFragment(viewID: Int, toFragment: Fragment) {
        val currentFragment = this
        currentFragment.isAdded
        val fManager = childFragmentManager
        val fTransaction = fManager.beginTransaction()
        if (fManager.findFragmentByTag(toFragment.javaClass.simpleName) == null) {
            fTransaction.add(viewID, toFragment, toFragment.javaClass.simpleName)
        } else {
            fTransaction.show(toFragment)
        }
        fTransaction.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Iterates the child manager's current list, which includes any header added by
        // showChildFragment.
        val fragments = childFragmentManager.fragments
        for (fragment in fragments) {
            fragment.onDestroyView()
        }
    }

}
