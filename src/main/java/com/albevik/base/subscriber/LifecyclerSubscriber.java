/*
 * A DisposableObserver base that disposes itself when the given Lifecycle reaches ON_DESTROY and
 * converts every error into an ApiException for the abstract handleError. onNext and onComplete
 * are empty hooks for subclasses.
 */
package com.albevik.base.subscriber;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.net.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

public abstract class LifecyclerSubscriber<T> extends DisposableObserver<T> implements LifecycleObserver {
    public LifecyclerSubscriber(Lifecycle lifecycle) {
        // With a null lifecycle nothing disposes the observer automatically.
        if (null != lifecycle) {
            lifecycle.addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestory() {
        if (!isDisposed()) {
            this.dispose();
        }
    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable t) {
        if (t instanceof ApiException) {
            handleError((ApiException) t);
        } else {
            handleError(ApiException.handle(t));
        }
        // Calling onComplete after handleError runs completion logic on failure as well.
        onComplete();
    }

    public abstract void handleError(ApiException apiException);


    @Override
    public void onComplete() {

    }
}
