/*
 * Application class for this module; all its behaviour comes from LibApplication.
 */
package com.albevik.manage.app

import com.albevik.base.app.LibApplication

class ManageApplication : LibApplication()
