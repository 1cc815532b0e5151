/*
 * Supplies the home screen with banner slides, a preview summary and the user's menu list, each
 * loaded through a subscription tied to this view model's lifecycle. The current term, user and
 * school are copied from the Commons singleton at construction and used to build every request. A
 * failed, unsuccessful or empty banner reply falls back to four bundled drawables. Preview
 * failures only show a message or log, and menus are posted to a shared holder rather than to this
 * view model.
 */
package com.albevik.grwothcompass4.home.ui.home.viewmodel

import android.app.Application
import app.model.CommonModel
import app.util.DebugLog
import app.util.MenuLiveDataHolder
import home.preview.model.PreviewModel
import app.net.exception.ApiException
import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.BannerEntity
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.MenuEntity
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.event.SingleLiveData
import com.albevik.base.subscriber.LifecyclerSubscriber
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.bean.PreviewBean
import com.albevik.grwothcompass4.home.bean.PreviewRequest

class HomeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created on the first load call and reused by later banner and preview calls.
     */
    val service by lazy {
        PreviewModel()
    }
    /**
     * Written with postValue from subscriber callbacks, so updates are delivered to observers on
     * the main thread.
     */
    val banners = SingleLiveData<List<BannerEntity>>()
    val preview = SingleLiveData<PreviewBean>()
    var term: TermEntity? = null
    var user: UserBean? = null
    var school: SchoolEntity? = null


    /**
     * Snapshot taken once: later changes in Commons are not seen unless these vars are reassigned.
     */
    init {
        term = Commons.instance.termEntity
        user = Commons.instance.userBean
        school = Commons.instance.schoolEntity
    }

    fun loadBanners() {
        service.loadBanner(user?.orgId)
            .subscribe(object : LifecyclerSubscriber<BaseBean<MutableList<BannerEntity>>>(lifecycle) {
                override fun onNext(t: BaseBean<MutableList<BannerEntity>>) {
                    super.onNext(t)
                    // A successful reply with a null or empty list is treated like a failure, so
                    // observers still get the local slides.
                    if (t.isSuccessful && !t.target.isNullOrEmpty()) {
                        banners.postValue(t.target)
                    } else {
                        loadLocalBanners()
                    }
                }

                override fun handleError(error: ApiException?) {
                    DebugLog.log("loadBanners error==>${error?.message}")
                    loadLocalBanners()
                }
            })
    }

    fun loadPreviewData() {
        val request = PreviewRequest()
        // The school id comes from the user's orgId, not from the school entity; it is null when
        // no user is set.
        request.schoolId = user?.orgId
        // With no term, the term fields keep whatever PreviewRequest defaults to.
        term?.apply {
            request.termId = id
            request.termYear = termYear
            request.termType = termType
        }

        request.getClassSystem = 1
        request.getEvaluation = 1
        request.getStudentSystem = 1
        request.getRead = 1
        request.getSport = 1
        request.getAward = 1

        request.schoolCode = user?.schoolCode

        service.loadPreview(request)
            .subscribe(object : LifecyclerSubscriber<BaseBean<PreviewBean>>(lifecycle) {
                override fun onNext(t: BaseBean<PreviewBean>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        preview.postValue(t.target)
                    } else {
                        // Nothing is posted here, so observers keep the previous preview.
                        t.showMessage()
                    }
                }

                override fun handleError(error: ApiException?) {
                    // Errors are only logged; observers see no change.
                    DebugLog.log("loadPreviewData error==>${error?.message}")
                }
            })
    }

    fun loadUsedMenus() {
        // userType and section fall back to 1 when the user or the field is null.
        CommonModel().loadAllMenus(
            school?.schoolId,
            user?.userType ?: 1,
            user?.userId,
            user?.section ?: 1
        )
            .subscribe(object : LifecyclerSubscriber<List<MenuEntity>>(lifecycle) {
                override fun onNext(t: List<MenuEntity>) {
                    super.onNext(t)
                    // Goes to a global holder, so any screen observing secondaryMenus receives the
                    // list.
                    MenuLiveDataHolder.secondaryMenus.postValue(t)
                }

                override fun handleError(error: ApiException?) {
                    // Menu load failures are ignored
                }
            })

    }

    /**
     * Always posts the same four slides, in the order img_home_1 to img_home_4.
     */
    private fun loadLocalBanners(){
        val bannerList = mutableListOf<BannerEntity>()
        val bannerEntity = BannerEntity()
        bannerEntity.localPath = R.drawable.img_home_1
        bannerList.add(bannerEntity)

        val bannerEntity2 = BannerEntity()
        bannerEntity2.localPath = R.drawable.img_home_2
        bannerList.add(bannerEntity2)

        val bannerEntity3 = BannerEntity()
        bannerEntity3.localPath = R.drawable.img_home_3
        bannerList.add(bannerEntity3)

        val bannerEntity4 = BannerEntity()
        bannerEntity4.localPath = R.drawable.img_home_4
        bannerList.add(bannerEntity4)

        banners.postValue(bannerList)
    }
}
