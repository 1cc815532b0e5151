/*
 * Binds account rows for students: a 1-based order number, the name, the parent account, and a
 * phone number masked by maskPhoneNumber.
 */
package com.albevik.manage.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.StudentEntity
import com.albevik.manage.R

/**
 * <p>账号-Adapter<p>
 */
class AccountNumberAdapter(datas: List<StudentEntity>?) : BaseRecyclerViewAdapter<StudentEntity, BaseViewHolder>(datas) {
    override fun bindView(holder: BaseViewHolder?, entity: StudentEntity?, i: Int) {
        // Position i starts at 0, so the first row shows 1.
        holder?.setText(R.id.tvOrder, (i + 1).toString())
        holder?.setText(R.id.tvName, entity?.name)
        holder?.setText(R.id.tvAccountNumber, entity?.patriarchAccountNumber)
        val phoneText = maskPhoneNumber(entity?.patriarchPhoneNumber)
        holder?.setText(R.id.tvPhone, phoneText)
    }





    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_account_number
    }

    /**
     * 手机号第4到第7位用*遮盖
     */
    fun maskPhoneNumber(s: String?): String? {

        // Null or empty input gives a fixed placeholder text. Input of seven or more characters
        // has indices 3 to 6 replaced by '*', so 12345678901 becomes 123****8901 and 1234567
        // becomes 123****. Shorter input is returned unchanged. If an exception occurs, the
        // original string is returned.
        try {
            val stringBuilder = StringBuilder()
            if (s.isNullOrEmpty()) {
                stringBuilder.append("暂未绑定")
            } else {
                if (s.length > 6) {
                    for (i in s.indices) {

                        if (i in 3..6) {
                            stringBuilder.append('*')
                        } else {
                            stringBuilder.append(s[i])
                        }
                    }
                } else {
                    stringBuilder.append(s)
                }
            }

            return stringBuilder.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return s
        }

    }
}
