package app.adapters2;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import app.listeners.DeleteRecentsAction;

import app.pdf.tasks.MergePdfsCoroutine;

import app.ui.fragments.FavoritesUnpinLookup;
import app.ui.fragments.PdfFavoritesFragment;

import app.viewbinding.ArrowLabelItemBinding;
import app.viewbinding.MainScreenBinding;
import app.viewbinding.PdfMergeBinding;
import app.viewbinding.TextExtractorBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFMergeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.TextExtractorActivity;
import com.redhoodhan.draw.DrawView;

import draw.DrawState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import x9.h0;
import x9.j1_2;

/**
 * One click handler shared by several screens. actionType picks the branch and fixes how target
 * and payload are cast, so a mismatched pair throws ClassCastException.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;
    public final Object payload;

    /**
     * Argument order is target, payload, then actionType. Any actionType outside 0–4 runs the
     * favorites branch.
     */
    public MultiActionClickListener(Object target, Object payload, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0: {
                // LabelAdapter toggle expand
                LabelAdapter adapter = (LabelAdapter) target;
                ArrowLabelItemBinding arrowBinding = (ArrowLabelItemBinding) payload;
                p4.o_2.e(adapter, "this$0");
                p4.o_2.e(arrowBinding, "$this_run");
                adapter.expanded = !adapter.expanded;
                // The arrow is turned 180° while the list is expanded and 0° while it is
                // collapsed.
                arrowBinding.imgArrow.setRotation(adapter.expanded ? 180 : 0);
                break;
            }
            case 1: {
                // Delete confirm dialog
                MainScreenBinding dialogBinding = (MainScreenBinding) target;
                PDFLabelsActivity activityRef = (PDFLabelsActivity) payload;
                int NO_POSITION = PDFLabelsActivity.NO_POSITION;
                p4.o_2.e(dialogBinding, "$this_run");
                p4.o_2.e(activityRef, "this$0");
                View llDialogDelete = dialogBinding.llDialogDelete;
                p4.o_2.d(llDialogDelete, "llDialogDelete");
                // The dialog closes even when there is nothing selected to delete.
                llDialogDelete.setVisibility(View.GONE);
                List<Recents> selectedRecents = activityRef.selectedRecents;
                if (selectedRecents != null) {
                    ArrayList<Boolean> updatedList = new ArrayList<>();
                    x9.m job = c3.a_2.b();
                    // backgroundScope and uiScope are built from the same job value, so the
                    // deletion and its UI follow-up share it.
                    x9.x_2 backgroundScope = d.b_2.a(h0.b.plus(job));
                    x9.x_2 uiScope = d.b_2.a(aa.n_2.a.plus(job));
                    j0.d_2.f(backgroundScope, null, new DeleteRecentsAction(selectedRecents, updatedList, uiScope, activityRef, null), 3);
                }
                break;
            }
            case 2: {
                // Dismiss the bottom sheet and update the draw state
                e.m bottomSheetDialog = (BottomSheetDialog) target;
                DrawAnnotationActivity drawActivity = (DrawAnnotationActivity) payload;
                String tag = DrawAnnotationActivity.TAG;
                p4.o_2.e(bottomSheetDialog, "$bottomSheetDialog");
                p4.o_2.e(drawActivity, "this$0");
                // The sheet is dismissed before the drawing state is touched.
                bottomSheetDialog.dismiss();
                drawActivity.hasDrawn = true;
                DrawView drawView = drawActivity.getBinding().drawView;
                DrawState drawOperationScope = drawView.getDrawStateRef();
                // Path and paint are moved to the removed lists separately, each only when one is
                // present.
                Path lastPath = (Path) g9.f_2.t(drawOperationScope.paths);
                if (lastPath != null) {
                    drawOperationScope.removedPaths.add(lastPath);
                }
                Paint lastPaint = (Paint) g9.f_2.t(drawOperationScope.paints);
                if (lastPaint != null) {
                    drawOperationScope.removedPaints.add(lastPaint);
                }
                o9.a_2<f9.h_2> onChangeCallback = drawOperationScope.onChange;
                if (onChangeCallback != null) {
                    onChangeCallback.b();
                }
                // Forces the DrawView to redraw so the removal shows at once.
                drawView.invalidate();
                break;
            }
            case 3: {
                // Merge PDF logic
                PDFMergeActivity mergeActivity = (PDFMergeActivity) target;
                PdfMergeBinding mergeBinding = (PdfMergeBinding) payload;
                int ROOT_INDEX = PDFMergeActivity.ROOT_INDEX;
                p4.o_2.e(mergeActivity, "this$0");
                p4.o_2.e(mergeBinding, "$this_run");
                ArrayList selectedPdfs = mergeActivity.selectedPdfs;
                if (selectedPdfs != null) {
                    // Merging needs at least two files. A list of one shows a snackbar instead.
                    if (selectedPdfs.size() > 1) {
                        // The output path is always filesDir/temp/temp.pdf, so each merge writes
                        // over the previous temporary result.
                        File mergedPdfFile = new File(new File(mergeActivity.getFilesDir(), "temp"), "temp.pdf");
                        // The temp folder is created first when it is missing.
                        if (!new File(mergeActivity.getFilesDir(), "temp").exists()) {
                            new File(mergeActivity.getFilesDir(), "temp").mkdirs();
                        }
                        androidx.lifecycle.k_2 lifecycleScope = o.b_2.f(mergeActivity);
                        ba.c_2 dispatcher = h0.a;
                        // The launched job is kept in pdfJob.
                        mergeActivity.pdfJob = (j1_2) j0.d_2.f(lifecycleScope, aa.n_2.a, new MergePdfsCoroutine(mergeActivity, mergedPdfFile, null), 2);
                    } else {
                        mergeActivity.showSnackbar("Please select more than one Pdfs.");
                    }
                }
                // A null list gets its own message. An empty list falls into the "more than one"
                // message above.
                if (selectedPdfs == null) {
                    mergeActivity.showSnackbar("Please select Pdfs first.");
                }
                break;
            }
            case 4: {
                // Navigate to PDFSelectActivity
                TextExtractorActivity extractorActivity = (TextExtractorActivity) target;
                TextExtractorBinding extractorBinding = (TextExtractorBinding) payload;
                int NO_POSITION = TextExtractorActivity.NO_POSITION;
                p4.o_2.e(extractorActivity, "this$0");
                p4.o_2.e(extractorBinding, "$this_run");
                extractorActivity.pdfPickerLauncher.a(new Intent(extractorActivity, PDFSelectActivity.class));
                // The text field is cleared right after the picker is launched.
                extractorBinding.textInput.getText().clear();
                break;
            }
            default: {
                // PdfFavoritesFragment: dismiss the dialog and process the item
                PdfFavoritesFragment fragmentRef = (PdfFavoritesFragment) target;
                Recents pdfItem = (Recents) payload;
                PdfFavoritesFragment.Companion companion = PdfFavoritesFragment.companion;
                p4.o_2.e(fragmentRef, "this$0");
                p4.o_2.e(pdfItem, "$pdfItem");
                e.m bottomSheet = fragmentRef.bottomSheetDialog;
                // The dialog may never have been shown. The unpin lookup runs either way.
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                x9.m job = c3.a_2.b();
                x9.x_2 backgroundScope = d.b_2.a(h0.b.plus(job));
                x9.x_2 uiScope = d.b_2.a(aa.n_2.a.plus(job));
                j0.d_2.f(backgroundScope, null, new FavoritesUnpinLookup(fragmentRef, pdfItem, uiScope, null), 3);
                break;
            }
        }
    }
}
