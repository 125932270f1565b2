/*
 * Handles the confirm tap of the prefix dialog in PDFSplitActivity. A non-empty trimmed prefix
 * resets the activity's result path list and hides the prefix panel. It then names two output
 * files under filesDir/splits, shows a non-cancelable progress dialog and launches
 * splitPdfCoroutine on the activity's lifecycle scope. Most state lives in activity fields, so the
 * coroutine and other handlers see what is set here: prefixInput, pdfPaths, pathAdapter, tempFile,
 * tempDecryptedFile, permissionDialogBinding, prefixDialog and savePdfJob. An empty prefix only
 * flags the input field.
 */
package app.pdf.tasks;

import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity;

import app.adapters2.FilePathAdapter;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import imagepicker.ui.MultiClickListener;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;
import app.pdf.util.PdfAppUtils;
import app.viewbinding.PrefixDialogBinding;
import app.viewbinding.ProgressDialogBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SplitButtonClickListener implements View.OnClickListener {
    public final PDFSplitActivity activity;
    public final PrefixDialogBinding dialogBinding;

    public SplitButtonClickListener(PDFSplitActivity pDFSplitActivity, PrefixDialogBinding prefixDialogBinding) {
        this.activity = pDFSplitActivity;
        this.dialogBinding = prefixDialogBinding;
    }

    @Override
    public final void onClick(View view) {
        PDFSplitActivity activity = this.activity;
        PrefixDialogBinding prefixDialogBinding = this.dialogBinding;
        int i = PDFSplitActivity.DEFAULT_DIALOG_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(prefixDialogBinding, "$this_run");
        // The input is trimmed first, so "  report " becomes "report" and a field of only spaces
        // counts as empty.
        String prefix = StringsKt.trim(String.valueOf(prefixDialogBinding.etPrefix.getText())).toString();
        // Stored before the length check, so an empty prefix still overwrites the previous value.
        activity.prefixInput = prefix;
        if (prefix.length() > 0) {
            List<String> list = activity.pdfPaths;
            if (list != null) {
                // The old list is emptied in place, which also empties it for anything else still
                // holding it, and is then replaced.
                list.clear();
            }
            List<String> newPaths = new ArrayList<>();
            activity.pdfPaths = newPaths;
            FilePathAdapter filePathAdapter = activity.pathAdapter;
            if (filePathAdapter != null) {
                // The adapter shares the new list object, so paths the split adds to
                // activity.pdfPaths show up after the next notify.
                filePathAdapter.paths = newPaths;
            }
            if (filePathAdapter != null) {
                filePathAdapter.notifyDataSetChanged();
            }
            View llDialogPrefix = prefixDialogBinding.llDialogPrefix;
            Intrinsics.checkNotNullExpressionValue(llDialogPrefix, "llDialogPrefix");
            // 8 is View.GONE, so the prefix panel is removed from layout, not just hidden.
            llDialogPrefix.setVisibility(8);
            Intrinsics.checkNotNullExpressionValue(view, "it");
            PdfAppUtils.hideKeyboard(view);
            // Output files for the two parts of the split document
            activity.tempFile = new File(new File(activity.getFilesDir(), "splits"), activity.prefixInput + "_split1_" + System.currentTimeMillis() + ".pdf");
            activity.tempDecryptedFile = new File(new File(activity.getFilesDir(), "splits"), activity.prefixInput + "_split2_" + System.currentTimeMillis() + ".pdf");
            File file = new File(activity.getFilesDir(), "splits");
            // Building File objects does not touch the disk, so creating the directory after
            // naming the files still happens before any file is written.
            if (!file.exists()) file.mkdirs();
            // Non-cancelable progress dialog shown while splitting
            activity.permissionDialogBinding = ProgressDialogBinding.inflate(activity.getLayoutInflater());
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.mydialog);
            ProgressDialogBinding progressDialogBinding = activity.permissionDialogBinding;
            RelativeLayout rootView = progressDialogBinding != null ? progressDialogBinding.rootView : null;
            AlertDialog.Builder params = builder;
            params.setView(rootView);
            // Non-cancelable means back presses and outside taps do not close it; only code can.
            params.setCancelable(false);
            (activity.prefixDialog = builder.create()).show();
            ProgressDialogBinding progressBinding = activity.permissionDialogBinding;
            if (progressBinding != null) {
                progressBinding.txtTitleCompress.setText("Splitting...");
                progressBinding.btnCancel.setOnClickListener(new MultiClickListener(activity, 3));
            }
            // The page text is trimmed, so " 3 " gives 3; text that is not an integer makes
            // parseInt throw a NumberFormatException, which is not caught here.
            int pageNumber = Integer.parseInt(StringsKt.trim(activity.pageNumberInput).toString());
            Recents recents = activity.selectedRecents;
            if (recents != null) {
                String fileUri = recents.getFileUri();
                if (fileUri != null) {
                    // The parsed URI is only null-checked and not kept; a missing recents entry or
                    // URI skips the split but still clears the prefix field below.
                    Intrinsics.checkNotNullExpressionValue(Uri.parse(fileUri), "parse(this)");
                    // The split writes to the activity's outputFile, not to the tempFile or
                    // tempDecryptedFile named above.
                    File outputFile = activity.outputFile;
                    try {
                        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                        CoroutineDispatcher defaultContext = Dispatchers.getDefault();
                        // The job is kept in savePdfJob, so it can be reached after this handler
                        // returns.
                        activity.savePdfJob = BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> SplitPdfCoroutineKt.splitPdfCoroutine(activity, outputFile, pageNumber, continuation));
                    } catch (ExceptionInInitializerError e) {
                        // Starting the split failed: reset the results and report the error
                        View btnSave = activity.getBinding().btnSave;
                        Intrinsics.checkNotNullExpressionValue(btnSave, "binding.btnSave");
                        btnSave.setVisibility(8);
                        List<String> paths = activity.pdfPaths;
                        if (paths != null) {
                            paths.clear();
                        }
                        FilePathAdapter adapter = activity.pathAdapter;
                        if (adapter != null) {
                            List<String> currentPaths = activity.pdfPaths;
                            // Falls back to a new empty list if pdfPaths is null, so the adapter
                            // never holds null.
                            adapter.paths = currentPaths == null ? new ArrayList<>() : currentPaths;
                        }
                        RecyclerView.Adapter recyclerAdapter = activity.pathAdapter;
                        if (recyclerAdapter != null) {
                            recyclerAdapter.notifyDataSetChanged();
                        }
                        // -1 is Snackbar.LENGTH_SHORT.
                        Snackbar.make(activity.getBinding().rootView, "An error occurred", -1).show();
                    }
                }
            }
            Editable text = prefixDialogBinding.etPrefix.getText();
            if (text != null) {
                // The prefix field is cleared only on the non-empty path, after the split has been
                // launched or skipped.
                text.clear();
            }
        } else {
            // Focus returns to the field, so the user can type a prefix right away; nothing else
            // changes.
            prefixDialogBinding.etPrefix.setError("Please Enter the Prefix.");
            prefixDialogBinding.etPrefix.requestFocus();
        }
    }
}
