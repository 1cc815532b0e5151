/*
 * Narrows the term list in a response to one organisation through commons.filterTerms and hands
 * the filtered list to the callback.
 */
package com.albevik.base.common

import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.TermEntity

/*
 按机构过滤学期后回调*/
internal fun filterTermEntities(block: (list: MutableList<TermEntity>) -> Unit, commons: Commons, orgId: String?, body: BaseBean<MutableList<TermEntity>>) {
    val filterTerms = commons.filterTerms(orgId, body.target)
    block.invoke(filterTerms!!)
}
