/*
 * Zip combiner for fetchMembersWithStudents: it casts the student bean and the group-member bean
 * and hands both to GroupModel.mergeResults.
 */
package app.model;

import com.albevik.base.entity.BaseBean;

import io.reactivex.functions.BiFunction;

public final class GroupMergeFunction implements BiFunction {
    public final GroupModel groupModel;

    public GroupMergeFunction(GroupModel groupModel) {
        this.groupModel = groupModel;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return this.groupModel.mergeResults((BaseBean) obj, (BaseBean) obj2);
    }
}
