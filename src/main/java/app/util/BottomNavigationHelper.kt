/*
 * Sets the labels to always show and turns off horizontal item translation. Selecting an item then
 * neither hides the other labels nor slides the items sideways.
 */
package app.util

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

/**
 * Bottom navigation set up for more than three items: every item keeps its label and none shifts.
 */
object BottomNavigationHelper {
    @JvmStatic
    fun configure(view: BottomNavigationView) {
        view.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        view.isItemHorizontalTranslationEnabled = false
    }
}
