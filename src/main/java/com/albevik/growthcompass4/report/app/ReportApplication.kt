/*
 * Application class for the report module; it adds nothing to LibApplication.
 */
package com.albevik.growthcompass4.report.app

import com.albevik.base.app.LibApplication

class ReportApplication : LibApplication() {
}
