// Stand-in for excelPanel 1.0.5 (cn.zhouchaoyuan.excelpanel): a table with a header row and a header column.
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public class ExcelPanel extends FrameLayout {
    private final LinearLayout table;
    private BaseExcelPanelAdapter<?, ?, ?> adapter;

    public ExcelPanel(Context context) {
        this(context, null);
    }

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        horizontal.addView(table);
        ScrollView vertical = new ScrollView(context);
        vertical.addView(horizontal);
        addView(vertical, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(BaseExcelPanelAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        rebuild();
    }

    /** Builds the header row, then one row per row of cells (majorData), with its left item where there is one. */
    void rebuild() {
        // Every holder is made anew on each rebuild and none is recycled, and the header row and
        // column scroll away with the cells; the library builds on RecyclerViews and keeps the
        // headers fixed.
        table.removeAllViews();
        if (adapter == null) {
            return;
        }
        LinearLayout header = row();
        View topLeft = adapter.onCreateTopLeftView();
        if (topLeft != null) {
            header.addView(topLeft);
        }
        for (int x = 0; x < adapter.getTopCount(); x++) {
            RecyclerView.ViewHolder holder = adapter.onCreateTopViewHolder(header, 0);
            adapter.onBindTopViewHolder(holder, x);
            header.addView(holder.itemView);
        }
        table.addView(header);
        for (int y = 0; y < Math.max(adapter.getLeftCount(), adapter.getMajorCount()); y++) {
            LinearLayout line = row();
            RecyclerView.ViewHolder left = y < adapter.getLeftCount() ? adapter.onCreateLeftViewHolder(line, 0) : null;
            if (left != null) {
                adapter.onBindLeftViewHolder(left, y);
                line.addView(left.itemView);
            }
            for (int x = 0; x < adapter.getTopCount(); x++) {
                RecyclerView.ViewHolder cell = adapter.onCreateCellViewHolder(line, 0);
                adapter.onBindCellViewHolder(cell, y, x);
                line.addView(cell.itemView);
            }
            table.addView(line);
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }
}
