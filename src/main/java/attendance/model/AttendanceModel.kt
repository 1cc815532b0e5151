/*
 * Holds an AttendanceApi service built, per instance, from the shared RetrofitClient singleton.
 */
package attendance.model

import app.net.RetrofitClient
import attendance.api.AttendanceApi
import com.zenlavex.lib.base.IModel

open class AttendanceModel :IModel {
    val api = RetrofitClient.getInstance().createService(AttendanceApi::class.java)

    override fun httpUtil() {
    }
}
