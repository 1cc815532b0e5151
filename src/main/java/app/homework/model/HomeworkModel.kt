/*
 * Base for the homework models: each instance takes its HomeworkApi from RetrofitClient, and
 * httpUtil does nothing.
 */
package app.homework.model

import app.homework.api.HomeworkApi
import app.net.RetrofitClient
import com.zenlavex.lib.base.IModel

open class HomeworkModel : IModel {

    val api: HomeworkApi = RetrofitClient.getInstance().createService(HomeworkApi::class.java)

    override fun httpUtil() {

    }
}
