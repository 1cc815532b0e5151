/*
 * Drives a zone screen's tab bar and its single content container for a host activity. Call init
 * first, because it sets the lateinit tab layout, activity and fragment manager. initView then
 * reads the user, linked classes and org tree from Commons, creates the news and collect
 * fragments, and builds the tabs. Selecting a tab shows one of the two fragments, or opens the
 * album screen and jumps back to the first tab. Like and collect changes reported by either
 * fragment are copied into the other, so both lists show the same state.
 */
package app.zone

import android.content.res.Resources
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.AbsBaseActivity
import com.zenlavex.lib.utils.ResHelper
import com.zenlavex.lib.utils.SizeUtils
import com.google.android.material.tabs.TabLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.UserBean
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.ui.news.CollectFragment
import com.albevik.grwothcompass4.zone.ui.news.NewsFragment

class ActivityHelper : CollectFragment.OnCollectActionListener, NewsFragment.OnCollectOrLikeListener{
    private lateinit var tabLayout: TabLayout
    private lateinit var mActivity: AbsBaseActivity
    private lateinit var manager: FragmentManager
    private var containerId = 0
    private var linkedClass:LinkedClassEntity? = null
    private var user:UserBean? = null
    /**
     * Filled from Commons in initView. findOrgName searches the children of each entry.
     */
    private val orgs:MutableList<OrgEntity> = ArrayList()
    /**
     * The fragment now shown in the container. switchFragment hides it before showing the next
     * one.
     */
    private var currentFragment: Fragment? = null
    private lateinit var newsFragment:NewsFragment
    private lateinit var collectFragment:CollectFragment
    /**
     * Becomes true once initFragments has created both fragments. onVisibilityChanged checks it so
     * it never reads the lateinit fragments before they exist.
     */
    private var initialized:Boolean = false


    /**
     * An action reported by the collect fragment is applied to the matching item in the news
     * fragment.
     */
    override fun onAction(id: String, position: Int, likeNumber: Int) {
        newsFragment.updateItemState(id,position,likeNumber)
    }

    override fun onCollectOrLike(id: String, position: Int, likeNumber: Int) {
        collectFragment.updateItemState(id,position,likeNumber)
    }

    /**
     * Checks only the direct children of each org, never the top-level orgs themselves. The first
     * child whose id equals classId wins, and null means nothing matched.
     */
    fun findOrgName(classId: String?): String? {
        for (org in orgs) {
            for (child in org.chidOrgList) {
                if (child.id == classId) return child.name
            }
        }
        return null
    }

    /**
     * Types 2 and 3 get only their own class id, or an empty string if they have none. Other users
     * get the teacher class first, then each lecturer class not already in the list. For example,
     * teacherClass "A" with lecturerClass ["A","B"] gives ["A","B"]. Without a linked class the
     * list is empty.
     */
    fun buildClassIds(): ArrayList<String> {
        val classIds = arrayListOf<String>()
        if(user?.userType == 3 || user?.userType ==2 ){
            val classId = user?.classId?:""
            classIds.add(classId)
            return classIds
        }
        if(null==linkedClass){
            return classIds
        }else
            if(!TextUtils.isEmpty(linkedClass?.teacherClass)){
                classIds.add(linkedClass!!.teacherClass)
            }
        // A null lecturerClass returns whatever has been collected so far.
        val lecturerClass = linkedClass?.lecturerClass?:return classIds
        lecturerClass.forEach {id->
            if(!classIds.contains(id)){
                classIds.add(id)
                }
        }
        return classIds
    }


    fun createTab(text:String,index:Int):TabLayout.Tab{
        val newTab = tabLayout.newTab()
        val textView = TextView(mActivity)
        textView.gravity = Gravity.CENTER
        val drawable = ResHelper.getDrawable(mActivity, tabIconRes(index))
        textView.setCompoundDrawables(drawable,null,null,null)
        textView.text = text
        textView.compoundDrawablePadding=SizeUtils.dp2px(6f)
        newTab.customView = textView
        // onTabSelected reads this tag to decide the tab's action, so only 0, 1 and 2 do anything
        // there.
        newTab.tag = index
        return newTab
    }

    private fun tabIconRes(index:Int):Int{
        // Any index other than 0 or 1 gets the like icon.
        return when(index){
            0->R.drawable.selector_zone_dynamic
            1->R.drawable.selector_zone_album
            else->R.drawable.selector_zone_like
        }
    }

    private fun getResources():Resources{
        return mActivity.resources
    }


    private fun initFragments(){
        initialized = true
        // Runs after initView has loaded user and linkedClass, so both fragments receive the same
        // class list.
        newsFragment = NewsFragment.newInstance(user?.userId,buildClassIds())
        newsFragment.setOnNewsCollectOrLikeListener(this)
        collectFragment = CollectFragment.newInstance(user?.userId,buildClassIds())
        collectFragment.setOnCollectLikeOrCollectListener(this)
    }

    fun init(tabLayout: TabLayout, mActivity: AbsBaseActivity, manager: FragmentManager,
             containerId:Int){
        this.tabLayout = tabLayout
        this.mActivity = mActivity
        this.manager = manager
        this.containerId = containerId
    }

    fun setupTabs(){
        // Removing all tabs first lets this run again without duplicating tabs.
        tabLayout.removeAllTabs()
        tabLayout.addTab(createTab("圈子动态",0))
        val currentUser = user
        // With no user, the album tab is never added.
        if(currentUser != null){
            //类型3、2的用户或有任课班级时显示班级相册
            var canAlbum = true
            if(currentUser.userType != 3 && currentUser.userType != 2){
                val lecturerClass = linkedClass?.lecturerClass
                canAlbum = !lecturerClass.isNullOrEmpty()
            }
            if(canAlbum){
                tabLayout.addTab(createTab("班级相册",1))
            }
        }

        // This tab keeps tag 2 even when the album tab is missing, so its position can be 1 while
        // its tag is 2.
        tabLayout.addTab(createTab("我的收藏",2))
    }

    fun initView(){
        val instance = Commons.getInstance()
        linkedClass = instance.linkedClass
        user = instance.userBean
        instance.orgEntities?.let {
            orgs.addAll(it)
        }
        initFragments()
        // Registered before setupTabs. The first tab added becomes selected, which already fires
        // onTabSelected and shows the news fragment.
        tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabReselected(p0: TabLayout.Tab?) {
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                try{
                    // The cast fails for a tab without a TextView custom view. The exception is
                    // only printed.
                    val textView = tab.customView as TextView
                    textView.setTextColor(getResources().getColor(R.color.textColorDark))
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                try{
                    val textView = tab.customView as TextView
                    textView.setTextColor(getResources().getColor(R.color.color_15d089))
                }catch (e:Exception){
                    e.printStackTrace()
                }
                if(!tab.isSelected)return
                val index = tab.tag as Int
                when(index){
                    0->{
                        switchFragment(containerId,newsFragment)
                    }
                    1->{//班级相册
                        // Opens a separate screen instead of a fragment. openAlbum then selects
                        // tab 0 again.
                        openAlbum()
                    }
                    2->{//收藏
                        switchFragment(containerId,collectFragment)
                    }
                }
            }

        })
        setupTabs()
    }

    fun inflateMenu(menu: Menu, inflater: MenuInflater){
        inflater.inflate(R.menu.menu_create_icon,menu)
    }

    fun openDailyAdd(item:MenuItem){
        val targetPath = "/zone/DailyAddedActivity"
        val postCard = ARouter.getInstance().build(targetPath)
        // ARouter hands 1795 to the activity as the request code for this launch. The item
        // parameter is not read.
        postCard.navigation(mActivity,1795)
    }


    fun onViewCreated(view: View?){

    }

    fun onHostResume(){

    }

    fun onHostPause(){

    }

    /**
     * Forwards host visibility only to a fragment that is currently visible. It does nothing
     * before initFragments has run.
     */
    fun onVisibilityChanged(visible:Boolean){
        if(initialized){
            if(newsFragment.isVisible){
                newsFragment.userVisibleHint = visible
            }
            if(collectFragment.isVisible){
                collectFragment.userVisibleHint = visible
            }
        }
    }


    private fun  openAlbum(){
        val targetPath = "/zone/ZoneAlbumActivity"
        val postCard = ARouter.getInstance().build(targetPath)
        // userType 1 gets albumType 1795 only. Every other type gets 788, plus its own class id
        // and the class name found by findOrgName.
        if(user?.userType == 1){
            postCard.withInt("albumType",1795)
        }else{
            postCard.withInt("albumType",788)
            postCard.withString("classId",user?.classId)
            postCard.withString("className",findOrgName(user?.classId))
        }
        postCard.withString("userId",user?.userId)
        postCard.navigation()
        // Selecting tab 0 fires onTabSelected, which shows the news fragment, so the album tab
        // does not stay highlighted.
        val tab = tabLayout.getTabAt(0)
        tab?.select()
    }

    /**
     * Tags fragments by their class's simple name. A fragment already added is shown again, so
     * container is used only on the first add. The previous fragment is hidden rather than
     * removed, which keeps its state across switches.
     */
    fun switchFragment(container:Int, toFragment: Fragment){
        val beginTransaction = manager.beginTransaction()
        currentFragment?.let {
            beginTransaction.hide(it)
        }
        val tag = toFragment.javaClass.simpleName
        if(manager.findFragmentByTag(tag) != null){
            beginTransaction.show(toFragment)
        }else{
            beginTransaction.add(container,toFragment,tag)
        }
        beginTransaction.commit()
        // Recorded so the next switch knows what to hide. Switching to the same fragment hides and
        // shows it in one transaction.
        currentFragment = toFragment
    }
}
