package app.model

import android.util.Log
import d.a.c0.f

class ChannelErrorConsumer : f<Throwable>{
    override fun accept(t: Throwable?) {
        Log.e("CHANNELID==>", t?.message.orEmpty())
    }
}
