/*
 * Shows each group as a head image, with the default group icon as fallback, plus its score and
 * group name. The checkbox is visible only in the inherited edit mode. The delete view is
 * registered for child clicks, so the base adapter's click callback can handle removal.
 */
package com.albevik.growthcompass4.elective.adapter;

import android.widget.ImageView;

import app.helper.image.ImageLoader;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.entity.ElectiveMember;
import com.albevik.growthcompass4.elective.R;

import java.util.List;

public class ElectiveGroupAdapter extends BaseRecyclerViewAdapter<ElectiveMember, BaseViewHolder> {
    public ElectiveGroupAdapter(List<ElectiveMember> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_eletive_member;
    }

    @Override
    public void bindView(BaseViewHolder helper, ElectiveMember item, int position) {
        ImageView head = helper.getView(R.id.item_member_head);
        int resId = R.drawable.icon_group_default;
        ImageLoader.getInstance().loadImage(mContext, item.getPhoto(), head, resId);

        helper.setVisible(R.id.item_member_score, true);
        // Prefixing "" turns the numeric score into text for setText.
        helper.setText(R.id.item_member_score, "" + item.getScore());
        helper.setText(R.id.item_member_name, item.getGroupName());
        helper.setCheck(R.id.item_member_check, item.isCheck());
        helper.setVisible(R.id.item_member_check, isEdit);
        helper.addClickListener(R.id.item_member_delete);
    }
}
