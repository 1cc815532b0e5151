/*
 * Binds each PhysiqueExamInfo in the list to one item_physique_examination row, writing its type
 * name into tvTitle and its type content into tvValue. The list passed to the constructor is the
 * data set the base adapter binds.
 */
package com.albevik.growthcompass4.quarerix.adapter;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.growthcompass4.quarerix.bean.PhysiqueExamInfo;
import com.albevik.growthcompass4.grwothreport.R;

import java.util.List;

public class PhysiqueExaminationAdapter extends BaseRecyclerViewAdapter<PhysiqueExamInfo, BaseViewHolder> {
    public PhysiqueExaminationAdapter(List<PhysiqueExamInfo> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_physique_examination;
    }

    @Override
    public void bindView(BaseViewHolder holder, PhysiqueExamInfo entity, int position) {
        holder.setText(R.id.tvTitle, entity.getTypeName());

        holder.setText(R.id.tvValue, entity.getTypeContent());
    }
}
