package app.group.view

/**
 * 分组主视图接口
 */
interface GroupView : GroupListView {

    /** 分组列表为空或分组保存成功时回调 */
    fun showNoSelection()

    /** 分组删除成功 */
    fun showGroupDeleted(position: Int)
}
