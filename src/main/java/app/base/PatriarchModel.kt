/*
 * Base model that builds a PatriarchApi Retrofit service for each instance, for subclasses to
 * call.
 */
package app.base

import app.net.RetrofitClient
import com.zenlavex.lib.base.IModel
import parent.api.PatriarchApi

open class PatriarchModel : IModel {

    val apiServer: PatriarchApi = RetrofitClient.getInstance().createService(PatriarchApi::class.java)

    override fun httpUtil() {

    }

}
