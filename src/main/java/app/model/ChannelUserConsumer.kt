package app.model

import android.util.Log
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import d.a.c0.f

class ChannelUserConsumer : f<BaseBean<UserBean>>{
    override fun accept(response: BaseBean<UserBean>?) {
        Log.e("CHANNELID==>",response?.message.orEmpty())
    }
}
