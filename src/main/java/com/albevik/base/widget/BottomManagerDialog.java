/*
 * Bottom sheet that shows management actions in a three-column grid. Header rows span all three
 * columns, and action items take one cell each. Static factories build item lists from mode, type,
 * role and view type. A caller passes a list to updateItems, which copies it into items and
 * notifies the adapter. getSpanSize reads the same list. Each BottomItem carries an id, and click
 * handlers can use it through getItem to tell actions apart.
 */
package com.albevik.base.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.albevik.base.R;

import java.util.ArrayList;
import java.util.List;

public class BottomManagerDialog extends BottomSheetDialog {
    public RecyclerView recyclerView;
    public BottomManagerAdapter adapter;
    /**
     * getSpanSize reads this list by adapter position, so updateItems refills it in place rather
     * than replacing it.
     */
    public List<BottomItem> items = new ArrayList<>();


    public BottomManagerDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.bottom_layout_manager);
        recyclerView = findViewById(R.id.recyclerView);
        // Three columns, which matches the span of 3 that getSpanSize gives to headers.
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        adapter = new BottomManagerAdapter(items);
        // Headers return 3 and fill a whole row. Other items return 1.
        adapter.setSpanSizeLookup(this::getSpanSize);
        recyclerView.setAdapter(adapter);
    }

    public static List<BottomItem> createItems(int mode, int type, int view_type) {
        // This shortcut fixes role to 1, which is never 3, so the group block depends only on
        // view_type and type.
        return createItemsFor(mode, type, 1, view_type);
    }

    public static List<BottomItem> createItemsFor(int mode, int type, int role, int view_Type){
        final List<BottomItem> items = new ArrayList<>();

        // The group block, with ids 0 to 3, is added when role is not 3, view_Type is 3 and type
        // is 4 or 7.
        if(role!=3&&3==view_Type&&(type==4||type==7)){
            items.add(new BottomItem("小组",0,ITEM_TYPE_USELESS,0));
            items.add(new BottomItem("添加小组",R.drawable.icon_addxz,ITEM_TYPE_DEFAULT,1));
            items.add(new BottomItem("管理小组",R.drawable.icon_delxz,ITEM_TYPE_DEFAULT,2));
            items.add(new BottomItem("管理小组成员",R.drawable.icon_glxzcy,ITEM_TYPE_DEFAULT,3));

        }
        // The indicator block, with ids 4 to 6, is added when type is 3 or 7 and mode is 1. For
        // example, mode 1, type 7, role 1 and view type 3 yields both blocks, seven items in all.
        // Type 7 with mode 0 yields only the four group items.
        if((type==3||type==7)&&mode==1){
            items.add(new BottomItem("指标",0,ITEM_TYPE_USELESS,4));
            items.add(new BottomItem("添加指标",R.drawable.icon_addzb,ITEM_TYPE_DEFAULT,5));
            items.add(new BottomItem("删除指标",R.drawable.icon_delzb,ITEM_TYPE_DEFAULT,6));
        }
        // If neither condition holds, the list is empty.
        return items;
    }

    /**
     * This list is fixed. Its group entries reuse ids 0 to 3 from createItemsFor, so one click
     * handler can serve both lists.
     */
    public static List<BottomItem> createStudentItems() {
        List<BottomItem> items = new ArrayList<>();
        items.add(new BottomItem("学生",0,ITEM_TYPE_USELESS,7));
        items.add(new BottomItem("添加学生",R.drawable.icon_addstud,ITEM_TYPE_DEFAULT,8));
        items.add(new BottomItem("删除学生",R.drawable.icon_delstud,ITEM_TYPE_DEFAULT,9));
        items.add(new BottomItem("小组",0,ITEM_TYPE_USELESS,0));
        items.add(new BottomItem("添加小组",R.drawable.icon_addxz, ITEM_TYPE_DEFAULT,1));
        items.add(new BottomItem("管理小组",R.drawable.icon_delxz,ITEM_TYPE_DEFAULT,2));
        items.add(new BottomItem("管理小组成员",R.drawable.icon_glxzcy,ITEM_TYPE_DEFAULT,3));
        items.add(new BottomItem("密码",0,ITEM_TYPE_USELESS,10));
        items.add(new BottomItem("重置家长密码",R.drawable.icon_redocipher,ITEM_TYPE_DEFAULT,11));
        items.add(new BottomItem("重置小助手密码",R.drawable.icon_redocipher,ITEM_TYPE_DEFAULT,12));

        items.add(new BottomItem("账号",0,ITEM_TYPE_USELESS,13));
        items.add(new BottomItem("预览家长账号",R.drawable.icon_account_export,ITEM_TYPE_DEFAULT,14));
        return items;
    }

    /**
     * These values are also the adapter's view types. getLayoutId compares against the literal 1,
     * which is ITEM_TYPE_USELESS.
     */
    final static int ITEM_TYPE_USELESS = 1;
    final static int ITEM_TYPE_DEFAULT = 0;
    private int getSpanSize(GridLayoutManager manager, int position) {
        // position indexes items, which must match the adapter's data for the spans to line up.
        if (items.get(position).getType() == ITEM_TYPE_USELESS) {
            return 3;
        }
        return 1;
    }

    public BottomItem getItem(int position){
        return adapter.getItem(position);
    }

    public void updateItems(List<BottomItem> items) {
        // Clearing and refilling in place keeps the list shared with getSpanSize.
        this.items.clear();
        this.items.addAll(items);
        adapter.notify(this.items);
    }

    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        adapter.setOnItemClickListener(onItemClickListener);
    }

    public static class BottomManagerAdapter extends BaseRecyclerViewAdapter<BottomItem, BaseViewHolder> {

        public BottomManagerAdapter(List<BottomItem> datas) {
            super(datas);
        }

        @Override
        public int getLayoutId(int viewType) {
            // View type 1 is ITEM_TYPE_USELESS, so headers get the index layout. Everything else
            // gets the icon layout.
            if (viewType == 1) {
                return R.layout.item_bottom_manager_index;
            }
            return R.layout.item_bottom_manager;
        }

        @Override
        public void bindView(BaseViewHolder holder, BottomItem data, int position) {
            int itemViewType = holder.getItemViewType();
            // Header layouts have only a title view. Their iconRes is 0 and is not bound.
            if (itemViewType == ITEM_TYPE_USELESS) {
                holder.setText(R.id.tv_index, data.getTitle());
            } else {
                holder.setText(R.id.tv_name, data.getTitle());
                holder.setImage(R.id.iv_logo,data.getIconRes());
            }
        }

        @Override
        public int getItemViewType(int position) {
            // An item's type doubles as its view type, which lets getLayoutId and bindView tell
            // headers from actions.
            return mDatas.get(position).getType();
        }
    }

    /**
     * One entry in the grid. type chooses between header and action, iconRes is a drawable id (0
     * for headers), and id identifies the action for click handling.
     */
    public static class BottomItem{
        public String title;
        public int iconRes;
        public int type;
        public int id;

        public BottomItem() {
        }

        public int getId() {
            return id;
        }

        public BottomItem(String title, int iconRes, int type, int id) {
            this.title = title;
            this.iconRes = iconRes;
            this.type = type;
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getType() {
            return type;
        }
    }
}
