/*
 * Updates the user's avatar and profile on the server, then copies the new picture into the
 * locally cached teacher or student record. It works from the UserBean read from Commons when the
 * presenter is created. It uses that bean to build requests and to find the cache entry, and it
 * tells UserInfoView whether the avatar or profile change succeeded.
 */
package app.setting.account

import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.audio.LoadingDialogFactory
import app.util.DbCacheManager
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.UserInfoBean

class UserInfoPresenter : BasePresenter<UserInfoView>() {
    private var avatarPath: String? = null
    /**
     * This is read once at construction, so a later replacement of Commons.instance.userBean is
     * not seen by this presenter.
     */
    private var userBean: UserBean? = Commons.instance.userBean

    private val model : UserInfoModel by lazy {
        UserInfoModel()
    }

    fun setAvatarPath(avatarPath: String?) {
        this.avatarPath = avatarPath
    }

    /**
     * 上传头像
     */
    fun uploadAvatar(path: String) {
        val bean = UserInfoBean()
        // A cached userType of 3 picks the getJZGLXX id and sends userType 2. Any other value,
        // including a missing bean, sends userId with userType 1. Example: userType 3 becomes
        // userType 2, which updateLocalAvatar routes to the student branch.
        val isStudent = userBean?.userType == 3
        val userId = if (isStudent) userBean?.getJZGLXX() else userBean?.userId
        bean.userId = userId
        bean.userType = if (isStudent) 2 else 1
        bean.headImgUrl = path
        bean.schoolId = userBean?.orgId
        bean.gradeId = userBean?.gradeId
        bean.classId = userBean?.classId
        model.updateAvatar(bean)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<String>>() {
                    override fun onNext(t: BaseBean<String>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            setAvatarPath(t.target)
                            // The local cache is updated with the path that was sent, not with the
                            // target the server returned into avatarPath.
                            updateLocalAvatar(bean.userId, bean.headImgUrl, bean.userType)
                            view.showHeadImg(path)
                        } else {
                            view.showHeadImg(null)
                            t.showMessage()
                        }
                    }

                    override fun onError(e: ApiException?) {
                        view.showHeadImg(null)
                        ToastUtils.showShort(e?.message)
                    }

                })
    }

    /**
     * 修改个人基础信息
     */
    fun updateUserInfo(userInfoBean: UserInfoBean) {
        model.updateUserInfo(userInfoBean)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<String>>(view.context, LoadingDialogFactory()) {
                    override fun onError(e: ApiException) {
                        ToastUtils.showShort(e.message)
                    }

                    override fun onNext(t: BaseBean<String>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            // A profile change also refreshes the cached picture, using whatever
                            // headImgUrl the caller put in the bean; updateLocalAvatar skips the
                            // save when the picture is unchanged.
                            updateLocalAvatar(userInfoBean.userId, userInfoBean.headImgUrl, userInfoBean.userType)
                            view.showUpdateSuccess()
                        } else {
                            t.showMessage()
                        }
                    }
                })
    }


    /**
     * 修改本地个人信息
     */
    private fun updateLocalAvatar(userId: String?, headImgUrl: String?, userType: Int) {
        // userType 1 edits the teacher record and every other value edits the student record. Both
        // are looked up by the captured bean's orgId and the given userId, and the student record
        // also by the current term year.
        if (userType == 1) {
            val teacherEntity = DbCacheManager.getInstance()
                    .getTeacher(userBean?.orgId, userId)
            if (teacherEntity.picture == headImgUrl) {
                return
            }
            teacherEntity.picture = headImgUrl
            DbCacheManager.getInstance().saveTeacher(teacherEntity)
        } else {
            val studentEntity = DbCacheManager.getInstance().getStudent(
                    userBean?.orgId, 0, 1,
                    Commons.instance.termEntity?.termYear, userBean?.orgId,
                    userId)
            if (studentEntity.photo == headImgUrl) {
                return
            }
            studentEntity.photo = headImgUrl
            DbCacheManager.getInstance().saveStudent(studentEntity)
        }
    }
}
