/*
 * Drives the login flow: it checks the entered name and password, signs in through CommonModel,
 * validates the returned UserBean against the installed build, stores session values, and then
 * chains cache loads before it reports success to LoginView. Every loader takes a UserBean and
 * emits that same bean again, so the stages can be linked with flatMap and the final subscriber
 * receives the signed-in user. Whether a local UserBean row already exists for the login name
 * decides between a full cache load and an incremental one driven by cache series numbers.
 * Progress reaches the view as LoginStep values, and any error ends in the ApiObserver's onError,
 * which maps error codes to toast messages.
 */
package app.login.presenter

import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import app.audio.LoadingDialogFactory
import app.login.view.LoginView
import app.model.CacheModel
import app.model.CommonModel
import app.model.TeacherDataModel
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.util.AppContextHolder
import app.util.CacheSeriesStore
import app.util.DbCacheManager
import app.util.SessionTimeUtils
import app.util.ThemeColors
import cn.jpush.android.api.JPushInterface
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.CommonContract
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.request.CommonRequest
import com.albevik.base.entity.request.LoginRequest
import com.albevik.base.greendao.UserBeanDao
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * 登录
 */
class LoginPresenter : BasePresenter<LoginView>(),
    CommonContract.CommonUserPresenterImp {
    /**
     * Used by login, loadUserEntity, loadUserDetail and loadParentEntity; the other loaders build
     * a fresh CommonModel for each call, so resetCommonModel affects only these four.
     */
    var commonModel: CommonModel = CommonModel()

    override fun loadUserEntity(userId: String?, userType: Int, schoolId: String) {
        val request = CommonRequest()
        request.userId = userId
        request.userType = userType
        commonModel.loadUserEntity(request)
            .`as`(view.bindAutoDispose())
            .subscribe( { bean -> }) { t -> }
    }

    fun resetCommonModel() {
        this.commonModel = CommonModel()
    }

    fun loadCampusInfo(schoolId: String?, organizeId: String?) {
        CommonModel().loadOrgs(schoolId)
            .`as`(view.bindAutoDispose())
            .subscribe({ ts -> }
            ) { t: Throwable? -> LogUtils.e("208====>" + t?.message) }
    }

    fun loadSchoolAccount(schoolId: String, accountId: String?, accountType: Int) {
        CommonModel().loadTerms(schoolId, accountId, accountType)
            .`as`(view.bindAutoDispose())
            .subscribe(
                { terms ->  },
                { t: Throwable? -> Log.e("loadTerms", "loadTerms") })
    }

    /**
     * 登陆
     */
    fun login(userName: String?, password: String?) {

        // The checks run in order and stop at the first failure, so an empty name shows only the
        // name toast even when the password is also empty.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShort("请输入用户名!")
            return
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码!")
            return
        }
        // The empty check above returns on null, so the !! here only ever sees a non-null name; a
        // tab or space anywhere in the name rejects the login.
        if (userName!!.contains("\t") || userName.contains(" ")) {
            ToastUtils.showShort("请输入正确的用户名!")
            return
        }


        // The JPush registration ID is sent with the credentials. Everything after this call runs
        // inside the flatMap, so any exception thrown there reaches the observer's onError.
        commonModel.signIn(LoginRequest(userName, password,
            JPushInterface.getRegistrationID(AppContextHolder.getAppContext())))
            .flatMap { baseBean: BaseBean<*> ->
                if (!baseBean.isSuccessful) {
                    // A failed response shows its own message and is then turned into an
                    // ApiException that carries the server's code.
                    baseBean.showMessage()
                    throw ApiException(Throwable(baseBean.message), baseBean.code)
                }

                //处理登录成功数据
                (baseBean.target as UserBean)
                    .apply {
                        this.initUserInfo()
                        // The login time is stored as elapsedRealtime, which counts from boot and
                        // is not affected by clock changes, and the same reading is passed to
                        // syncServerTime together with the server's time.
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        SPUtils.getInstance("Account")
                            .put("logintime", elapsedRealtime)
                        SessionTimeUtils.syncServerTime(this.serverTime, elapsedRealtime)
                        //家长端只允许家长或学生账号，教师端只允许教师账号
                        if (ThemeColors.getInstance()
                                .isParentPackage()
                        ) {
                            // The parent build accepts only user types 2 and 3, and the other
                            // build accepts only type 1; for example, type 1 in the parent build
                            // throws code -11. This check runs after the login time is saved but
                            // before the token and userId are written, so a rejected account
                            // leaves no token stored.
                            if (this.userType != 3 && this.userType != 2) {
                                throw ApiException(Throwable("请使用家长或学生账号登陆"), -11)
                            }
                        } else {
                            if (this.userType != 1) {
                                throw ApiException(Throwable("请使用教师账号登陆"), -11)
                            }
                        }
                        SPUtils.getInstance("token")
                            .put("token", this.token)
                        //存用户ID
                        SPUtils.getInstance("token")
                            .put("userId", this.userId)
                    }
                    .run {
                        // Stores the typed login name on the bean; the same name is the key for
                        // the local lookup below and later becomes the crash-report user ID.
                        this.setDLM(userName)

                        //先查询 记录
                        val userBean2 = DbCacheManager.getInstance()
                            .session.userBeanDao
                            .queryBuilder()
                            .where(UserBeanDao.Properties.DLM.eq(userName))
                            .unique();
                        // The user is set globally before any cache stage runs.
                        Commons.getInstance().userBean=this


                        // For leave-school users, the two loads start as separate subscriptions
                        // and the user is emitted at once without waiting for them; no cache
                        // stages run for these users, and onNext writes no local row for them.
                        if (this.isLeaveSchool()) {
                            val leaveOrgId = this.orgId
                            loadSchoolAccount(leaveOrgId, this.getUserId(), this.getUserType())
                            loadCampusInfo(null, this.getGradeId())
                            Observable.just(this)
                        } else {
                            loadUserCaches(userBean2, this) {
                                view.onStepChanged(it)
                            }
                        }
                    }
            }
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<UserBean>(view.context,
                LoadingDialogFactory(view.context, "登录中...")) {
                override fun onError(e: ApiException) {
                    // Only a 504 with this exact message counts as a network failure. The 500
                    // branch compares against a string with non-breaking spaces, so a message with
                    // ordinary spaces gets the generic server toast.
                    if (e.code == 504 && e.message == "HTTP 504 Unsatisfiable Request (only-if-cached)") {
                        ToastUtils.showShort("网络连接异常")
                    } else if (e.code == 500) {
                        //服务器异常
                        if (e.message == "Internal\u00a0Server\u00a0Error") {
                            ToastUtils.showShort("内部服务器错误")
                        } else {
                            ToastUtils.showShort("服务器异常")
                        }
                    } else if (e.code == -999) {
                        //缓存初始化失败
                        ToastUtils.showShort("缓存初始化失败")
                    } else if (e.code == -1000) {
                        //缓存数据加载错误捕获
                        ToastUtils.showShort("缓存加载失败,请联系管理员或稍后重试!")
                    } else {
                        // Any other code, including -11 from the account-type check, shows the
                        // exception's message.
                        ToastUtils.showShort(e.message)
                    }
                    LogUtils.e(e.toString())
                    onComplete()
                }

                override fun onNext(bean: UserBean) {
                    super.onNext(bean)
                    Log.e("Tag", "结束=============》")
                    // END is sent before the row is saved and before onLoginSuccess is called.
                    view.onStepChanged(LoginStep.END)
                    if (!bean.isLeaveSchool()) {
                        // Saving the row here is what lets the next login with the same name take
                        // the incremental cache path; insertOrReplace overwrites any earlier row
                        // with the same key.
                        DbCacheManager.getInstance()
                            .session.userBeanDao.insertOrReplace(
                                bean
                            )
                        CommonModel().updateChannelId(
                            JPushInterface.getRegistrationID(view.context),
                            bean.getUserId(),
                            bean.getOrgId(),
                            bean.getUserType()
                        )
                    }

                    //上传用户Id到bugly
                    CrashReport.setUserId(bean.getDLM())
                    view.onLoginSuccess(bean)

                }

            })

    }


    /**
     * 加载缓存
     */
     fun loadUserCaches(
        bean: UserBean?,
        it: UserBean,
        function: (LoginStep) -> Unit
    ):Observable<UserBean> {

        //开始登录
        function(LoginStep.START)

        // START is sent synchronously when this method is called, before either chain is
        // subscribed. With a saved row, only the user detail is reloaded and loadCacheIfChanged
        // decides what to refresh. Without one, every cache is fetched in a fixed order: user,
        // term, teacher, school and grades, then menus unless this is the parent build.
        return if (bean != null) {
            Observable.just(it)
                .flatMap { u ->
                    //加载用户信息
                    function(LoginStep.USER)
                    loadUserDetail(u)
                }
                .flatMap {
                    // bean is the old saved row and it is the fresh sign-in result; comparing the
                    // two selects the incremental refresh.
                    loadCacheIfChanged(bean, it, function)
                }
                .doOnError {
                    // ERROR is reported to the view, and the error then continues to the
                    // subscriber in login.
                    function(LoginStep.ERROR)
                }
        } else {
            Observable.just(it)
                .flatMap {
                    Log.e("loadBasicCache", "===========>获取用户信息缓存")
                    function(LoginStep.USER)
                    loadUserDetail(it)
                }
                .flatMap {
                    Log.e("loadBasicCache", "===========>获取学期缓存")
                    function(LoginStep.TERM)
                    loadTerms(it)
                }
                .flatMap {
                    Log.e("loadBasicCache", "===========>获取教师缓存")
                    // TEACHER is reported here before SCHOOL, which is not the declaration order
                    // in LoginStep.
                    function(LoginStep.TEACHER)
                    loadTeachers(it)
                }
                .flatMap {
                    Log.e("loadBasicCache", "===========>获取学校信息缓存")
                    function(LoginStep.SCHOOL)
                    loadSchool(it)
                }
                .flatMap {
                    Log.e("loadBasicCache", "===========>获取年级班级缓存")
                    function(LoginStep.ORG)
                    loadGrades(it)
                }
                .flatMap {
                    // The parent build has no menu stage, so no MENU step is sent and the user
                    // passes straight through.
                    if (ThemeColors.getInstance().isParentPackage) {
                        Observable.just(it)
                    } else {
                        Log.e("loadBasicCache", "===========>获取功能菜单缓存")
                        function(LoginStep.MENU)
                        loadMenus(it)
                    }
                }
                .doOnError {
                    function(LoginStep.ERROR)
                }
        }
    }

    /**
     * 加载变化的缓存
     */
     fun loadCacheIfChanged(
        userBeanOld: UserBean?,
        userBeanNew: UserBean,
        function: (LoginStep) -> Unit
    ) :Observable<UserBean>{

        // A refresh runs only when the series numbers differ. A null old bean counts as a null
        // number; for example, old 5 and new 6 trigger a refresh, while equal numbers return the
        // new user at once with no step reported.
        return if (userBeanNew.cacheSeriesNo != userBeanOld?.cacheSeriesNo) {
            // Fetches the organisation's cache series, merges it with the stored series and puts
            // the merged list in CacheSeriesStore, which the checks below read.
            CacheModel().loadCacheSeries(
                userBeanNew.orgId
            )
                .flatMap {
                    //合并版本
                    val cacheSeries = DbCacheManager.getInstance()
                        .mergeCacheSeries(
                            it.target?.toMutableList(),
                            userBeanNew.orgId
                        )
                    CacheSeriesStore.setSeriesList(cacheSeries)
                    Observable.just(userBeanNew)
                        .flatMap { u1 ->
                            function(LoginStep.TERM)
                            // TERM is reported whether or not terms need reloading. Series 1 is
                            // marked updated only after loadTerms emits, so a failed load leaves
                            // it pending.
                            if (CacheSeriesStore.hasNewVersionFor(1)
                            ) {
                                loadTerms(userBeanNew)
                                    .map { u ->
                                        CacheSeriesStore.markUpdated(1)
                                        u
                                    }
                            } else {
                                Observable.just(userBeanNew)
                            }
                        }
                        .flatMap { u1 ->
                            if (ThemeColors.getInstance().isParentPackage) {
                                Observable.just(userBeanNew)
                            } else {
                                function(LoginStep.MENU)
                                val mStore = CacheSeriesStore
                                // Each accepted user type checks its own series entry: type 3 uses
                                // 26, type 1 uses 28 and type 2 uses 27. For example, a type 2
                                // user with a new 27 reloads menus, and 27 is then marked updated.
                                if ((mStore.hasNewVersionFor(26)
                                            && userBeanNew.getUserType() == 3) || (mStore.hasNewVersionFor(
                                        28
                                    )
                                            && userBeanNew.getUserType() == 1) || (mStore.hasNewVersionFor(
                                        27
                                    )
                                            && userBeanNew.getUserType() == 2)
                                ) {
                                    loadMenus(userBeanNew)
                                        .map { u ->
                                            mStore.markUpdated(when (u.getUserType()) {
                                                3 -> 26
                                                1 -> 28
                                                else -> 27
                                            })
                                            u
                                        }
                                } else {
                                    Observable.just(userBeanNew)
                                }
                            }
                        }
                        .doOnError { e: Throwable? -> }
                }
                .doOnError { e: Throwable? -> }
        } else {
            Observable.just(userBeanNew)
        }
    }

    /**
     * Requests an entity with userType 2 for the ID from getJZGLXX(), with the extra flag set to
     * true; the response is dropped and the original bean is returned.
     */
    fun loadParentEntity(userBean: UserBean):Observable<UserBean> {
        val commonRequest = CommonRequest()
        commonRequest.userId = userBean.getJZGLXX()
        commonRequest.userType = 2
        return commonModel.loadUserEntity(
            commonRequest,
            true
        )
            .map {
                userBean
            }
    }

    /**
     * Reloads the entity for this user's ID and type. User type 3 also goes through
     * loadParentEntity, while other types pass the bean straight on.
     */
    fun loadUserDetail(bean:UserBean):Observable<UserBean> {

        val commonRequest = CommonRequest()
        commonRequest.userId = bean.userId
        commonRequest.userType = bean.userType

        return commonModel.loadUserEntity(
            commonRequest
        )
            .flatMap<UserBean> {
                //加载家长特有信息
                if (bean.userType == 3) {
                    loadParentEntity(bean)
                } else {
                    Observable.just(bean)
                }
            }
            .doOnError { e: Throwable? -> }
    }

    /**
     * This loader and the ones below drop what their model emits and emit the given bean again,
     * which keeps every chained flatMap stage typed as Observable<UserBean>.
     */
    fun loadTerms(bean:UserBean):Observable<UserBean> {
        return CommonModel().initUserData(bean)
            .map {
                bean
            }
            .doOnError {
            }
    }

    fun loadTeachers(bean:UserBean):Observable<UserBean> {
        return TeacherDataModel().getTeachers(bean.orgId)
            .map {

                bean
            }
            .doOnError {
            }

    }

    fun loadSchool(bean:UserBean): Observable<UserBean> {

        return CommonModel().loadSchoolEntity(bean.orgId)
            .map(Function<SchoolEntity, UserBean> {
                bean
            })
            .doOnError { e: Throwable? -> }
    }

    fun loadGrades(bean:UserBean): Observable<UserBean> {

        // The second argument is passed as null here, unlike the one-argument call in
        // loadCampusInfo.
        return CommonModel().loadOrgs(bean.orgId, null)
            .map {
                bean
            }

            .doOnError { e: Throwable? -> }
    }

    /**
     * 加载功能菜单
     */
    fun loadMenus(
        userBean: UserBean
    ): Observable<UserBean> {
        // The menus requested depend on organisation, user type, user ID and section together.
        return CommonModel().loadMenus(
            userBean.orgId,
            userBean.userType, userBean.userId, userBean.section
        )

            .map {
                userBean
            }
            .doOnError { e: Throwable? -> }
    }

}
