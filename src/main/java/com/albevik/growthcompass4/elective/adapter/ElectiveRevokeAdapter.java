/*
 * Binds ElectiveRecordBean rows into a RecyclerView with two layouts. Each bean's getType()
 * becomes its view type, and getLayoutId picks the title layout for type 11 and the content layout
 * for any other type. bindView then fills the row for that type: type 11 shows the record's create
 * time through DateHelper.toDashDate, and type 22 shows the member, the index and a signed whole
 * score.
 */
package com.albevik.growthcompass4.elective.adapter;

import app.util.DateHelper;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.growthcompass4.elective.R;
import com.albevik.growthcompass4.elective.bean.ElectiveRecordBean;

import java.util.List;

public class ElectiveRevokeAdapter extends BaseRecyclerViewAdapter<ElectiveRecordBean, BaseViewHolder> {

    public ElectiveRevokeAdapter(List<ElectiveRecordBean> list) {
        super(list);
    }

    @Override
    public void bindView(BaseViewHolder viewHolder, ElectiveRecordBean electiveRecordBean, int position) {
        switch (viewHolder.getItemViewType()) {
            case 11:
                viewHolder.setText(R.id.item_revoke_title_name, DateHelper.toDashDate(electiveRecordBean.getCreateTime()));
                break;
            case 22:
                // abs runs before the int cast, so the sign is dropped and the fraction truncated:
                // a score of -3.7 becomes 3. The sign is shown only through the mark type prefix.
                int assess = (int) Math.abs(electiveRecordBean.getScore());
                String MarkType;
                if (electiveRecordBean.getMarkType() == 2) {
                    MarkType = " -";
                } else if (electiveRecordBean.getMarkType() == 1) {
                    MarkType = " +";
                } else {
                    MarkType = "";
                }
                // Example: mark type 2 with score -3.7 gives "member<TAB>index -3". A mark type
                // other than 1 or 2 adds no sign, so the number follows the index directly.
                viewHolder.setText(R.id.item_revoke_checkbox, electiveRecordBean.getMemberName() + "\t" + electiveRecordBean.getIndexName() + MarkType + assess);
                break;
        }

    }

    @Override
    public int defaultItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == 11) {
            return R.layout.item_revoke_title;
        } else {
            return R.layout.item_revoke_content;
        }
    }
}
