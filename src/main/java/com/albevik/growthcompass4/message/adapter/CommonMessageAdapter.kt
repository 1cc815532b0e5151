/*
 * Binds mixed message rows to a RecyclerView, with interactive messages and activity messages
 * using the same layout but different fields. For each row the sender id CJR is turned into a
 * UserEntity, either from userCache or through Commons.getUserEntity, which delivers it in a
 * callback. Because a recycled view may already show another row by the time the callback runs,
 * the view is tagged with its current data object and stale results are dropped. bindContent then
 * fills the avatar or logo and the sender text, and for activity rows it adds a sentence built by
 * buildDescription.
 */
package com.albevik.growthcompass4.message.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import app.util.AvatarLoader
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.common.Commons
import com.albevik.base.entity.UserEntity
import com.albevik.growthcompass4.message.R
import com.albevik.growthcompass4.message.bean.MessageCommonBean

class CommonMessageAdapter(datas: List<MessageCommonBean>) : BaseRecyclerViewAdapter<MessageCommonBean, BaseViewHolder>(
    datas
) {
    /**
     * Sender lookups keyed by CJR; a hit lets bindSender fill the row without a callback.
     */
    private val userCache: MutableMap<String, UserEntity> = mutableMapOf()

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_common_message
    }

    override fun bindView(
        viewHolder: BaseViewHolder,
        data: MessageCommonBean,
        position: Int
    ) {

        val imageView = viewHolder.getView<ImageView>(R.id.iv_img)
        val titleView = viewHolder.getView<TextView>(R.id.tv_title)
        // Interactive rows show HDNR as their title; other rows show activeName and also the CJSJ
        // time.
        if (data.isInteractive) {
            titleView.text = data.HDNR
            val contentView = viewHolder.getView<TextView>(R.id.tv_info)
            bindSender(data, contentView, imageView)
        } else {
            titleView.text = data.activeName
            val contentView = viewHolder.getView<TextView>(R.id.tv_info)
            bindSender(data, contentView, imageView)
            viewHolder.setText(R.id.tv_time, data.CJSJ)
        }
    }

    /**
     * Clears the sender text first so a recycled view never shows the previous row's sender while
     * the lookup is pending.
     */
    fun bindSender(data: MessageCommonBean, contentView: TextView, imageView: ImageView) {
        contentView.text = ""
        // The tag holds the data object itself, and the callback compares it by identity, so only
        // a result for the row still bound to this view is applied.
        contentView.setTag(R.id.tv_info, data)
        // With no sender id there is nothing to look up, so the row gets the default head image
        // and empty sender text.
        if (TextUtils.isEmpty(data.CJR)) {
            imageView.setImageResource(R.drawable.icon_default_head_elective)
            return
        }
        if (userCache.containsKey(data.CJR)) {
            bindContent(data, contentView, imageView, userCache[data.CJR])
        }else{
            // CJRLX is passed as the user type for the lookup.
            Commons.getInstance().getUserEntity(data.CJRLX,data.CJR){user ->
                if (contentView.getTag(R.id.tv_info) !== data) return@getUserEntity
                bindContent(data, contentView, imageView, user)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindContent(
        data: MessageCommonBean,
        contentView: TextView,
        imageView: ImageView,
        user: UserEntity?
    ) {
        if (data.isInteractive) {
            // When the user is null, gender falls back to 1 and the name to an empty string.
            AvatarLoader.loadStudentAvatarWithContext(
                mContext,
                user?.photo,
                imageView,
                user?.gender ?: 1
            )
            contentView.text = user?.name ?: ""
        } else {
            // Activity rows show the message logo, not the sender's avatar.
            ImageLoader.getInstance()
                .loadImage(mContext, data.logo, imageView, R.drawable.icon_default_function)
            contentView.text = ""
            if (user == null) {
                contentView.text = buildDescription(data)
            } else if (user.userType == 1) {
                contentView.text = "${user.name}\t${buildDescription(data)}"
            } else if (user.userType == 2) {
                var parentName = user.name
                // For userType 2 the name gets the "家长" suffix unless it already ends with it, so
                // "Li" gives "Li家长\t评价了3个学生".
                if (!user.name.endsWith("家长")) {
                    parentName = "${user.name}家长"
                }
                contentView.text = "${parentName}\t${buildDescription(data)}"
            } else {
                contentView.text = "${user.name}\t${buildDescription(data)}"
            }
        }
    }

    /**
     * Builds a count sentence from PJL and DXLX. HDId "Hornor" gives "新增了{PJL}个{target}奖项" and
     * anything else gives "评价了{PJL}个{target}". A DXLX outside 1–4 adds no target word, so "Hornor"
     * with PJL 2 gives "新增了2个奖项".
     */
    private fun buildDescription(data: MessageCommonBean): String {
        val string = StringBuilder()
        if (data.HDId == "Hornor") {
            string.append("新增了")
            string.append("${data.PJL}个")
            when (data.DXLX) {
                1 -> {
                    string.append("学生")
                }
                2 -> {
                    string.append("教师")
                }
                3 -> {
                    string.append("班级")
                }
                // Type 4 reads as 社团 in the award sentence but as 小组 in the evaluation sentence
                // below.
                4 -> {
                    string.append("社团")
                }
            }
            string.append("奖项")
        } else {
            string.append("评价了")
            string.append("${data.PJL}个")
            when (data.DXLX) {
                1 -> {
                    string.append("学生")
                }
                2 -> {
                    string.append("教师")
                }
                3 -> {
                    string.append("班级")
                }
                4 -> {
                    string.append("小组")
                }
            }

        }
        return string.toString()
    }
}
