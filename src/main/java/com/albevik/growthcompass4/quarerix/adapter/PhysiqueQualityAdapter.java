/*
 * Binds each PhysiqueQualityInfo to one item_report_physique_quality row with four text fields:
 * the type name as title, the index number score, the grade score and the level name as result.
 * The constructor's list is the data set the base adapter binds from.
 */
package com.albevik.growthcompass4.quarerix.adapter;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.growthcompass4.quarerix.bean.PhysiqueQualityInfo;
import com.albevik.growthcompass4.grwothreport.R;

import java.util.List;

public class PhysiqueQualityAdapter extends BaseRecyclerViewAdapter<PhysiqueQualityInfo, BaseViewHolder> {
    public PhysiqueQualityAdapter(List<PhysiqueQualityInfo> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_report_physique_quality;
    }

    @Override
    public void bindView(BaseViewHolder holder, PhysiqueQualityInfo entity, int position) {
        holder.setText(R.id.tvTitle, entity.getTypeName());
        holder.setText(R.id.tvScore, entity.getIndexNumberScore());
        holder.setText(R.id.tvGradeScore, entity.getIndexNameNJScore());
        holder.setText(R.id.tvResult, entity.getLevelName());
    }
}
