/*
 * Binds exchange records for a list that shows the student, class name, article, transaction
 * status and record date.
 */
package com.albevik.growthcompass4.exchange.adapter;

import android.text.TextUtils;

import app.util.DateHelper;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.common.Commons;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeRecordByTeacherAdapter extends BaseRecyclerViewAdapter<ExchangeBean, BaseViewHolder> {

    /**
     * Class names keyed by class id, filled on the first lookup and kept for the adapter's
     * lifetime; nothing in this adapter clears it when the list changes.
     */
    public Map<String, String> classNameCache;

    public ExchangeRecordByTeacherAdapter(List<ExchangeBean> list) {
        super(list);
        classNameCache = new HashMap<>();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_exchange_record_by_teacher;
    }

    @Override
    public void bindView(BaseViewHolder holder, ExchangeBean item, int position) {
        holder.setText(R.id.tv_name, TextUtils.isEmpty(item.getStudentName())?"":item.getStudentName());
        String classId = item.getClassId();
        // A hit skips the Commons lookup; a miss resolves the name once through getOrgEntityById
        // and stores it, so later rows of the same class reuse the cached name.
        if (classNameCache.containsKey(classId)){
            holder.setText(R.id.tv_class, classNameCache.get(classId));
        }else {
            String className = Commons.Companion.getInstance().getOrgEntityById(classId).getName();
            classNameCache.put(classId, className);
            holder.setText(R.id.tv_class, className);
        }
        holder.setText(R.id.tv_article, item.getExchangeArticleName());
        holder.setText(R.id.tv_status, item.getTransactionStatusStr());
        holder.setText(R.id.tv_time, DateHelper.toDashDate(item.getRecordDate()));
    }


}
