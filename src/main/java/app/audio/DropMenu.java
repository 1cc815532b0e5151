/*
 * Shows a list of items in a drop-down popup under an anchor view and reports which row was
 * tapped. The constructor inflates the menu layout, wires a RecyclerView to an adapter built over
 * the shared items list, and builds a focusable popup. setItems swaps the list contents and
 * showAnchored opens the menu. While the menu is open, the anchor's background is painted white;
 * the popup's dismiss listener puts the saved background back, whether the menu closed by a row
 * tap, a tap on the dismiss view or an outside touch.
 */
package app.audio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.R;
import com.albevik.base.entity.PopupData;

import java.util.ArrayList;
import java.util.List;

public class DropMenu<T> implements BaseRecyclerViewAdapter.OnItemClickListener , View.OnClickListener {
    /**
     * The same list object is handed to the adapter in the constructor, so setItems edits it in
     * place rather than replacing it.
     */
    public List<T> items = new ArrayList<>();

    public Context context;
    public RecyclerView recyclerView;
    public PopupWindow popup;
    public DropMenuAdapter adapter;
    public BaseRecyclerViewAdapter.OnItemClickListener itemClickListener;
    public View anchorView;
    public Drawable background;
    public View dismissView;

    public DropMenu(Context context) {
        this.context = context;

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_drop_menu, null);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.addItemDecoration(new DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL));
        adapter = new DropMenuAdapter(items);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        dismissView = contentView.findViewById(R.id.dissmissView);
        dismissView.setOnClickListener(this);
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set together with outside touchability so that touches outside
        // the popup can close it.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(() -> {
            restoreBackground();
        });
    }

    private void restoreBackground() {
        if (anchorView != null) {
            anchorView.setBackground(background);
        }
    }

    /**
     * Replaces the contents of the shared list, then refreshes the adapter and the popup; an empty
     * list leaves the menu with no rows.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        adapter.notify(this.items);
        popup.update();
    }

    /**
     * Saves the anchor's current background before painting it white. The menu is expected to
     * close between calls, since restoreBackground puts back whatever was saved here.
     */
    public void showAnchored(View anchorView) {
        this.anchorView = anchorView;
        background = anchorView.getBackground();
        popup.showAsDropDown(anchorView, 0, 0);
        this.anchorView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onItemClickListener(View v, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClickListener(v, position);
        }
        popup.dismiss();
    }

    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }

    public static class DropMenuAdapter<T> extends BaseRecyclerViewAdapter<T, BaseViewHolder> {

        public DropMenuAdapter(List<T> itemsBeans) {
            super(itemsBeans);
        }

        @Override
        public void bindView(BaseViewHolder holder, T itemsBean, int position) {
            TextView textView = holder.getView(R.id.itemName);
            if (itemsBean instanceof PopupData) {
                holder.setText(R.id.itemName, ((PopupData) itemsBean).getItemText());
            } else if (itemsBean instanceof String) {
                holder.setText(R.id.itemName, itemsBean.toString());
            } else {
                throw new UnsupportedOperationException("the data must instanceof PopupData");
            }
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_drop_menu_sample;
        }
    }
}
