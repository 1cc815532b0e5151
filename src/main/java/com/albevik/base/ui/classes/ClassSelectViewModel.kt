package com.albevik.base.ui.classes

import android.app.Application
import com.albevik.base.base.vm.BaseViewModel

/**
 * <pre>
 *     desc   ：班级
 * </pre>
 */
class ClassSelectViewModel(application: Application) : BaseViewModel(application) {



}
