/*
 * Shows report summary rows in two modes chosen by listType. Mode 0 lists students with name,
 * class, absence count and total score. Any other value puts a count in the class column, shows
 * the score and hides the absence column.
 */
package com.albevik.growthcompass4.elective.adapter;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.growthcompass4.elective.R;
import com.albevik.growthcompass4.elective.bean.ElectiveReportListBean;

import java.util.List;

public class ElectiveReportListAdapter extends BaseRecyclerViewAdapter<ElectiveReportListBean, BaseViewHolder> {

    /**
     * setListType only stores the value without notifying, so rows already bound keep their old
     * content until they are bound again.
     */
    public int listType = 0;//0-学生列表

    public ElectiveReportListAdapter(List<ElectiveReportListBean> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_elective_report_list;
    }

    @Override
    public void bindView(BaseViewHolder helper, ElectiveReportListBean item, int position) {
        if (listType == 0) {
            helper.setText(R.id.tv_name, item.getMemberName());
            helper.setText(R.id.tv_class, item.getClazzName());
            // Appending "" turns the numeric counts into text for setText.
            helper.setText(R.id.tv_absenteeism, item.getNotAttendCount() + "");
            helper.setText(R.id.tv_total, item.getScore() + "");
        } else {
            helper.setText(R.id.tv_name, item.getMemberName());
            helper.setText(R.id.tv_class, item.getNum() + "");
            helper.setVisible(R.id.tv_absenteeism, false);
            helper.setText(R.id.tv_total, item.getScore() + "");
        }

    }

    public void setListType(int listType) {
        this.listType = listType;
    }
}
