/*
 * Binds interactive-message rows showing the message text HDNR-style content, the sender and the
 * creation time. The sender id cjr is resolved to a UserEntity from userCache or through
 * Commons.getUserEntity, always with user type 2. The info view is tagged with cjr before the
 * lookup, so a callback that returns after the view was recycled for another sender is ignored.
 */
package com.albevik.growthcompass4.message.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import app.util.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.common.Commons
import com.albevik.base.entity.UserEntity
import com.albevik.growthcompass4.message.R
import com.albevik.growthcompass4.message.bean.MessageInteractiveBean

class InteractiveMessageAdapter(datas: List<MessageInteractiveBean>) :
    BaseRecyclerViewAdapter<MessageInteractiveBean, BaseViewHolder>(
        datas
    ) {
    /**
     * Sender lookups keyed by cjr, checked before asking Commons.
     */
    private val userCache = LinkedHashMap<String, UserEntity>()
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_interactive_message
    }

    override fun bindView(
        viewHolder: BaseViewHolder,
        data: MessageInteractiveBean,
        position: Int
    ) {
        val imageView = viewHolder.getView<ImageView>(R.id.iv_img)
        val contentView = viewHolder.getView<TextView>(R.id.tv_title)
        contentView.text = data.hdnr
        val infoView = viewHolder.getView<TextView>(R.id.tv_info)
        bindSender(data, infoView, imageView)
        val timeView = viewHolder.getView<TextView>(R.id.tv_time)
        // A null time is shown as empty text.
        timeView.text = data.cjsj ?: ""
    }

    private fun bindSender(
        data: MessageInteractiveBean,
        contentView: TextView,
        imageView: ImageView
    ) {
        // Tagging with the sender id compares by equality, so a late result still applies when the
        // recycled row shows a message from the same sender.
        contentView.setTag(R.id.tv_info, data.cjr)
        // An empty sender id clears the text and shows the default head image without any lookup.
        if (TextUtils.isEmpty(data.cjr)) {
            contentView.text = ""
            imageView.setImageResource(R.drawable.icon_default_head_elective)
            return
        }
        if (userCache.containsKey(data.cjr)) {
            val user = userCache[data.cjr]
            bindUserInfo(contentView, imageView, user)
        } else {
            Commons.getInstance().getUserEntity(2, data.cjr) { user ->
                if (contentView.getTag(R.id.tv_info) == data.cjr) {
                    bindUserInfo(contentView, imageView, user)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindUserInfo(contentView: TextView, imageView: ImageView, user: UserEntity?) {
        // A null user gives the default gender 1, no photo and empty name text.
        AvatarLoader.loadStudentAvatarWithContext(
            mContext,
            user?.photo,
            imageView,
            user?.gender ?: 1
        )
        contentView.text = user?.name ?: ""
    }
}
