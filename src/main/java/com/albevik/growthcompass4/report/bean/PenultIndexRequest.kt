/*
 * Holds the evaluation theme ID, evaluation form, course ID and grade as mutable constructor
 * properties.
 */
package com.albevik.growthcompass4.report.bean

class PenultIndexRequest
(
    var HDId: String?,//评价主题ID
    var HDXS: Int,//评价形式
    /***
     * 课程ID
     */
    var KCId: String?,
    /***
     * 年级
     */
    var NJ: Int
)
