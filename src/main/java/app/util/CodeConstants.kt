/*
 * Declares two top-level integer values, FirstCode and SecondCode.
 */
package app.util

val FirstCode = 1795
val SecondCode = 788
