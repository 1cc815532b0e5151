/*
 * Builds an alphabetical index for IndexEntity lists. assignPinyin stores each entity's uppercased
 * pinyin and its first character. sortDatas orders the entities by that pinyin with "#" last, and
 * collectIndexTags gathers distinct letter tags, folding all others into "#".
 */
package app.index.impl

import app.index.api.IndexProcessor
import app.index.model.IndexEntity

/**
 *   IndexProcessor 索引构造器
 */
class PinyinIndexProcessor : IndexProcessor {

    override fun sortDatas(datas: MutableList<out IndexEntity>) {
        if(datas.isEmpty()){
            return
        }
        // This must come before sorting, because PinyinComparator reads the pinyin set here.
        assignPinyin(datas)
        datas.sortWith(PinyinComparator)
    }

    override fun collectIndexTags(datas: List<IndexEntity>, indexDatas: MutableList<String>) {
        for (data in datas) {
            val indexTag = data.indexTag
            if (!indexDatas.contains(indexTag)) {
                // The match covers the whole string, so "B" stays while "b", "AB" or "1" become
                // "#".
                if (indexTag.matches("[A-Z]".toRegex())) {
                    indexDatas.add(indexTag)
                } else {
                    indexDatas.add("#")
                }
            }
        }
    }

    override fun assignPinyin(datas: List<IndexEntity>) {
        if(datas.isEmpty()){
            return
        }
        for (data in datas) {
            val pinyin = toPinyin(data.orderName)
            data.pinyin = pinyin
            // The pinyin must not be empty, because substring(0, 1) throws on an empty one.
            data.firstLetter = pinyin.substring(0, 1)
        }
    }

    private fun toPinyin(name: String): String {
        // The !! throws a NullPointerException if convert returns null.
        val pinyin = PinyinHelper.convert(name)!!
        return pinyin.toUpperCase()
    }

    object PinyinComparator : Comparator<IndexEntity> {
        override fun compare(o1: IndexEntity, o2: IndexEntity): Int {
            // "#" entries sort after every letter; two "#" entries compare as equal.
            return if ("#" == o1.pinyin) {
                if ("#" == o2.pinyin) 0 else 1
            } else if ("#" == o2.pinyin) {
                -1
            } else {
                o1.pinyin.compareTo(o2.pinyin)
            }
        }
    }
}
