/*
 * A dialog anchored to the bottom of the screen at full width lists evaluation templates and
 * passes the one tapped to a listener. onCreate inflates the layout and sizes the window. It then
 * runs initViews, initAdapter and bindListeners in that order, because the adapter needs the
 * RecyclerView and the listeners need both the adapter and the cancel view. The templates list is
 * shared state: setTemplates replaces it and, once the adapter exists, pushes it into the adapter.
 * Before that point, initAdapter picks up whatever list is stored. Any tap, on a row or on cancel,
 * dismisses the dialog.
 */
package com.albevik.growthcompass4.evaluate.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ThemeColors;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.entity.evaluate.TemplateInfo;
import com.albevik.growthcompass4.evaluate.R;

import java.util.ArrayList;
import java.util.List;

public class TemplateDialog extends AlertDialog {

    public List<TemplateInfo> templates = new ArrayList<>();
    public RecyclerView recyclerView;
    public View cancelView;
    public TemplateAdapter adapter;
    public OnTemplateSelectListener listener;

    /**
     * Builds the views at once, so after this constructor the adapter exists and setTemplates
     * updates the rows directly; the two-argument constructor leaves the views, and the adapter,
     * to onCreate.
     */
    public TemplateDialog(@NonNull Context context) {
        this(context, R.style.ActionSheetDialogStyle);
        onCreate(null);
    }

    public TemplateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Looks the template up by adapter position and reports it only if a listener is set, but
     * closes the dialog whether or not anyone listens.
     */
    private void onItemClick(View view, int position) {
        TemplateInfo templateInfo = adapter.getItem(position);
        if (this.listener != null) {
            this.listener.onTemplateSelected(templateInfo);
        }
        dismiss();
    }

    public final void initViews(){
        recyclerView = (RecyclerView) findViewById(R.id.dialogRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        cancelView = findViewById(R.id.cancle);
    }

    public final void initAdapter() {
        adapter = new TemplateAdapter(this.templates);
        recyclerView.setAdapter(adapter);
    }

    public final void bindListeners() {
        cancelView.setOnClickListener(view -> onCancelClick(view));
        adapter.setOnItemClickListener((view, position) -> onItemClick(view, position));
    }

    /**
     * Returns this so calls can be chained; when the adapter does not exist yet it only stores the
     * list, which initAdapter later hands to the new adapter.
     */
    public TemplateDialog setTemplates(List<TemplateInfo> templates) {
        this.templates = templates;
        if (adapter != null) {
            adapter.notify(templates);
        }
        return this;
    }

    public TemplateDialog setOnTemplateSelectListener(OnTemplateSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_evaluate_bottom);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();// 获取对话框当前的参数值
        // The fields are set only when the attributes come back non-null; MATCH_PARENT width with
        // BOTTOM gravity makes a full-width sheet on the bottom edge, as tall as its content.
        if (null != p) {
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            p.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(p);
        }
        initViews();
        initAdapter();
        bindListeners();
    }

    public class TemplateAdapter extends BaseRecyclerViewAdapter<TemplateInfo, BaseViewHolder> {

        public TemplateAdapter(List<TemplateInfo> list) {
            super(list);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_layout_dialog_template;
        }

        @Override
        public void bindView(BaseViewHolder holder, TemplateInfo item, int position) {
            // Rows are numbered from one: position 0 with describe "A" gives "模板1:A", and the span
            // from 0 to indexOf(":")+1 = 4 colors "模板1:" in the theme color while the description
            // keeps the default color.
            String s = "模板" + (position + 1) + ":" + item.getDescribe();
            SpannableStringBuilder style = new SpannableStringBuilder(s);
            style.setSpan(
                    new ForegroundColorSpan(ThemeColors.getInstance().getThemeColor()),
                    0,
                    s.indexOf(":")+1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.<TextView>getView(R.id.templateText).setText(style);
        }
    }

    public interface OnTemplateSelectListener{
        void onTemplateSelected(TemplateInfo template);
    }
}
