/*
 * Gives the ItemVisibility base the load-more footer layout and the ids of its end, failure and
 * loading views.
 */
package app.audio;

import com.zenlavex.library.R;

/**
 * LoadMoreView
 */
public final class QuickLoadMoreView extends ItemVisibility {

    @Override
    public int getExtraViewId() {
        return R.layout.base_quick_view_load_more;
    }

    @Override
    public int getActionViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public int getSubtitleViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getTitleViewId() {
        return R.id.load_more_loading_view;
    }
}
