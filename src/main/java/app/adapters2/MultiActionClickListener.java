/*
 * Handles clicks for several screens, choosing the behavior by actionType and casting two untyped
 * slots to that action's types. Action 0 toggles LabelAdapter expansion. Action 1 starts deleting
 * selected recents. Action 2 undoes the last drawn stroke. Action 3 merges selected PDFs. Action 4
 * opens the PDF picker. Any other value dismisses a favorites sheet and starts a background
 * lookup.
 */
package app.adapters2;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import app.listeners.DeleteRecentsAction;

import app.pdf.tasks.MergePdfsCoroutineKt;

import app.ui.fragments.FavoritesUnpinLookup;
import app.ui.fragments.FavoritesFragment;

import app.viewbinding.ArrowLabelItemBinding;
import app.viewbinding.MainScreenBinding;
import app.viewbinding.PdfMergeBinding;
import app.viewbinding.ActivityTextExtractorBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFMergeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.TextExtractorActivity;
import com.redhoodhan.draw.DrawView;

import com.redhoodhan.draw.DrawViewState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Chooses the case in onClick. Values outside 0 to 4 fall to the favorites branch.
     */
    public final int actionType;
    public final Object target;
    public final Object payload;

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
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrowBinding, "$this_run");
                // The arrow points at 180 degrees when expanded and 0 when collapsed. The item
                // count changes through getItemCount.
                adapter.expanded = !adapter.expanded;
                arrowBinding.imgArrow.setRotation(adapter.expanded ? 180 : 0);
                break;
            }
            case 1: {
                // Delete confirm dialog
                MainScreenBinding dialogBinding = (MainScreenBinding) target;
                PDFLabelsActivity activityRef = (PDFLabelsActivity) payload;
                int NO_POSITION = PDFLabelsActivity.NO_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogBinding, "$this_run");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityRef, "this$0");
                View llDialogDelete = dialogBinding.llDialogDelete;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llDialogDelete, "llDialogDelete");
                // The delete dialog is hidden whether or not there is anything to delete.
                llDialogDelete.setVisibility(View.GONE);
                List<Recents> selectedRecents = activityRef.selectedRecents;
                if (selectedRecents != null) {
                    // An empty list is handed to DeleteRecentsAction along with the main-thread
                    // scope. Both scopes share one Job.
                    ArrayList<Boolean> updatedList = new ArrayList<>();
                    kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.JobKt.Job(null);
                    kotlinx.coroutines.CoroutineScope backgroundScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
                    kotlinx.coroutines.CoroutineScope uiScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
                    kotlinx.coroutines.BuildersKt.launch(backgroundScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteRecentsAction(selectedRecents, updatedList, uiScope, activityRef, null));
                }
                break;
            }
            case 2: {
                // Dismiss the bottom sheet and update the draw state
                androidx.appcompat.app.AppCompatDialog bottomSheetDialog = (BottomSheetDialog) target;
                DrawAnnotationActivity drawActivity = (DrawAnnotationActivity) payload;
                String tag = DrawAnnotationActivity.TAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawActivity, "this$0");
                // The sheet is dismissed before the drawing state changes.
                bottomSheetDialog.dismiss();
                drawActivity.hasDrawn = true;
                DrawView drawView = drawActivity.getBinding().drawView;
                DrawViewState drawOperationScope = drawView.getDrawStateRef();
                // Moves the newest path and paint onto the removed stacks. With an empty list
                // removeLastOrNull returns null, so nothing moves and only the callback and redraw
                // run.
                Path lastPath = (Path) kotlin.collections.CollectionsKt.removeLastOrNull(drawOperationScope.paths);
                if (lastPath != null) {
                    drawOperationScope.removedPaths.add(lastPath);
                }
                Paint lastPaint = (Paint) kotlin.collections.CollectionsKt.removeLastOrNull(drawOperationScope.paints);
                if (lastPaint != null) {
                    drawOperationScope.removedPaints.add(lastPaint);
                }
                // Lets the drawing's onChange hook react to the undo, then invalidate redraws the
                // view without the removed stroke.
                kotlin.jvm.functions.Function0<kotlin.Unit> onChangeCallback = drawOperationScope.onChange;
                if (onChangeCallback != null) {
                    onChangeCallback.invoke();
                }
                drawView.invalidate();
                break;
            }
            case 3: {
                // Merge PDF logic
                PDFMergeActivity mergeActivity = (PDFMergeActivity) target;
                PdfMergeBinding mergeBinding = (PdfMergeBinding) payload;
                int ROOT_INDEX = PDFMergeActivity.ROOT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mergeActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mergeBinding, "$this_run");
                // A null list means nothing was picked and a size of 1 is too few; each case shows
                // its own snackbar. Two or more files start a merge.
                ArrayList selectedPdfs = mergeActivity.selectedPdfs;
                if (selectedPdfs != null) {
                    if (selectedPdfs.size() > 1) {
                        // The output always goes to files/temp/temp.pdf, and the temp folder is
                        // created when missing.
                        File mergedPdfFile = new File(new File(mergeActivity.getFilesDir(), "temp"), "temp.pdf");
                        if (!new File(mergeActivity.getFilesDir(), "temp").exists()) {
                            new File(mergeActivity.getFilesDir(), "temp").mkdirs();
                        }
                        androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mergeActivity);
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        // Runs in the activity's lifecycle scope on the main dispatcher, so it is
                        // cancelled when the activity is destroyed. The returned Job is kept in
                        // pdfJob.
                        mergeActivity.pdfJob = kotlinx.coroutines.BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> MergePdfsCoroutineKt.mergePdfsCoroutine(mergeActivity, mergedPdfFile, continuation));
                    } else {
                        mergeActivity.showSnackbar("Please select more than one Pdfs.");
                    }
                }
                if (selectedPdfs == null) {
                    mergeActivity.showSnackbar("Please select Pdfs first.");
                }
                break;
            }
            case 4: {
                // Navigate to PDFSelectActivity
                TextExtractorActivity extractorActivity = (TextExtractorActivity) target;
                ActivityTextExtractorBinding extractorBinding = (ActivityTextExtractorBinding) payload;
                int NO_POSITION = TextExtractorActivity.NO_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extractorActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extractorBinding, "$this_run");
                // Opens PDFSelectActivity through the activity's result launcher, then clears the
                // text field.
                extractorActivity.pickPdfLauncher.launch(new Intent(extractorActivity, PDFSelectActivity.class));
                extractorBinding.textInput.getText().clear();
                break;
            }
            default: {
                // FavoritesFragment: dismiss the dialog and process the item
                FavoritesFragment fragmentRef = (FavoritesFragment) target;
                Recents pdfItem = (Recents) payload;
                FavoritesFragment.Companion companion = FavoritesFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentRef, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfItem, "$pdfItem");
                // The sheet may be null, in which case only the lookup is started.
                androidx.appcompat.app.AppCompatDialog bottomSheet = fragmentRef.bottomSheetDialog;
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.JobKt.Job(null);
                kotlinx.coroutines.CoroutineScope backgroundScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
                kotlinx.coroutines.CoroutineScope uiScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
                // The lookup runs on the IO dispatcher and receives a main-thread scope that
                // shares the same Job.
                kotlinx.coroutines.BuildersKt.launch(backgroundScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoritesUnpinLookup(fragmentRef, pdfItem, uiScope, null));
                break;
            }
        }
    }
}
