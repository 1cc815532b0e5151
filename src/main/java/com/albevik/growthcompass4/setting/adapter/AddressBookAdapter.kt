/*
 * Binds each address book entry into an item_address_book row showing a name, a role line, an
 * avatar and a call icon. For userType 2 the role line shows a fixed label instead of remark.
 * userType 1 loads a teacher avatar, and every other type uses the student loader. The call icon
 * is visible only when the phone number is non-empty.
 */
package com.albevik.growthcompass4.setting.adapter

import android.text.TextUtils
import android.widget.ImageView
import app.util.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.AddressBookEntity
import com.albevik.growthcompass4.setting.R

/**
 * 通讯录
 */
class AddressBookAdapter(datas: List<AddressBookEntity>) : BaseRecyclerViewAdapter<AddressBookEntity, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_address_book
    }

    override fun bindView(holder: BaseViewHolder, s: AddressBookEntity, position: Int) {
        holder.setText(R.id.tv_name, s.name)
        holder.setText(R.id.tv_zhiwu, if (s.userType==2)"学生" else s.remark)
        if (s.userType == 1){
            AvatarLoader.loadTeacherAvatarWithContext(mContext,s.photo, holder.getView(R.id.iv_img) as ImageView?,s.gender)
        }else{
            AvatarLoader.loadStudentAvatarWithContext(mContext,s.photo, holder.getView(R.id.iv_img) as ImageView?,s.gender)
        }
        // This visibility matches the click handler in AddressBookActivity, which ignores rows
        // without a number.
        holder.setVisible(R.id.ivCall,!TextUtils.isEmpty(s.phoneNumber))
    }
}
