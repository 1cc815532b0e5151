/*
 * Binds each OrgEntity to a grid cell that shows its name and a square cover sized from the screen
 * width; every view type uses the same item layout.
 */
package com.albevik.grwothcompass4.zone.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.zenlavex.lib.utils.ScreenUtils;
import com.zenlavex.lib.utils.SizeUtils;
import com.albevik.base.entity.OrgEntity;
import com.albevik.grwothcompass4.zone.R;

import java.util.List;

public class AlbumClassAdapter extends BaseRecyclerViewAdapter<OrgEntity,BaseViewHolder> {

    public  AlbumClassAdapter(List<OrgEntity> data) {
        super(data);
    }

    @Override
    public void bindView(BaseViewHolder holder, OrgEntity entity, int position) {
        ImageView coverView = (ImageView) holder.getView(R.id.item_album_class_cover);
        holder.setText(R.id.item_album_class_name,entity.getName());
        ViewGroup.LayoutParams  layoutParams = coverView.getLayoutParams();
        // two square covers per row with three 10dp gaps
        int w = (ScreenUtils.getScreenWidth()-SizeUtils.dp2px(10f)*3)/2;
        // Width and height get the same value, so the cover stays square; for example, a 1080px
        // screen with dp2px(10f) returning 30 gives (1080 - 90) / 2 = 495px, and integer division
        // drops any odd remainder.
        layoutParams.height = layoutParams.width = w;
        coverView.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_album_class;
    }
}
