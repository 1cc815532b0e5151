package com.albevik.growthcompass4.quarerix.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import app.util.DateHelper;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.entity.GrowthLableBean;
import com.albevik.growthcompass4.grwothreport.R;

import java.util.List;

/**
 * Binds each GrowthLableBean to an item_lable row, putting its MC value in the name view and a
 * time line built from CJSJ in the time view. formatTimeSpan turns the raw time into a
 * dash-formatted date, adds two tabs and the suffix "获得", and colours only that suffix.
 */
public class ReportTagAdapter extends BaseRecyclerViewAdapter<GrowthLableBean, BaseViewHolder> {
    public ReportTagAdapter(List<GrowthLableBean> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_lable;
    }

    @Override
    public void bindView(BaseViewHolder holder, GrowthLableBean entity, int position) {
        holder.setText(R.id.item_lable_name, entity.getMC());
        TextView tvSummary = holder.<TextView>getView(R.id.item_lable_time);
        tvSummary.setText(formatTimeSpan(entity.getCJSJ()));
    }

    /**
     * The span runs from length minus 2 to length, exactly the two suffix characters: for a
     * 10-character date the text is 14 long (10 + 2 tabs + 2), so the span covers indexes 12 to
     * 14. EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either end.
     */
    public final SpannableString formatTimeSpan(String time){
        String text = DateHelper.toDashDate(time) + "\t\t获得";
        SpannableString content = new SpannableString(text);
        content.setSpan(new ForegroundColorSpan(Color.parseColor("#f1a400")), text.length() - 2
                , text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content;
    }
}
