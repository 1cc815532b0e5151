/*
 * Adapts a total-score table to an excel-style panel, with index names across the top, 1-based row
 * numbers down the left and score cells in the body. Each cell shows either a user name or a score
 * rounded to two decimals. The choice depends on the bean's own isName flag, not on the cell's
 * position. Taps on cells that have a bean are passed, with their column, row and bean, to an
 * optional OnItemClickListener.
 */
package report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.entity.evaluate.EvalutionIndexInfo;
import com.albevik.growthcompass4.report.R;
import com.albevik.growthcompass4.report.bean.TotalScoreBean;

import java.text.DecimalFormat;

/**
 * Left items are Integers, though the row label shown is computed from the row index.
 */
public class PersonalTotalScoreAdapter extends cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter<EvalutionIndexInfo, Integer, TotalScoreBean> {

    /**
     * Used to inflate the top-left header, which has no parent view.
     */
    public final Context context;
    public OnItemClickListener itemClickListener;

    public PersonalTotalScoreAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateTopLeftView() {
        return LayoutInflater.from(context).inflate(R.layout.item_personal_total_score_tl, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_total_score_cell, parent, false);
        return new CellHolder(view);
    }


    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder viewHolder, int abW, int abH) {
        TotalScoreBean model = getMajorItem(abW, abH);
        // instanceof is false for a null holder as well, so no separate null check is needed.
        if (viewHolder instanceof CellHolder) {
            if (null != model) {
                ((CellHolder) viewHolder).bindCell(model);
                // The click listener is attached after binding and only when the cell has a bean.
                viewHolder.itemView.setOnClickListener(v -> onCellClick(abW, abH, model, v));
            }
        }
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder viewHolder, int abW) {
        EvalutionIndexInfo model = getTopItem(abW);
        if (viewHolder instanceof TopHolder) {
            if (null != model) {
                ((TopHolder) viewHolder).topText.setText(model.getName());
            }
        }
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder viewHolder, int abH) {
        // The label is the row index plus one, so row 0 shows "1". getLeftItem's Integer is still
        // unboxed into an int, so a null entry at a shown row would throw.
        int model = getLeftItem(abH);
        if (viewHolder instanceof LeftHolder) {
            ((LeftHolder) viewHolder).leftText.setText(String.valueOf(abH + 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int abH) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_total_score_left, parent, false);
        return new LeftHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int abW) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_total_score_top, parent, false);
        return new TopHolder(view);
    }

    public static class LeftHolder extends RecyclerView.ViewHolder {
        public TextView leftText;

        public LeftHolder(View itemView) {
            super(itemView);
            leftText = itemView.findViewById(R.id.tvLeft);
        }
    }

    public static class TopHolder extends RecyclerView.ViewHolder {
        public TextView topText;

        public TopHolder(View itemView) {
            super(itemView);
            topText = itemView.findViewById(R.id.tvTop);
        }
    }

    public static class CellHolder extends RecyclerView.ViewHolder {
        public TextView cellText;

        public CellHolder(View itemView) {
            super(itemView);
            cellText = itemView.findViewById(R.id.tvCell);
        }

        public void bindCell(TotalScoreBean bean) {
            // isName picks the text: either the user name, or the score formatted with "#.##", so
            // 87.5 shows "87.5" and 90.0 shows "90".
            if (bean.isName()) {
                cellText.setText(bean.getUserName());
            } else {
                DecimalFormat format = new DecimalFormat("#.##");
                cellText.setText(format.format(bean.getScore()));
            }
        }
    }

    /**
     * Taps are dropped while no listener is set.
     */
    private void onCellClick(int abW, int abH, TotalScoreBean model, View v) {
        if (null != itemClickListener) {
            itemClickListener.onItemClick(abW, abH, model);
        }
    }

    /**
     * Sets or replaces the single listener, and passing null turns tap forwarding off.
     */
    public void setOnitemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int abW, int abH, TotalScoreBean model);
    }
}
