/*
 * Declares the module's Application class, which inherits everything from LibApplication.
 */
package com.albevik.growthcompass4.evaluate.app

import com.albevik.base.app.LibApplication

class EvaluateApplication : LibApplication()
