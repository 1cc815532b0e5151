/*
 * Exposes three private int codes through static getters; defaultType, initialType and
 * defaultClassType all return the same code, so a check against any one of them accepts the
 * others.
 */
package app.core.common.type.constants

/**
 * How a member or class picker chooses its class: the one it was opened with (default), one of
 * the classes the teacher lectures (grade), or any class of the school (all). The default is the
 * value MenuNavigator sends to ClassSelectActivity.
 */
object ClassTypeHelper {
    private const val DEFAULT = 0x703
    private const val GRADE = 0x704
    private const val ALL = 0x705

    @JvmStatic
    fun defaultType(): Int = DEFAULT

    @JvmStatic
    fun initialType(): Int = DEFAULT

    @JvmStatic
    fun defaultClassType(): Int = DEFAULT

    @JvmStatic
    fun gradeClassType(): Int = GRADE

    @JvmStatic
    fun allClassType(): Int = ALL
}
