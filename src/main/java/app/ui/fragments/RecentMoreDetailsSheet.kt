/*
 * Shows a bottom sheet with a recent file's name, added date, size and absolute path. It first
 * reloads the stored row by path on the IO dispatcher and, if found, makes it the fragment's
 * selectedRecents. The sheet's texts come from the passed-in recents, not from the reloaded row.
 */
package app.ui.fragments

import app.pdf.util.PdfAppUtils
import app.viewbinding.BottomSheetDetailsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.models.recents_dao.Recents
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentMoreDetailsSheet(private val fragment: PDFRecentsFragment, private val recents: Recents) {
    suspend fun onDetailsSheet() {
        withContext(Dispatchers.IO) {
            fragment.recentsDao.loadByPath(recents.filePath)?.let {
                fragment.selectedRecents = it
            }
        }
        val bSheetDBinding = BottomSheetDetailsBinding.inflate(fragment.layoutInflater)
        // A new dialog is built and shown on each call.
        val dialog = BottomSheetDialog(fragment.requireContext(), R.style.BottomSheetDialogThemeColored)
        dialog.apply {
            setContentView(bSheetDBinding.rootView)
            show()
        }
        bSheetDBinding.txtName.text = recents.fileName
        bSheetDBinding.txtDate.text = PdfAppUtils.formatDateTime(recents.dateAdded)
        bSheetDBinding.txtSize.text = PdfAppUtils.formatFileSize(recents.fileSize)
        bSheetDBinding.txtPath.text = File(recents.filePath).absolutePath
    }
}
