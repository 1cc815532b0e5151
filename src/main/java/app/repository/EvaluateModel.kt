/*
 * Gives subclasses an EvaluateApi Retrofit service, created per instance; httpUtil does nothing.
 */
package app.repository

import app.net.RetrofitClient
import com.zenlavex.lib.base.IModel
import evaluate.api.EvaluateApi

open class EvaluateModel : IModel {
    var api: EvaluateApi = RetrofitClient.getInstance().createService(EvaluateApi::class.java)

    override fun httpUtil() {

    }
}
