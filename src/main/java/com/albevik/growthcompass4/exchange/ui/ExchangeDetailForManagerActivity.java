/*
 * Shows one exchange record to a manager, lets them revoke it, then hands the outcome back to the
 * screen that opened it. handleIntent reads the record, status, score, position and student fields
 * from the extras. initView finds the views and shows or hides the action area by status. initData
 * fills the detail rows and asks the presenter for the student, whose reply lands in showUserInfo.
 * The confirm button opens a dialog whose confirm listener calls one of two presenter revoke
 * methods; the presenter then either finishes this screen with a result or opens
 * ExchangeResultActivity.
 */
package com.albevik.growthcompass4.exchange.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.exchange.presenter.ExchangeAdminPresenter;
import app.exchange.view.UserInfoView;
import app.util.AvatarLoader;
import app.util.DateHelper;
import app.helper.image.ImageLoader;

import com.zenlavex.lib.widget.view.CircleImageView;
import com.albevik.base.base.BaseActivity;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.OrgEntity;
import com.albevik.base.entity.UserEntity;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.adapter.ExchangeDetailAdapter;
import com.albevik.growthcompass4.exchange.bean.ExchangeDetailInfo;
import com.albevik.growthcompass4.exchange.bean.ExchangeRecordBean;
import com.albevik.growthcompass4.exchange.widget.RoundCornerDialog;

import java.util.ArrayList;
import java.util.List;

public class ExchangeDetailForManagerActivity extends BaseActivity<UserInfoView, ExchangeAdminPresenter> implements UserInfoView {

    public String studentId;
    public String studentName;
    public ExchangeRecordBean record;
    /**
     * Defaults to -1 when the extra is missing; -2, -1, 0, 1 and 2 each pick a row set and button
     * state, and other values get only the common rows.
     */
    public int status;
    /**
     * Not shown here; only forwarded to the result screen in openResult.
     */
    public double studentScore;
    public int position;

    public CircleImageView headImage;
    public TextView nameText;
    public TextView classText;
    public ImageView pictureImage;
    public RecyclerView recyclerView;
    public LinearLayout handleLayout;
    public TextView sureButton;

    public ExchangeDetailAdapter detailAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_detail_for_manager;
    }


    @Override
    public void initData() {
        detailAdapter = new ExchangeDetailAdapter(buildDetailInfos());
        recyclerView.setAdapter(detailAdapter);
        // Uses the record's own student id, not the studentId extra, which is used only when
        // revoking an exchange.
        mPresenter.loadStudent(record.getStudentId());
    }

    @Override
    public void initListener() {
        mToolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        setOnClick(sureButton);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            record = (ExchangeRecordBean) bundle.getSerializable("data");
            status = bundle.getInt("status", -1);
            studentScore = bundle.getDouble("score");
            position = bundle.getInt("position");
            studentId = bundle.getString("studentId");
            studentName = bundle.getString("studentName");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("物品详情");
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back);

        headImage = findView(R.id.iv_head);
        nameText = findView(R.id.tv_name);
        classText = findView(R.id.tv_class);
        pictureImage = findView(R.id.iv_image);

        recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        handleLayout = findView(R.id.ll_handle);
        sureButton = findView(R.id.tv_sure);

        // Statuses -1, -2 and 0 hide the action area. Status 1 labels the button 撤销兑换 (revoke
        // exchange), and any other value, such as 2, labels it 撤销交易 (revoke transaction).
        if (status == -1 || status == -2 || status == 0) {
            handleLayout.setVisibility(View.GONE);
        } else {
            handleLayout.setVisibility(View.VISIBLE);
            if (status == 1) {
                sureButton.setText("撤销兑换");
            } else {
                sureButton.setText("撤销交易");
            }
        }
        // record comes only from the data extra, so launching without it fails here.
        ImageLoader.getInstance().load(this, record.getPictureUrl(), pictureImage, R.drawable.img_spt_big);
    }


    /**
     * Every status starts with item name and quantity and ends with the description; the middle
     * rows depend on status. For example, status 1 gives 2 + 4 + 1 = 7 rows, status 2 gives 6, and
     * an unlisted status such as 3 gives 3. Empty names are shown as 无.
     */
    public final List<ExchangeDetailInfo> buildDetailInfos() {
        List<ExchangeDetailInfo> data = new ArrayList<>();
        data.add(new ExchangeDetailInfo("兑换物:", record.getExchangeArticleName()));
        data.add(new ExchangeDetailInfo("兑换数量:", record.getChangeNumber() + ""));
        if (status == -1) {
            // Status -1 reads the revocationUse name and time, while -2 below reads the
            // revocationChange pair.
            data.add(new ExchangeDetailInfo("兑换发起人:", TextUtils.isEmpty(record.getCreateUserName()) ? "无" : record.getCreateUserName()));
            data.add(new ExchangeDetailInfo("状态:", record.getTransactionStatusStr()));
            data.add(new ExchangeDetailInfo("撤销发起人:", !TextUtils.isEmpty(record.getRevocationUseName()) ? record.getRevocationUseName() : "无"));
            data.add(new ExchangeDetailInfo("撤销时间:", DateHelper.toDashDate(record.getRevocationUseTime())));
        } else if (status == 2) {
            data.add(new ExchangeDetailInfo("交易发起人:", (!TextUtils.isEmpty(record.getTraderName()) ? record.getTraderName() : "无")));
            data.add(new ExchangeDetailInfo("状态:", record.getTransactionStatusStr()));
            data.add(new ExchangeDetailInfo("交易时间:", DateHelper.toDashDate(record.getChangeTime())));
        } else if (status == 1) {
            data.add(new ExchangeDetailInfo("兑换发起人:", !TextUtils.isEmpty(record.getCreateUserName()) ? record.getCreateUserName() : "无"));
            data.add(new ExchangeDetailInfo("状态:", record.getTransactionStatusStr()));
            data.add(new ExchangeDetailInfo("兑换时间:", DateHelper.toDashDate(record.getCreateTime())));
            data.add(new ExchangeDetailInfo("兑换金额:", record.getCreditsPrice() + ""));
        } else if (status == -2) {
            data.add(new ExchangeDetailInfo("交易发起人:", (TextUtils.isEmpty(record.getTraderName()) ? "无" : record.getTraderName())));
            data.add(new ExchangeDetailInfo("状态:", record.getTransactionStatusStr()));
            data.add(new ExchangeDetailInfo("撤销发起人:", !TextUtils.isEmpty(record.getRevocationChangeName()) ? record.getRevocationChangeName() : "无"));
            data.add(new ExchangeDetailInfo("撤销时间:", DateHelper.toDashDate(record.getRevocationChangeTime())));
        } else if (status == 0) {
            data.add(new ExchangeDetailInfo("兑换发起人:", !TextUtils.isEmpty(record.getCreateUserName()) ? record.getCreateUserName() : "无"));
            data.add(new ExchangeDetailInfo("状态:", record.getTransactionStatusStr()));
            data.add(new ExchangeDetailInfo("兑换时间:", DateHelper.toDashDate(record.getCreateTime())));
            data.add(new ExchangeDetailInfo("兑换金额:", record.getCreditsPrice() + ""));
        }
        data.add(new ExchangeDetailInfo("物品描述:", record.getArticleDescription()));
        return data;
    }

    @Override
    public void processClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_sure) {
            // Status 1 revokes through the exchange-record call; every other status uses the
            // revoke-by-id call.
            if (status == 1) {
                showRevokeDialog(1, this::onRevokeExchangeClick);
            } else {
                showRevokeDialog(2, this::onRevokeTransactionClick);
            }

        }
    }

    private void onRevokeTransactionClick(View view) {
        mPresenter.revokeExchangeById(record.getId());
    }

    private void onRevokeExchangeClick(View view) {
        // Passes the studentId extra and the record price alongside the article and record ids.
        mPresenter.revokeExchangeRecord(record.getExchangeArticleId(), record.getId(), studentId, record.getCreditsPrice());
    }

    public final void showRevokeDialog(int type, View.OnClickListener listener) {
        RoundCornerDialog dialog = new RoundCornerDialog(this);
        // type = 1 则为 撤销兑换                  = 2  则为 撤销交易
        if (type == 1) {
            dialog.setDialogTitle("撤销兑换");
            dialog.setSpannableMessage(buildRevokeMessage(this, record));
            dialog.setOnConfirmClickListener(listener);
        } else if (type == 2) {
            dialog.setDialogTitle("撤销交易");
            dialog.setTextMessage("是否撤销此条交易记录?撤销成功后将返回兑换物品列表中!");
            dialog.setOnConfirmClickListener(listener);
        }
        // A type other than 1 or 2 still shows the dialog, but with no title, message or confirm
        // listener.
        dialog.setMessageGravity(Gravity.CENTER);
        dialog.show();
    }

    public SpannableString buildRevokeMessage(Context context, ExchangeRecordBean bean) {
        // The span runs from length-5 to length-1, which is always the four characters 退回余额 before
        // the final full stop, whatever the price, because the offsets count from the end. With a
        // price of 10 the text begins 你确定要将 followed by that price, and only the tail is coloured.
        String text = "你确定要将" + bean.getCreditsPrice() + "\"撤销兑换吗?撤销成功后积分将退回余额。";
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_exchange)),
                text.length() - 5, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }


    @Override
    public void showLoading() {
        // Finishes the same way as onActivityResult: the launching intent goes back with the
        // position under RESULT_OK, then the screen closes.
        Intent intent = getIntent();
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    /**
     * Any returning activity, whatever its request or result code, ends this screen with RESULT_OK
     * and the position.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent intent = getIntent();
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    /**
     * The boolean passed to gotoActivity is true only for type 1; the one caller here passes type
     * 2, so it is false.
     */
    public final void openResult(String recordId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("articleId", record.getExchangeArticleId());
        bundle.putString("articleName", record.getExchangeArticleName());
        bundle.putString("recordId", recordId);
        bundle.putDouble("price", record.getCreditsPrice());
        bundle.putDouble("studentScore", studentScore);
        bundle.putInt("type", type);
        boolean isExchangeSuccess = (type == 1);
        gotoActivity(ExchangeResultActivity.class, bundle, isExchangeSuccess);
    }

    @Override
    public void showMessage(String recordId) {
        // The presenter's record id is forwarded to the result screen as a type 2 result.
        openResult(recordId, 2);
    }

    @Override
    public void showUserInfo(UserEntity entity) {
        // A null entity leaves the header untouched; the class name is set only when the org
        // lookup finds the entity's class id.
        if (entity != null) {
            AvatarLoader.loadStudentAvatar(this, entity.getMap(), headImage, 1);
            nameText.setText(entity.getName());
            OrgEntity orgEntity = Commons.Companion.getInstance().getOrgEntityById(entity.getClassId());
            if (orgEntity != null) {
                classText.setText(orgEntity.getName());
            }
        }
    }
}
