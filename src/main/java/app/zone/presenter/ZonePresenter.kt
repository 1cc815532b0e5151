/*
 * Drives the zone album screen. It builds requests from the user captured from Commons plus the
 * caller's arguments, sends them through ZoneInteractor, and reports success back through
 * ZoneView. Each subscription is tied to the view's auto-dispose scope and uses an ApiObserver
 * with a loading dialog. Adding photos first loads a cached user entity and then chains the upload
 * with flatMap. Album loading also stops the optional refreshLayout spinners when the stream
 * completes or fails.
 */
package app.zone.presenter

import android.text.TextUtils

import app.audio.LoadingDialogFactory
import app.model.CommonModel
import app.net.observer.ApiObserver
import app.net.exception.ApiException
import app.zone.interactor.ZoneInteractor
import app.zone.view.ZoneView

import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.base.entity.UserEntity
import com.albevik.grwothcompass4.zone.bean.AlbumDeleteBean
import com.albevik.grwothcompass4.zone.bean.AlbumRecordBean
import com.albevik.grwothcompass4.zone.bean.AlbumRecordDeleteRequest
import com.albevik.grwothcompass4.zone.bean.ZoneRequest

import io.reactivex.ObservableSource

class ZonePresenter : BasePresenter<ZoneView>() {

    companion object {

        /**
         * School id, uploader id and name come from the presenter's user, while studentId, photo
         * and userType come from the loaded entity. ssxn and xqlx are written inside the
         * getTermEntity callback rather than assigned directly.
         */
        private fun addPhotosFlow(presenter: ZonePresenter, classId: String?, termId: String?, content: String?, pictures: MutableList<String>?, user: UserEntity): ObservableSource<BaseBean<String>> {
            return ZoneRequest().let { request ->
                request.schoolId = presenter.user?.orgId
                request.userId = presenter.user?.userId
                request.userName = presenter.user?.xsm
                request.classId = classId
                request.termId = termId
                Commons.getInstance().getTermEntity(termId) { t ->
                    request.ssxn = t.termYear
                    request.xqlx = t.termType
                }
                request.studentId = user.userId
                request.content = content
                request.pictures = pictures
                // TextUtils.isEmpty is true for both null and "", so a missing photo is always
                // sent as an empty string.
                request.userPhoto = if (TextUtils.isEmpty(user.photo)) "" else user.photo
                request.userType = user.userType
                presenter.interactor.addPhotos(request)
            }
        }
    }

    /**
     * Lazy, so the interactor and its Retrofit service are created only on first use.
     */
    val interactor by lazy { ZoneInteractor() }
    /**
     * Read once when the presenter is constructed; every request below takes its school, user and
     * name fields from this reference.
     */
    var user = Commons.getInstance().userBean


    /**
     * Assigned by the view's owner. When it is null, loadAlbumPhotos has no spinner to stop.
     */
    var refreshLayout: SwipeRefreshLayout? = null

    fun addPhotos(
        classId: String?, termId: String?, content: String?,
        pictures: MutableList<String>?
    ) {

        // With userType 3, the cached entity is looked up as type 2 under jzglxx. With userType 1,
        // it is looked up as type 1 under userId. With no user, the type falls back to 1 and the
        // id is null.
        val is2TeacherManager = user != null && user?.userType == 3
        val userType = if (is2TeacherManager) 2 else user?.userType ?: 1
        val userId = if (is2TeacherManager) user?.jzglxx else user?.userId
        // The upload starts only after the cached entity emits, and it runs once for each
        // emission.
        CommonModel().loadCachedUserEntity(userId, userType)
            .flatMap { addPhotosFlow(this, classId, termId, content, pictures, it) }
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    // ApiObserver's own handling runs first; the view is told only when the
                    // response reports success.
                    if (t.isSuccessful) {
                        view.onRecordAdded()
                    }
                }
            })
    }

    fun deleteRecords(ids: List<String>?) {
        // The ids are wrapped as given, including null.
        AlbumRecordDeleteRequest(ids)
            .let { request ->
                interactor.deletePhotoRecords(request)
                    .`as`(view.bindAutoDispose())
                    .subscribe(object : ApiObserver<BaseBean<String>>(view.context, LoadingDialogFactory()) {
                        override fun onNext(t: BaseBean<String>) {
                            super.onNext(t)
                            if (t.isSuccessful) {
                                view.onRecordDeleted()
                            }
                        }
                    })
            }
    }

    /**
     * Photos are deleted under the presenter user's own userId, together with the given term year
     * string.
     */
    fun deleteAlbumPhotos(ids: List<AlbumDeleteBean>?, termYearStr: String?) {
        ZoneRequest().let { request ->
            request.ids = ids
            request.userId = user?.userId
            request.userName = user?.xsm
            request.schCode = user?.schoolCode
            request.termYearStr = termYearStr
            interactor.deletePhotos(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<String>>(view.context, LoadingDialogFactory()) {
                    override fun onNext(t: BaseBean<String>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            view.onPhotosDeleted()
                        }
                    }
                })
        }
    }

    fun loadAlbumPhotos(classId: String?, termId: String?, termEndTime: String?, studentId: String?, termYearStr: String?, pageIndex: Int) {
        ZoneRequest().let { client ->
            client.classId = classId
            client.termEndTime = termEndTime
            client.termId = termId
            client.schoolId = user?.orgId
            // The album query's userId carries the studentId argument, not the logged-in user's
            // id.
            client.userId = studentId
            client.schCode = user?.schoolCode
            client.termYearStr = termYearStr
            // The page index is wrapped in PagerInfo, so each call fetches one page.
            client.pagerInfo = PagerInfo(pageIndex)
            interactor.getPictures(client)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<MutableList<AlbumRecordBean>>>(view.context, LoadingDialogFactory()) {
                    override fun onNext(t: BaseBean<MutableList<AlbumRecordBean>>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            view.onAlbumPhotosLoaded(t.target)
                        }
                    }

                    // Calls onComplete explicitly so the refresh spinners are reset on failure as
                    // well as on success.
                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        onComplete()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // Stops both the pull-up load-more indicator and the pull-down refresh
                        // indicator.
                        refreshLayout?.let {
                            it.setPullUpRefreshing(false)
                            it.setRefreshing(false)
                        }

                    }
                })
        }
    }

}
