package app.compressor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Shrinks a picked image file in place, so that no side is longer than [MAX_SIDE] pixels, before it
 * is placed in a PDF.
 */
class ImageCompressor(private val context: Context) {

    fun compress(uriString: String, path: String) {
        val file = File(path)
        if (!file.exists()) return
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) sample *= 2
        if (sample == 1) return
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return
        val format = if (path.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        FileOutputStream(file).use { bitmap.compress(format, 85, it) }
        bitmap.recycle()
    }

    companion object {
        const val MAX_SIDE = 2048
    }
}
