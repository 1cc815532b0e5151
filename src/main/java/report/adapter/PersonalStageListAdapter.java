/*
 * Adapts per-stage personal results to an excel-style panel, with index names across the top,
 * string labels down the left and per-student cells in the body. Cells in row 0 show the student
 * name, and all other rows show the df value rounded to two decimals. Tapping a cell that has a
 * bean forwards that bean to the OnItemClickListener. That listener must be set through
 * setOnItemClickListener before any tap, because onCellClick calls it without a check.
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
import com.albevik.growthcompass4.report.bean.PersonalListByStageBean;

import java.text.DecimalFormat;

/**
 * The type arguments make getTopItem return EvalutionIndexInfo, getLeftItem return String and
 * getMajorItem return PersonalListByStageBean.
 */
public class PersonalStageListAdapter extends cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter<EvalutionIndexInfo, String, PersonalListByStageBean> {

    public Context context;
    public PersonalStageListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateTopLeftView() {
        // Inflated with a null parent, so no parent supplies layout parameters for the header's
        // root view.
        View viewHead = LayoutInflater.from(context).inflate(R.layout.item_total_form_tl, null);
        return viewHead;
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int adW) {
        EvalutionIndexInfo bean = getTopItem(adW);
        // The instanceof test already rejects a null holder, and a null top item simply skips
        // setText.
        if (null != holder && holder instanceof WeekNameHolder) {
            if (null != bean) {
                ((WeekNameHolder) holder).weekText.setText(bean.getName());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int adW) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_total_form_top_by_stage, parent, false);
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
        // Every body cell uses the by-stage cell layout whatever the viewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_total_form_cell_by_stage, parent, false);
        return new CountHolder(view);
    }
    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, int adW, int adH) {
        PersonalListByStageBean bean = getMajorItem(adW, adH);
        if (null != holder && holder instanceof CountHolder) {
            if (null != bean) {
                // The lambda captures this cell's bean, and it is attached only when the cell has
                // a bean.
                holder.itemView.setOnClickListener(v->onCellClick(bean,v));
                ((CountHolder) holder).bindCell(bean, adW, adH);
            }
        }
    }

    /**
     * Left-column holder bound to item_left_count.
     */
    public class LeftCountHolder extends RecyclerView.ViewHolder {

        public TextView leftCountText;

        public LeftCountHolder(View itemView) {
            super(itemView);
            leftCountText = itemView.findViewById(R.id.item_left_count);
        }
    }

    public class WeekNameHolder extends RecyclerView.ViewHolder {
        public TextView weekText;

        public WeekNameHolder(View itemView) {
            super(itemView);
            weekText = itemView.findViewById(R.id.item_week_name);
        }
    }

    /**
     * Body-cell holder whose bindCell chooses between name and number from the row index it is
     * given.
     */
    public class CountHolder extends RecyclerView.ViewHolder {

        public TextView countText;

        public CountHolder(View itemView) {
            super(itemView);
            countText = itemView.findViewById(R.id.item_count);
        }

        public void bindCell(PersonalListByStageBean bean, int adW, int adH) {
            // Row 0 holds names, and other rows format df with "#.##", so 3.456 shows "3.46" and
            // 2.0 shows "2".
            if (adH == 0) {
                countText.setText(bean.getStudentName());
            } else {
                DecimalFormat format = new DecimalFormat("#.##");
                countText.setText(format.format(bean.getDf()));
            }
        }
    }
    private void onCellClick(PersonalListByStageBean studentInfo, View v) {
        itemClickListener.onItemClick(studentInfo);
    }
    /**
     * Receives tapped cells and stays null until setOnItemClickListener is called.
     */
    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(PersonalListByStageBean pair);
    }
}
