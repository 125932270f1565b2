/*
 * Handles a document pick for the Excel-to-PDF screen. A null Uri does nothing; otherwise the
 * display name is read through the content resolver, cut down to its last path segment, and used
 * as the file name inside the app's excel_input directory. The pick coroutine then runs with that
 * file and the Uri in the activity's lifecycle scope on the main dispatcher.
 */
package app.pdf.tasks;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.ExcelToPDFActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

import java.io.File;

import kotlinx.coroutines.CoroutineStart;

/**
 * Takes the Uri from the document picker and launches excelPickCoroutine with a target file under
 * files/excel_input.
 */
public final class ExcelFilePickerCallback implements ActivityResultCallback {

    public final ExcelToPDFActivity activity;


    public ExcelFilePickerCallback(ExcelToPDFActivity excelToPDFActivity) {
        this.activity = excelToPDFActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ExcelToPDFActivity excelToPDFActivity = this.activity;
        // The result is expected to be a Uri; null is allowed and ends the callback with no work
        // done.
        Uri uri = (Uri) obj;
        int defaultValue = ExcelToPDFActivity.DEFAULT_VALUE;
        if (uri != null) {
            ContentResolver contentResolver = excelToPDFActivity.getContentResolver();
            Cursor cursor = null;
            String displayName;
            // Reads the picked document's display name; null when the query fails
            try {
                // Only the _display_name column is requested; a null cursor throws inside the try
                // and is handled like any failed query.
                cursor = contentResolver.query(uri, new String[]{"_display_name"}, null, null, null);
                // An empty result or a NULL name column also yields null.
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    displayName = cursor.getString(0);
                } else {
                    displayName = null;
                }
            } catch (Exception e) {
                Log.w("DocumentFile", "Failed query: " + e);
                displayName = null;
            } finally {
                // The cursor is closed on every path, including after a failed query.
                if (cursor != null) cursor.close();
            }
            displayName = fileNameOf(displayName);
            File inputDir = new File(excelToPDFActivity.getFilesDir(), "excel_input");
            // Created with its parents on first use, so the target file's directory exists before
            // the coroutine writes into it.
            if (!inputDir.exists()) {
                inputDir.mkdirs();
            }
            File excelFile = new File(new StringBuilder()
                    .append(inputDir.getAbsolutePath()).append(File.separator).append(displayName).toString());
            Log.e("TAG", new StringBuilder().append("ogFile: ").append(excelFile.getPath()).toString());
            Log.e("TAG", "excelFile: " + displayName);
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(excelToPDFActivity);
            CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
            // The job is kept in pendingJob, which gives the activity a handle to the running
            // pick.
            excelToPDFActivity.pendingJob = (Job) BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> ExcelPickCoroutineKt.excelPickCoroutine(excelToPDFActivity, uri, excelFile, c));
        }
    }

    // Keeps only the last path segment of a display name
    private static String fileNameOf(String displayName) {
        // A missing display name stays null.
        if (displayName == null) {
            return null;
        }
        // File.getName keeps only the text after the last separator, so "docs/sheet.xlsx" becomes
        // "sheet.xlsx" and the file stays inside excel_input.
        String name = new File(displayName).getName();
        // Names that would point at the directory itself or its parent are rejected.
        if (name.isEmpty() || name.equals(".") || name.equals("..")) {
            return null;
        }
        return name;
    }
}
