/*
 * Base class for the settings models. Each instance creates its own SettingApi service through
 * RetrofitClient and exposes it via getApiServer.
 */
package app.setting.model

import app.net.RetrofitClient
import app.setting.api.SettingApi
import com.zenlavex.lib.base.IModel

open class SettingModel : IModel {

    private val apiServer = RetrofitClient.getInstance().createService(SettingApi::class.java)

    fun getApiServer(): SettingApi {
        return apiServer
    }

    override fun httpUtil() {}
}
