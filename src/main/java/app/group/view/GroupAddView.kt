package app.group.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.GroupEntity

/**
 * 分组新增视图接口
 */
interface GroupAddView : IView {

    /** 新增分组成功 */
    fun showGroupAdded(group: GroupEntity)
}
