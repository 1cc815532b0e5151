/*
 * Loads one page of teacher-assigned homework, filtered by time range, creator and subject, and
 * passes it to TeacherHomeworkView. The school id always comes from the current user. The creator
 * defaults to the user's id when none is given. As on the parent side, a caller-set refreshLayout
 * has both of its refreshing flags cleared when the request completes or fails.
 */
package app.homework.teacher

import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.growthcompass4.homework.bean.HomeworkRequest
import com.albevik.growthcompass4.homework.bean.HomeworkTeacherInfo

class TeacherHomeworkPresenter : BasePresenter<TeacherHomeworkView>() {

    /**
     * Assigned by the host screen; when it is null, loading still works but no indicator is reset.
     */
    var refreshLayout: SwipeRefreshLayout? = null

    private val model = TeacherHomeworkModel()

    /**
     * 获取用户
     */
    private val userBean = Commons.getInstance().userBean


    /**
     *  加载老师布置的作业列表
     */
    fun loadHomework(
        beginTime:String?,
        endTime:String?,
        creator:String?,   // 为空时取当前用户的id
        subjectId:String?,
        pageIndex: Int
    ) {

        val request  = HomeworkRequest()
        request.beginTime = beginTime
        request.endTime = endTime
        // Only null falls back to the current user; an empty string is sent as the creator, unlike
        // the parent presenter's emptiness checks.
        if (creator==null){
            request.cjr = userBean?.userId
        }
        else request.cjr = creator
        request.ssxq = subjectId
        request.ssxx = userBean?.orgId
        val pagerInfo = PagerInfo()
        pagerInfo.pageIndex = pageIndex
        // The page index goes into PagerInfo unchanged; the presenter keeps no paging state of its
        // own.
        request.pagerInfo = pagerInfo

        model.loadTeacherHomework(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<HomeworkTeacherInfo>>>(view.getContext(),LoadingDialogFactory()){
                    override fun onNext(t: BaseBean<List<HomeworkTeacherInfo>>) {
                        super.onNext(t)
                        if (t.isSuccessful()){
                            view.showTeacherHomework(t.target)
                        }
                        else{
                            t.showMessage()
                        }
                    }

                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        // Forwarding to onComplete makes errors also clear the refreshing flags.
                        onComplete()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        refreshLayout?.isRefreshing = false
                        refreshLayout?.isPullUpRefreshing = false
                    }
                })

    }


}
