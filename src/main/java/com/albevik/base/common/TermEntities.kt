package com.albevik.base.common

import com.albevik.base.entity.TermEntity

/**
 * Throws if filterTerms returns null.
 */
suspend fun Commons.getTermEntities(orgId: String, block: ((List<TermEntity>) -> Unit)) {
    block(filterTerms(orgId, termEntities)!!)
}
