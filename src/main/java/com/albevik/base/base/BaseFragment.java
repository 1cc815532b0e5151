/*
 * Gives fragments child-fragment switching, an activity start whose result returns to the
 * fragment, and two hooks. The hooks are hasBaseLayout and onKeyListener, which
 * BaseActivity.onKeyDown calls while the fragment is visible. smartFragmentReplace works like the
 * activity's version but on getChildFragmentManager. It hides the current child and shows or adds
 * the new one, with no back-stack option.
 */
package com.albevik.base.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.base.IBaseFragment;
import com.zenlavex.lib.base.IView;

/**
 * The app's fragment base: IBaseFragment plus child-fragment switching, page jumps and key events
 * passed on by BaseActivity.
 */
public abstract class BaseFragment<V extends IView, P extends BasePresenter<V>> extends IBaseFragment<V, P> {

    /** The child fragment smartFragmentReplace shows now, per container. */
    private final SparseArray<Fragment> mCurrentFragments = new SparseArray<>();

    /**
     * Whether the fragment's page sits under its activity's base layout (toolbar); a fragment with
     * its own toolbar returns false.
     */
    protected boolean hasBaseLayout() {
        return true;
    }

    /**
     * A key event from the host BaseActivity while this fragment is visible; true consumes it.
     */
    public boolean onKeyListener(int keyCode, KeyEvent event) {
        // Default false, so the event goes on to the next fragment or the activity.
        return false;
    }

    /**
     * Shows the child fragment in the container and hides the one shown before.
     */
    public void smartFragmentReplace(int containerId, Fragment fragment) {
        Fragment current = mCurrentFragments.get(containerId);
        // The same fragment again makes no transaction.
        if (fragment == current) return;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (current != null) {
            // Hiding keeps the child's view and state for showing again.
            transaction.hide(current);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment, fragment.getClass().getName());
        }
        // Recorded before the commit runs, so a quick second call already sees it as current.
        mCurrentFragments.put(containerId, fragment);
        transaction.commitAllowingStateLoss();
    }

    public void gotoActivityForResult(Class<?> clz, int requestCode) {
        gotoActivityForResult(clz, null, requestCode);
    }

    /**
     * The result comes back to this fragment's onActivityResult.
     */
    public void gotoActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        // getContext() gives the host context, so call this while the fragment is attached.
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
