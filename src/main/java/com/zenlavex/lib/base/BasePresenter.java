package com.zenlavex.lib.base;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base presenter. The screen that owns it attaches itself as the view and detaches on destroy;
 * the view is held weakly so a finished screen is not kept alive by a pending request.
 */
public class BasePresenter<V extends IView> {

    private WeakReference<V> mViewRef;

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    /**
     * The attached view, or null once detached.
     */
    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    public boolean isDetach() {
        return getView() == null;
    }

    /**
     * Makes the presenter a screen declares as a type argument ({@code BaseActivity<V, P>}):
     * the first presenter class found on the generic superclasses, walking up from the screen's
     * class; a plain BasePresenter when none is declared.
     */
    @SuppressWarnings("unchecked")
    public static <P extends BasePresenter> P fromTypeArguments(Class<?> screenClass) {
        for (Class<?> c = screenClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                Class<?> raw = null;
                if (arg instanceof Class) {
                    raw = (Class<?>) arg;
                } else if (arg instanceof ParameterizedType) {
                    raw = (Class<?>) ((ParameterizedType) arg).getRawType();
                }
                if (raw != null && BasePresenter.class.isAssignableFrom(raw)
                        && !Modifier.isAbstract(raw.getModifiers())) {
                    try {
                        Constructor<?> constructor = raw.getDeclaredConstructor();
                        constructor.setAccessible(true);
                        return (P) constructor.newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot create presenter " + raw.getName(), e);
                    }
                }
            }
        }
        return (P) new BasePresenter<IView>();
    }
}
