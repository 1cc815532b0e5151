package com.albevik.base.common

import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.entity.TermEntity

internal class TermEntityLookupBlock(
    private val termId: String?,
    private val commons: Commons,
    private val block: (obj: TermEntity) -> Unit
) : ((List<TermEntity>) -> Unit) {
    /**
     * Without a termId the current term (isCurrent == 1) is handed on and stored in
     * commons.termEntity; with one, the term of that id is handed on.
     */
    override fun invoke(list: List<TermEntity>) {

        list.forEach {
            if (termId.isNullOrEmpty()) {
                if (it.isCurrent == 1) {
                    commons.termEntity = it
                    block.invoke(it)
                    return
                }
            } else {
                // With a termId, the term of that id ends the lookup.
                if (it.id == termId) {
                    block.invoke(it)
                    // 结束查询
                    return
                }
            }
        }
        // Reached whenever no early return happened, including when the list is empty.
        ToastUtils.showShort("学期获取异常!")
    }


}
