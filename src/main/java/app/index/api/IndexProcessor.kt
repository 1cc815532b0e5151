/*
 * Declares the steps that prepare IndexEntity lists for an index: sorting, collecting tags and
 * assigning pinyin.
 */
package app.index.api

import app.index.model.IndexEntity

/**
 *   IndexProcessor 索引构造器
 */
interface IndexProcessor {
    fun sortDatas(datas: MutableList<out IndexEntity>)
    fun collectIndexTags(datas: List<IndexEntity>,indexDatas: MutableList<String>)
    fun assignPinyin(datas: List<IndexEntity>)
}
