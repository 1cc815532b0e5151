/*
 * Holds the school, evaluation and user ids of a template request. The init block copies each
 * nullable constructor argument into a module-internal field with a capitalised name.
 */
package com.albevik.growthcompass4.evaluate.bean

class TemplateRequest (schoolId: String?, evaltionId: String?, userId: String?) {

    internal var SchoolId: String? = null
    internal var EvaltionId: String? = null
    internal var UserId: String? = null

    init {
        this.SchoolId = schoolId
        this.EvaltionId = evaltionId
        this.UserId = userId
    }

}
