/*
 * A base model that gives each instance its own ReportApi proxy, which subclasses use for
 * requests.
 */
package app.growth.model

import app.growth.api.ReportApi
import app.net.RetrofitClient
import com.zenlavex.lib.base.IModel

open class ReportModel: IModel {

    val apiServer = RetrofitClient.getInstance().getRetrofit().create(ReportApi::class.java)


    override fun httpUtil() {

    }

}
