/*
 * Turns a list into RecyclerView rows built from data-binding layouts, leaving the layout of each
 * view type and the filling of each row to subclasses through getLayoutId and bindView. Rows are
 * inflated through DataBindingUtil, with a plain inflate when the layout has no binding. Each bind
 * sets the row click, then flushes the binding. An empty list with emptyView set becomes a single
 * TYPE_EMPTY row, and getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder all
 * test that case the same way. Row clicks, child clicks and grid span sizes go out through
 * listeners the owner sets.
 */
package com.albevik.base.base.vm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.ItemClickListener;
import app.ui.listener.OnItemChildClickListener;

/**
 * RecyclerView adapter whose items are data-binding layouts: subclasses give the layout of a
 * view type and bind one item. The adapter works on the list it is given (no copy).
 */
public abstract class BaseRecyclerViewBindingAdapter<T, VH extends BaseBindingViewHolder>
        extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    /**
     * The caller's list itself, never copied; it is never null, since the constructor and
     * notify(List) both swap null for an empty list.
     */
    protected List<T> datas;
    protected boolean isEdited;
    private ItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private SpanSizeLookup spanSizeLookup;
    /** Shown as the only row while the list is empty (null: nothing shown). */
    public View emptyView;
    private static final int TYPE_EMPTY = -1;

    public BaseRecyclerViewBindingAdapter(List<T> datas) {
        this.datas = datas != null ? datas : new ArrayList<>();
    }

    /**
     * Called once for each new row, or twice when the layout has no data binding and the plain
     * inflate needs the id again.
     */
    public abstract int getLayoutId(int viewType);

    public abstract void bindView(VH holder, ViewDataBinding binding, T t, int position);

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == TYPE_EMPTY) {
            // The single emptyView instance serves as this row, with no binding and no adapter
            // reference.
            return (VH) new BaseBindingViewHolder(emptyView, null);
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutId(viewType), parent, false);
        View view = binding != null ? binding.getRoot() : inflater.inflate(getLayoutId(viewType), parent, false);
        BaseBindingViewHolder holder = new BaseBindingViewHolder(view, binding);
        // onChildClick is package-private, so code in this package, such as the holder, can reach
        // it through this reference.
        holder.adapter = this;
        return (VH) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // No item stands behind the empty row; datas.get(0) would throw on the empty list.
        if (getItemViewType(position) == TYPE_EMPTY) return;
        // The position is read when the click happens, because the bound position can be stale
        // after inserts or moves.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(v, holder.getAdapterPosition());
            }
        });
        bindView(holder, holder.getBinding(), datas.get(position), position);
        // Applies the new values now rather than on the next frame, so a recycled row does not
        // show old data first.
        if (holder.getBinding() != null) holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // For example, an empty list with emptyView gives 1 and without it 0; three items give 3
        // either way.
        return datas.isEmpty() && emptyView != null ? 1 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return datas.isEmpty() && emptyView != null ? TYPE_EMPTY : super.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Works only if the layout manager is set before the adapter is attached.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The lookup field is read on every call, so setSpanSizeLookup also takes
                    // effect after attachment; with no lookup, every position spans 1.
                    return spanSizeLookup != null ? spanSizeLookup.getSpanSize(gridManager, position) : 1;
                }
            });
        }
    }

    /** Shows the given list (the adapter keeps it). */
    public void notify(List<T> list) {
        datas = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return datas;
    }

    public T getItem(int position) {
        // An out-of-range position, such as -1 or 0 on an empty list, gives null instead of
        // throwing.
        return position >= 0 && position < datas.size() ? datas.get(position) : null;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public void setEdit(boolean edit) {
        isEdited = edit;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        spanSizeLookup = lookup;
    }

    void onChildClick(View view, int position) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }
}
