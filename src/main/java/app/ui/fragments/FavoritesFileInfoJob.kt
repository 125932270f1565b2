/*
 * Refreshes fragment.recents from the database by file path on the IO dispatcher and keeps the old
 * value when no row matches. It then shows a details bottom sheet for that record with name,
 * formatted date, size and absolute path. If fragment.recents is still null, no sheet is shown.
 */
package app.ui.fragments

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.models.recents_dao.Recents
import app.pdf.util.PdfAppUtils
import app.viewbinding.BottomSheetDetailsBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoritesFileInfoJob(
    private val fragment: FavoritesFragment
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            val latestRecents: Recents? =
                fragment.recentsDao.loadByPath(fragment.recents?.filePath.toString())
            if (latestRecents != null) {
                fragment.recents = latestRecents
            }
        }

        // This reads the field again rather than a local, so it covers both the refreshed and the
        // unchanged record.
        fragment.recents?.let { recents ->
            val bindingFileDetails = BottomSheetDetailsBinding.inflate(
                fragment.layoutInflater
            )
            val bottomSheetDialog = BottomSheetDialog(
                fragment.requireHostContext(),
                R.style.BottomSheetDialogThemeColored
            )

            bottomSheetDialog.setContentView(bindingFileDetails.root)
            bottomSheetDialog.show()

            bindingFileDetails.txtName.text = recents.fileName
            bindingFileDetails.txtDate.text = PdfAppUtils.formatDateTime(recents.dateAdded)
            bindingFileDetails.txtSize.text = PdfAppUtils.formatFileSize(recents.fileSize)
            bindingFileDetails.txtPath.text = File(recents.filePath).absolutePath
        }
    }
}
