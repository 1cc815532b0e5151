/*
 * Shows members with their attendance state: each row gets a name and a photo, and the checkbox
 * mirrors the member's check flag. Attendance 1 dims the photo and shows the status icon, and
 * attendance 2 shows the checkbox.
 */
package com.albevik.growthcompass4.elective.adapter;

import android.widget.ImageView;

import app.helper.image.ImageLoader;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.entity.ElectiveMember;
import com.albevik.growthcompass4.elective.R;

import java.util.List;

public class ElectiveAttendancesAdapter extends BaseRecyclerViewAdapter<ElectiveMember, BaseViewHolder> {

    public ElectiveAttendancesAdapter(List<ElectiveMember> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_elective_attendances;
    }

    @Override
    public void bindView(BaseViewHolder helper, ElectiveMember item, int position) {
        helper.setText(R.id.item_menu_text, mDatas.get(position).getMemberName());
        ImageView imageView = helper.getView(R.id.item_menu_logo);
        int resId = R.drawable.icon_default_head_elective;
        ImageLoader.getInstance().loadImage(mContext, item.getPhoto(), imageView, resId);
        // Both branches set alpha and status visibility, so a recycled row never keeps the dimmed
        // look of a previous member.
        if (item.getAttendance() == 1) {
            imageView.setAlpha(0.3f);
            helper.setVisible(R.id.iv_status, true);
        } else {
            imageView.setAlpha(1.0f);
            helper.setVisible(R.id.iv_status, false);
        }
        helper.setCheck(R.id.cb_select, item.isCheck());
        // Attendance values other than 1 and 2 leave the photo undimmed and hide both the checkbox
        // and the status icon.
        helper.setVisible(R.id.cb_select, item.getAttendance() == 2);
    }
}
