/*
 * Lists selectable members with photo and name, and each checkbox is visible and mirrors the
 * member's check flag. getCheckedMemberItems returns the checked members in list order.
 */
package com.albevik.growthcompass4.elective.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import app.helper.image.ImageLoader;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.entity.ElectiveMember;
import com.albevik.growthcompass4.elective.R;

import java.util.ArrayList;
import java.util.List;

public class ElectiveMemberAddedAdapter extends BaseRecyclerViewAdapter<ElectiveMember, BaseViewHolder> {

    public ElectiveMemberAddedAdapter(List<ElectiveMember> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_elective_select_member;
    }

    @Override
    public void bindView(BaseViewHolder helper, ElectiveMember item, int position) {
        ImageView head = helper.getView(R.id.item_member_head);
        // The checkbox is shown on each bind whatever the edit state, so selection is available at
        // all times.
        helper.setVisible(R.id.item_member_check, true);
        int resId = R.drawable.icon_default_head_elective;
        ImageLoader.getInstance().loadImage(mContext, item.getPhoto(), head, resId);
        helper.setText(R.id.item_member_name, item.getMemberName());
        helper.setCheck(R.id.item_member_check, item.isCheck());
    }

    /**
     * 获取已选择的成员
     */
    public ArrayList<ElectiveMember> getCheckedMemberItems() {
        // A new list is built on every call. Checked entries without a member id are left out, and
        // with nothing checked the result is empty, not null.
        ArrayList<ElectiveMember> selectMemberList = new ArrayList<>();
        for (ElectiveMember member : mDatas) {
            if (member.isCheck()
                    && !TextUtils.isEmpty(member.getMemberId())) {
                selectMemberList.add(member);
            }
        }
        return selectMemberList;
    }
}
