/*
 * Base model that creates the comment Retrofit service once per instance; httpUtil does nothing.
 */
package comment.model

import app.net.RetrofitClient
import com.zenlavex.lib.base.IModel
import comment.network.api.CommentApi

open class CommentModel : IModel {

    val api: CommentApi =
        RetrofitClient.getInstance().createService(CommentApi::class.java)

    override fun httpUtil() {
    }
}
