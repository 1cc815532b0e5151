/*
 * Open base model that builds the AssistantApi service once per instance.
 */
package app.assistant.model

import app.assistant.api.AssistantApi
import app.net.RetrofitClient
import com.zenlavex.lib.base.IModel

open class AssistantModel : IModel {

    val api = RetrofitClient.getInstance().createService(AssistantApi::class.java)

    override fun httpUtil() {

    }
}
