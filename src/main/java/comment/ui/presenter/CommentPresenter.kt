/*
 * Drives the comment screen. Each public method passes the current user's ids plus the screen's
 * arguments to CommentDataSource, then subscribes with an ApiObserver that is given a loading
 * dialog factory. Results come back through CommentView callbacks, and subscriptions are tied to
 * the view through bindAutoDispose, so a view must be attached before any call. A reply whose
 * isSuccessful is false goes to showMessage instead of a view callback.
 */
package comment.ui.presenter

import android.util.Log

import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.util.ThemeColors
import comment.ui.contract.CommentView
import comment.ui.datasource.CommentDataSource

import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.comment.bean.CommentBean

class CommentPresenter : BasePresenter<CommentView>() {
    /**
     * Created together with the presenter and shared by all of its requests.
     */
    private val dataSource : CommentDataSource = CommentDataSource()


    fun addComment(termId: String?,studentId: String?, type: Int, commentContent: String?,classId: String?) {
        // Parent users create comments under the value from getJZGLXX, and other users under
        // userId; the school is user.orgId. Example: a parent adding a type 1 comment sends
        // getJZGLXX() as creator, whereas updateComment does that only for type 2.
        dataSource.addComment(
            if (ThemeColors.getInstance().isParentUser) user?.getJZGLXX() else  user?.userId, user?.orgId, termId,studentId,type, commentContent,classId)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<CommentBean>>(view.getContext(),LoadingDialogFactory()){
                override fun onNext(t: BaseBean<CommentBean>) {
                    super.onNext(t)
                    // Only a successful reply notifies the view; after a failure the view keeps
                    // its current state.
                    if (t.isSuccessful){
                        view.onAddSuccess()
                    }else{
                        t.showMessage()
                    }
                }
            })
    }
    fun loadCommentByType(termId: String?, studentId: String?, type: Int) {
        dataSource.getStudentComments(user?.orgId, termId,studentId,type)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<CommentBean>>>(view.getContext(),LoadingDialogFactory()){
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    // Errors are logged on top of ApiObserver's handling, and showComment is not
                    // called, so the view keeps what it already shows.
                    Log.e("TAG>>>","$e")
                }
                override fun onNext(t: BaseBean<List<CommentBean>>) {
                    super.onNext(t)
                    if (t.isSuccessful){
                        // Only the first item whose commentType equals type is shown, and return
                        // leaves onNext at once. Example: for items of types [1, 2, 2] and type 2,
                        // the first type-2 item is shown and the second is ignored.
                        t.target?.forEach {
                            if (it.commentType == type){
                                view.showComment(it)
                                return
                            }
                        }
                        // Reached when target is null or empty or nothing matches, so the view is
                        // told to show no comment.
                        view.showComment(null)
                    }else{
                        t.showMessage()
                    }
                }

            })
    }

    fun revokeComment(id: String?) {
        // Only the id is sent, so the user bean plays no part here.
        dataSource.revokeComment(id)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.getContext(),LoadingDialogFactory()){
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    if (t.isSuccessful){
                        // Only a successful revocation notifies the view; on failure the message
                        // is shown and the view is left as is.
                        view.onRevokeSuccess()
                    }else{
                        t.showMessage()
                    }
                }

            })
    }

    /**
     * Read once, when the presenter is constructed; later changes to the user are seen only if
     * this property is reassigned.
     */
    var user = Commons.getInstance().getUserBean()
    fun updateComment(termId: String?, studentId: String?,type: Int,commentContent: String?,classId: String?) {
        // Unlike addComment, a parent editing any type other than 2 is sent with userId as the
        // creator.
        dataSource.updateComment(
            //家长用户编辑类型为2的评语时，以JZGLXX作为创建人
            if (ThemeColors.getInstance().isParentUser && type == 2) user?.getJZGLXX()   else user?.userId, user?.orgId,
            termId, studentId,type, commentContent,classId)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.getContext(),LoadingDialogFactory()){
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    if (t.isSuccessful){
                        // Only a successful update notifies the view; on failure the message is
                        // shown and the view is left as is.
                        view.onUpdateSuccess()
                    }else{
                        t.showMessage()
                    }
                }


            })
    }


}
