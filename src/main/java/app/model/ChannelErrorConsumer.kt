/*
 * Logs the message of an Rx error under a fixed tag, or an empty string when the message is null.
 */
package app.model

import android.util.Log
import io.reactivex.functions.Consumer

class ChannelErrorConsumer : Consumer<Throwable>{
    override fun accept(t: Throwable?) {
        Log.e("CHANNELID==>", t?.message.orEmpty())
    }
}
