/*
 * Logs any value at error level, tagged "Class.method(L:line)" for whoever called log.
 */
package app.util

import android.util.Log

class DebugLog {
    companion object {
        /**
         * 调用者打印日志
         */
        fun log(any: Any?) {
            // Index 3 is treated as the caller of log; the earlier frames are the stack-trace call
            // and log itself.
            val stackTraceElement = Thread.currentThread().stackTrace[3]
            val fileNameWithoutExtension = stackTraceElement.className.run {
                substring(lastIndexOf(".")+1)
            }
            val tag = String.format("%s.%s(L:%d)",
                    fileNameWithoutExtension,
                    stackTraceElement.methodName,
                    stackTraceElement.lineNumber)

            Log.e(tag, any?.toString() ?: "")
        }
    }
}
