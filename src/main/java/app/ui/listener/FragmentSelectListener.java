/*
 * Callback that tells its implementer which BaseFragment is now selected.
 */
package app.ui.listener;

import com.albevik.base.base.BaseFragment;

public interface FragmentSelectListener {

    void setSelectedFragment(BaseFragment fragment);
}
