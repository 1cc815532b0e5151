/*
 * Binds each ElectiveMember as a name plus a head image loaded from its photo, with the default
 * elective head drawable as fallback. Every row hides the number label and the selection checkbox
 * and shows the delete icon, so this list offers removal only, not selection.
 */
package com.albevik.growthcompass4.elective.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.helper.image.ImageLoader;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.entity.ElectiveMember;
import com.albevik.growthcompass4.elective.R;

import java.util.List;

public class ElectiveAddGroupAdapter extends BaseRecyclerViewAdapter<ElectiveMember, BaseViewHolder> {
    public ElectiveAddGroupAdapter(List<ElectiveMember> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_select_people_group;
    }

    @Override
    public void bindView(BaseViewHolder helper, ElectiveMember item, int position) {
        // Visibility is set on every bind because row views are recycled and must not keep a state
        // from an earlier row.
        ImageView ivDelet = helper.getView(R.id.iv_delet);
        TextView tvNumber = helper.getView(R.id.tv_number);
        tvNumber.setVisibility(View.GONE);
        helper.setText(R.id.item_menu_text, item.getMemberName());
        ImageView imageView = helper.getView(R.id.item_menu_logo);
        int resId = R.drawable.icon_default_head_elective;
        ImageLoader.getInstance().loadImage(mContext, item.getPhoto(), imageView, resId);
        CheckBox cb = helper.getView(R.id.cb_select);
        cb.setVisibility(View.GONE);
        ivDelet.setVisibility(View.VISIBLE);
        tvNumber.setVisibility(View.GONE);
    }
}
