/*
 * Passes the terms filtered for orgId to block; a null filter result throws.
 */
package com.albevik.base.common

import com.albevik.base.entity.TermEntity

fun notifyTermEntities(block: ((MutableList<TermEntity>) -> Unit), commons: Commons, orgId: String?) {
    block(commons.filterTerms(orgId, commons.termEntities)!!)
}
