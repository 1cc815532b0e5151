/*
 * Shows a bottom sheet whose items sit in a three-column grid. Items of view type 1 take a whole
 * row with their own layout, and the others show a name and an icon. setItems copies the given
 * items into the list that the adapter and the span lookup share, then notifies the adapter.
 */
package com.albevik.growthcompass4.elective.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.albevik.growthcompass4.elective.R;

import java.util.ArrayList;
import java.util.List;

public class BottomManagerDialog extends BottomSheetDialog {

    public List<BottomManagerItem> items;
    public BottomManagerAdapter adapter;
    public RecyclerView recyclerView;

    public BottomManagerDialog(@NonNull Context context) {
        super(context);
        items = new ArrayList<>();
        setContentView(R.layout.bottom_layout_manager);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new BottomManagerAdapter(items);
        // Type 1 spans all 3 columns. Example: one header and four plain items give a header row,
        // a row of three and a row of one.
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            return items.get(position).getViewType() == 1 ? 3 : 1;
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reads by adapter position from the list shared with the adapter.
     */
    public BottomManagerItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Fills the existing list rather than replacing it, since the adapter and the span lookup both
     * hold this reference; later edits to the caller's list are not seen.
     */
    public void setItems(List<BottomManagerItem> items) {
        this.items.clear();
        this.items.addAll(items);
        adapter.notify(this.items);
    }

    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public static class BottomManagerAdapter extends BaseRecyclerViewAdapter<BottomManagerItem, BaseViewHolder> {

        public BottomManagerAdapter(List<BottomManagerItem> items) {
            super(items);
        }

        @Override
        public int getLayoutId(int viewType) {
            // Type 1 uses the index layout; every other type uses the item layout.
            return viewType == 1 ? R.layout.item_bottom_manager_index : R.layout.item_bottom_manager;
        }

        @Override
        public void bindView(BaseViewHolder holder, BottomManagerItem item, int position) {
            // Binds by the holder's type: type 1 sets only the text, and other types set both text
            // and image.
            if (holder.getItemViewType() == 1) {
                holder.setText(R.id.tv_index, item.getText());
            } else {
                holder.setText(R.id.tv_name, item.getText());
                holder.setImage(R.id.iv_logo, item.getImageRes());
            }
        }

        @Override
        public int getItemViewType(int position) {
            return mDatas.get(position).getViewType();
        }
    }

    public static class BottomManagerItem {
        public String text;
        public int imageRes;
        public int viewType;
        public String code;

        public BottomManagerItem() {
        }

        public String getCode() {
            return code;
        }

        public String getText() {
            return text;
        }

        public int getImageRes() {
            return imageRes;
        }

        public int getViewType() {
            return viewType;
        }

        /**
         * Note the argument order: code comes before viewType, and viewType decides both layout
         * and span.
         */
        public BottomManagerItem(String text, int imageRes, String code, int viewType) {
            this.text = text;
            this.imageRes = imageRes;
            this.viewType = viewType;
            this.code = code;
        }

    }
}
