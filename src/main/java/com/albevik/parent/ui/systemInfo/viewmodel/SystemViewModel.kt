/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.albevik.parent.ui.systemInfo.viewmodel

import android.app.Application

import com.albevik.base.base.vm.BaseViewModel

class SystemViewModel(application: Application) : BaseViewModel(application) {

}
