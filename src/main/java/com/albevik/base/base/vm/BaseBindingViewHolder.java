/*
 * Keeps an item view, its binding and a cache of child views found by id. The setters look views
 * up through getView and return the holder for chaining. addClickListener routes child clicks to
 * the adapter field.
 */
package com.albevik.base.base.vm;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of BaseRecyclerViewBindingAdapter: keeps the item's binding (null for a plain layout)
 * and finds child views by id.
 */
public class BaseBindingViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final ViewDataBinding binding;
    /**
     * Set from outside this class; until it is set, clicks wired by addClickListener do nothing.
     */
    BaseRecyclerViewBindingAdapter<?, ?> adapter;

    public BaseBindingViewHolder(@NonNull View itemView, ViewDataBinding binding) {
        super(itemView);
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // A missing id caches null, so it is looked up again on every call.
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // A view of another type fails with ClassCastException where the caller uses it.
        return (V) view;
    }

    public BaseBindingViewHolder setText(@IdRes int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseBindingViewHolder setVisible(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Clicks on this child go to the adapter's OnItemChildClickListener.
     */
    public BaseBindingViewHolder addClickListener(@IdRes int viewId) {
        getView(viewId).setOnClickListener(v -> {
            // The position is read at click time, so it is current after moves; it may be
            // RecyclerView.NO_POSITION.
            if (adapter != null) adapter.onChildClick(v, getAdapterPosition());
        });
        return this;
    }
}
