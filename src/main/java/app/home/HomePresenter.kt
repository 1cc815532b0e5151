/*
 * Runs three independent home-screen requests through a CommonModel created on first use: a
 * version check, a system notice and new-content dots. Each subscription is scoped by the view's
 * bindAutoDispose and has an empty onError. Failures therefore leave the screen unchanged and
 * report nothing. Unlike the exchange presenters, the user is fetched from Commons on every call
 * instead of being cached, so a login made between calls is picked up.
 */
package app.home

import app.model.CommonModel
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import cn.jpush.android.api.JPushInterface
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.SPUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.DotBean
import com.albevik.base.entity.DotRequest
import com.albevik.base.entity.SystemNoticeBean
import com.albevik.base.entity.SystemNoticeRequest
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.request.VersionBean
import com.albevik.base.entity.request.VersionRequest
import notice.view.NoticeView

/**
 * 主页：版本检查、系统通知、班级圈与消息红点
 */
class HomePresenter : BasePresenter<NoticeView>() {

    private val model by lazy { CommonModel() }

    fun getUserBean(): UserBean? {
        return Commons.getInstance().userBean
    }

    /**
     * 查询新版本
     */
    fun loadVersion() {
        // A null user still sends the request, with a null org id, instead of skipping the check.
        val versionRequest = VersionRequest(getUserBean()?.getOrgId())
        model.loadNewVersion(versionRequest)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<VersionBean>>() {
                    override fun onNext(t: BaseBean<VersionBean>) {
                        super.onNext(t)
                        // The view is told only when the response succeeds and its target is
                        // non-null.
                        if (t.isSuccessful()) {
                            t.target?.let {
                                view.showVersionInfo(it)
                            }
                        }
                    }

                    override fun onError(e: ApiException) {
                    }
                })
    }

    /**
     * 系统通知：只显示第一条在有效期内且未读的
     */
    fun loadSystemNotice() {
        val request = SystemNoticeRequest()
        request.setAreaId(Commons.getInstance().schoolEntity?.areaId)
        model.loadSystemNotices(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<List<SystemNoticeBean>>() {
                    override fun onNext(t: List<SystemNoticeBean>) {
                        super.onNext(t)
                        // The notice is picked by list order. With notices A expired, B read and C
                        // in its valid period and unread, only C is shown. If none qualifies,
                        // nothing is shown.
                        t.firstOrNull { it.isEffectiveTime() && !it.isRead() }
                                ?.let {
                                    view.showSystemNotice(it)
                                }
                    }

                    override fun onError(e: ApiException) {
                    }
                })
    }

    /**
     * 查询新班级圈和新消息；结果、服务器给的查询间隔（秒）和查询时间存入 dot_tip
     */
    fun reportDot(cliqueId: String?, msgId: String?) {
        // Unlike the version and notice loads, a missing user stops the call before any request is
        // built.
        val user = getUserBean() ?: return
        val request = DotRequest()
        request.setDeviceId(JPushInterface.getRegistrationID(view.getContext()))
        request.setUserId(user.getUserId())
        request.setUserType(user.getUserType())
        request.SchoolId = user.getOrgId()
        request.SchCode = user.getSchoolCode()
        request.GradeId = user.getGradeId()
        // The term fields stay unset when Commons holds no current term.
        Commons.getInstance().termEntity?.let {
            request.setTermType(it.getTermType())
            request.setTermYearStr(it.getTermYear())
        }
        request.Src_CliqueId = cliqueId
        request.Src_MsgId = msgId
        model.loadDot(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<DotBean>>() {
                    override fun onNext(t: BaseBean<DotBean>) {
                        super.onNext(t)
                        if (t.isSuccessful()) {
                            t.target?.let {
                                // tip_save_time is stored in local milliseconds, while tip_time is
                                // the server interval in seconds. Comparing them needs a
                                // conversion, so sixty seconds is sixty thousand milliseconds.
                                val tipSp = SPUtils.getInstance("dot_tip")
                                tipSp.put("tip_zone", it.isHasNewClique())
                                tipSp.put("tip_message", it.isHasNewMsg())
                                tipSp.put("tip_time", it.getTimer())
                                tipSp.put("tip_save_time", System.currentTimeMillis())
                                // The preferences are written before the view is notified, so
                                // anything the view reads back from dot_tip already matches this
                                // result.
                                view.showDot(it)
                            }
                        }
                    }

                    override fun onError(e: ApiException) {
                    }
                })
    }
}
