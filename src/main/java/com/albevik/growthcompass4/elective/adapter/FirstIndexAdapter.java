/*
 * Shows each ElectiveIndexBean as a single-text row holding its parent index name, with one layout
 * for every position.
 */
package com.albevik.growthcompass4.elective.adapter;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.growthcompass4.elective.R;
import com.albevik.growthcompass4.elective.bean.ElectiveIndexBean;

import java.util.List;

public class FirstIndexAdapter extends BaseRecyclerViewAdapter<ElectiveIndexBean, BaseViewHolder> {

    public FirstIndexAdapter(List<ElectiveIndexBean> list) {
        super(list);
    }


    @Override
    public void bindView(BaseViewHolder holder, ElectiveIndexBean item, int position) {
       // Only the parent index name is bound; nothing else from the bean appears in this row.
       holder.setText(R.id.tv_index,item.getParentIndexName());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_first_index;
    }

}
