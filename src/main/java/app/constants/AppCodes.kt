/*
 * Exposes a fixed integer code through a getter while the constant itself stays private.
 */
package app.constants

object AppCodes {
    fun getCode() = CODE
    private const val CODE = 1795
}
