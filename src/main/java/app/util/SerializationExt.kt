/*
 * Gives every Serializable value two extension names, copy and deepCopy, both calling
 * SerializationUtils.deepCopy.
 */
package app.util

import java.io.Serializable

// Deep copies through SerializationUtils, under the names the callers use.
fun <T : Serializable> T.copy(): T = SerializationUtils.deepCopy(this)

fun <T : Serializable> T.deepCopy(): T = SerializationUtils.deepCopy(this)
