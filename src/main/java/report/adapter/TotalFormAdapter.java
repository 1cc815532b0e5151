/*
 * Adapts a total form to an excel-style panel with string headers across the top and string labels
 * down the left. Body cells take their text from the row index. Row 0 numbers the columns from 1,
 * row 1 shows each bean's name, and later rows show the df value rounded to two decimals. Cells
 * without a bean are skipped, and no click handling is attached.
 */
package report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.growthcompass4.report.R;
import com.albevik.growthcompass4.report.bean.TotalFormBean;

import java.text.DecimalFormat;

/**
 * Fixes String as the top and left item type and TotalFormBean as the cell type.
 */
public class TotalFormAdapter extends cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter<String, String, TotalFormBean> {

    public Context context;

    public TotalFormAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateTopLeftView() {
        // Reuses the top-left layout item_total_form_tl and inflates it with no parent.
        View viewHead = LayoutInflater.from(context).inflate(R.layout.item_total_form_tl, null);
        return viewHead;
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int adW) {
        String bean = getTopItem(adW);
        if (null != holder && holder instanceof WeekNameHolder) {
            if (null != bean) {
                ((WeekNameHolder) holder).weekText.setText(bean);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int adW) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_total_form_top, parent, false);
        return new WeekNameHolder(view);
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int adH) {
        String bean = getLeftItem(adH);
        if (null != holder && holder instanceof LeftCountHolder) {
            if (null != bean) {
                ((LeftCountHolder) holder).leftCountText.setText(bean);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int adH) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_total_form_left, parent, false);
        // the left-column holder is built and handed back
        return new LeftCountHolder(view);
    }    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        // Every body cell uses item_total_form_cell whatever the viewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_total_form_cell, parent, false);
        return new CountHolder(view);
    }
    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, int adW, int adH) {
        TotalFormBean bean = getMajorItem(adW, adH);
        // A null holder or a null bean leaves the cell unbound.
        if (null != holder && holder instanceof CountHolder) {
            if (null != bean) {
                ((CountHolder) holder).bindCell(bean, adW, adH);
            }
        }
    }

    public class LeftCountHolder extends RecyclerView.ViewHolder {

        public TextView leftCountText;

        public LeftCountHolder(View itemView) {
            super(itemView);
            leftCountText = itemView.findViewById(R.id.item_left_count);
        }
    }

    /**
     * Top header holder, which shows whatever string the top list holds at that column.
     */
    public class WeekNameHolder extends RecyclerView.ViewHolder {
        public TextView weekText;

        public WeekNameHolder(View itemView) {
            super(itemView);
            weekText = itemView.findViewById(R.id.item_week_name);
        }
    }

    public class CountHolder extends RecyclerView.ViewHolder {

        public TextView countText;

        public CountHolder(View itemView) {
            super(itemView);
            countText = itemView.findViewById(R.id.item_count);
        }

        /**
         * For column adW 2, row 0 shows "3", row 1 shows the bean's name, and row 2 with df 4.126
         * shows "4.13".
         */
        public void bindCell(TotalFormBean bean, int adW, int adH) {
            if (adH == 0) {
                // Adding 1 turns the 0-based column index into a 1-based number, and appending ""
                // makes it a string.
                countText.setText((adW + 1) + "");
            } else if (adH == 1) {
                countText.setText(bean.getName());
            } else {
                DecimalFormat format = new DecimalFormat("#.##");
                countText.setText(format.format(bean.getDf()));
            }
        }
    }
}
