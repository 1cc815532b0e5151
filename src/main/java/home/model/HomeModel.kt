/*
 * Base model that builds the Retrofit HomeApi implementation once per instance.
 */
package home.model

import app.net.RetrofitClient
import com.zenlavex.lib.base.IModel
import home.api.HomeApi

open class HomeModel : IModel{

    val api = RetrofitClient.getInstance().getRetrofit().create(HomeApi::class.java)

    override fun httpUtil() {

    }
}
