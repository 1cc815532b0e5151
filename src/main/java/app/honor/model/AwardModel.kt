/*
 * Base model that builds one AwardApi service per instance for its subclasses to call.
 */
package app.honor.model

import app.honor.api.AwardApi
import app.net.RetrofitClient
import com.zenlavex.lib.base.IModel

open class AwardModel : IModel {
    var api = RetrofitClient.getInstance().createService(AwardApi::class.java)
    override fun httpUtil() {
    }
}
