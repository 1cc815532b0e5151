/*
 * Fetches the school's default comment settings through CommonModel.loadMenusDefault and binds the
 * request to the view's auto-dispose. Each emitted entity goes to showCommentSet after the
 * observer's own onNext.
 */
package growth.comment.set.presenter

import app.model.CommonModel
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.entity.GrowthCommentSetEntity
import growth.comment.set.view.CommentSetView

/**
 * 评语设置
 */
class CommentSetPresenter : BasePresenter<CommentSetView>() {
    val model = CommonModel()
    fun loadCommentSet(schoolId: String?) =
        model
            .loadMenusDefault(schoolId)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<GrowthCommentSetEntity>(view.context) {
                override fun onNext(t: GrowthCommentSetEntity) {
                    super.onNext(t)
                    view.showCommentSet(t)
                }
            })
}
