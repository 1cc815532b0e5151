/*
 * Builds requests to submit or edit a finished homework from the caller's arguments plus the
 * logged-in user in Commons, and sends them through HomeworkSubmitModel. Each call subscribes
 * through the view's bindAutoDispose with an ApiObserver built from the view's context and a
 * LoadingDialogFactory. On a successful BaseBean the matching HomeworkSubmitView callback runs;
 * otherwise the bean shows its own message and the view is not called.
 */
package app.homework.parent

import app.audio.LoadingDialogFactory
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.Attachment
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.homework.bean.HomeworkRequest
import com.albevik.growthcompass4.homework.bean.HomeworkUpdateRequest

class HomeworkSubmitPresenter : BasePresenter<HomeworkSubmitView>() {

    private val model = HomeworkSubmitModel()

    /**
     * 获取用户
     */
    val userBean: UserBean? = Commons.getInstance().userBean

    /**
     *  提交作业
     * @param subjectId String?
     * @param homeworkId String?
     * @param attachments List<Attachment>? 添加的附件集合
     */
    fun submitHomework(
        subjectId: String?,
        homeworkId: String?,
        attachments: List<Attachment>?
    ) {
        val request = HomeworkRequest()
        request.ssxq = subjectId
        request.zyId = homeworkId
        // Student, creator, class and school ids all come from the current user, not from the
        // arguments.
        request.xsId = userBean?.jzglxx
        request.cjr = userBean?.userId
        request.bjId = userBean?.classId
        val commons = Commons.getInstance()
        // The grade id is the parentId of the class's org entity; if the lookup returns null, njId
        // stays null.
        val grade = commons.getOrgEntityById(userBean?.classId)
        request.njId = grade?.parentId
        request.ssxx = userBean?.orgId
        request.setFJJson(attachments)

        model.finishHomework(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.getContext(), LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    // The homeworkId argument is handed back so the view knows which task was
                    // submitted.
                    if (t.isSuccessful()) view.onSubmitSuccess(homeworkId)
                    else t.showMessage()
                }
            })
    }

    /**
     *  修改
     * @param id String?  要修改的作业id
     * @param homeworkId String?   作业任务的id
     * @param fjbs String?
     * @param subjectId String?
     * @param termYear String? 学年
     * @param attachments List<Attachment>? 附件列表
     */
    fun updateHomework(
        id:String?,
        homeworkId: String?,
        fjbs: String?,
        subjectId:String?,
        termYear:String?,
        attachments: List<Attachment>?
    ){
        // Unlike submit, the update takes only the class id from the user and sets the attachment
        // list directly as fjList.
        val request = HomeworkUpdateRequest()
        request.fjList = attachments
        request.fjbs = fjbs
        request.id = id
        request.ssxq = subjectId
        request.termYear = termYear
        request.zyId = homeworkId
        request.bjId = userBean?.classId

        model.updateFinishHomework(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.getContext(),LoadingDialogFactory()){
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    if (t.isSuccessful()) view.onUpdateSuccess()
                    else t.showMessage()
                }
            })
    }


}
