/*
 * Drives an AwardView. Each load method builds a request or calls HonorAddModel and subscribes
 * with an ApiObserver bound to the view's auto-dispose. It then hands a successful target to the
 * matching show method; otherwise the response shows its own message. userBean and school are read
 * from Commons once, when the presenter is created. loadAwards also turns an optional refresh
 * layout on and off around its request.
 */
package app.honor.award.presenter

import app.audio.LoadingDialogFactory
import app.honor.award.model.AwardModel
import app.honor.award.view.AwardView
import app.honor.model.add.HonorAddModel
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.AwardCategory
import com.albevik.base.entity.AwardLevel
import com.albevik.base.entity.AwardRequest
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass2.honor.bean.AwardBean
import com.albevik.growthcompass2.honor.bean.AwardPromotedBean

class AwardPresenter :BasePresenter<AwardView>(){

    /**
     * Created on first use and reused by loadPromotedTips and loadAwards.
     */
    private val model by lazy {
        AwardModel()
    }
    /**
     * Optional; when null, loadAwards skips every refresh-indicator update.
     */
    var refreshLayout: SwipeRefreshLayout? = null
    /**
     * Read from Commons at construction, so later reassigning the Commons fields does not update
     * these.
     */
    var userBean:UserBean? = Commons.instance.userBean
    var school:SchoolEntity? = Commons.instance.schoolEntity

    /**
     * 加载类型
     */
    fun loadCategories() {
        // A new HonorAddModel is built on every call. This load shows no loading dialog, unlike
        // loadPromotedTips and loadLevels.
        val honorModel = HonorAddModel()
        honorModel.getCategories(userBean?.orgId, 1)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<AwardCategory>>>(view.context) {

                    override fun onNext(data: BaseBean<List<AwardCategory>>) {
                        super.onNext(data)
                        if (data.isSuccessful) {
                            view.showCategories(data.target)
                        } else {
                            data.showMessage()
                        }
                    }
                })
    }

    /**
     * 提示
     */
    fun loadPromotedTips(termId:String?,studentId:String?,levelId:String?,categoryId:String?){
        // The school id here comes from the user's orgId, while loadAwards uses the school
        // entity's schoolId.
        val request = AwardRequest()
        request.studentId = studentId
        request.termId = termId
        request.schoolId = userBean?.orgId
        request.levelId = levelId
        request.categoryId = categoryId
        val observable = model.loadPromotedAwards(request)
        observable.`as`(view.bindAutoDispose()).subscribe(object :ApiObserver<BaseBean<List<AwardPromotedBean>>>(view.context, LoadingDialogFactory()){
            override fun onNext(data: BaseBean<List<AwardPromotedBean>>) {
                super.onNext(data)
                if (data.isSuccessful){
                    view.showPromotedTips(data.target)
                } else data.showMessage()
            }
        })
    }
    fun loadLevels(){
        val honorModel = HonorAddModel()
        honorModel.getLevels(userBean?.orgId, 1)
            .`as`(view.bindAutoDispose())
            .subscribe(object :ApiObserver<BaseBean<List<AwardLevel>>>(view.context, LoadingDialogFactory()){
                override fun onNext(data: BaseBean<List<AwardLevel>>) {
                    super.onNext(data)
                    if (data.isSuccessful){
                        view.showLevels(data.target)
                    } else data.showMessage()
                }
            })
    }

    fun loadAwards(termId: String?,termYear:String?,termType:Int,orgId: String?,categoryId:String?, memberId: String?,levelId: String?,pageIndex:Int) {
        val request = AwardRequest()
        request.schoolId = school?.schoolId
        request.termId = termId
        request.termYear = termYear
        request.termType = termType
        request.orgId = orgId
        request.categoryId = categoryId
        // Fixed filters are member type 1 (matched against students by fillMemberInfo), award type
        // 1 and audit 2. Only the varying filters come from the caller.
        request.memberType = 1
        request.awardType = 1
        request.memberId = memberId
        // The creator filter is the current user's id; if userBean is null, it is sent as null.
        request.createUserId = userBean?.userId
        request.audit = 2
        val pageInfo = PagerInfo()
        pageInfo.pageIndex = pageIndex
        request.pagerInfo = pageInfo
        model.loadAwardsWithMembers(request).`as`(view.bindAutoDispose())
            .subscribe(object :ApiObserver<BaseBean<List<AwardBean>>>(view.context){
                override fun onStart() {
                    super.onStart()
                    // Only a first-page load (pageIndex 1) turns the spinner on, and only when it
                    // is not already spinning.
                    if (pageIndex == 1 && null != refreshLayout && !refreshLayout!!.isRefreshing) {
                        refreshLayout!!.isRefreshing = true
                    }
                }
                override fun onComplete() {
                    super.onComplete()
                    // Both the pull-down and pull-up indicators are cleared, whichever one started
                    // the load.
                    refreshLayout?.let {
                        it.isRefreshing = false
                        it.isPullUpRefreshing = false
                    }
                }
                override fun onApiError(exception: ApiException?) {
                    super.onApiError(exception)
                    // onComplete is called by hand so the indicators also stop after an API error.
                    onComplete()
                }
                override fun onNext(data: BaseBean<List<AwardBean>>) {
                    super.onNext(data)
                    if (data.isSuccessful){
                        view.showAwards(data.target)
                    } else data.showMessage()
                }
            })
    }
}
