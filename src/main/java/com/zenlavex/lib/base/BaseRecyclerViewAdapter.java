package com.zenlavex.lib.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter: subclasses give the row layout per view type and bind one item. Optional head and
 * foot views, an empty view shown while the list is empty, item / long / child click listeners.
 * Positions given to bindView, listeners and getItem are positions in the data list.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int TYPE_HEAD = 0x10000111;
    private static final int TYPE_FOOT = 0x10000222;
    private static final int TYPE_EMPTY = 0x10000333;

    protected Context mContext;
    protected List<T> mDatas;
    protected boolean isEdit;

    private final List<View> mHeadViews = new ArrayList<>();
    private final List<View> mFootViews = new ArrayList<>();
    private View mEmptyView;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private SpanSizeLookup mSpanSizeLookup;

    public BaseRecyclerViewAdapter(List<T> datas) {
        mDatas = datas;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void bindView(VH holder, T item, int position);

    /**
     * Replaces the data with this list (the adapter keeps the same instance) and redraws.
     */
    public void notify(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public void removeItem(int position) {
        mDatas.remove(position);
        if (showsEmptyView()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position + mHeadViews.size());
        }
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public void addHeadView(View view) {
        mHeadViews.add(view);
        notifyDataSetChanged();
    }

    public void addFootView(View view) {
        mFootViews.add(view);
        notifyDataSetChanged();
    }

    public void setEmptyView(View view) {
        mEmptyView = view;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        mSpanSizeLookup = lookup;
    }

    protected int getDataCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    private boolean showsEmptyView() {
        return mEmptyView != null && getDataCount() == 0;
    }

    @Override
    public int getItemCount() {
        if (showsEmptyView()) {
            return 1;
        }
        return mHeadViews.size() + getDataCount() + mFootViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return TYPE_EMPTY;
        }
        if (position < mHeadViews.size()) {
            return TYPE_HEAD + position;
        }
        int dataPosition = position - mHeadViews.size();
        if (dataPosition >= getDataCount()) {
            return TYPE_FOOT + dataPosition - getDataCount();
        }
        return defaultItemViewType(dataPosition);
    }

    /**
     * View type of a data row; subclasses with several row kinds override it.
     */
    public int defaultItemViewType(int position) {
        return 0;
    }

    boolean isFixedViewType(int viewType) {
        return viewType == TYPE_EMPTY
                || (viewType >= TYPE_HEAD && viewType < TYPE_HEAD + mHeadViews.size())
                || (viewType >= TYPE_FOOT && viewType < TYPE_FOOT + mFootViews.size());
    }

    int getHeadCount() {
        return mHeadViews.size();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (parent instanceof RecyclerView) {
            installSpanSizeLookup(((RecyclerView) parent).getLayoutManager());
        }
        View fixedView = null;
        if (viewType == TYPE_EMPTY) {
            fixedView = mEmptyView;
        } else if (viewType >= TYPE_HEAD && viewType < TYPE_HEAD + mHeadViews.size()) {
            fixedView = mHeadViews.get(viewType - TYPE_HEAD);
        } else if (viewType >= TYPE_FOOT && viewType < TYPE_FOOT + mFootViews.size()) {
            fixedView = mFootViews.get(viewType - TYPE_FOOT);
        }
        if (fixedView != null) {
            // a plain wrapper, so the same view can be re-added after the holder is recycled
            LinearLayout wrapper = new LinearLayout(mContext);
            if (fixedView.getParent() instanceof ViewGroup) {
                ((ViewGroup) fixedView.getParent()).removeView(fixedView);
            }
            ViewGroup.LayoutParams params = fixedView.getLayoutParams();
            wrapper.addView(fixedView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height));
            wrapper.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height));
            BaseViewHolder holder = new BaseViewHolder(wrapper);
            holder.setAdapter(this);
            return (VH) holder;
        }
        View itemView = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        BaseViewHolder holder = new BaseViewHolder(itemView);
        holder.setAdapter(this);
        itemView.setOnClickListener(v -> {
            int position = dataPosition(holder);
            if (mOnItemClickListener != null && position >= 0) {
                mOnItemClickListener.onItemClickListener(v, position);
            }
        });
        itemView.setOnLongClickListener(v -> {
            int position = dataPosition(holder);
            return mOnItemLongClickListener != null && position >= 0
                    && mOnItemLongClickListener.onItemLongClickListener(v, position);
        });
        return (VH) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (isFixedViewType(holder.getItemViewType())) {
            return;
        }
        int dataPosition = position - mHeadViews.size();
        bindView(holder, getItem(dataPosition), dataPosition);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        installSpanSizeLookup(recyclerView.getLayoutManager());
    }

    private void installSpanSizeLookup(RecyclerView.LayoutManager manager) {
        if (!(manager instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager grid = (GridLayoutManager) manager;
        GridLayoutManager.SpanSizeLookup current = grid.getSpanSizeLookup();
        if (current instanceof FixedSpanSizeLookup && ((FixedSpanSizeLookup) current).adapter == this) {
            return;
        }
        grid.setSpanSizeLookup(new FixedSpanSizeLookup(this, grid));
    }

    private int dataPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return -1;
        }
        int dataPosition = position - mHeadViews.size();
        return dataPosition < getDataCount() ? dataPosition : -1;
    }

    void dispatchChildClick(BaseViewHolder holder, View view) {
        int position = dataPosition(holder);
        if (mOnItemChildClickListener != null && position >= 0) {
            mOnItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    /**
     * Head, foot and empty rows take the whole grid row; data rows ask the adapter's lookup.
     */
    private static class FixedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final BaseRecyclerViewAdapter<?, ?> adapter;
        private final GridLayoutManager grid;

        FixedSpanSizeLookup(BaseRecyclerViewAdapter<?, ?> adapter, GridLayoutManager grid) {
            this.adapter = adapter;
            this.grid = grid;
        }

        @Override
        public int getSpanSize(int position) {
            if (adapter.isFixedViewType(adapter.getItemViewType(position))) {
                return grid.getSpanCount();
            }
            SpanSizeLookup lookup = adapter.mSpanSizeLookup;
            return lookup == null ? 1 : lookup.getSpanSize(grid, position - adapter.getHeadCount());
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClickListener(View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseRecyclerViewAdapter adapter, View view, int position);
    }

    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }
}
