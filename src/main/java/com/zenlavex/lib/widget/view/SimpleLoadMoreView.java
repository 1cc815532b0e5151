/*
 * Gives the LoadMoreView base class its layout resource and the ids of that layout's loading,
 * load-failed and load-ended views; each method returns a fixed value.
 */
package com.zenlavex.lib.widget.view;

import com.zenlavex.library.R;

public final class SimpleLoadMoreView extends LoadMoreView{


    @Override
    public int getLayoutId() {
        return R.layout.base_quick_view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
