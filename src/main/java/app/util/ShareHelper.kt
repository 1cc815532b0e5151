/*
 * Shares a local file through the system chooser. shareFile builds an ACTION_SEND intent with a
 * FileProvider content URI on API 24 and above, or with a file URI typed by getMimeType below
 * that. A null or missing file shows a toast instead.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

class ShareHelper {

    companion object {

            fun getMimeType(filePath: String?): String? {
                val retriever = MediaMetadataRetriever()
                var mime: String? = "*/*"
                if (filePath != null) {
                    try {
                        retriever.setDataSource(filePath)
                        mime = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                    } catch (e: RuntimeException) {
                        // unsupported format, do nothing
                    }
                }

                return mime
            }

            /**
             * 分享文件，Android 7.0 及以上通过 FileProvider 获取文件 Uri
             */
            fun shareFile( mActivity: Activity, file: File?) {
                if (file != null && file.exists()) {
                    val share = Intent(Intent.ACTION_SEND)
                    val uri: Uri
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The authority is the package name plus ".fileProvider" and must match a
                        // provider declared in the manifest, or getUriForFile throws.
                        uri = FileProvider.getUriForFile(
                            mActivity,
                            mActivity.applicationContext.packageName + ".fileProvider",
                            file
                        )
                        // The provider supplies the type, and the read grant lets the receiving
                        // app open the content URI.
                        share.type = mActivity.contentResolver.getType(uri)
                        share.putExtra(Intent.EXTRA_STREAM, uri)
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    } else {
                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
                        share.type = getMimeType(file.absolutePath)
                    }
                    // Adding to the flags keeps FLAG_GRANT_READ_URI_PERMISSION
                    // added above.
                    share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    mActivity.startActivity(
                        Intent.createChooser(
                            share,
                            file.name
                        )
                    )
                } else {
                    Toast.makeText(mActivity, "分享文件不存在", Toast.LENGTH_SHORT).show()
                }
            }

    }

}
