package app.pdf.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import com.evvalio.pdfeditor.PDFReaderApp
import com.shockwave.pdfium.PdfiumCore
import speech.TtsConfig
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's shared helpers: keyboard, margins and insets, file names, dates and sizes, sharing,
 * media-store and FileProvider Uris, thumbnails, page rendering, moving and scanning files, audio
 * focus, the version name, and the public output folders.
 */
object PdfAppUtils {

    private val outputRoot: File
        get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "PDF Reader")

    @JvmField
    val mergePdfDir = File(outputRoot, "Merged PDF")

    @JvmField
    val splitPdfDir = File(outputRoot, "Split PDF")

    @JvmField
    val imageToPdfDir = File(outputRoot, "Image to PDF")

    @JvmField
    val convertedImagesDir = File(outputRoot, "PDF to Image")

    @JvmField
    val textExtractedDir = File(outputRoot, "Extracted Text")

    /** Creates every output folder that is missing and returns the converted-images folder. */
    @JvmStatic
    fun getConvertedImagesDir(): File {
        for (dir in listOf(mergePdfDir, splitPdfDir, imageToPdfDir, convertedImagesDir, textExtractedDir)) {
            if (!dir.exists()) dir.mkdirs()
        }
        return convertedImagesDir
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun toggleSoftKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun requestFocusDeferred(editText: EditText) {
        editText.post { editText.requestFocus() }
    }

    @JvmStatic
    fun moveCursorToEnd(editText: EditText) {
        editText.setSelection(editText.text?.length ?: 0)
    }

    @JvmStatic
    fun dpToPx(dp: Int): Int = Math.round(dp * PDFReaderApp.instance.resources.displayMetrics.density)

    @JvmStatic
    fun setTopMargin(view: View, margin: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = margin
        view.layoutParams = params
    }

    @JvmStatic
    fun setBottomMargin(view: View, margin: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.bottomMargin = margin
        view.layoutParams = params
    }

    @JvmStatic
    fun setEndMargin(view: View, margin: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginEnd = margin
        view.layoutParams = params
    }

    @JvmStatic
    fun setMargin(view: View, margin: Int) = setEndMargin(view, margin)

    /** Hands the status-bar top inset and the navigation-bar bottom inset, once, to the two callbacks. */
    @JvmStatic
    fun attachTopMarginListener(view: View, activity: Activity, setTopMargin: (Int) -> Unit, setBottomMargin: (Int) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view, InsetsMarginListener(setTopMargin, setBottomMargin, view))
        ViewCompat.requestApplyInsets(view)
    }

    @JvmStatic
    fun doOnApplyWindowInsets(view: View, activity: Activity, setTopMargin: (Int) -> Unit, setBottomMargin: (Int) -> Unit) =
        attachTopMarginListener(view, activity, setTopMargin, setBottomMargin)

    /** Pads the root by the system bars' insets. */
    @JvmStatic
    fun attachInsetListener(view: View, activity: Activity) =
        attachTopMarginListener(view, activity, { view.setPadding(view.paddingLeft, it, view.paddingRight, view.paddingBottom) },
            { view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, it) })

    /** Below Android 11, whether reading and writing external storage are granted. */
    @JvmStatic
    fun hasStoragePermissions(): Boolean {
        val context = PDFReaderApp.instance
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun stripExtension(name: String?): String {
        if (name == null) return ""
        val dot = name.lastIndexOf('.')
        return if (dot > 0) name.substring(0, dot) else name
    }

    @JvmStatic
    fun getStrippedFileName(name: String): String = stripExtension(name)

    @JvmStatic
    fun getThumbName(name: String): String = stripExtension(name)

    /** MediaStore keeps dates in seconds, the app in milliseconds. */
    private fun toMillis(time: Long): Long = if (time in 1..99_999_999_999L) time * 1000 else time

    @JvmStatic
    fun formatDate(time: Long): String = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(toMillis(time)))

    @JvmStatic
    fun formatDateTime(time: Long): String = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(Date(toMillis(time)))

    @JvmStatic
    fun formatFileSize(size: Long): String = Formatter.formatShortFileSize(PDFReaderApp.instance, size)

    @JvmStatic
    fun shareFiles(context: Context, uris: List<Uri>) {
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        }
        intent.type = "application/pdf"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, "Share PDF").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The media-store Uri of the file at that path, or null when the media store does not know it. */
    @JvmStatic
    fun findMediaUri(context: Context, path: String): Uri? {
        val collection = MediaStore.Files.getContentUri("external")
        context.contentResolver.query(collection, arrayOf(MediaStore.Files.FileColumns._ID),
            MediaStore.Files.FileColumns.DATA + "=?", arrayOf(path), null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                return Uri.withAppendedPath(collection, cursor.getLong(0).toString())
            }
        }
        return null
    }

    /** The FileProvider Uri of a file; throws IllegalArgumentException for a path outside its roots. */
    @JvmStatic
    fun getFileUri(context: Context, path: String): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".provider", File(path))

    @JvmStatic
    fun saveThumbnail(context: Context, bitmap: Bitmap, name: String): File {
        val dir = File(context.filesDir, "thumbs")
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, "$name.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)

    /** Renders one page with Pdfium to a JPEG in filesDir/pdf_to_image, then hands the file on. */
    @JvmStatic
    fun renderPageToFile(context: Context, pdfUri: Uri, password: String?, pdfFileName: String, pageIndex: Int, onRenderComplete: (File) -> Unit) {
        val pdfiumCore = PdfiumCore(context)
        val descriptor = context.contentResolver.openFileDescriptor(pdfUri, "r") ?: return
        val document = try {
            pdfiumCore.newDocument(descriptor, password)
        } catch (e: Throwable) {
            descriptor.close()
            throw e
        }
        try {
            pdfiumCore.openPage(document, pageIndex)
            val width = pdfiumCore.getPageWidthPoint(document, pageIndex) * 2
            val height = pdfiumCore.getPageHeightPoint(document, pageIndex) * 2
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            pdfiumCore.renderPageBitmap(document, bitmap, pageIndex, 0, 0, width, height)
            val dir = File(context.filesDir, "pdf_to_image")
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, stripExtension(pdfFileName) + "_page_" + (pageIndex + 1) + ".jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            onRenderComplete(file)
        } finally {
            pdfiumCore.closeDocument(document)
        }
    }

    /** Moves the file to newPath and has the media store scan the new file; true on success. */
    @JvmStatic
    fun moveFileAndScan(file: File, context: Context, newPath: String): Boolean {
        val target = File(newPath)
        // A source that is gone (or cannot be copied) fails the move instead of throwing.
        val moved = file.renameTo(target) || runCatching { file.copyTo(target, true).exists() && file.delete() }.getOrDefault(false)
        if (moved) {
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath, target.absolutePath), null, null)
        }
        return moved
    }

    @JvmStatic
    fun requestAudioFocus(audioManager: AudioManager, config: TtsConfig): Int {
        val request = AudioFocusRequest.Builder(config.focusGain)
            .setAudioAttributes(AudioAttributes.Builder().setUsage(config.usage).setContentType(config.contentType).build())
            .build()
        return audioManager.requestAudioFocus(request)
    }

    @JvmStatic
    fun getAppVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * Writes the annotated decrypted copy back over the original file, encrypted again with the
     * password it was opened with, and has the media store scan it. The decrypted copy stays: the
     * viewer still shows it and a later save on this screen stamps it again (onDestroy removes it).
     */
    @JvmStatic
    fun renameAndScan(activity: com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity, file: File, password: String?) {
        val source = activity.decryptedPdfFile
        val reader = com.lowagie.text.pdf.PdfReader(source.absolutePath)
        FileOutputStream(file).use { out ->
            val stamper = com.lowagie.text.pdf.PdfStamper(reader, out)
            if (!password.isNullOrEmpty()) {
                stamper.setEncryption(password.toByteArray(), password.toByteArray(),
                    com.lowagie.text.pdf.PdfWriter.ALLOW_PRINTING, com.lowagie.text.pdf.PdfWriter.ENCRYPTION_AES_128)
            }
            stamper.close()
        }
        reader.close()
        MediaScannerConnection.scanFile(activity, arrayOf(file.absolutePath), null, null)
    }
}
