/*
 * Bottom dialog for entering a finished plan item; its form fields appear according to the
 * configured input types. onCreate loads the layout and pins the window to the bottom at full
 * width. It then finds the views, attaches the tag adapter, binds clicks and calls refreshViews.
 * refreshViews reads inputTypes to show the text field (type 4), the count with its unit (type 5),
 * the media picker (types 1 to 3) and the tag list (type 6). Pressing sure lets the media view
 * warn about pending uploads first; submit then passes the chosen tag, count with unit, text and
 * attachments to the OnSureClickListener.
 */
package com.albevik.growthcompass4.plan.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.zenlavex.lib.utils.ResHelper;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.albevik.base.entity.Attachment;
import com.albevik.base.widget.MediaRecyclerView;
import com.albevik.growthcompass4.plan.R;
import com.albevik.growthcompass4.plan.bean.PlanInputType;

import java.util.ArrayList;
import java.util.List;

/**
 * ---------------------------------------------------------
 * 底部弹窗:实现成长计划项目录入
 * ---------------------------------------------------------
 *
 */
public class PlanBottomDialog extends AlertDialog implements View.OnClickListener {
    public RecyclerView tagRecycler;
    public EditText contentText;
    public EditText countText;
    public TextView unitText;
    public MediaRecyclerView mediaView;
    public ViewGroup countView;
    public TextView cancelText;
    public TextView sureText;
    public TagAdapter tagAdapter;
    //所有录入类型
    public List<PlanInputType> inputTypes;
    public OnSureClickListener sureClickListener;

    public void setOnSureClickListener(OnSureClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
    }

    protected PlanBottomDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_plan_finished);
        // Window attributes are set after setContentView, so the dialog spans the full width, sits
        // at the bottom and takes its height from its content.
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        if (wl != null) {
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.gravity = Gravity.BOTTOM;
            window.setAttributes(wl);
        }
        // Order matters: initTagAdapter needs tagRecycler from initViews, bindListeners needs the
        // adapter and buttons, and refreshViews uses all of them.
        initViews();
        initTagAdapter();
        bindListeners();
        refreshViews();
    }

    public final void initViews() {
        tagRecycler = (RecyclerView) findViewById(R.id.singleRecycler);
        tagRecycler.setLayoutManager(new FlexboxLayoutManager(getContext()));
        countView = (ViewGroup) findViewById(R.id.countView);
        countText = (EditText) findViewById(R.id.countText);
        unitText = (TextView) findViewById(R.id.unitText);
        contentText = (EditText) findViewById(R.id.planContent);
        mediaView = (MediaRecyclerView) findViewById(R.id.mediaView);
        mediaView.setHasAdded(true);
        // The media view observes the activity lifecycle only when the dialog's context is an
        // AppCompatActivity; with any other context it is not registered.
        if (getContext() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getContext();
            activity.getLifecycle().addObserver(mediaView);
        }
        cancelText = (TextView) findViewById(R.id.textCancle);
        sureText = (TextView) findViewById(R.id.textSure);
    }

    public final void initTagAdapter() {
        // Starts with no data; refreshViews supplies the type-6 items through notify.
        tagAdapter = new TagAdapter(null);
        tagRecycler.setAdapter(tagAdapter);
    }

    public final void bindListeners() {
        tagAdapter.setOnItemClickListener((v, position) -> onTagClick(v, position));
        cancelText.setOnClickListener(this);
        sureText.setOnClickListener(this);
    }

    private void onTagClick(View v, int position) {
        tagAdapter.setSelectedPosition(position);
    }

    public final void refreshViews() {
        // Type 4 shows the free-text field, and type 5 shows the count row with that type's FJNR
        // as the unit label. Only the first item of each type is used.
        PlanInputType contentType = findInputType(4);
        contentText.setVisibility(contentType != null ? View.VISIBLE : View.GONE);
        PlanInputType numberType = findInputType(5);
        if (numberType != null) {
            countView.setVisibility(View.VISIBLE);
            unitText.setText(numberType.getFJNR());
        } else {
            countView.setVisibility(View.GONE);
        }
        // A flag of zero means no media type is configured, so the picker is hidden; otherwise the
        // picker receives the combined flag.
        int selectedMediaFlag = getSelectedFlags();
        if (selectedMediaFlag == 0) {
            mediaView.setVisibility(View.GONE);
        } else {
            mediaView.setSelectType(selectedMediaFlag);
            mediaView.setVisibility(View.VISIBLE);
        }
        // Type-6 items become selectable tags. When there are none, the list is hidden and the
        // adapter keeps whatever data it had.
        List<PlanInputType> tags = getFinishedTypes();
        if (tags != null && tags.size() > 0) {
            tagRecycler.setVisibility(View.VISIBLE);
            tagAdapter.notify(tags);
        } else {
            tagRecycler.setVisibility(View.GONE);
        }
    }

    // media input types 1, 2 and 3 map to selection flags 1, 2 and 4
    public final int getSelectedFlags() {
        int selectedMediaFlag;
        selectedMediaFlag = 0;
        // Example: types 1 and 3 give 1|4 = 5. A repeated type leaves the flag unchanged, because
        // OR with the same bit has no effect.
        for (PlanInputType item : inputTypes) {
            if (item.getSRFSLX() == 1) {
                selectedMediaFlag = selectedMediaFlag | 1;
            } else if (item.getSRFSLX() == 2) {
                selectedMediaFlag = selectedMediaFlag | 2;
            } else if (item.getSRFSLX() == 3) {
                selectedMediaFlag = selectedMediaFlag | 4;
            }
        }
        return selectedMediaFlag;
    }

    /**
     * Returns the first item whose SRFSLX equals type, or null when none does.
     */
    public final PlanInputType findInputType(int type) {
        for (PlanInputType item : inputTypes) {
            if (item.getSRFSLX() == type) {
                return item;
            }
        }
        return null;
    }

    /**
     * Never returns null; when no item has type 6 the result is an empty list.
     */
    public final List<PlanInputType> getFinishedTypes() {
        List<PlanInputType> types = new ArrayList<>();
        for (PlanInputType item : inputTypes) {
            if (item.getSRFSLX() == 6) {
                types.add(item);
            }
        }
        return types;
    }

    @Override
    public void onClick(View v) {
        if (v == cancelText) {
            dismiss();
        } else if (v == sureText) {
            // While uploads are pending, submission waits for the confirm button of the tip
            // dialog; otherwise it happens at once.
            if (mediaView.hasPendingUploads()){
                mediaView.tipDialog((dialog, which) -> onTipConfirm(dialog, which));
            }else{
                submit();
            }
        }
    }

    private void onTipConfirm(DialogInterface dialog, int which) {
        submit();
    }

    public final void submit() {
        //submit
        if (sureClickListener != null) {
            // An empty count becomes null; otherwise the unit label is appended, so count "3" with
            // unit "km" gives "3km". The tag is null when no tag is selected.
            String count = countText.getText().toString();
            sureClickListener.onSure(tagAdapter.getSelectedContent(), TextUtils.isEmpty(count) ? null : count + unitText.getText().toString(),
                contentText.getText().toString(), mediaView.getAttachments()
            );
        }
    }

    /**
     * Receives the entered values; tag and countWithUnit may be null and content may be empty.
     */
    public interface OnSureClickListener {
        void onSure(String tag, String countWithUnit, String content, List<Attachment> datas);
    }

    public class TagAdapter extends BaseRecyclerViewAdapter<PlanInputType, BaseViewHolder> {
        /**
         * -1 means no tag is chosen, which makes getSelectedContent return null.
         */
        public int selectedPosition = -1;

        public TagAdapter(List<PlanInputType> mDatas) {
            super(mDatas);
        }

        @Override
        public void bindView(BaseViewHolder holder, PlanInputType item, int position) {
            holder.setText(R.id.planTag, item.getFJNR());
            TextView textView = holder.getView(R.id.planTag);
            // The selected tag gets the outlined background and a trailing calendar_ture drawable.
            // Other tags reset both, because a recycled holder would otherwise keep the last
            // state.
            if (position == selectedPosition) {
                textView.setBackgroundResource(R.drawable.shape_tag_stoke);
                Drawable drawable = ResHelper.getDrawable(mContext, R.drawable.calendar_ture);
                textView.setCompoundDrawables(null, null, drawable, null);
            } else {
                textView.setBackgroundResource(R.drawable.shape_tag_gray);
                textView.setCompoundDrawables(null, null, null, null);
            }
        }

        public String getSelectedContent() {
            // Returns the FJNR of the item at the selected index in the adapter's current data.
            return selectedPosition < 0 ? null : mDatas.get(selectedPosition).getFJNR();
        }

        /**
         * Rebinds all rows, so the previously and newly selected tags both redraw.
         */
        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public int getLayoutId(int view_type) {
            return R.layout.item_plan_tag;
        }
    }
}
