/*
 * Declares two top-level integer constants, firstCode and secondCode, with fixed values.
 */
package evaluate.constants

val firstCode: Int = 1795

val secondCode: Int = 774
