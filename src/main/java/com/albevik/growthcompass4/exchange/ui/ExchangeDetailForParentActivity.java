/*
 * Shows one exchange entry to a parent and lets them redeem or revoke it, depending on an integer
 * status passed in with the entry. handleIntent copies the extras into fields. initView and
 * buildDetailInfos then read status and exchange, so they depend on those fields being set first.
 * A tap on the sure button opens a RoundCornerDialog whose confirm listener calls the presenter.
 * The presenter's view callbacks land in gotoResultPage, which adjusts the shared Total amount and
 * opens ExchangeResultActivity; when that screen returns, this activity reports its list position
 * back to its caller and closes.
 */
package com.albevik.growthcompass4.exchange.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateHelper;
import app.helper.image.ImageLoader;
import app.total.ExchangeTextBuilder;
import app.total.Total;
import app.exchange.presenter.ExchangeSubmitPresenter;
import app.exchange.view.CompositeExchangeView;

import com.zenlavex.lib.utils.ToastUtils;
import com.albevik.base.base.BaseActivity;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.adapter.ExchangeDetailAdapter;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeDetailInfo;
import com.albevik.growthcompass4.exchange.widget.RoundCornerDialog;

import java.util.ArrayList;
import java.util.List;

public class ExchangeDetailForParentActivity extends BaseActivity<CompositeExchangeView, ExchangeSubmitPresenter> implements CompositeExchangeView {


    public ImageView imageView;
    public RecyclerView recyclerView;
    public ExchangeDetailAdapter adapter;
    public LinearLayout handleLayout;
    public TextView cancelView;
    public TextView sureView;
    /**
     * Drives both the detail rows and the buttons: 0 hides the action bar, 1 offers revoke and 2
     * offers redeem; it is 0 when the extra is missing.
     */
    public int status;
    /**
     * Index of this entry in the caller's list, echoed back in onActivityResult so the caller can
     * tell which row changed.
     */
    public int position;
    public ExchangeBean exchange;
    /**
     * Student's balance, compared with the price before a redeem and forwarded to the result
     * screen as studentScore.
     */
    public double score;
    public String studentId;
    public String studentName;
    public String classId;
    public String className;


    private void onBackClick(View view) {
        onBackPressed();
    }
    private void confirmRevoke(View v) {
        mPresenter.revokeExchange(exchange.getExchangeArticleId(),exchange.getId(),studentId,exchange.getCreditsPrice());
    }

    private void confirmExchange(View v) {
        mPresenter.submitExchange(studentId, studentName, exchange.getId(),exchange.getName(),exchange.getPictureUrl(),exchange.getCreditsPrice(),classId,className,exchange.getValidityEndDate());
    }

    /**
     * With status 2 the rows describe the article itself (name, price, remaining stock, use-before
     * date, remark). Any other status describes an existing record, with the validity end date for
     * status 1 and the record date otherwise. Numbers become text by concatenation with an empty
     * string.
     */
    public final List<ExchangeDetailInfo> buildDetailInfos() {
        List<ExchangeDetailInfo> detailInfos = new ArrayList<>();
        if (status ==2) {
            detailInfos.add(new ExchangeDetailInfo("兑换物:",exchange.getName()));
            detailInfos.add(new ExchangeDetailInfo("兑换价格:",exchange.getCreditsPrice()+""));
            detailInfos.add(new ExchangeDetailInfo("剩余数量:",exchange.getRepertoryNumber()+""));
            detailInfos.add(new ExchangeDetailInfo("使用时间:", DateHelper.toDashDate(exchange.getValidityEndDate())+" 前"));
            detailInfos.add(new ExchangeDetailInfo("物品描述:",exchange.getRemark()));
        } else {
            detailInfos.add(new ExchangeDetailInfo("兑换物:",exchange.getExchangeArticleName()));
            detailInfos.add(new ExchangeDetailInfo("兑换数量:",exchange.getChangeNumber()+""));
            detailInfos.add(new ExchangeDetailInfo("兑换价格:",exchange.getCreditsPrice()+""));
            detailInfos.add(new ExchangeDetailInfo("兑换日期:",DateHelper.toDashDate(exchange.getCreateTime())));
            if (status == 1) {
                detailInfos.add(new ExchangeDetailInfo("使用有效期:", DateHelper.toDashDate(exchange.getValidityEndDate())));
            } else {
                detailInfos.add(new ExchangeDetailInfo("使用日期:",DateHelper.toDashDate(exchange.getRecordDate())));
            }
            detailInfos.add(new ExchangeDetailInfo("物品描述:",exchange.getArticleDescription()));
        }
        return detailInfos;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_detail_for_parent;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // When there are no extras, every field keeps its default, so exchange stays null and
            // status stays 0.
            exchange = (ExchangeBean) bundle.getSerializable("data");
            status = bundle.getInt("status",0);
            score = bundle.getDouble("score");
            position = bundle.getInt("position");
            studentId = bundle.getString("studentId");
            studentName = bundle.getString("studentName");
            classId = bundle.getString("classId");
            className = bundle.getString("className");
        }
    }

    @Override
    public void initData() {
        adapter = new ExchangeDetailAdapter(buildDetailInfos());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {

        mToolbar.setNavigationOnClickListener(v -> onBackClick(v));
        setOnClick(cancelView);
        setOnClick(sureView);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("物品详情");
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back);
        imageView = findView(R.id.iv_image);
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        handleLayout = findView(R.id.ll_handle);
        cancelView = findView(R.id.tv_cancle);
        sureView = findView(R.id.tv_sure);
        // Status 0 is read-only. Status 1 shows only the sure button, relabelled for revoking.
        // Status 2 keeps both buttons, with the sure button labelled for redeeming.
        if (status == 0) {
            handleLayout.setVisibility(View.GONE);
        } else {
            handleLayout.setVisibility(View.VISIBLE);
            if (status == 1) {
                cancelView.setVisibility(View.GONE);
                sureView.setText("撤销兑换");
            } else {
                sureView.setText("兑换");
            }
        }
        // The null check keeps the image load from dereferencing a missing exchange; img_no is
        // passed as the fallback drawable.
        ImageLoader.getInstance().load(this, exchange==null?"":exchange.getPictureUrl(), imageView, R.drawable.img_no);
    }
    @Override
    public void showMessage(String msg) {
        gotoResultPage(msg,2);
    }

    @Override
    public void showExchangeName(String exchangeName) {
        gotoResultPage(exchangeName,1);
    }




    /**
     * Type 1 subtracts the price from Total and calls gotoActivity with true. Any other type adds
     * the price back and starts the result screen with request code 1795, so onActivityResult can
     * close this one. The string passed in is sent on as the record id.
     */
    public final void gotoResultPage(String name,int type) {
        Bundle bundle = new Bundle();
        bundle.putString("articleId", exchange.getId());
        bundle.putString("articleName", exchange.getName());
        bundle.putString("recordId", name);
        bundle.putDouble("price", exchange.getCreditsPrice());
        bundle.putDouble("studentScore", score);
        bundle.putInt("type", type);
        if (type==1) {
            Total.INSTANCE.addAmount(-exchange.getCreditsPrice());
            gotoActivity(ExchangeResultActivity.class, bundle,true);
        } else {
            Total.INSTANCE.addAmount(exchange.getCreditsPrice());
            gotoActivityForResult(ExchangeResultActivity.class, bundle, 1795);
        }

    }

    /**
     * Runs for any request and result code: the incoming intent is reused, the position is added,
     * and it is returned as RESULT_OK before leaving.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent intent = getIntent();
        intent.putExtra("position",position);
        setResult(RESULT_OK,intent);
        onBackPressed();
    }

    @Override
    public void processClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancle) {
            // 取消按钮
            onBackPressed();
        } else if (id == R.id.tv_sure) {
            // 确认按钮
            if (status ==1) {
                showConfirmDialog(1,this::confirmRevoke);
            } else if (status ==2) {
                // For redeeming, an empty stock stops with a toast before any dialog. Otherwise a
                // score of 30 against a price of 50 shows the type 2 notice with no confirm
                // action, while 50 against 50 passes and shows the type 3 dialog wired to
                // confirmExchange.
                if (exchange.getRepertoryNumber() == 0) {
                    ToastUtils.showShort("物品数量不足!");
                    return;
                }
                if (score < exchange.getCreditsPrice()) {
                    showConfirmDialog(2,null);
                } else {
                    showConfirmDialog(3,this::confirmExchange);
                }
            }
        }
    }



    /**
     * Types 1 and 3 are the revoke and redeem prompts; both use text built from the exchange and
     * take the given listener as their confirm action. Type 2 is a plain insufficient-balance
     * notice, and its listener is ignored. Any other type shows a dialog with only the centred
     * gravity set.
     */
    public final void showConfirmDialog(int type, View.OnClickListener listener) {
        RoundCornerDialog dialog = new RoundCornerDialog(this);
        if (type ==1) {
            dialog.setDialogTitle("撤销兑换");
            dialog.setSpannableMessage(ExchangeTextBuilder.buildRevokeText(this,exchange));
            dialog.setOnConfirmClickListener(listener);
        } else if (type ==2){
            dialog.setDialogTitle("提示");
            dialog.setTextMessage("您的余额不足，无法兑换!");
        } else if (type ==3){
            dialog.setDialogTitle("兑换");
            dialog.setSpannableMessage(ExchangeTextBuilder.buildExchangeText(this,exchange));
            dialog.setOnConfirmClickListener(listener);
        }
        dialog.setMessageGravity(Gravity.CENTER);
        dialog.show();

    }

}
