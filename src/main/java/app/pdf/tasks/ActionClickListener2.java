/*
 * Dispatches one click handler over three screens: the kind number picks which action runs and
 * which type the target is cast to. Kind 0 closes the Excel-to-PDF screen, kind 1 starts saving
 * the PDF-to-image results, and any other kind passes an image-to-PDF action from the tools
 * fragment to the ad loader. Both kind and target are set once in the constructor, so one instance
 * always performs the same action.
 */
package app.pdf.tasks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleCoroutineScope;

import ads.AdsManager;
import app.pdf.util.PdfAppUtils;
import app.ui.fragments.ImageToPdfAction;
import app.ui.fragments.PdfToolsFragment;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.ExcelToPDFActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFToImageActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineStart;

public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Selects the branch in onClick; only 0 and 1 have their own branches, and every other value
     * falls to the tools-fragment branch.
     */
    public final int kind;
    /**
     * Must be of the type the kind expects (ExcelToPDFActivity for 0, PDFToImageActivity for 1,
     * PdfToolsFragment otherwise), or the cast in onClick throws ClassCastException.
     */
    public final Object target;


    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ExcelToPDFActivity excelToPDFActivity = (ExcelToPDFActivity) obj;
                int defaultValue = ExcelToPDFActivity.DEFAULT_VALUE;
                excelToPDFActivity.finish();
                return;
            case 1:
                PDFToImageActivity pDFToImageActivity = (PDFToImageActivity) obj;
                int defaultIndex = PDFToImageActivity.defaultIndex;
                // The keyboard is hidden before the null check, so it closes even when there is
                // nothing to save.
                PdfAppUtils.hideKeyboard(view);
                List<String> list = pDFToImageActivity.imagePaths;
                // With no image paths the click does nothing further and no dialog appears.
                if (list != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(pDFToImageActivity, R.style.RoundedCornersDialog);
                    // Not cancelable, so the dialog stays up until code holding
                    // pDFToImageActivity.alertDialog dismisses it.
                    builder.setCancelable(false);
                    builder.setTitle("Saving...");
                    AlertDialog dialog = builder.create();
                    pDFToImageActivity.alertDialog = dialog;
                    dialog.show();
                    // A fresh empty list is handed to SaveImagesTask alongside the source paths;
                    // it is separate from imagePaths.
                    ArrayList<String> arrayList = new ArrayList<>();
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(pDFToImageActivity);
                    CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
                    // Launched in the activity's lifecycle scope on the main dispatcher, so the
                    // save job is cancelled when the activity is destroyed.
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new SaveImagesTask(list, pDFToImageActivity, arrayList).run(continuation));
                    return;
                }
                return;
            default:
                PdfToolsFragment pdfToolsFragment = (PdfToolsFragment) obj;
                PdfToolsFragment.Companion companion = PdfToolsFragment.companion;
                AdsManager.AdLoader companion2 = AdsManager.loader;
                // The image-to-PDF action is handed to loadInterstitial instead of being run here.
                companion2.loadInterstitial(pdfToolsFragment.requireActivity(), new ImageToPdfAction(pdfToolsFragment));
                return;
        }
    }

    /**
     * Arguments come as target then kind, the reverse of the field order.
     */
    public ActionClickListener2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
