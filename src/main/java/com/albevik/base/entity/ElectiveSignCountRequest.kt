package com.albevik.base.entity

class ElectiveSignCountRequest {
    var SchCode: String? = null
    var TermYear: String? = null
    var StudentId: String? = null
    /**
     * The ID lists default to null, not to empty lists.
     */
    var ActivityIds: List<String>? = null
    var StudentCode: String? = null
    var CategoryIds: List<String>? = null
    var GradeId: String? = null
}
