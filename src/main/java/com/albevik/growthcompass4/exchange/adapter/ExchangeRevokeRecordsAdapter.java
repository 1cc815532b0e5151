/*
 * Shows revoked exchange records in a list, one row per ExchangeBean, in the
 * item_exchange_revoke_record layout. Each row shows the class name, student name, article name
 * and credit price. The class name comes from the org lookup in Commons and is cached by class id
 * in classNames, so a class is looked up once per adapter instance.
 */
package com.albevik.growthcompass4.exchange.adapter;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.common.Commons;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeRevokeRecordsAdapter extends BaseRecyclerViewAdapter<ExchangeBean, BaseViewHolder> {
    // class id -> class name cache
    public Map<String, String> classNames = new HashMap<>();


    public ExchangeRevokeRecordsAdapter(List<ExchangeBean> lists) {
        super(lists);
    }


    @Override
    public void bindView(BaseViewHolder viewHolder, ExchangeBean data, int position) {

        viewHolder.setText(R.id.tv_class, data.getClassName());
        String classId = data.getClassId();
        // Rows that share a class id reuse the cached name. A null class id is also a valid
        // HashMap key, so it is cached like any other id.
        if (classNames.containsKey(classId)){
            viewHolder.setText(R.id.tv_class,classNames.get(classId));
        }else {
            // Looks up the org entity through the Commons singleton and stores its name, so later
            // rows with this class id take the branch above.
            String className=Commons.Companion.getInstance().getOrgEntityById(classId).getName();
            classNames.put(classId,className);
            viewHolder.setText(R.id.tv_class,className);
        }
        viewHolder.setText(R.id.tv_name, data.getStudentName());
        viewHolder.setText(R.id.tv_article, data.getExchangeArticleName());
        // Appending "" converts the double with Double.toString, so a price of 5 shows as "5.0".
        viewHolder.setText(R.id.tv_price, data.getCreditsPrice() + "");

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_exchange_revoke_record;
    }
}
