/*
 * Drives a headless ActiveVacancyFragment that loads an activity and hands the resulting
 * ActiveEntity to a single registered callback. A caller binds the process-wide instance to an
 * activity or fragment, which installs a lazy provider over that host's FragmentManager. The
 * caller then sets a listener and calls submitVacancy, and the fragment reports back through
 * notifyListener. Binding again replaces the provider for every user of the singleton, and
 * setListener replaces any earlier callback.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.albevik.base.entity.evaluate.ActiveEntity;
import com.albevik.base.ui.active.ActiveVacancyFragment;

/**
 * 管理无界面的 ActiveVacancyFragment，并把结果回调给监听者
 */

public class ActiveVacancyManager {
    public static final String TAG = ActiveVacancyFragment.class.getSimpleName();
    public LazyProvider<ActiveVacancyFragment> fragmentProvider;
    public ActiveCallback listener;

    public static ActiveVacancyFragment fetchFragment(ActiveVacancyManager manager, FragmentManager fragmentManager) {
        return manager.getOrAddFragment(fragmentManager);
    }

    public static ActiveVacancyManager getInstance() {
        return InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static ActiveVacancyManager instance = new ActiveVacancyManager();
    }

    public ActiveVacancyManager() {
    }

    public final ActiveVacancyFragment findFragment(@NonNull FragmentManager fm) {
        return (ActiveVacancyFragment) fm.findFragmentByTag(TAG);
    }

    /**
     * Reuses a fragment already attached under TAG, for example after a configuration change, and
     * otherwise adds one without a view. commitAllowingStateLoss lets the add go through even
     * after the host has saved its state.
     */
    public final ActiveVacancyFragment getOrAddFragment(@NonNull FragmentManager fm) {
        ActiveVacancyFragment fragment = findFragment(fm);
        boolean isNewInstance = fragment == null;

        if (isNewInstance) {
            fragment = new ActiveVacancyFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        return fragment;
    }

    @NonNull
    public final LazyProvider<ActiveVacancyFragment> lazyFragment(@NonNull final FragmentManager fm) {
        // Caches the fragment inside the provider because the add transaction is committed
        // asynchronously. A second findFragmentByTag before it runs would not see the fragment and
        // would add another.
        return new LazyProvider<ActiveVacancyFragment>() {
            public ActiveVacancyFragment fragment;

            @Override
            public synchronized ActiveVacancyFragment get() {
                if (fragment == null) {
                    fragment = fetchFragment(ActiveVacancyManager.this, fm);
                }
                return fragment;
            }
        };
    }

    public final ActiveCallback getListener() {
        return listener;
    }

    /**
     * Needs bindFragment or bindActivity first, since fragmentProvider is null until one of them
     * runs.
     */
    public void submitVacancy(String typeId, String activeId, String classId, int orgId) {
        fragmentProvider.get().loadActivity(typeId, activeId, classId, orgId);
    }

    /**
     * With no listener set, the result is dropped.
     */
    public void notifyListener(ActiveEntity entity) {
        if (getListener() != null) {
            getListener().onEntityChanged(entity);
        }
    }

    public ActiveVacancyManager setListener(ActiveCallback listener) {
        this.listener = listener;
        return this;
    }

    public ActiveVacancyManager bindFragment(@NonNull Fragment fragment) {
        fragmentProvider = lazyFragment(fragment.getChildFragmentManager());
        return this;
    }

    public ActiveVacancyManager bindActivity(@NonNull FragmentActivity activity) {
        fragmentProvider = lazyFragment(activity.getSupportFragmentManager());
        return this;
    }

    public interface ActiveCallback {
        void onEntityChanged(ActiveEntity entity);
    }

    public interface LazyProvider<V> {
        V get();
    }
}
