/*
 * UI row whose remark copies actionTitle, while id starts null and is set after construction.
 */
package com.albevik.grwothcompass4.home.bean

/**
 * 教师报告列表的一行：名称、数值和右侧说明
 */
class TeacherReportUIInfo(val name: String, val count: Int, val showAction: Boolean, actionTitle: String) {
    val remark: String = actionTitle
    var id: String? = null
}
