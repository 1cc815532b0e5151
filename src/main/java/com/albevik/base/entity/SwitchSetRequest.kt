/*
 * Holds only one nullable school id, which stays null until the caller sets it.
 */
package com.albevik.base.entity

class SwitchSetRequest {
    //学校ID
    var SchoolId: String? = null
}
