package file

import android.content.ContentResolver
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import app.pdf.util.MediaScanCompletedListener
import kotlin.jvm.internal.Ref

/** File paths behind content Uris, and media scans that report the scanned file's new Uri. */
object UriPaths {

    /**
     * The file path a Uri stands for: a file Uri's own path, the root-path form of the app's
     * FileProvider, or the data column of a media-store entry; null when none is known.
     */
    @JvmStatic
    fun getRealPathFromUri(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        if (uri.authority == context.packageName + ".provider") {
            val path = uri.path ?: return null
            return if (path.startsWith("/root/")) path.removePrefix("/root") else null
        }
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    /** Has the media store scan the file, then hands the Uri it was given (null on failure) on. */
    @JvmStatic
    fun scanMediaFile(context: Context, path: String, onScanned: (Uri?) -> Any?) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, MediaScanCompletedListener(Ref.ObjectRef<Uri>(), onScanned))
    }
}
