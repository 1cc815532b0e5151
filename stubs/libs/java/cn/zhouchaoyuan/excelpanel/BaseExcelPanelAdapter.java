// Stand-in for excelPanel 1.0.5 (cn.zhouchaoyuan.excelpanel): the data and view holders of a table.
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * T: the column headers (top), L: the row headers (left), M: the cells; majorData holds one list
 * of cells per row.
 */
public abstract class BaseExcelPanelAdapter<T, L, M> {
    protected final Context mContext;
    private List<L> leftData = new ArrayList<>();
    private List<T> topData = new ArrayList<>();
    private List<List<M>> majorData = new ArrayList<>();
    private ExcelPanel panel;

    public BaseExcelPanelAdapter(Context context) {
        mContext = context;
    }

    public abstract View onCreateTopLeftView();

    public abstract RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(RecyclerView.ViewHolder holder, int verticalPosition, int horizontalPosition);

    public abstract RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position);

    /** Replaces the whole table and redraws the panel it is set on. */
    public void setAllData(List<L> leftData, List<T> topData, List<List<M>> majorData) {
        this.leftData = leftData != null ? leftData : new ArrayList<>();
        this.topData = topData != null ? topData : new ArrayList<>();
        this.majorData = majorData != null ? majorData : new ArrayList<>();
        if (panel != null) {
            panel.rebuild();
        }
    }

    public T getTopItem(int position) {
        return position >= 0 && position < topData.size() ? topData.get(position) : null;
    }

    public L getLeftItem(int position) {
        return position >= 0 && position < leftData.size() ? leftData.get(position) : null;
    }

    /** The cell in the given row and column, the order onBindCellViewHolder gets them in. */
    public M getMajorItem(int verticalPosition, int horizontalPosition) {
        if (verticalPosition < 0 || verticalPosition >= majorData.size()) {
            return null;
        }
        List<M> row = majorData.get(verticalPosition);
        return row != null && horizontalPosition >= 0 && horizontalPosition < row.size() ? row.get(horizontalPosition) : null;
    }

    int getTopCount() {
        return topData.size();
    }

    int getLeftCount() {
        return leftData.size();
    }

    int getMajorCount() {
        return majorData.size();
    }

    void attach(ExcelPanel panel) {
        this.panel = panel;
    }
}
