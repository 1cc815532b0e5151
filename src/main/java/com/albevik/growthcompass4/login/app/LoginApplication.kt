/*
 * Gives the login module an Application class that adds nothing to LibApplication.
 */
package com.albevik.growthcompass4.login.app

import com.albevik.base.app.LibApplication

class LoginApplication : LibApplication()
