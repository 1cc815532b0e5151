/*
 * Runs the login screen. It signs in again with the credentials stored in preferences and caches
 * the returned user both globally and in the local database. It then starts loads for user
 * defaults, organisations, terms, teachers and menus. Menu results feed the primary and secondary
 * menu LiveData, and secondary menus are built only when setMenuMode(true) was called before the
 * menus arrive. It also removes face data, checks for a new version and uploads the push ID.
 * Methods that read user see the new account only after login's onNext has run.
 */
package app.login

import android.content.Context
import android.os.SystemClock
import android.util.Log
import app.audio.LoadingDialogFactory
import app.model.CommonModel
import app.model.TeacherDataModel
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.net.rx.RxSchedulers
import app.util.AppContextHolder
import app.util.DbCacheManager
import app.util.MenuLiveDataHolder
import app.util.MenuMerger
import app.util.SessionTimeUtils
import app.util.ThemeColors
import app.util.TodoObservable
import cn.jpush.android.api.JPushInterface
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.MenuEntity
import com.albevik.base.entity.UsedMenuEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.request.FaceRequest
import com.albevik.base.entity.request.LoginRequest
import com.albevik.base.entity.request.VersionBean
import com.albevik.base.entity.request.VersionRequest
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class LoginPresenter: BasePresenter<LoginView>() {

    private val model by lazy { CommonModel() }

    /**
     * Set by setMenuMode. While false, handleMenus ignores menu responses.
     */
    private var showMenus = false

    /**
     * Holds the recently used menus for the current user and school. setMenuMode(true) appends to
     * this list, and nothing here clears it.
     */
    private val usedMenus : MutableList<UsedMenuEntity> = arrayListOf()

    /**
     * Starts from the global cache and is replaced by the signed-in user in login, so later calls
     * such as uploadPushId use the new ids.
     */
    var user = Commons.instance.userBean
        private set

    /**
     * Builds a FaceRequest for the given user, marked with agreeAgreement(false), and posts it.
     * FaceProtocolSubscriber then stores the local face-protocol flag as false.
     */
    fun deleteFaceData(userId: String?){
        val request = FaceRequest().apply {
            faceUserId = userId
            agreeAgreement(false)
        }

        // uploadFace does not wait for this call and starts its clear request straight after it,
        // so the two requests run independently.
        model.agreeAgreement(request)
                .`as`(view.bindAutoDispose())
                .subscribe(FaceProtocolSubscriber(view.context))
    }

    fun uploadFace(){
        // The face user id is the user's jzglxx, not its userId. The same value goes to the
        // agreement call, the clear call and the cached student lookup.
        val userId = user?.jzglxx
        deleteFaceData(userId)

        val request = FaceRequest().apply {
            faceUserId = userId
            // Uses the selected school's face API path. With no school, it falls back to the
            // faceApi entry in the BaseUrl preferences.
            val schoolEntity = Commons.instance.schoolEntity
            if (schoolEntity != null) {
                faceServerUrl = schoolEntity.faceApiPath
            } else faceServerUrl = SPUtils.getInstance(
                    "BaseUrl").getString("faceApi")

        }

        model.clearFace(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object: ApiObserver<BaseBean<String>>(view.context, LoadingDialogFactory(view.context, "正在提交，请稍后...")){
                    override fun onNext(t: BaseBean<String>) {
                        super.onNext(t)
                        if (t.isSuccessful){
                            // The cached student is updated before the view is told that face data
                            // is gone.
                            cacheStudent(userId)
                            view.onFaceDeleted()
                            ToastUtils.showShort("人脸数据删除成功!")
                        } else t.showMessage()

                    }
                })
    }

    /**
     * When enabled, adds the cached used menus for the current user and school. Otherwise it posts
     * an empty secondary list, so observers drop any secondary menus they show.
     */
    fun setMenuMode(menuMode: Boolean){
        showMenus = menuMode
        if (showMenus){
            val schoolId = Commons.instance.schoolEntity?.schoolId
            DbCacheManager.instance
                    .getUsedMenus(user?.userId, schoolId)
                    ?.run { usedMenus.addAll(this) }
        }else MenuLiveDataHolder.secondaryMenus.postValue(arrayListOf())
    }

    /**
     * A successful response with a null target shows nothing. A failed response shows the server's
     * message. Errors are logged after the base observer has handled them.
     */
    fun loadVersion(){
        model.loadNewVersion(VersionRequest(user?.orgId))
                .`as`(view.bindAutoDispose())
                .subscribe( object :ApiObserver<BaseBean<VersionBean>>(view.context){

                    override fun onError(e: ApiException) {
                        super.onError(e)
                        Log.e("VERSION==>",e.message ?: "")
                    }

                    override fun onNext(t: BaseBean<VersionBean>) {
                        super.onNext(t)

                        if (t.isSuccessful){
                            t.target?.run { view.showVersionInfo(this) }
                        }else t.showMessage()

                    }
                })
    }

    /**
     * Signs in from the username and password kept in the Account preferences, together with the
     * push registration ID. It uses a plain Observer, so every outcome is handled here rather than
     * by ApiObserver.
     */
    fun login(){
        val sp = SPUtils.getInstance("Account")
        val username = sp.getString("username")
        val password = sp.getString("password")

        // Clears any previously selected child before the new session's data is loaded.
        Commons.instance.childrenEntity = null

        model.signIn(LoginRequest(username,password,JPushInterface.getRegistrationID(AppContextHolder.appContext)))
                .subscribe(object :Observer<BaseBean<UserBean>>{
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: BaseBean<UserBean>) {
                        if (t.isSuccessful){
                            t.target.run {
                                initUserInfo()
                                // Pairs the server's time with SystemClock.elapsedRealtime(), a
                                // monotonic clock that wall-clock changes do not affect, taken at
                                // the same moment.
                                SessionTimeUtils.syncServerTime(
                                        serverTime, SystemClock.elapsedRealtime())
                                // The user is saved to the local database first, then published
                                // globally and on this presenter.
                                DbCacheManager.instance.session.userBeanDao.insertOrReplace(this)
                                Commons.instance.userBean = this
                                user = this

                                // Defaults and organisations load in the background. Their results
                                // are discarded here, and failures are only logged.
                                model.loadUserEntityDefault(userId,userType)
                                        .subscribe({  }, { Log.e("ERROR===>", it.message ?: "") })

                                model.loadOrgs(this.orgId)
                                        .subscribe({ it ->  }, { Log.e("ERROR===>", it.message ?: "") })

                                // For parent users, once terms have loaded, the child id saved
                                // under CHILDREN fills in classId, gradeId and jzglxx on the bean.
                                // Menus for them load only after the child is resolved.
                                model.loadTerms(this.orgId, this.userId,this.userType).subscribe({
                                    if(ThemeColors.instance.isParentUser()){
                                        val studentId = SPUtils.getInstance("CHILDREN").getString("CHILDREN")
                                        Commons.instance.getStudentFromId(studentId){
                                            this@run.classId  = it.classId
                                            this@run.gradeId  = it.gradeId
                                            this@run.jzglxx  = studentId

                                            if (ThemeColors.instance.isParentPackage()){
                                                // In the parent package, section comes from the
                                                // child's class org entity and falls back to 1 when
                                                // that entity is not found.
                                                this@run.section = Commons.instance.getOrgEntityById(it.classId)?.section ?: 1
                                            }
                                            Commons.instance.userBean = this
                                            loadOrgData(this@run.orgId,this@run.userType,this@run.userId ,this@run.section)
                                        }
                                        Commons.instance.userBean = this
                                    }
                                }, {
                                    ToastUtils.showShort("学期加载失败")
                                    Log.e("SETTING_TERM", "学期加载失败!")
                                })

                                // Outside the parent package, menus load at once with the user's
                                // own section and do not wait for terms. In the parent package,
                                // menus load only through the parent-user branch above.
                                if (!ThemeColors.instance.isParentPackage()){
                                    loadOrgData(this@run.orgId,this@run.userType,this@run.userId, this@run.section)
                                }

                                // Fetches the teacher groups for the org. The result is ignored
                                // here.
                                TeacherDataModel().getTeachers(this.orgId)
                                        .subscribe { groups -> }

                                 // Five seconds after a successful sign-in, the view receives
                                 // onTimerTick on the schedulers set by
                                 // RxSchedulers.switchSchedulers.
                                 Observable.timer(5, TimeUnit.SECONDS)
                                        .compose(RxSchedulers.switchSchedulers())
                                        .subscribe { aLong ->
                                            Log.e("TIME==>", aLong.toString())
                                            view.onTimerTick()
                                        }

                            }
                        } else {
                            t.showMessage()
                            // A failed response and a transport error both end in onLoginError, so
                            // the view has a single failure path.
                            view.onLoginError()
                        }

                    }

                    override fun onError(e: Throwable) {
                        Log.e("ERROR===>", e.message ?: "")
                        view.onLoginError()
                    }

                    override fun onComplete() {
                    }

                })
    }

    /**
     * Saves the used-menu list for the user, merges the server menus with it into a new secondary
     * list and posts that list. Does nothing while menu mode is off.
     */
    private fun handleMenus(it: BaseBean<MutableList<MenuEntity>>){
        if (!showMenus) return

        DbCacheManager.instance.saveUsedMenus(usedMenus, user?.userId)

        val secondary = arrayListOf<MenuEntity>()
        MenuMerger.merge(secondary,it.target,usedMenus)

        MenuLiveDataHolder.secondaryMenus.postValue(secondary)
    }

    /**
     * Sends the push registration ID with the user's ids. With no user, userType defaults to 3 in
     * the parent package and 1 otherwise.
     */
    fun uploadPushId(){
        val clientId = JPushInterface.getRegistrationID(view.context)
        val userId = user?.userId
        val orgId = user?.orgId
        val userType = user?.userType ?: if (ThemeColors.instance.isParentPackage()) 3 else 1

        model.updateChannelId(clientId, userId, orgId, userType)
    }

    /**
     * Looks up the cached student for this org, term and jzglxx, sets sfcjrl to 0 and saves it
     * back. Called only after face data has been cleared successfully.
     */
    private fun cacheStudent(jzglxx: String?){
        Commons.instance.run {
            val termId = termEntity?.termYear
            DbCacheManager.instance
                    .getStudent(user?.orgId,0,1, termId, user?.orgId,jzglxx).run {
                        sfcjrl = 0
                        DbCacheManager.instance.saveStudent(this)
                    }
        }
    }

    private fun loadOrgData(orgId: String?, userType: Int, userId: String, section: Int){
        model.loadMenus(orgId, userType, userId, section)
                .subscribe({ menuBean -> menuBean.run {
                    MenuLiveDataHolder.primaryMenus.postValue(target)
                    handleMenus(this)

                    if(ThemeColors.instance.isParentPackage()) TodoObservable.notifyReset()
                } }, { Log.e("ERROR===>", it.message ?: "") })

    }

    /**
     * Handles the deleteFaceData result. After the base observer's handling, it stores false under
     * protocol_face whatever the response's success flag is.
     */
    private class FaceProtocolSubscriber(context: Context): ApiObserver<BaseBean<String>>(context) {
        override fun onNext(t: BaseBean<String>) {
            super.onNext(t)
            SPUtils.getInstance("protocol_face").put("protocol_face",false)
        }

        override fun onError(e: ApiException?) {
            super.onError(e)
        }

    }
}
