/*
 * Renders each ElectiveBean as a card with logo, name, joined and total counts, managers, type,
 * date range and description. The card's sign-up button takes its look and clickability from the
 * adapter-wide canSignUp flag and the bean's own sign-up state. refreshList sets that flag and
 * hands the new list to the base adapter, so every rebind after it uses the new flag.
 */
package com.albevik.growthcompass4.elective.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.DateHelper;
import app.helper.image.ImageLoader;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.entity.ElectiveBean;
import com.albevik.growthcompass4.elective.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class ElectivesSigningAdapter extends BaseRecyclerViewAdapter<ElectiveBean, BaseViewHolder> {

    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public String termId, schoolId;

    public ElectivesSigningAdapter(List<ElectiveBean> list, String termId, String schoolId) {
        super(list);
        this.termId = termId;
        this.schoolId = schoolId;
    }

    /**
     * Starts false, so no button is active until refreshList passes true.
     */
    public boolean canSignUp;
    public String joinNumFormat;
    public String totalNumFormat;

    @Override
    public void bindView(BaseViewHolder holder, ElectiveBean bean, int position) {
        // The two count formats are read from string resources on the first bind, once mContext is
        // available. They are then cached in these fields for every later bind.
        if (joinNumFormat == null) {
            joinNumFormat = mContext.getResources().getString(R.string.String_elective_join_num);
        }
        if (totalNumFormat == null) {
            totalNumFormat = mContext.getResources().getString(R.string.String_elective_total_num);
        }
        ImageView imageView = holder.getView(R.id.iv_elective_loco);
        ImageLoader.getInstance().loadImage(mContext, bean.getLogo(), imageView, R.drawable.img_nature_img);
        holder.setText(R.id.tv_elective_name, bean.getName());
        TextView joinNumText = holder.getView(R.id.tv_join_num);
        // The count is put into the format and the result is parsed as HTML, so markup in the
        // resource string styles the number.
        joinNumText.setText(Html.fromHtml(String.format(joinNumFormat, bean.getCurrentCount())));
        TextView totalNumText = holder.getView(R.id.tv_total_num);
        totalNumText.setText(Html.fromHtml(String.format(totalNumFormat, bean.getTotalCount())));
        holder.setText(R.id.tv_teacher, bean.getManagers());
        holder.setText(R.id.tv_type, bean.getTypeName());
        holder.setText(R.id.tv_time, DateHelper.toDashDate(bean.getBeginTime()) + "~" + DateHelper.toDashDate(bean.getEndTime()));
        holder.setText(R.id.tv_content, TextUtils.isEmpty(bean.getDescription()) ? "该活动没有描述信息" : bean.getDescription());

        // The status frame and the button text are reset on every bind because row views are
        // recycled and may carry state from another bean.
        holder.setVisible(R.id.fl_status, false);
        TextView textView = holder.getView(R.id.tv_enter);
        holder.setText(R.id.tv_enter, "我要报名");
        // The button is active only when sign-up is open and this bean is not yet signed up.
        // Otherwise it gets the muted color and background, and no click listener is registered
        // here.
        if (!canSignUp || bean.isSignUp()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.textColorLight));
            textView.setBackgroundResource(R.drawable.shape_elective_sign);
        } else {
            holder.addClickListener(R.id.tv_enter);
            textView.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            textView.setBackgroundResource(R.drawable.shape_elective_enter);
        }

    }


    public void refreshList(@NonNull List<ElectiveBean> list, boolean canSignUp) {
        // The flag is set before the base notify so the rows rebound from the new list see the new
        // value.
        this.canSignUp = canSignUp;
        super.notify(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_elective;
    }

}
