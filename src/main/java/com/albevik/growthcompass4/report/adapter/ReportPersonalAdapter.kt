/*
 * Binds personal evaluation records. Each row shows an indicator icon, name and signed score, a
 * summary line, an optional signature link, optional notes, media attachments and an icon for the
 * activity type. The showUserName flag controls whether the summary line starts with the user
 * name. Tapping the signature link opens a one-image gallery of the signature, after its path is
 * resolved to a full address by resolveUrl.
 */
package com.albevik.growthcompass4.report.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.util.ServerUrls
import app.util.ThemeColors
import app.helper.image.ImageLoader
import com.yanzhenjie.album.Album

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ReportPersonalRecordInfo
import com.yanzhenjie.album.api.widget.Widget

class ReportPersonalAdapter(datas: MutableList<ReportPersonalRecordInfo>) : BaseRecyclerViewAdapter<ReportPersonalRecordInfo, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_personal_record
    }

    /**
     * Changing the flag rebinds every row, because buildSummary reads it during bind.
     */
    var showUserName = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun bindView(holder: BaseViewHolder, info: ReportPersonalRecordInfo, position: Int) {
        info.let {
            val headView = holder.getView<CircleImageView>(R.id.headView)
            // Falls back to the default indicator icon when zbtb cannot be shown.
            ImageLoader.getInstance().loadImage(mContext, it.zbtb, headView, R.drawable.icon_index_default)
            val indexNameView = holder.getView<TextView>(R.id.indexName)
            indexNameView.text = it.zbmc
            val indexScoreView = holder.getView<TextView>(R.id.indexScore)
            indexScoreView.text = it.df.toString()
            // Zero counts as non-negative and takes the plus background.
            if (it.df < 0) {
                indexScoreView.setBackgroundResource(R.drawable.score_shape_less)
            } else {
                indexScoreView.setBackgroundResource(R.drawable.score_shape_plus)
            }
            holder.setText(R.id.evalutionTime, buildSummary(it))
            // The signature link appears only when qm holds a value; its text colour follows the
            // app theme.
            holder.setVisible(R.id.tvSign, !it.qm.isNullOrEmpty())
            ThemeColors.getInstance().applyThemeTextColor(holder.getView<View>(R.id.tvSign))
            // The click listener captures this row's item, so a recycled view always opens the
            // signature of the row it was last bound to.
            holder.setOnClickListener(R.id.tvSign) { v ->
                showSignPreview(it, position, v)
            }
            holder.setText(R.id.evalutionContent, it.bz)
            holder.setVisible(R.id.evalutionContent, !TextUtils.isEmpty(it.bz))
            // The media view is hidden when there are no attachments, but it is still reset and
            // handed the list below.
            holder.setVisible(R.id.mediaView, !it.fjList.isNullOrEmpty())
            val mediaView = holder.getView<MediaRecyclerView>(R.id.mediaView)
            val activity = mContext
            if (activity is AppCompatActivity) {
                activity.lifecycle.addObserver(mediaView)
            }
            mediaView.hasAdded = false
            mediaView.setAttachments(it.fjList)
            val type = holder.getView<ImageView>(R.id.ivActitveType)
            // hdxs 1 and 2 get their own icons, and every other value, null included, gets the
            // proactive icon.
            when (it.hdxs) {
                1 -> type.setImageResource(R.drawable.icon_discuss_self)
                2 -> type.setImageResource(R.drawable.icon_discuss_mutual)
                else -> type.setImageResource(R.drawable.icon_discuss_proactive)
            }
        }
    }

    /**
     * For example, user "A", time "T" and course "C" give "A\tT\tC". With showUserName off this
     * becomes "T\tC", and with no course the line ends in a tab.
     */
    fun buildSummary(data: ReportPersonalRecordInfo): String {
        val builder = StringBuilder()
        if (showUserName) {
            builder.append(data.userName).append("\t")
        }
        builder.append(data.pjsj).append("\t")
        if(!data.courseName.isNullOrEmpty()){
            builder.append(data.courseName)
        }
        return builder.toString()
    }

    private fun showSignPreview(data: ReportPersonalRecordInfo, position: Int, v: View) {
        Widget.newDarkBuilder(mContext).title("查看签名").build()
        val qm = data.qm
        val picUrl = resolveUrl(qm)
        // The viewer is given one image and opens at its only index.
        Album.gallery(mContext)
            .checkedList(arrayListOf(picUrl))
            .currentPosition(0)
            .start()
    }

    // Relative paths are resolved against the file server's base address
    fun resolveUrl(path: String): String {
        val base = ServerUrls.getWebFileUrl()
        return if (path.startsWith("http://") || path.startsWith("https://")) {
            path
        } else {
            "$base$path"
        }
    }
}
