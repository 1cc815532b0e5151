/*
 * Plain mutable holder of five nullable ids for school, grade, class, student and QR code.
 */
package com.albevik.base.entity

class BindQrCodeRequest {
    var SchoolId: String? = null
    var GradeId: String? = null
    var ClassId: String? = null
    var StudentId: String? = null
    var QRId: String? = null

}
