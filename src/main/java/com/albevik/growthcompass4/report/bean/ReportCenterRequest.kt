/*
 * Carries the period-source flag, term ID and term begin and end times, all nullable and null
 * until set.
 */
package com.albevik.growthcompass4.report.bean

class ReportCenterRequest() {
    /***
     * 学年/学期来源 1：所属学期 2：所属学年
     */
    var ssxx: String? = null
    var xqId: String? = null
    var TermBeginTime: String? = null
    var TermEndTime: String? = null
}
