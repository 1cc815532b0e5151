package com.albevik.base.common

import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.entity.TermEntity

internal class TermEntityLookupBlock(
    private val termId: String?,
    private val commons: Commons,
    private val block: (obj: TermEntity) -> Unit
) : ((List<TermEntity>) -> Unit) {
    /**
     * Only terms with isCurrent == 1 are handed on and stored in commons.termEntity.
     */
    override fun invoke(list: List<TermEntity>) {

        list.forEach {
            if (termId == null) {
                if (it.isCurrent == 1) {
                    commons.termEntity = it
                    block.invoke(it)
                    return
                }
            } else {
                // With a non-null termId, the first current term ends the lookup.
                if (it.isCurrent == 1) {
                    commons.termEntity = it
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
