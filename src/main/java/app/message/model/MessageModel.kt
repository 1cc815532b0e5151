/*
 * Holds the Retrofit-built MessageApi that subclasses such as MessageRepository call.
 */
package app.message.model

import app.message.api.MessageApi
import app.net.RetrofitClient

import com.zenlavex.lib.base.IModel

open class MessageModel : IModel {
    override fun httpUtil() {
    }

    var api = RetrofitClient.getInstance().getRetrofit().create(MessageApi::class.java)

}
