/*
 * Base for the notice models; each model instance creates its NoticeApi through RetrofitClient.
 */
package notice.model

import app.net.RetrofitClient
import com.zenlavex.lib.base.IModel
import notice.api.NoticeApi

open class NoticeModel : IModel {

    val apiserver = RetrofitClient.getInstance().createService(NoticeApi::class.java)
    override fun httpUtil() {
    }

}
