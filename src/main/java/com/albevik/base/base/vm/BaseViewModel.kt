/*
 * Passes requests from ViewModel code to the observing screen as LiveData values: starting a page,
 * showing and dismissing the dialog, going back, and clicks. Every call uses setValue, so it has
 * to run on the main thread. The Void streams carry only null, and the write itself is the signal.
 */
package com.albevik.base.base.vm

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData

/**
 * ViewModel base for BaseVMActivity / BaseVMFragment: the screen observes these LiveData to start
 * pages, show or dismiss the loading dialog, go back and pass clicks.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    // Set by the screen before its observers are attached.
    var lifecycle: Lifecycle? = null

    val startActivityData = MutableLiveData<Map<String, Any>>()
    val showDialogData = MutableLiveData<String>()
    val dismissDialogData = MutableLiveData<Void>()
    val onbackpressDialogData = MutableLiveData<Void>()
    val clickData = MutableLiveData<View>()

    fun startActivity(clz: Class<*>, bundle: Bundle? = null) {
        // Holds the target class under CLASS and, only when a bundle is given, the bundle under
        // BUNDLE.
        val params = HashMap<String, Any>()
        params[ParameterField.CLASS] = clz
        if (bundle != null) params[ParameterField.BUNDLE] = bundle
        startActivityData.value = params
    }

    fun showDialog(title: String?) {
        showDialogData.value = title
    }

    fun dismissDialog() {
        dismissDialogData.value = null
    }

    fun onBackPressed() {
        onbackpressDialogData.value = null
    }

    fun onClick(view: View) {
        clickData.value = view
    }

    object ParameterField {
        const val CLASS = "CLASS"
        const val BUNDLE = "BUNDLE"
    }
}
