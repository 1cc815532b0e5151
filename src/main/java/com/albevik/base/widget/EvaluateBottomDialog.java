/*
 * Bottom-sheet style dialog that lists ButtonEntity items in a four-column grid and reports the
 * tapped one. The one-argument constructor runs onCreate itself, so the views, adapter and
 * listeners exist as soon as the object is built and setEntities can be called before show. Each
 * cell takes its label and icon from the bottom_menus_evaluate strings and menuIcons, indexed by
 * button type, or from actionNames and actionIcons for type 3. A tap passes the entity and its
 * grid position to the listener and dismisses the dialog; the cancel view also dismisses it.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.zenlavex.lib.utils.LogUtils;
import com.google.gson.Gson;
import com.albevik.base.R;
import com.albevik.base.entity.evaluate.ButtonEntity;

import java.util.ArrayList;
import java.util.List;

public class EvaluateBottomDialog extends AlertDialog {
    public String[] menuNames;
    /**
     * Indexed by button type, the same way as menuNames.
     */
    public int[] menuIcons = {
            R.drawable.ic_other_lyc,
            R.drawable.ic_morespeake,
            R.drawable.ic_cancel,
            R.drawable.ic_arget,
            R.drawable.ic_group,
            R.drawable.ic_myrecord,
            R.drawable.ic_scan,
            R.drawable.ic_history,
            R.drawable.ic_history,
            R.drawable.ic_classplot,
            R.drawable.ic_gatherplot,
            R.drawable.ic_gatherplot,
            R.drawable.ic_myplot,
            R.drawable.ic_group,
            R.drawable.ic_other
    };

    public RecyclerView recyclerView;
    public View cancelView;
    public EvaluateButtonAdapter adapter;
    /**
     * Starts as an empty list so setupAdapter, run from the constructor, has a list to wrap.
     */
    public List<ButtonEntity> buttonEntities = new ArrayList<>();

    public EvaluateBottomView.OnEvaluateItemClickListener itemClickListener;

    public EvaluateBottomDialog(@NonNull Context context) {
        this(context, R.style.ActionSheetDialogStyle);
        // Field initializers have already run inside the two-argument constructor, so the lists
        // and arrays onCreate uses are set here.
        onCreate(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_evaluate_bottom);
        //设置大小位置
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (params != null) {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        menuNames = getContext().getResources().getStringArray(R.array.bottom_menus_evaluate);
        initViews();
        setupAdapter();
        setupListeners();
    }

    public final void initViews() {
        recyclerView = findViewById(R.id.dialogRecycler);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        cancelView = findViewById(R.id.cancle);
    }

    public final void setupAdapter() {
        // A new adapter wraps the current buttonEntities each time onCreate runs.
        adapter = new EvaluateButtonAdapter(buttonEntities);
        recyclerView.setAdapter(adapter);
    }


    public final void setupListeners() {
        cancelView.setOnClickListener(this::onCancelClick);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }


    private void onItemClick(View view, int position) {
        ButtonEntity buttonEntity = adapter.getItem(position);
        if (itemClickListener != null) {
            // position is the index in this dialog's list, not in the bar that opened it.
            itemClickListener.onItemClick(buttonEntity, position);
        }
        dismiss();
    }

    public EvaluateBottomDialog setEntities(List<ButtonEntity> buttonEntities) {
        LogUtils.e(new Gson().toJson(buttonEntities));
        this.buttonEntities = buttonEntities;
        // This needs the adapter created in onCreate, so it can only be called once onCreate has
        // run, as the one-argument constructor ensures.
        adapter.notify(buttonEntities);
        return this;
    }

    public EvaluateBottomDialog setItemClickListener(EvaluateBottomView.OnEvaluateItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public EvaluateBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    public int[] actionIcons = new int[]{
            R.drawable.icon_addzb,
            R.drawable.icon_delzb
    };
    public String[] actionNames=new String[]{
            "添加指标",
            "指标管理"
    };
    public class EvaluateButtonAdapter extends BaseRecyclerViewAdapter<ButtonEntity, BaseViewHolder> {
        public EvaluateButtonAdapter(List<ButtonEntity> buttonEntities) {
            super(buttonEntities);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_layout_dialog_bottom;
        }

        @Override
        public void bindView(BaseViewHolder holder, ButtonEntity buttonEntity, int position) {
            // Type 3 uses getIndex as the index into actionNames and actionIcons, so it must be 0
            // or 1. Other types must be valid indices into menuNames and menuIcons.
            if (buttonEntity.getButtonType() == 3) {
                holder.setText(R.id.menuName, actionNames[buttonEntity.getIndex()]);
                holder.setImage(R.id.logo, actionIcons[buttonEntity.getIndex()]);
            } else {
                holder.setText(R.id.menuName, menuNames[buttonEntity.getButtonType()]);
                holder.setImage(R.id.logo, menuIcons[buttonEntity.getButtonType()]);
            }
        }
    }
}
