package app.model;

import com.albevik.base.entity.BaseBean;

import d.a.c0.c_2;

/**
 * Zip combiner that delegates to GroupModel.mergeResults.
 */
public final class GroupMergeFunction implements c_2 {
    public final GroupModel groupModel;

    public GroupMergeFunction(GroupModel groupModel) {
        this.groupModel = groupModel;
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        return this.groupModel.mergeResults((BaseBean) obj, (BaseBean) obj2);
    }
}
