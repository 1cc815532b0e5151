// Stand-in for the unidentified status-layout library (PageStatusManager): swaps a content view with an empty view.
package app.status.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

import app.status.layout.annotation.OnRetry;

public class PageStatusManager {

    private final View contentView;
    private final View emptyView;

    private PageStatusManager(StatusLayoutBuilder builder) {
        contentView = builder.contentView;
        emptyView = builder.emptyView;
        // The content view's place in its parent is taken by a frame holding it and the empty view.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null && emptyView != null) {
            int index = parent.indexOfChild(contentView);
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            parent.removeViewAt(index);
            FrameLayout frame = new FrameLayout(builder.context);
            frame.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            emptyView.setVisibility(View.GONE);
            frame.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(frame, index, params);
        }
    }

    public void showEmpty() {
        contentView.setVisibility(View.GONE);
        if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        contentView.setVisibility(View.VISIBLE);
        if (emptyView != null) emptyView.setVisibility(View.GONE);
    }

    public void showEmptyLayout() {
        showEmpty();
    }

    public void showContentLayout() {
        showContent();
    }

    public void setOnRetryClickListener(Object target) {
        bindRetry(target);
    }

    /** Ties the page to its screen: as {@link #bindRetry}. */
    public void attach(Object target) {
        bindRetry(target);
    }

    /** A tap on the empty view calls the target's methods marked {@link OnRetry}. */
    public void bindRetry(final Object target) {
        if (emptyView == null) return;
        emptyView.setOnClickListener(v -> {
            for (Method m : target.getClass().getDeclaredMethods()) {
                if (m.isAnnotationPresent(OnRetry.class) && m.getParameterTypes().length == 0) {
                    try {
                        m.setAccessible(true);
                        m.invoke(target);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }

    public static class StatusLayoutBuilder {
        private final Context context;
        private View contentView;
        private View emptyView;

        public StatusLayoutBuilder(Context context) {
            this.context = context;
        }

        public StatusLayoutBuilder setContentLayout(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public StatusLayoutBuilder setContentView(View contentView) {
            return setContentLayout(contentView);
        }

        public StatusLayoutBuilder setEmptyView(View emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        public StatusLayoutBuilder setEmptyView(common.status.view.base.BaseStatusView emptyView) {
            return setEmptyView(emptyView.getView());
        }

        public StatusLayoutBuilder setEmptyLayout(View emptyView) {
            return setEmptyView(emptyView);
        }

        public PageStatusManager build() {
            return new PageStatusManager(this);
        }
    }
}
