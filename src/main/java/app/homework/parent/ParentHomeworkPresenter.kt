/*
 * Loads one page of homework for the parent side and passes it to ParentHomeworkView. It fills a
 * HomeworkRequest from the filters given. In the parent package, an empty student or class falls
 * back to the current user's. The optional refreshLayout, which the caller sets, has both of its
 * refreshing flags cleared when the request completes or fails.
 */
package app.homework.parent

import android.text.TextUtils
import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.util.ThemeColors
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.growthcompass4.homework.bean.HomeworkParentInfo
import com.albevik.growthcompass4.homework.bean.HomeworkRequest

class ParentHomeworkPresenter : BasePresenter<ParentHomeworkView>() {

    /**
     * Set by the host screen before loading; while it is null, the refresh indicators are left
     * untouched.
     */
    var refreshLayout: SwipeRefreshLayout? = null

    private val model = HomeworkSubmitModel()

    /**
     * 获取用户
     */
    private val userBean = Commons.getInstance().userBean


    /**
     *  加载家长端的作业列表
     */
    fun loadParentHomework(
        studentId:String?,
        classId:String?,
        subjectId:String?,
        beginTime:String?,
        endTime:String?,
        pageIndex: Int
    ) {
        val request = HomeworkRequest()
        request.beginTime = beginTime
        request.endTime = endTime
        request.ssxq = subjectId
        request.ssxx = userBean?.orgId
        // 家长端未传学生/班级时取当前用户的
        var xsId = studentId
        // Example: with studentId "" in the parent package, xsId becomes the user's jzglxx;
        // outside the parent package, the empty value is sent as given.
        if (TextUtils.isEmpty(studentId) && ThemeColors.getInstance().isParentPackage) xsId = userBean?.jzglxx
        request.xsId = xsId
        var bjId = classId
        // Same fallback as the student id, checked independently, so one can come from the
        // arguments and the other from the user.
        if (TextUtils.isEmpty(bjId) && ThemeColors.getInstance().isParentPackage) bjId = userBean?.classId
        request.bjId = bjId

        val pagerInfo = PagerInfo()
        // pageIndex is passed through unchecked; the caller tracks which page comes next.
        pagerInfo.pageIndex = pageIndex
        request.pagerInfo = pagerInfo

        model.loadParentHomework(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<HomeworkParentInfo>>>(view.getContext(), LoadingDialogFactory()){
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    // Calling onComplete here stops the refresh indicators on a failed request as
                    // well.
                    onComplete()
                }

                override fun onNext(t: BaseBean<List<HomeworkParentInfo>>) {
                    super.onNext(t)
                    if (t.isSuccessful()){
                        // target may be null; the view's parameter is nullable and receives it
                        // unchanged.
                        view.showParentHomework(t.target)
                    }else{
                        t.showMessage()
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    refreshLayout?.isRefreshing = false
                    refreshLayout?.isPullUpRefreshing = false
                }
            })
    }
}
