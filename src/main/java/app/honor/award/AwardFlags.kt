/*
 * Holds the integer constants 1 and 2, with static accessors for Java callers.
 */
package app.honor.award

object AwardFlags {
    const val ONE = 1
    const val TWO = 2

    @JvmStatic
    fun two(): Int = TWO

    @JvmStatic
    fun one(): Int = ONE
}
