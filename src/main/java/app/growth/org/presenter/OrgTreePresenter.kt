/*
 * Fetches the tree levels of the signed-in user's organisation from a new HomeDataModel and passes
 * the list to the view. The subscription is bound to the view through bindAutoDispose, and no
 * error handling is added beyond what ApiObserver does.
 */
package app.growth.org.presenter

import app.growth.tree.view.TreeLevelView
import app.model.HomeDataModel
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.TreeLevelEntity
import com.albevik.base.entity.UserBean

class OrgTreePresenter : BasePresenter<TreeLevelView>() {

    private var userBean: UserBean? = Commons.instance.getUserBean()

    /**
     * 加载机构树
     */
    fun loadOrgTree() {
        HomeDataModel()
            .loadSchoolTreeLevels(userBean?.orgId)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<List<TreeLevelEntity>>(view.context) {
                override fun onNext(t: List<TreeLevelEntity>) {
                    super.onNext(t)
                    view.showTreeLevels(t)
                }
            })
    }
}
