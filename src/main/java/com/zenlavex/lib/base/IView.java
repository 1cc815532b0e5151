package com.zenlavex.lib.base;

import android.content.Context;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * The screen side of a presenter: every view interface extends it.
 */
public interface IView {

    /**
     * Converter for {@code observable.as(...)}: the subscription is disposed when the screen is
     * destroyed.
     */
    <T> AutoDisposeConverter<T> bindAutoDispose();

    Context getContext();
}
