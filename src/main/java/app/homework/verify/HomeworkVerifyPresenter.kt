/*
 * Submits a homework verification for a set of students and tells HomeworkVerifyView when it
 * succeeds. verifyHomework builds a HomeworkVertifyRequest from its arguments and the userBean
 * cached at construction, then sends it through HomeworkDataModel. On success it shows the server
 * message and then echoes the original arguments back to the view.
 */
package app.homework.verify

import app.audio.LoadingDialogFactory
import app.homework.detail.HomeworkDataModel
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.homework.bean.HomeworkVertifyRequest

class HomeworkVerifyPresenter : BasePresenter<HomeworkVerifyView>() {

    var verifyModel = HomeworkDataModel()

    var userBean: UserBean? = Commons.getInstance().userBean

    fun verifyHomework(
        teacherId: String?,
        homeworkId: String?,
        zone: String?,
        homeworkLevelId: String?,
        studentIds: String?,
        courseId: String?,
        orgId: String?,
        verify: String?
    ) {
        val request = HomeworkVertifyRequest()
        request.shr = userBean?.userId
        request.jsId = teacherId
        request.zydjId = homeworkLevelId
        // studentIds is a comma-separated string, so "s1,s2" becomes ["s1","s2"]; a null value
        // leaves xsIds null.
        request.xsIds = (studentIds?.split(","))
        request.zyId = homeworkId
        request.ssxq = zone
        request.ssxx = userBean?.orgId
        request.shbz = verify
        // njId is the parentId of the org entity looked up by orgId, and it stays null when that
        // lookup returns null.
        request.njId = Commons.getInstance().getOrgEntityById(orgId)?.parentId
        verifyModel.verifyHomework(request)
            .`as`(view.bindAutoDispose())
            .subscribe(
                object : ApiObserver<BaseBean<String>>(
                    view.context,
                    LoadingDialogFactory()
                ) {
                    // Shows the error's message as a toast in addition to whatever the base
                    // observer does with it.
                    override fun onApiError(e: ApiException?) {
                        super.onApiError(e)
                        ToastUtils.showShort(e?.message)
                    }

                    override fun onNext(t: BaseBean<String>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            t.showMessage()
                            // The view receives the raw comma-separated studentIds and the verify
                            // flag exactly as passed in, not the split list.
                            view.onVerifySuccess(
                                courseId,
                                homeworkLevelId,
                                studentIds,
                                verify
                            )
                        } else {
                            t.showMessage()
                        }
                    }

                }
            )

    }

}
