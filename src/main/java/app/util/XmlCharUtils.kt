/*
 * Tests whether text holds characters outside the ranges XML allows: containsInvalidXmlChar walks
 * the string and stops at the first character that isValidXmlChar rejects.
 */
package app.util

class XmlCharUtils {

    companion object{

        fun containsInvalidXmlChar(source: String): Boolean {
            var i = 0
            val n = source.length
            while (i < n) {
                val c = (source.codePointAt(i)).toChar()
                if (!isValidXmlChar(c)) return true
                i++
            }
            return false
        }

        /**
         * Accepts tab, line feed, carriage return, 0x20 to 0xD7FF and 0xE000 to 0xFFFD; e.g. 0x1
         * and 0xFFFE are rejected.
         */
        fun isValidXmlChar(c: Char): Boolean {
            //根据规范，有效字符可以是Unicode字符集中的任意字符，除了某些字符范围内的 “代理” 项、FFFE 和 FFFF：
            return (c.toInt() == 0x9 /* == '\t' == 9 */ ||
                    c.toInt() == 0xA /* == '\n' == 10 */ ||
                    c.toInt() == 0xD /* == '\r' == 13 */ ||
                    (c.toInt() in 0x20..0xD7FF) /* c >= 0x20 && c <= 0xD7FF */ ||
                    (c.toInt() in 0xE000..0xFFFD) /* c >= 0xE000 && c <= 0xFFFD */ ||
                    (c.toInt() >= 0x10000 && c.toInt() <= 0x10FFFF))
        }
    }

}
