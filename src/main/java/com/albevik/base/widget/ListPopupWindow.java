/*
 * Shows a list of strings or PopupData entries in a popup window built from the pop_list layout.
 * Either constructor inflates that layout, sets up a vertical RecyclerView with a PopListAdapter
 * over the items list, and builds a ConfigurablePopupWindow around the view. The two constructors
 * differ only in whether the height is a ratio or an absolute value. Callers then supply rows with
 * setItems and a click listener, and open the popup with showAtLocation or showBelow. The inner
 * adapter reads the outer textSize and gravity fields on every bind, so those fields act as
 * display state shared by all rows.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.ConfigurablePopupWindow;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.R;
import com.albevik.base.entity.PopupData;

import java.util.ArrayList;
import java.util.List;

public class ListPopupWindow<T> {

    public RecyclerView recyclerView;
    public PopListAdapter adapter;
    public ConfigurablePopupWindow popupWindow;
    public List<T> items = new ArrayList<>();
    /**
     * textSize and gravity are read by PopListAdapter.bindView each time a row binds, so a change
     * reaches only rows bound after it. Neither these fields nor setGravity trigger a rebind.
     */
    public float textSize = 12;
    public int gravity = Gravity.LEFT;

    public ListPopupWindow(Context context, float widthRatio, float heightRatio) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_list, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DiyDecoration(context, 1, R.color.color_0f00));
        adapter = new PopListAdapter(items);
        recyclerView.setAdapter(adapter);

        popupWindow = new ConfigurablePopupWindow.PopupBuilder(context)
                .setAnchorView(view) // 设置锚点布局对象
                .setAnimationStyle(R.style.pop_top_in)
                .setDimAlpha(1.f) // 设置背景蒙层透明度
                .setHeightRatio(heightRatio)
                .setWidthRatio(widthRatio)
                .build();
    }

    /**
     * Here the height is an int passed to setHeight instead of a ratio. An int third argument
     * selects this overload over the ratio one.
     */
    public ListPopupWindow(Context context, float widthRatio, int height) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_list, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DiyDecoration(context, 1, R.color.color_0f00));
        adapter = new PopListAdapter(items);
        recyclerView.setAdapter(adapter);

        popupWindow = new ConfigurablePopupWindow.PopupBuilder(context)
                .setAnchorView(view) // 设置锚点布局对象
                .setAnimationStyle(R.style.pop_top_in)
                .setDimAlpha(1.f) // 设置背景蒙层透明度
                .setHeight(height)
                .setWidthRatio(widthRatio)
                .build();
    }

    public void dismiss() {
        this.popupWindow.dismiss();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public ListPopupWindow setItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener itemClickListener) {
        adapter.setOnItemClickListener(itemClickListener);
        return this;
    }

    public ListPopupWindow setItems(List<T> items) {
        // The field is replaced and the same list is passed to the adapter's notify. Returning
        // this lets the call be chained after construction.
        this.items = items;
        adapter.notify(items);
        return this;
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        this.popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void showBelow(View parent, View view) {
        // Places the popup's top-left corner at the anchor's left edge and bottom edge, in screen
        // coordinates. For example, an anchor at screen (40, 200) with measured height 60 puts the
        // popup at (40, 260). The measured height is 0 until the anchor has been measured.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        this.popupWindow.showAtLocation(parent, Gravity.LEFT | Gravity.TOP, location[0], location[1] + view.getMeasuredHeight());
    }

    public class PopListAdapter<T> extends BaseRecyclerViewAdapter<T, BaseViewHolder> {

        public PopListAdapter(List<T> data) {
            super(data);
        }

        @Override
        public void bindView(BaseViewHolder holder, T item, int position) {
            // PopupData rows show getItemText, and String rows show the string itself. Any other
            // item type throws, so a list of another type fails on the first bind.
            TextView textView = holder.getView(R.id.item_simple_textview);
            textView.setTextSize(textSize);
            textView.setGravity(gravity);
            if (item instanceof PopupData) {
                holder.setText(R.id.item_simple_textview, ((PopupData) item).getItemText());
            } else if (item instanceof String) {
                holder.setText(R.id.item_simple_textview, item.toString());
            } else {
                throw new UnsupportedOperationException("the data must instanceof PopupData");
            }
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_simple_text;
        }

    }
}
