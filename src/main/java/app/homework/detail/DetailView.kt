/*
 * Callbacks DetailPresenter invokes after successful requests; detail and list arguments are
 * nullable because they come straight from BaseBean.target.
 */
package app.homework.detail

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.homework.bean.HomeworkDetailInfo
import com.albevik.growthcompass4.homework.bean.HomeworkFinishedInfo

interface DetailView : IView {

    fun onDeleteSuccess()

    fun onFinishSuccess(selects: List<HomeworkFinishedInfo>?)

    fun showDetail(detail: HomeworkDetailInfo?)

    fun showFinishedList(list: List<HomeworkFinishedInfo>?)
}
