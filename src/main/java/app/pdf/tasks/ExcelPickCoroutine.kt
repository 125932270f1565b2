/*
 * Copies the picked document into a local file on an IO thread while a non-cancelable dialog is
 * shown. If the copy has any bytes, the activity's excelModel gets that file and a content URI
 * from the app's ".provider" authority, and then the file name is shown.
 */
package app.pdf.tasks

import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.ui.activities.pdf_editing.ExcelToPDFActivity
import com.evvalio.pdfeditor.ui.activities.pdf_editing.ExcelToPDFActivity.ExcelModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ExcelToPDFActivity.excelPickCoroutine(uri: Uri, file: File) {
    val progressBuilder = AlertDialog.Builder(this@excelPickCoroutine, R.style.RoundedCornersDialog)
    progressBuilder.setMessage("Please wait...")
    progressBuilder.setCancelable(false)
    val progressDialog = progressBuilder.create()
    progressDialog.show()
    withContext(Dispatchers.IO) {
        CopyFromUriCoroutine(this@excelPickCoroutine, uri, file.path, null).invokeSuspend(Unit)
    }
    if (file.length() > 0) {
        val uri = FileProvider.getUriForFile(
            this@excelPickCoroutine,
            packageName + ".provider",
            file
        )
        excelModel = ExcelModel(file, uri)
    }
    progressDialog.dismiss()
    binding.txtFileName.setText(excelModel.file.name)
}
