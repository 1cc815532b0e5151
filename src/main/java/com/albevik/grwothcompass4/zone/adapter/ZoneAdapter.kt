/*
 * Binds feed items of several kinds into one shared row layout, choosing avatar, name, title and
 * content by msgType. After the type-specific part, bindView sets the like and collect state, the
 * attachment list, the time and the click targets for every row. Some names, avatars and award
 * texts come from lookups that call back later and are posted to the main thread. At the start of
 * each bind the bean is stored as a tag on tvContent, and every callback compares against that tag
 * before writing, so results that arrive after the holder has been rebound are dropped.
 */
package com.albevik.grwothcompass4.zone.adapter

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.audio.HtmlImageGetter
import app.util.AudioPlayer
import app.util.AvatarLoader
import app.util.DateHelper
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ResHelper
import com.zenlavex.lib.utils.TimeUtils
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.common.Commons
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.bean.ZoneBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Every bind writes into a recycled holder, so each branch must set every view it relies on.
 */
class ZoneAdapter(datas: MutableList<ZoneBean>) : BaseRecyclerViewAdapter<ZoneBean, BaseViewHolder>(datas) {

    /**
     * All message types share this one layout, and msgType only changes what is filled in and
     * shown.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_zone
    }

    override fun bindView(holder: BaseViewHolder, bean: ZoneBean, position: Int) {
        val ivHead = holder.getView<CircleImageView>(R.id.ivHead)
        val tvLike = holder.getView<TextView>(R.id.tvLike)
        val tvCollection = holder.getView<TextView>(R.id.tvCollcetion)
        //点赞数量
        tvLike.text = bean.likeCount.toString()
        tvCollection.text = bean.collectCount.toString()
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        // This must be set before any lookup below starts. The callbacks compare by identity
        // (!==), so an equal but different bean instance also counts as stale.
        tvContent.setTag(R.id.tvContent, bean)
        // The group is hidden only for album updates (type 2) and shown for every other type.
        holder.setVisible(R.id.group, bean.msgType != 2)
        // A msgType outside 1 to 7 matches no branch, so the name, title, content and avatar keep
        // whatever the holder's previous bind left in them.
        when (bean.msgType) {
            1 -> {
                // The creator's photo is shown at once and is replaced by the looked-up user's
                // avatar when the callback passes the tag check.
                AvatarLoader.loadUserAvatarWithContext(mContext, bean.createUserPhoto, ivHead, 1, 1)
                tvName.text = bean.createUserName
                // The user lookup calls back later and then writes into tvName and ivHead. If the
                // holder has been rebound to another bean by then, the late result is dropped.
                Commons.instance.getUserEntity(bean.userType, bean.createUserId) {
                    GlobalScope.launch(Dispatchers.Main) {
                        if (tvContent.getTag(R.id.tvContent) !== bean) return@launch
                        tvName.text = it.name
                        AvatarLoader.loadStudentAvatarWithContext(mContext, it.photo, ivHead, it.gender)
                    }
                }
                tvTitle.text = bean.title
                // Null or empty content is turned into "" before parsing. HtmlImageGetter is given
                // tvContent so that inline images in the HTML can render into that view.
                tvContent.text = Html.fromHtml(if (TextUtils.isEmpty(bean.content)) "" else bean.content, HtmlImageGetter(mContext, tvContent), null)
                tvTitle.visibility = if (TextUtils.isEmpty(bean.title)) View.GONE else View.VISIBLE
                tvContent.visibility = if (TextUtils.isEmpty(bean.content)) View.GONE else View.VISIBLE
            }
            2 -> {
                //更新相册
                val orgName = getOrgName(bean.classId)
                // The text always contains the fixed prefix, so it is never empty and tvTitle is
                // always visible in this branch.
                val content = "更新了相册<font color='#10b1e7'>【$orgName】</font>"
                tvTitle.visibility = if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE
                tvTitle.text = Html.fromHtml(content)
                tvContent.visibility = View.GONE
                tvName.text = bean.createUserName
                AvatarLoader.loadUserAvatarWithContext(mContext, bean.createUserPhoto, ivHead, 1, 1)

                Commons.instance.getUserEntity(bean.userType, bean.createUserId) {
                    GlobalScope.launch(Dispatchers.Main) {
                        if (tvContent.getTag(R.id.tvContent) !== bean) return@launch
                        tvName.text = it.name
                        AvatarLoader.loadStudentAvatarWithContext(mContext, it.photo, ivHead, it.gender)
                    }
                }
            }
            3 -> {
                //个人动态
                ivHead.setImageResource(R.drawable.icon_studenthonor)
                tvName.text = "获奖公告"
                tvTitle.text = bean.title
                tvContent.visibility = View.VISIBLE
                tvTitle.visibility = View.VISIBLE
                // The award text is filled in only after the student lookup returns, so this
                // view's text is set asynchronously.
                showStudentAward(tvContent, bean)
            }
            4 -> {
                //班级动态
                ivHead.setImageResource(R.drawable.icon_classhonor)
                tvName.text = "获奖公告"
                tvTitle.text = bean.title
                tvContent.visibility = View.VISIBLE
                tvTitle.visibility = View.VISIBLE
                showClassAward(tvContent, bean)
            }
            5 -> {
                AvatarLoader.loadDefaultGroupIcon(mContext, bean.activityLogo, ivHead)
                ImageLoader.getInstance().loadImage(
                    mContext,
                    bean.activityLogo,
                    ivHead, R.drawable.shaky_defaultimg
                )

                // For activity items, the activity name takes the place of a user name.
                tvName.text = bean.activityName
                tvTitle.text = bean.title
                showActivityAward(tvContent, bean)
                tvContent.visibility = View.VISIBLE
                tvTitle.visibility = if (TextUtils.isEmpty(bean.title)) View.GONE else View.VISIBLE
            }
            6 -> {
                // The fallback image comes from the base module's resources, not this module's.
                ImageLoader.getInstance()
                    .loadImage(mContext, bean.activityLogo, ivHead, com.albevik.base.R.drawable.notice_defaultimg)
                tvName.text = "通知公告"
                tvTitle.visibility = if (TextUtils.isEmpty(bean.title)) View.GONE else View.VISIBLE
                tvContent.visibility =
                    if (TextUtils.isEmpty(bean.content)) View.GONE else View.VISIBLE
                tvTitle.text = bean.title
                tvContent.text = bean.content
            }
            7 -> {
                tvName.text = bean.createUserName
                // Type 7 finds the student by class and student id, not through getUserEntity, and
                // uses the same tag guard before writing.
                Commons.instance.getStudentFromId(bean.classId, bean.studentId) {
                    GlobalScope.launch(Dispatchers.Main) {
                        if (tvContent.getTag(R.id.tvContent) !== bean) return@launch
                        tvName.text = it.name
                        AvatarLoader.loadStudentAvatarWithContext(mContext, it.photo, ivHead, it.gender)
                    }
                }
                // Type 7 always shows tvContent, whatever the recycled holder's state was.
                tvTitle.visibility = View.VISIBLE
                tvContent.visibility = View.VISIBLE
                tvTitle.text = bean.activityName
                // Each index name is followed by a newline, so entries "A" and "B" give "A\nB\n".
                // A null list leaves the content empty.
                val builder = StringBuilder()
                bean.indexDataList?.forEach {
                    builder.append(it.indexName).append("\n")
                }
                tvContent.text = builder.toString()
            }
        }

        //日期
        val date: String = TimeUtils.getFriendlyTimeSpanByNow(
            bean.createTime,
            DateHelper.dateTimeFormat
        )
        //时间
        if (bean.msgType == 5) {
            // date is createTime shown as a span relative to now, parsed with
            // DateHelper.dateTimeFormat.
            holder.setText(R.id.tvTime, date)
        } else {
            holder.setText(R.id.tvTime, date)
        }

        // Both branches set the drawable and the colour, so a recycled row never keeps the
        // previous item's liked look.
        if (bean.isIsLike) {
            tvLike.setCompoundDrawables(ResHelper.getDrawable(mContext, R.drawable.fabulous_icon_hover), null, null, null)
            tvLike.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
        } else {
            tvLike.setCompoundDrawables(ResHelper.getDrawable(mContext, R.drawable.fabulous_icon), null, null, null)
            tvLike.setTextColor(mContext.resources.getColor(R.color.textColor))
        }

        // Collect state follows the same pattern as like: the highlighted icon and primary colour
        // when set, otherwise the normal icon and text colour.
        if (bean.isCollect) {
            tvCollection.setCompoundDrawables(ResHelper.getDrawable(mContext, R.drawable.collection_icon_hover), null, null, null)
            tvCollection.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
        } else {
            tvCollection.setCompoundDrawables(ResHelper.getDrawable(mContext, R.drawable.collection_icon), null, null, null)
            tvCollection.setTextColor(mContext.resources.getColor(R.color.textColor))
        }

        val recyclerView = holder.getView<MediaRecyclerView>(R.id.recyclerView)
        // The flag is cleared before the new attachments are passed in, so each bind starts from a
        // reset view.
        recyclerView.hasAdded = false
        recyclerView.setAttachments(bean.attachment)
        // The list is hidden when attachment is null or empty.
        if (bean.attachment.isNullOrEmpty()) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
        }
        // The media view is added as an observer of the activity's lifecycle on every bind. This
        // happens only when the context is an AppCompatActivity.
        if (mContext is AppCompatActivity) {
            (mContext as AppCompatActivity).lifecycle.addObserver(recyclerView)
        }

        // These child views report taps through the base adapter's item-child click handling.
        holder.addClickListener(R.id.ivHead)
        holder.addClickListener(R.id.tvLike)
        holder.addClickListener(R.id.tvCollcetion)
        holder.addClickListener(R.id.tvTime)
        holder.addClickListener(R.id.tvContent)

    }

    /**
     * Returns null when no entity matches orgId, and "" when the lookup throws.
     */
    fun getOrgName(orgId: String): String? {
        return try {
            val entityById = Commons.instance.getOrgEntityById(orgId)
            entityById?.name
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Pauses the shared AudioPlayer and then resumes it right away.
     */
    fun clearCache() {
        AudioPlayer.pause()
        AudioPlayer.resume()
    }

    /**
     * Unlike the student and activity texts, this one is built synchronously from the class entity
     * and the award level.
     */
    fun showClassAward(view: TextView, bean: ZoneBean) {
        view.text = "恭喜" + Commons.instance.getOrgEntityById(bean.classId)?.name + "获得了" + bean.awardLevelName
    }

    fun showActivityAward(view: TextView, bean: ZoneBean) {
        Commons.instance.getStudentFromId(bean.classId, bean.studentId) {
            GlobalScope.launch(Dispatchers.Main) {
                // A null tag lets the write through, so this also works on a view that was never
                // tagged. Any other tag must be this exact bean.
                if (view.getTag(R.id.tvContent).let { t -> t != null && t !== bean }) return@launch
                val builder = StringBuilder()
                builder.append("恭喜")
                // The class name is added only when found. It sits directly before the student's
                // name with no separator, giving "恭喜" + class + student + "同学在" + activity +
                // "中获得晋级!".
                val centity = Commons.instance.getOrgEntityById(bean.classId)
                if (centity != null) {
                    builder.append(centity.name)
                }
                builder.append(it.name).append("同学在")
                        .append(bean.activityName).append("中获得晋级!")
                view.text = builder.toString()
            }
        }
    }

    fun showStudentAward(view: TextView, bean: ZoneBean) {
        // Same lookup and guard as showActivityAward. Only the ending differs: "同学获得了" followed by
        // the award level name.
        Commons.instance.getStudentFromId(bean.classId, bean.studentId) {
            GlobalScope.launch(Dispatchers.Main) {
                if (view.getTag(R.id.tvContent).let { t -> t != null && t !== bean }) return@launch
                val builder = StringBuilder()
                builder.append("恭喜")
                val centity = Commons.instance.getOrgEntityById(bean.classId)
                if (centity != null) {
                    builder.append(centity.name)
                }
                builder.append(it.name).append("同学获得了")
                        .append(bean.awardLevelName)
                view.text = builder.toString()
            }
        }
    }

}
