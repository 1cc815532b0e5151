/*
 * Base observer for API calls. Subscribing calls onStart, which may show a loading dialog from the
 * DialogProvider, and completing or failing dismisses it again. Every error is first converted by
 * ApiException.handle and then sent to onFailure or onApiError according to its code. Subclasses
 * override onNext and whichever error hook they need. The context and the provider are both
 * optional, so an observer built with no arguments shows no dialog.
 */
package app.net.observer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import app.net.exception.ApiException;
import app.net.request.dialog.DialogProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求观察者: shows the provider's loading dialog from subscription to the end of the request and
 * turns every error into an ApiException. Network and parse failures go to onFailure, errors
 * answered by the server to onApiError.
 */
public class ApiObserver<T> implements Observer<T> {
    private static final String TAG = "ApiObserver";

    private final Context mContext;
    private final DialogProvider mDialogProvider;
    private Dialog mDialog;

    public ApiObserver() {
        this(null, null);
    }

    public ApiObserver(Context context) {
        this(context, null);
    }

    public ApiObserver(Context context, DialogProvider dialogProvider) {
        mContext = context;
        mDialogProvider = dialogProvider;
    }

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    /**
     * 请求开始: shows the loading dialog, if there is one and the screen is still open.
     */
    public void onStart() {
        if (mDialogProvider == null) return;
        // No dialog is shown over an Activity that is already finishing. A context that is not an
        // Activity is not checked.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) return;
        // The provider may return null. In that case nothing is shown and mDialog stays null.
        mDialog = mDialogProvider.create();
        if (mDialog != null) mDialog.show();
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        // Rx errors are converted first and then passed to the overload below, so subclasses only
        // ever see ApiException.
        onError(ApiException.handle(e));
    }

    public void onError(ApiException e) {
        dismissDialog();
        Log.e(TAG, String.valueOf(e));
        // A null exception goes to onApiError. Only codes from 1000 to 1003 reach onFailure.
        if (e != null && e.isFailure()) {
            onFailure(e);
        } else {
            onApiError(e);
        }
    }

    /** 服务器返回的错误 */
    public void onApiError(ApiException e) {
    }

    /** 网络或解析失败 */
    public void onFailure(ApiException e) {
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so a second dismiss does
        // nothing.
        mDialog = null;
    }
}
