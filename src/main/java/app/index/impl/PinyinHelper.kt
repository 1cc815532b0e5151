/*
 * Converts Chinese text to lowercase, toneless pinyin with pinyin4j, one character at a time.
 * Every public entry point leads to one of two private routines. fullPinyin joins each character's
 * first reading and keeps other characters as they are. initial gives the first letter of the
 * first character's reading. All lookups share the single output format held in format, and
 * Converter offers the same two routines as instance methods.
 */
package app.index.impl

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination

/**
 * 汉字转拼音（pinyin4j）：小写、无声调；非汉字原样保留
 */
object PinyinHelper {

    /**
     * A shared instance whose methods call the same private routines as the static functions.
     */
    @JvmField
    val converter = Converter()

    /**
     * 全拼，各字拼音直接相连
     */
    @JvmStatic
    fun getPinyinFull(text: String?): String? {
        return fullPinyin(text)
    }

    @JvmStatic
    fun convert(text: String?): String? {
        return fullPinyin(text)
    }

    @JvmStatic
    fun convertToPinyin(text: String?): String? = fullPinyin(text)

    @JvmStatic
    fun getPinyin(text: String?): String? = fullPinyin(text)

    /**
     * 排序用：全拼
     */
    @JvmStatic
    fun sortKey(text: String?): String? = fullPinyin(text)

    @JvmStatic
    fun toSortKey(text: String?): String? = fullPinyin(text)

    /**
     * 分组用：首字的拼音首字母
     */
    @JvmStatic
    fun toPinyin(text: String?): String? = initial(text)

    @JvmStatic
    fun convertToFirstChar(text: String?): String? = initial(text)

    /**
     * 索引标签：A~Z，其余为 #
     */
    @JvmStatic
    fun indexTagOf(text: String?): String {
        // A null text gives # here. An empty text gives an empty tag, which fails the match below,
        // so it also becomes #.
        val tag = initial(text)?.uppercase() ?: return "#"
        // Only one letter from A to Z passes. For example, 张 gives zhang, then z, then the tag Z,
        // while a leading digit gives #.
        return if (tag.matches("[A-Z]".toRegex())) tag else "#"
    }

    /**
     * 各字拼音的首字母
     */
    @JvmStatic
    fun getPinyinFirstLetter(text: String?): String? {
        if (text == null) return null
        val builder = StringBuilder()
        for (c in text) {
            // A character with no reading is kept as itself, so "a张1" becomes "az1".
            builder.append(pinyinOf(c)?.first() ?: c)
        }
        return builder.toString()
    }

    /**
     * The output is lowercase, with no tone marks, and ü is written as v, so 绿 gives lv.
     */
    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.LOWERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
        vCharType = HanyuPinyinVCharType.WITH_V
    }

    /**
     * The first reading of a Chinese character (多音字 take the first); null for any other char.
     */
    private fun pinyinOf(c: Char): String? {
        return try {
            // pinyin4j returns null for a character with no reading, and firstOrNull also gives
            // null for an empty array.
            net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format)?.firstOrNull()
        } catch (e: BadHanyuPinyinOutputFormatCombination) {
            // pinyin4j raises this for a format combination it rejects. The character then falls
            // back to itself, like any non-Chinese one.
            null
        }
    }

    private fun fullPinyin(text: String?): String? {
        if (text == null) return null
        val builder = StringBuilder()
        for (c in text) {
            // Readings are joined with no separator, so 中国 gives zhongguo.
            builder.append(pinyinOf(c) ?: c.toString())
        }
        return builder.toString()
    }

    private fun initial(text: String?): String? {
        // Null and empty text come back unchanged instead of as an empty initial.
        if (text.isNullOrEmpty()) return text
        val c = text[0]
        return (pinyinOf(c)?.first() ?: c).toString()
    }

    class Converter {
        fun toPinyin(text: String?): String? = initial(text)

        fun pinyinOf(text: String?): String? = initial(text)

        fun sortKey(text: String?): String? = fullPinyin(text)

        fun toSortKey(text: String?): String? = fullPinyin(text)
    }
}
