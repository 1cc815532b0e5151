/*
 * Sums or empties the app's internal cache folder and, when external storage is mounted, its
 * external one; one eagerly made instance serves all callers through getInstance.
 */
package app.core.base.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

/**
 * Size and clearing of the app's cache folders (internal and external cache).
 */
class CacheDataManager private constructor() {

    /** Total size of the cache folders, formatted as B / KB / MB / GB. */
    fun getTotalCacheSize(context: Context): String {
        var size = folderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            size += folderSize(context.externalCacheDir)
        }
        return formatSize(size.toDouble())
    }

    fun clearAllCache(context: Context) {
        deleteContent(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteContent(context.externalCacheDir)
        }
    }

    private fun deleteContent(dir: File?) {
        // Deletes each child recursively but keeps the cache folders themselves; a null folder or
        // a failed listing is skipped.
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun folderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        // Recurses through subfolders; a folder whose listing fails counts as 0.
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0
    }

    private fun formatSize(size: Double): String {
        val kb = size / 1024
        // Below 1024 bytes the result is "0K"; otherwise 1536 bytes, for example, gives 1.5 and
        // "1.50KB", rounded half up to two places.
        if (kb < 1) return "0K"
        val mb = kb / 1024
        if (mb < 1) return BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB"
        val gb = mb / 1024
        if (gb < 1) return BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB"
        return BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
    }

    companion object {
        private val instance = CacheDataManager()

        @JvmStatic
        fun getInstance(): CacheDataManager = instance
    }
}
