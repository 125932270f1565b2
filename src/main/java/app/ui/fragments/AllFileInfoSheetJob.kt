/*
 * Shows a file-details bottom sheet for one Recents record. First, on the IO dispatcher, it
 * reloads the row by file path and stores that row, or the passed record when no row exists, in
 * fragment.selectedRecent. Back on the caller's context, it inflates the details layout into a
 * colored BottomSheetDialog and fills in the name, formatted date, size and absolute path. The
 * caller must therefore run it from a coroutine whose context may touch views.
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

class AllFileInfoSheetJob(
    private val fragment: AllFilesFragment,
    private val recents: Recents
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            // Lookup is keyed by the passed record's path; a missing row falls back
            // to the passed record.
            val freshRecent: Recents? = fragment.getRecentsDao().loadByPath(recents.filePath)
            fragment.selectedRecent = freshRecent ?: recents
        }

        // Reads fragment.selectedRecent, which holds the stored row or else the constructor record.
        fragment.selectedRecent?.let { recents ->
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
            // A relative stored path is resolved against the process working directory, while an
            // absolute path is shown unchanged.
            bindingFileDetails.txtPath.text = File(recents.filePath).absolutePath
        }
    }
}
