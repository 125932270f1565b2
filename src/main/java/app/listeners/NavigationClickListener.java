/*
 * One click handler shared by several screens, with the kind given at construction choosing both
 * the action and the type that target is cast to. Kinds 0 and 1 act as a back button for
 * PDFLabelsActivity and AnnotationHomeActivity. Kind 2 hides the keyboard, reads the Excel model
 * and starts the conversion coroutine for ExcelToPDFActivity. Kind 3 dismisses
 * PDFToImageActivity's progress dialog. Any other kind asks AdsManager to load an interstitial for
 * PdfToolsFragment, passing a PdfSplitAction.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import ads.AdsManager;
import app.pdf.tasks.ExcelConvertCoroutineKt;
import app.pdf.util.PdfAppUtils;
import app.ui.fragments.PdfSplitAction;
import app.ui.fragments.PdfToolsFragment;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AnnotationHomeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.ExcelToPDFActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFToImageActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PDFLabelsActivity activity = (PDFLabelsActivity) target;
                activity.onBackPressed();
                return;
            }
            case 1: {
                ComponentActivity activity2 = (AnnotationHomeActivity) target;
                activity2.onBackPressed();
                return;
            }
            case 2: {
                ExcelToPDFActivity activity3 = (ExcelToPDFActivity) target;
                PdfAppUtils.hideKeyboard(view);
                // The model is read before launching, so the coroutine starts after any input
                // handling in getExcelModel.
                activity3.getExcelModel();
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity3);
                // The job is stored in activeJob, replacing any earlier one, and the lifecycle
                // scope cancels it if the activity is destroyed.
                activity3.activeJob = BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> ExcelConvertCoroutineKt.excelConvertCoroutine(activity3, c));
                return;
            }
            case 3: {
                PDFToImageActivity activity4 = (PDFToImageActivity) target;
                Dialog progressDialog = activity4.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                return;
            }
            default: {
                PdfToolsFragment fragment = (PdfToolsFragment) target;
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the click arrives.
                AdsManager.loader.loadInterstitial(fragment.requireActivity(), new PdfSplitAction(fragment));
                return;
            }
        }
    }

}
