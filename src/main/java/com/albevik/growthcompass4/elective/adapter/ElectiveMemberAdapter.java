/*
 * Shows members or groups, chosen by displayType, with divider rows mixed into the same list.
 * getItemViewType gives divider items type 1795, and getLayoutId and bindView both branch on that
 * type. In edit mode, toggleMemberCheck flips one item and updates its checkbox in place.
 * getCheckedMemberList and setEdit touch only items that have a member id.
 */
package com.albevik.growthcompass4.elective.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.helper.image.ImageLoader;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.entity.ElectiveMember;
import com.albevik.growthcompass4.elective.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 描    述：成员
 * </pre>
 */
public class ElectiveMemberAdapter extends BaseRecyclerViewAdapter<ElectiveMember, BaseViewHolder> {
    /**
     * 0 shows members with their photos and member names. Any other value shows groups with the
     * group icon and group names.
     */
    public int displayType = 0;//0-成员 其他-小组

    public ElectiveMemberAdapter(List<ElectiveMember> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        // 1795：分隔行
        if (viewType == 1795) {
            return R.layout.item_member_divider;
        } else {
            return R.layout.item_eletive_member;
        }
    }

    @Override
    public void bindView(BaseViewHolder helper, ElectiveMember item, int position) {
        if (helper.getItemViewType() == 1795) {
            helper.setText(R.id.tvChar, item.getMemberName());
        } else {
            ImageView head = helper.getView(R.id.item_member_head);
            //全班学生显示
            boolean isAllStudent = 0 == displayType && TextUtils.isEmpty(item.getMemberId()) &&
                    0 == item.getMemberType() && 0 == position;
            if (isAllStudent) {
                int resId = R.drawable.icon_all_img;
                head.setImageResource(resId);
                helper.setVisible(R.id.item_member_score, false);
            } else {
                if (displayType == 0) {
                    int resId = R.drawable.icon_default_head_elective;
                    ImageLoader.getInstance().loadImage(mContext, item.getPhoto(), head, resId);
                } else {
                    int resId = R.drawable.icon_group_default;
                    ImageLoader.getInstance().loadImage(mContext, item.getPhoto(), head, resId);
                }
                helper.setVisible(R.id.item_member_score, true);
            }
            // The score text is set even when hidden, so the view never keeps a recycled value.
            helper.setText(R.id.item_member_score, "" + item.getScore());
            helper.setText(R.id.item_member_name, displayType == 0 ? item.getMemberName() : item.getGroupName());
            helper.setCheck(R.id.item_member_check, item.isCheck());
            helper.setVisible(R.id.item_member_check, isEdit && !isAllStudent);
            helper.addClickListener(R.id.item_member_delete);
        }
    }

    /**
     * Divider rows are skipped, but the all-students row is checked too. getCheckedMemberList
     * later drops it because it has no member id.
     */
    public void checkAll(boolean check) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (!mDatas.get(i).isDivider())
                mDatas.get(i).setCheck(check);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取已选择的成员或小组
     */
    public ArrayList<ElectiveMember> getCheckedMemberList() {
        ArrayList<ElectiveMember> selectMemberList = new ArrayList<>();
        for (ElectiveMember member : mDatas) {
            // Items with a null or empty member id are never returned, even when checked.
            if (member.isCheck()
                    && !TextUtils.isEmpty(member.getMemberId())) {
                selectMemberList.add(member);
            }
        }
        return selectMemberList;
    }

    /**
     * displayType is assigned before notifying, so the rebind of the new data already uses the new
     * mode.
     */
    public void refreshWithDisplayType(@NonNull List<ElectiveMember> datas, int displayType) {
        this.displayType = displayType;
        super.notify(datas);
    }

    public final void setCheckBoxChecked(AppCompatCheckBox checkBox, boolean isChecked) {
        checkBox.setChecked(isChecked);
    }


    @Override
    public int getItemViewType(int position) {
        // getLayoutId and bindView match this same constant, so all three must change together.
        if (mDatas.get(position).isDivider()) {
            return 1795;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void setEdit(boolean edit) {
        // Leaving edit mode clears the check flag on every item with a member id before delegating
        // to the base setEdit.
        if (!edit) {
            for (ElectiveMember member : mDatas) {
                if (!TextUtils.isEmpty(member.getMemberId()))
                    member.setCheck(false);
            }
        }
        super.setEdit(edit);
    }



    /**
     * 切换选中状态
     */
    public boolean toggleMemberCheck(int position, View itemView) {
        // Returns false outside edit mode and changes nothing. Otherwise it flips the flag,
        // updates the checkbox inside itemView without a full rebind, and returns true.
        if (!isEdit) {
            return false;
        }
        ElectiveMember clickMember = mDatas.get(position);
        clickMember.setCheck(!clickMember.isCheck());
        mDatas.set(position, clickMember);
        AppCompatCheckBox itemMemberCheck = itemView.findViewById(R.id.item_member_check);
        setCheckBoxChecked(itemMemberCheck, clickMember.isCheck());
        return true;
    }
}
