/*
 * Rx consumer that only logs a user response's message under the same tag as ChannelErrorConsumer,
 * or an empty string when either the response or its message is null.
 */
package app.model

import android.util.Log
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import io.reactivex.functions.Consumer

class ChannelUserConsumer : Consumer<BaseBean<UserBean>>{
    override fun accept(response: BaseBean<UserBean>?) {
        Log.e("CHANNELID==>",response?.message.orEmpty())
    }
}
