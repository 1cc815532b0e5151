/*
 * Shows one student's avatar, name and class above a list of that student's exchange records for a
 * chosen term. The student fields come from the arguments bundle built by newInstance and read
 * back in onCreate, and the header is filled from them. initData loads the organisation's term
 * list and the default term, and loadRecords asks the presenter for that student and term. The
 * presenter answers through showExchangeDetails, which filters the records by validity end date
 * before showing them. The options menu opens a term picker; picking a term changes the subtitle
 * and reloads. Row clicks go to an outside listener.
 */
package com.albevik.growthcompass4.exchange.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.util.ThemeColors;
import app.util.AvatarLoader;
import app.exchange.view.ExchangeStudentListView;
import app.exchange.presenter.ExchangeStudentListPresenter;

import com.zenlavex.lib.utils.BarUtils;
import com.zenlavex.lib.utils.TimeUtils;
import com.zenlavex.lib.widget.view.CircleImageView;
import com.albevik.base.base.BaseActivity;
import com.albevik.base.base.BaseFragment;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.TermEntity;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.adapter.ExchangeRecordAdapter;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ExchangetStudentTransactionRecordsFragment extends BaseFragment<ExchangeStudentListView,ExchangeStudentListPresenter> implements ExchangeStudentListView{


    public CircleImageView headImage;
    public TextView nameView;
    public TextView classView;
    public RecyclerView recyclerView;

    public String studentId;
    public String classId;
    public String studentName;
    public String className;
    public String headUrl;
    public String title;
    public ExchangeRecordAdapter adapter;
    public List<ExchangeBean> exchangeBeans;
    public ExchangeItemClickListener itemClickListener;
    public OptionsPickerView termPicker;
    public TermEntity currentTerm;
    public List<TermEntity> terms =new ArrayList<>();

    /**
     * Undoes the translucent status bar that showTermPicker sets just before showing the picker.
     */
    private void onTermPickerDismiss(Object o) {
        setStatusBarColor();
    }

    /**
     * options1 indexes terms, the same list given to setPicker, so both must keep the same order.
     * The picker is dismissed only after the reload has been requested.
     */
    private void onTermSelected(int options1, int options2, int options3, View v) {
        currentTerm=terms.get(options1);
        ((BaseActivity) mActivity).setSubTitle(currentTerm.getName());
        loadRecords();
        termPicker.dismiss();
    }

    /**
     * The keys written here must match the ones read in onCreate exactly, including the spelling
     * "stundetName".
     */
    public static ExchangetStudentTransactionRecordsFragment newInstance( String studentId,String cLassId, String studentName, String className,
                                                                          String headUrl) {
        ExchangetStudentTransactionRecordsFragment fragment = new ExchangetStudentTransactionRecordsFragment();
        Bundle args = new Bundle();
        args.putString("studentId", studentId);
        args.putString("classId", cLassId);
        args.putString("stundetName", studentName);
        args.putString("className", className);
        args.putString("head", headUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exchanget_student_transaction_records;
    }

    @Override
    public void initData() {
        // addAll appends, so terms holds whatever was already in the list plus the terms for the
        // user's organisation.
        terms.addAll(Commons.Companion.getInstance().getTermEntities(mPresenter.user.getOrgId()));
        // loadRecords reads the id, year and type of currentTerm, so it must be set before any
        // load.
        currentTerm=Commons.Companion.getInstance().getTermEntity();
        ((BaseActivity) mActivity).setSubTitle(currentTerm.getName());
        exchangeBeans = new ArrayList<>();
        adapter = new ExchangeRecordAdapter(exchangeBeans);
        recyclerView.setAdapter(adapter);
        // The adapter shows this image in place of rows while exchangeBeans is empty.
        adapter.setEmptyView(createEmptyView());
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((v, p) -> onItemClick(v, p));
    }

    @Override
    public void initView() {
        headImage = (CircleImageView) findView(R.id.iv_head);
        nameView = (TextView) findView(R.id.tv_name);
        classView = (TextView) findView(R.id.tv_class);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        // initHeader reads headUrl, studentName and className, which onCreate sets from the
        // arguments.
        initHeader();
    }


    @Override
    public void loadData() {
       loadRecords();
    }

    @Override
    public void processClick(View v) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            studentId = getArguments().getString("studentId");
            classId = getArguments().getString("classId");
            studentName = getArguments().getString("stundetName");
            className = getArguments().getString("className");
            headUrl = getArguments().getString("head");
            title = getArguments().getString("title");
        }
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // invoked.
        setHasOptionsMenu(true);
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_filter_screen, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The item id is not checked, so any menu item opens the term picker.
        showTermPicker();
        return super.onOptionsItemSelected(item);
    }

    /**
     * The list is rebuilt from scratch on each call. A null argument leaves it empty, so the empty
     * view shows.
     */
    @Override
    public void showExchangeDetails(List<ExchangeBean> exchangeBean) {
        exchangeBeans.clear();
        if (exchangeBean!=null){
            for (ExchangeBean bean:exchangeBean){
                String endDate=bean.getValidityEndDate();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // A record is kept only when TimeUtils.compareTime returns a negative value for
                // its end date read with the pattern above. A zero or positive result drops it.
                int result=TimeUtils.compareTime(endDate, formatter);
                if (result<0){
                    exchangeBeans.add(bean);
                }
            }
        }

        adapter.notify(exchangeBeans);
    }

    /**
     * position must be a valid index into exchangeBeans. Otherwise remove throws before the
     * adapter is told.
     */
    public void removeItem(int position) {
        exchangeBeans.remove(position);
        adapter.notify(exchangeBeans);
    }

    public void setOnItemClickListener(ExchangeItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void onItemClick(View v, int p) {
        // p is an adapter position that indexes exchangeBeans directly. With no listener set, the
        // click is read and then ignored.
        ExchangeBean data = exchangeBeans.get(p);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(p,data);
        }
    }

    public final void initHeader() {
        AvatarLoader.loadStudentAvatar(mActivity,headUrl,headImage,1);
        nameView.setText(studentName);
        classView.setText(className);
    }

    public final View createEmptyView() {
        ImageView imageView = new ImageView(mActivity);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.drawable.icon_anony);
        return imageView;
    }

    public final void setStatusBarColor() {
        // Plain theme colour for the status bar, used once a picker closes.
        BarUtils.setColorBar(mActivity, ThemeColors.getInstance().getThemeColor(), false);
    }

    public final void setStatusBarColorAlpha() {
        // Variant that passes 95 to BarUtils, used while the term picker is on screen.
        BarUtils.setColorBar(mActivity, ThemeColors.getInstance().getThemeColor(), 95, false);
    }

    public interface ExchangeItemClickListener {
        void onItemClick(int pos, ExchangeBean data);

    }

    public final void showTermPicker() {
        // The picker is built once, on first open, and bound to terms at that moment. Later opens
        // reuse the same instance.
        if (termPicker == null) {
            termPicker = new OptionsPickerBuilder(mActivity, (options1, options2, options3, v) -> onTermSelected(options1, options2, options3, v))
                    .setTitleText("选择学期")
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setSubmitColor(Color.BLUE)
                    .setCancelColor(Color.BLACK)
                    .setContentTextSize(20)
                    .isDialog(true)
                    .build();
            termPicker.setOnDismissListener(o -> onTermPickerDismiss(o));
            termPicker.setPicker(terms);

        }
        setStatusBarColorAlpha();
        termPicker.show();
    }

    public final void loadRecords() {
        // All four values come from the student id and currentTerm, so changing the term is the
        // only way to change what is requested.
        mPresenter.loadStudentRecords(studentId,currentTerm.getId(),currentTerm.getTermYear(),currentTerm.getTermType());
    }
}
