/*
 * Renders evaluation records as an index icon, a title, the evaluation time, an optional
 * description and a media grid of attachments. The title joins the index name and the score with a
 * tab, and the score part is coloured. When the context is an AppCompatActivity, the media view is
 * added as a lifecycle observer of that activity. It then gets setHasAdded(false) before its
 * attachments are passed in.
 */
package com.albevik.growthcompass4.elective.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.helper.image.ImageLoader;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.zenlavex.lib.widget.view.CircleImageView;
import com.albevik.base.entity.Attachment;
import com.albevik.base.widget.MediaRecyclerView;
import com.albevik.growthcompass4.elective.R;
import com.albevik.growthcompass4.elective.bean.ElectiveReportRecordBean;

import java.util.List;

/**
 * 描述：选修报道-选修记录
 */
public class ElectiveReportAdapter extends BaseRecyclerViewAdapter<ElectiveReportRecordBean, BaseViewHolder> {
    public ElectiveReportAdapter(List<ElectiveReportRecordBean> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_elective_report;
    }

    @Override
    public void bindView(BaseViewHolder helper, ElectiveReportRecordBean item, int position) {
        CircleImageView head = helper.getView(R.id.iv_head);
        int resId = R.drawable.icon_defaultindex;
        ImageLoader.getInstance().loadImage(mContext, item.getIcon(), head, resId);
        SpannableString ss = new SpannableString(item.getIndexName() + "\t" + item.getScore());
        /**创建前景色Span，用于指定文本的颜色*/
        int start = (item.getIndexName() + "\t" + item.getScore()).indexOf("\t");
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary));
        ss.setSpan(span, start, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) helper.getView(R.id.tv_title)).setText(ss);
        helper.setText(R.id.tv_content, item.getEvaluationTime());

        String description = item.getDescription();
        List<Attachment> attachments = item.getAttachmentList();
        // A null or empty description hides the view. The text branch shows it again because rows
        // are recycled.
        if (!TextUtils.isEmpty(description)) {
            helper.setText(R.id.tv_description, description);
            helper.setVisible(R.id.tv_description, true);
        } else {
            helper.setVisible(R.id.tv_description, false);
        }

        MediaRecyclerView photosView = helper.getView(R.id.photosView);

        // Other context types skip lifecycle registration.
        if (mContext instanceof AppCompatActivity) {
            ((AppCompatActivity) mContext).getLifecycle().addObserver(photosView);
        }

        photosView.setHasAdded(false);
        photosView.setAttachments(attachments);
    }
}
