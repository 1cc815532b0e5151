/*
 * A table adapter for an excel-style panel. refreshData hands class names to the row headers,
 * activity names to the column headers, and a nested list of count records to the cells. Every
 * cell, both headers and the top-left corner inflate the same layout and use its root as a
 * TextView. The bind methods read data back by position through the base class's getters.
 */
package common.frame.home.adapter.excel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albevik.grwothcompass4.home.R;
import com.albevik.grwothcompass4.home.bean.ClassEvaluationCountRecordBean;

import java.util.List;

import cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter;

/**
 * 班级评价量表：列为活动，行为班级，格内为评价次数
 */
public class ClassCountAdapter extends BaseExcelPanelAdapter<String, String, ClassEvaluationCountRecordBean> {

    public ClassCountAdapter(Context context) {
        super(context);
    }

    /**
     * The outer list is indexed by row and the inner list by column. The cast only changes the
     * static type; the same list object is passed on.
     */
    public void refreshData(List<String> classNames, List<String> activeNames, List<? extends List<ClassEvaluationCountRecordBean>> records) {
        setAllData(classNames, activeNames, (List<List<ClassEvaluationCountRecordBean>>) records);
    }

    @Override
    public View onCreateTopLeftView() {
        // Inflated with no parent, so it is built without a parent's layout params, unlike the
        // cells.
        TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_class_count_cell, null);
        view.setText(R.string.home_class_name);
        return view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        // Cells, top headers and left headers all create CellHolder, which is why each bind method
        // can cast to it.
        return new CellHolder(parent);
    }

    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, int verticalPosition, int horizontalPosition) {
        // A missing record shows "0". For example, a class with no entry for an activity displays
        // 0 in that cell.
        ClassEvaluationCountRecordBean bean = getMajorItem(verticalPosition, horizontalPosition);
        ((CellHolder) holder).text.setText(bean == null ? "0" : String.valueOf(bean.getCount()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        return new CellHolder(parent);
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CellHolder) holder).text.setText(getTopItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType) {
        return new CellHolder(parent);
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CellHolder) holder).text.setText(getLeftItem(position));
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        final TextView text;

        CellHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_count_cell, parent, false));
            // This cast holds only because the root of item_class_count_cell is a TextView.
            text = (TextView) itemView;
        }
    }
}
