/*
 * Displays award records in the shared honor item layout. Each row has an avatar, member name,
 * award name, optional category and level labels, a creator-and-date line and an audit status
 * icon. Inside one binding type check, the bind fills plain text first, then sets label
 * visibility, then picks the status image.
 */
package com.albevik.growthcompass2.honor.adapter

import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import app.util.AvatarLoader
import app.util.DateHelper
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.growthcompass2.honor.R
import com.albevik.growthcompass2.honor.bean.AwardBean
import com.albevik.growthcompass2.honor.databinding.ItemHonorListItemBinding

class HonorRecordAdapter(datas: List<AwardBean>) :
    BaseRecyclerViewBindingAdapter<AwardBean, BaseBindingViewHolder>(
        datas
    ) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_honor_list_item
    }

    override fun bindView(
        holder: BaseBindingViewHolder,
        binding: ViewDataBinding?,
        t: AwardBean,
        position: Int
    ) {
        if (binding is ItemHonorListItemBinding) {
            AvatarLoader.loadStudentAvatarWithContext(
                mContext,
                t.photo,
                binding.headImage,
                1
            );
            binding.memberNameText.text = t.memberName
            binding.contentText.text = t.awardName
            // Hidden here and made visible again further down, so the final state of a bound row's
            // status icon is always visible.
            binding.statusImage.visibility = View.GONE
            binding.categoryText.text = t.categoryName
            // An empty label is GONE so it leaves no gap. A non-empty one must be set VISIBLE
            // explicitly because recycled rows may have had it hidden.
            binding.categoryText.visibility =
                if (t.categoryName.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.levelText.text = t.levelName
            binding.levelText.visibility =
                if (t.levelName.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (TextUtils.isEmpty(t.createUserName)) {
                binding.timeText.text = DateHelper.toDashDate(t.createTime)
            } else {
                // Example: creator "A" gives "A", two tab characters, then the dash date made from
                // createTime.
                binding.timeText.text = String.format(
                    "%s\t\t%s",
                    t.createUserName,
                    DateHelper.toDashDate(t.createTime)
                )
            }
            binding.statusImage.visibility = View.VISIBLE
            // 2 maps to the pass image and 3 to the fail image. 0, 1 or any unknown code maps to
            // the none image, so no status leaves the icon blank.
            when (t.auditStatus) {
                0, 1 ->
                    binding.statusImage.setImageResource(R.drawable.img_audit_none)
                2 ->
                    binding.statusImage.setImageResource(R.drawable.img_audit_pass);
                3 ->
                    binding.statusImage.setImageResource(R.drawable.img_audit_unpass)
                else ->
                    binding.statusImage.setImageResource(R.drawable.img_audit_none)
            }
        }
    }

}
