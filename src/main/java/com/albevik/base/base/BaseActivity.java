/*
 * Adds fragment switching, back-key handling, page jumps and a "no data" cover on top of
 * IBaseActivity. smartFragmentReplace hides the fragment shown in a container, shows or adds the
 * new one, and records it in mCurrentFragments. onBackPressed pops the back stack, rebuilds that
 * record from the fragments left visible and calls onFragmentBack. Key events go to visible
 * BaseFragments before the activity. showEmptyView lays a white text view over the page content;
 * it is made once and then only shown or hidden.
 */
package com.albevik.base.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.base.IBaseActivity;
import com.zenlavex.lib.base.IView;

/**
 * The app's screen base: IBaseActivity plus fragment switching, a subtitle, page jumps and an
 * empty view.
 */
public abstract class BaseActivity<V extends IView, P extends BasePresenter<V>> extends IBaseActivity<V, P> {

    /** The fragment smartFragmentReplace shows now, per container. */
    private final SparseArray<Fragment> mCurrentFragments = new SparseArray<>();
    /**
     * Made on the first showEmptyView and kept; later calls only toggle its visibility.
     */
    private TextView mEmptyView;

    public void setSubTitle(CharSequence subTitle) {
        if (mToolbar != null) {
            mToolbar.setSubtitle(subTitle);
        }
    }

    /**
     * Shows the fragment in the container and hides the one shown before; a fragment added once is
     * kept and shown again rather than added twice.
     */
    public void smartFragmentReplace(int containerId, Fragment fragment) {
        smartFragmentReplace(containerId, fragment, false);
    }

    /**
     * As above; with addToBackStack the back key returns to the fragment shown before.
     */
    public void smartFragmentReplace(int containerId, Fragment fragment, boolean addToBackStack) {
        Fragment current = mCurrentFragments.get(containerId);
        // The same fragment again is a no-op, so no empty transaction or back-stack entry is made.
        if (fragment == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            // Hidden, not removed, so its view and state stay for when it is shown again.
            transaction.hide(current);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // The class name is the tag, so two instances of one class share a tag.
            transaction.add(containerId, fragment, fragment.getClass().getName());
        }
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        // Recorded at once, since the commit runs later; a second call before then already sees
        // this fragment as current.
        mCurrentFragments.put(containerId, fragment);
        // commitAllowingStateLoss does not throw after state is saved, but the change may be lost
        // if the activity is then restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Replaces the container's fragment; with addToBackStack the back key returns to the one before.
     */
    public void fragmentReplace(int containerId, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes every fragment in the container; mCurrentFragments is not touched here.
        transaction.replace(containerId, fragment, fragment.getClass().getName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Back goes to the previous fragment of the back stack; with one or none left the page closes.
     */
    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            // Runs the pop at once, so getFragments below already reflects the state after it.
            manager.popBackStackImmediate();
            // For each container, the fragment recorded becomes the last one in it that is not
            // hidden, or null. E.g. after X and then Y with back stack, the pop removes Y and
            // shows X, so X is recorded.
            for (int i = 0; i < mCurrentFragments.size(); i++) {
                Fragment shown = null;
                for (Fragment f : manager.getFragments()) {
                    if (f.getId() == mCurrentFragments.keyAt(i) && !f.isHidden()) {
                        shown = f;
                    }
                }
                mCurrentFragments.setValueAt(i, shown);
            }
            onFragmentBack();
        } else if (manager.getBackStackEntryCount() == 1) {
            // Popping the only entry would undo that transaction in place, so the page closes
            // instead.
            finish();
        } else {
            // With no back-stack entries, the default back handling runs.
            super.onBackPressed();
        }
    }

    /**
     * Called after back returned to the previous fragment.
     */
    protected void onFragmentBack() {
    }

    /**
     * Key events go first to the visible BaseFragments, which may consume them.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only fragments of the activity's own manager are asked, in getFragments order; the first
        // that returns true ends the search.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && fragment.isVisible()
                    && ((BaseFragment<?, ?>) fragment).onKeyListener(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void gotoActivity(Class<?> clz) {
        gotoActivity(clz, null, false);
    }

    public void gotoActivity(Class<?> clz, Bundle bundle) {
        gotoActivity(clz, bundle, false);
    }

    /**
     * @param finish close this page after starting the other one
     */
    public void gotoActivity(Class<?> clz, Bundle bundle, boolean finish) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // finish comes after startActivity, so the new page is started before this one closes.
        if (finish) {
            finish();
        }
    }

    public void gotoActivityForResult(Class<?> clz, int requestCode) {
        gotoActivityForResult(clz, null, requestCode);
    }

    public void gotoActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Covers the page content with the "no data" view; a click on it calls onEmptyViewClick.
     */
    public void showEmptyView() {
        if (mEmptyView == null) {
            mEmptyView = new TextView(this);
            mEmptyView.setText("暂无数据");
            mEmptyView.setGravity(Gravity.CENTER);
            mEmptyView.setBackgroundColor(Color.WHITE);
            mEmptyView.setOnClickListener(v -> onEmptyViewClick());
            // Added as the last child at full size, so in the frame it draws over the page
            // content.
            contentContainer().addView(mEmptyView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // showContentView hides it with GONE; it stays attached and is shown again here.
        mEmptyView.setVisibility(android.view.View.VISIBLE);
    }

    public void showContentView() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * A click on the empty view (e.g. to load again).
     */
    public void onEmptyViewClick() {
    }

    /** The frame that holds the page layout: the base layout's content part, else the window's. */
    private ViewGroup contentContainer() {
        // The last child of mBaseLayout is used only when it is a FrameLayout; otherwise the
        // window's content frame is used.
        if (mBaseLayout != null && mBaseLayout.getChildAt(mBaseLayout.getChildCount() - 1) instanceof FrameLayout) {
            return (ViewGroup) mBaseLayout.getChildAt(mBaseLayout.getChildCount() - 1);
        }
        return findViewById(android.R.id.content);
    }
}
