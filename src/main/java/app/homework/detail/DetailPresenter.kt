/*
 * Drives the homework detail screen. Each public method fills a HomeworkRequest from its arguments
 * and the stored user, calls the matching HomeworkDataModel method, and subscribes with an
 * ApiObserver. That observer is given the view's context and a LoadingDialogFactory, and is tied
 * to the view through bindAutoDispose. A successful BaseBean goes to a DetailView callback, while
 * an unsuccessful one only has its message shown. The user is read once, when the presenter is
 * built.
 */
package app.homework.detail

import app.audio.LoadingDialogFactory
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.homework.bean.HomeworkDetailInfo
import com.albevik.growthcompass4.homework.bean.HomeworkFinishedInfo
import com.albevik.growthcompass4.homework.bean.HomeworkRequest

class DetailPresenter : BasePresenter<DetailView>() {

    private val model: HomeworkDataModel = HomeworkDataModel()

    /**
     * Read at construction and may be null; in that case orgId and userId are sent as null in
     * every request.
     */
    private val user: UserBean? = Commons.getInstance().getUserBean()

    fun getUser(): UserBean? {
        return user
    }

    /**
     * Identifies the homework by Id, not ZYId, plus SSXQ. The message is shown on both outcomes,
     * and only success reaches onDeleteSuccess.
     */
    fun deleteHomework(id: String?, date: String?) {
        val request = HomeworkRequest()
        request.setId(id)
        request.setSSXQ(date)
        request.setSSXX(user?.orgId)
        request.setYHId(user?.userId)
        model.deleteHomework(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<String>>(view.context,
                        LoadingDialogFactory()) {
                    override fun onNext(t: BaseBean<String>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            t.showMessage()
                            view.onDeleteSuccess()
                        } else {
                            t.showMessage()
                        }
                    }
                })
    }

    fun finishHomework(id: String?, date: String?,
                       userId: String?, classId: String?,
                       selects: List<HomeworkFinishedInfo>?) {
        val students = ArrayList<String>()

        // XSIds is the selected rows' xsId values joined by commas. For example, rows with xsId
        // "a" and "b" give "a,b", and a null or empty list gives an empty string.
        selects?.forEach { students.add(it.xsId) }
        val request = HomeworkRequest()
        request.setZYId(id)
        request.setSSXQ(date)
        request.setXSIds(android.text.TextUtils.join(",", students))
        // CJR uses the userId argument and falls back to the stored user's id when it is null.
        request.setCJR(userId ?: user?.userId)
        request.setBJId(classId)
        // NJId is the parent of the classId argument in the org tree,
        // so it is null when that class cannot be found.
        request.setNJId(Commons.getInstance().getOrgEntityById(classId)?.parentId)
        request.setSSXX(user?.orgId)
        model.finishHomework(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<String>>(view.context,
                        LoadingDialogFactory()) {
                    override fun onNext(t: BaseBean<String>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            t.showMessage()
                            // Hands back the same selects list that was sent, possibly null, so
                            // the view receives exactly the submitted rows.
                            view.onFinishSuccess(selects)
                        } else {
                            t.showMessage()
                        }
                    }
                })
    }

    /**
     * Queries by ZYId, BJId and SSXQ. A successful response passes target to showFinishedList
     * unchecked, so the view must accept null.
     */
    fun loadFinishedList(id: String?, classId: String?, date: String?) {
        val request = HomeworkRequest()
        request.setZYId(id)
        request.setBJId(classId)
        request.setSSXQ(date)
        request.setSSXX(user?.orgId)
        model.loadFinishedList(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<MutableList<HomeworkFinishedInfo>>>(view.context,
                        LoadingDialogFactory()) {
                    override fun onNext(t: BaseBean<MutableList<HomeworkFinishedInfo>>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            view.showFinishedList(t.target)

                        } else {
                            t.showMessage()
                        }
                    }
                })
    }


    /**
     * Puts the homework id in Id, as deleteHomework does, while finishHomework and
     * loadFinishedList put their id argument in ZYId.
     */
    fun loadDetail(id: String?, date: String?) {
        val request = HomeworkRequest()
        request.setId(id)
        request.setSSXQ(date)
        request.setSSXX(user?.orgId)
        model.loadDetail(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<HomeworkDetailInfo>>(view.context,
                        LoadingDialogFactory()) {
                    override fun onNext(t: BaseBean<HomeworkDetailInfo>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            view.showDetail(t.target)
                        } else {
                            t.showMessage()
                        }
                    }
                })
    }
}
