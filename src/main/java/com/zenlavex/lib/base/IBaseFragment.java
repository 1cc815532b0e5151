package com.zenlavex.lib.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * MVP fragment: makes its presenter from the P type argument in onCreate, inflates getLayoutId()
 * as mRootView, then runs initView, initData, initListener and loadData once the view exists.
 */
public abstract class IBaseFragment<V extends IView, P extends BasePresenter<V>> extends Fragment
        implements IView {

    protected P mPresenter;
    protected AppCompatActivity mActivity;
    protected View mRootView;

    private final View.OnClickListener mClickListener = v -> processClick(v);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (AppCompatActivity) context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = BasePresenter.fromTypeArguments(getClass());
        mPresenter.attachView((V) this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
        loadData();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    /**
     * Requests the fragment's data; runs last, after the listeners are set.
     */
    protected void loadData() {
    }

    protected void processClick(View v) {
    }

    public void setOnClick(View view) {
        if (view != null) {
            view.setOnClickListener(mClickListener);
        }
    }

    public <T extends View> T findView(int id) {
        return mRootView.findViewById(id);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
