/*
 * Describes a signup outcome with audit text and status, activity id, signup count, date and
 * result. A companion helper builds an instance from a JSON string with Gson.
 */
package com.albevik.base.entity

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class ElectiveSignedBean {
    // 审核说明
    @SerializedName("AuditDecription")
    var auditDecription: String? = null
    // 审核结果
    @SerializedName("AuditStatus")
    var auditStatus: Int = 0
    // 活动ID
    @SerializedName("ActivityId")
    var activityId:String?=null
    // 报名人数
    @SerializedName("SigUpCount")
    var sigUpCount: Int = 0
    // 报名日期
    @SerializedName("SigUpDate")
    var sigUpDate: String? = null
    // 报名结果
    @SerializedName("SigUpResult")
    var sigUpResult: Int = 0

    companion object {
        /**
         * 根据数据字符串转换为实体类
         * @param str 字符串数据
         * @return 实体类
         */
        fun objectFromData(str: String?): ElectiveSignedBean {
            // Creates a new Gson on each call; because the class has a no-arg constructor, fields
            // missing from the JSON keep their declared defaults.
            return Gson().fromJson(str, ElectiveSignedBean::class.java)
        }
    }
}
