/*
 * A drag-capable management list of members and groups. When the last row's name equals "添加成员" it
 * is an add placeholder: it shows the add icon and no delete button. Items without a class id use
 * the group icon and the others use the default head. An empty member name falls back to the group
 * name.
 */
package com.albevik.growthcompass4.elective.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import app.helper.image.ImageLoader;

import com.zenlavex.lib.base.BaseItemDragAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.entity.ElectiveMember;
import com.albevik.growthcompass4.elective.R;

import java.util.List;

/**
 * <pre>
 * 成员管理
 * </pre>
 */
public class ElectiveMemberManagerAdapter extends BaseItemDragAdapter<ElectiveMember, BaseViewHolder> {

    public ElectiveMemberManagerAdapter(List<ElectiveMember> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_member_elective_mamanger;
    }

    @Override
    public void bindView(BaseViewHolder helper, ElectiveMember item, int position) {
        ImageView head = helper.getView(R.id.item_member_head);
        // The add icon needs both the last position and the placeholder name, while the delete
        // visibility below checks only the name.
        if (position == mDatas.size() - 1 && isAddMemberPlaceholder(item.getMemberName())) {
            int resId = R.drawable.icon_prize_add;
            head.setImageResource(resId);
        } else {
            if (TextUtils.isEmpty(item.getClassId())) {
                int resId = R.drawable.icon_group_default;
                ImageLoader.getInstance().loadImage(mContext, item.getPhoto(), head, resId);
            } else {
                int resId = R.drawable.icon_default_head_elective;
                ImageLoader.getInstance().loadImage(mContext, item.getPhoto(), head, resId);
            }
        }
        helper.setVisible(R.id.item_member_score, false);
        helper.setText(R.id.item_member_name, TextUtils.isEmpty(item.getMemberName()) ? item.getGroupName() : item.getMemberName());
        helper.setVisible(R.id.item_member_delete, isEdit &&//处于编辑模式
                !isAddMemberPlaceholder(item.getMemberName()));//不是添加成员占位符
        // Delete clicks are registered only while editing.
        if (isEdit) {
            helper.addClickListener(R.id.item_member_delete);
        }
    }

    public final boolean isAddMemberPlaceholder(String memberName) {
        return "添加成员".equals(memberName);
    }

}
