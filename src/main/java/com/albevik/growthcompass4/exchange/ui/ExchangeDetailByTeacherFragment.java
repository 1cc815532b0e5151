/*
 * Shows one exchange item for a teacher and lets them either complete it (type 2) or revoke it
 * (any other type). newInstance packs the bean, type, position and grade id into arguments, and
 * onCreate unpacks them. initView finds the views and fills the header, and initData builds the
 * detail rows from the bean. The confirm button calls the presenter, whose showEmpty and
 * showSuccess callbacks are forwarded to the registered listener with the stored position.
 */
package com.albevik.growthcompass4.exchange.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.exchange.presenter.ExchangeRevokePresenter;
import app.exchange.view.ExchangeStatusView;
import app.util.DateHelper;
import app.helper.image.ImageLoader;

import com.zenlavex.lib.utils.TimeUtils;
import com.zenlavex.lib.utils.ToastUtils;
import com.zenlavex.lib.widget.view.CircleImageView;
import com.albevik.base.base.BaseFragment;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.adapter.ExchangeDetailAdapter;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeDetailInfo;
import com.albevik.growthcompass4.exchange.widget.RoundCornerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ExchangeDetailByTeacherFragment extends BaseFragment<ExchangeStatusView, ExchangeRevokePresenter> implements ExchangeStatusView {

    /**
     * Argument keys for the bean and the type; position and gradeId use literal keys that onCreate
     * must read back identically.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public ExchangeBean bean;

    /**
     * 2 selects the complete-exchange mode; every other value, including the default 0, selects
     * revoke mode.
     */
    public int type;

    public CircleImageView headImage;
    public TextView nameText;
    public TextView classText;
    public ImageView pictureImage;
    public RecyclerView recyclerView;
    public TextView cancelButton;
    public TextView sureButton;

    public int position;
    public String gradeId;

    public ExchangeDetailAdapter detailAdapter;

    /**
     * Optional; presenter callbacks are dropped while it is null.
     */
    public OnViewClickResultListener resultListener;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param bean Parameter 1.
     * @param type Parameter 2.
     * @return A new instance of fragment ExchangeDetailByTeacherFragment.
     */
    public static ExchangeDetailByTeacherFragment newInstance(ExchangeBean bean, int type, int position, String gradeId) {
        ExchangeDetailByTeacherFragment fragment = new ExchangeDetailByTeacherFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, bean);
        args.putInt(ARG_PARAM2, type);
        args.putInt("position", position);
        args.putString("gradeId", gradeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // buildDetailInfos dereferences bean, so a fragment created without a bean argument fails
        // here; recyclerView must already be set by initView.
        detailAdapter = new ExchangeDetailAdapter(buildDetailInfos());
        recyclerView.setAdapter(detailAdapter);
    }

    @Override
    public void initListener() {
        setOnClick(cancelButton);
        setOnClick(sureButton);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exchange_detail_by_teacher;
    }

    @Override
    public void initView() {
        headImage = findView(R.id.iv_head);
        nameText = findView(R.id.tv_name);
        classText = findView(R.id.tv_class);
        pictureImage = findView(R.id.iv_image);

        recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        cancelButton = findView(R.id.tv_cancle);
        sureButton = findView(R.id.tv_sure);
        // Runs after the lookups because bindData writes to sureButton and the header views.
        bindData();
    }

    public final void bindData() {
        if (type == 2) {
            sureButton.setText("发起交易");
        } else {
            sureButton.setText("确认撤销");
        }

        // Without a bean, the name, class and picture stay as the layout left them.
        if (bean != null) {
            nameText.setText(bean.getStudentName());
            classText.setText(bean.getClassName());
            ImageLoader.getInstance().load(mActivity, bean.getPictureUrl(), pictureImage, R.drawable.img_defaultpicture);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every field keeps its default: null bean, type 0 (revoke mode),
        // position 0 and null gradeId.
        if (getArguments() != null) {
            bean = (ExchangeBean) getArguments().getSerializable(ARG_PARAM1);
            type = getArguments().getInt(ARG_PARAM2);
            position = getArguments().getInt("position");
            gradeId = getArguments().getString("gradeId");
        }
    }

    @Override
    public void processClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_cancle) {
            mActivity.onBackPressed();
        } else if (vId == R.id.tv_sure) {
            if (type == 2) {
                requestRevoke();
            } else {
                // Revoke mode asks for confirmation first; the request is sent only from the
                // dialog's confirm listener.
                showTipDialog(this::onRevokeConfirmed);
            }
        }
    }

    public final void requestRevoke() {
        // When compareTime on the validity end date returns a positive value, only the 兑换已经截止
        // toast is shown and nothing is sent. Otherwise the presenter completes the exchange for
        // the bean id and grade id.
        if (TimeUtils.compareTime(bean.getValidityEndDate(), new SimpleDateFormat("yyyy-MM-dd")) > 0) {
            ToastUtils.showShort("兑换已经截止!");
        } else {
            mPresenter.completeExchange(bean.getId(), gradeId);
        }
    }


    private void showTipDialog(View.OnClickListener listener) {
        RoundCornerDialog dialog = new RoundCornerDialog(mActivity);
        dialog.setDialogTitle("撤销交易");
        dialog.setTextMessage("是否撤销此条交易记录?撤销成功后将返回兑换物品列表中!");
        dialog.setOnConfirmClickListener(listener);
        dialog.setMessageGravity(Gravity.CENTER);
        dialog.show();
    }

    private void onRevokeConfirmed(View view) {
        // Sends only the bean id; unlike the complete path, no gradeId or date check is involved.
        mPresenter.revokeExchange(bean.getId());
    }

    public final List<ExchangeDetailInfo> buildDetailInfos() {
        List<ExchangeDetailInfo> data = new ArrayList<>();
        // Both modes yield four rows. Type 2 shows name, quantity, validity end date and
        // description; otherwise name, price, quantity and description, with numbers turned into
        // text by appending an empty string.
        if (type == 2) {
            data.add(new ExchangeDetailInfo("兑换物:", bean.getExchangeArticleName()));
            data.add(new ExchangeDetailInfo("兑换数量:", bean.getChangeNumber() + ""));
            data.add(new ExchangeDetailInfo("使用有效期:", DateHelper.toDashDate(bean.getValidityEndDate())));
            data.add(new ExchangeDetailInfo("物品描述:", bean.getArticleDescription()));
        } else {
            data.add(new ExchangeDetailInfo("兑换物:", bean.getExchangeArticleName()));
            data.add(new ExchangeDetailInfo("兑换价格:", bean.getCreditsPrice() + ""));
            data.add(new ExchangeDetailInfo("兑换数量:", bean.getChangeNumber() + ""));
            data.add(new ExchangeDetailInfo("物品描述:", bean.getArticleDescription()));
        }
        return data;
    }

    @Override
    public void showEmpty() {
        // showEmpty is the path the host activity treats as a successful revoke and closes on.
        if (resultListener != null) {
            resultListener.onRevokeSuccess(position);
        }
    }

    @Override
    public void showSuccess() {
        // showSuccess reports onCancel, which the teacher activity ignores.
        if (resultListener != null) {
            resultListener.onCancel(position);
        }
    }

    public void setOnViewClickResultListener(OnViewClickResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * Both methods receive the position passed to newInstance.
     */
    public interface OnViewClickResultListener {
        void onRevokeSuccess(int position);

        void onCancel(int position);
    }
}
