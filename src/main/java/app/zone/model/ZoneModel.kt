/*
 * Base model that creates the ZoneApi service from the shared Retrofit client for each instance.
 */
package app.zone.model

import app.net.RetrofitClient
import app.zone.api.ZoneApi

import com.zenlavex.lib.base.IModel

open class ZoneModel : IModel {

    val apiServer: ZoneApi = RetrofitClient.getInstance().createService(ZoneApi::class.java)

    override fun httpUtil() {
    }


}
