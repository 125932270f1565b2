/*
 * Routes one click to one of three actions, picked by the type code, with the two Object fields
 * cast differently for each. Type 0 resets the rating bar and starts the activity's result
 * launcher with the "application/pdf" input. Type 1 closes a dialog and opens PDFToImageActivity
 * for the reader's current file. Any other type closes the pin sheet and runs AllFileInfoSheetJob
 * in the fragment's lifecycle scope on the main dispatcher.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFToImageActivity;
import kotlinx.coroutines.Dispatchers;
import androidx.appcompat.app.AppCompatDialog;
import app.ui.fragments.AllFileInfoSheetJob;
import app.ui.fragments.AllFilesFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import app.viewbinding.MainEditorBinding;

public final class ToolClickListener implements View.OnClickListener {

    /**
     * Only 0 and 1 have their own branches; every other value runs the file-info job branch.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public ToolClickListener(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MainEditorBinding mainEditorBinding = (MainEditorBinding) this.first;
                HomeActivity homeActivity = (HomeActivity) this.second;
                HomeActivity.Companion companion = HomeActivity.Companion;
                // The bar goes back to zero progress before the launcher opens.
                mainEditorBinding.ratingBar.setProgress(0.0f);
                // "application/pdf" is the input handed to the launcher, and what it means depends
                // on the contract the launcher was registered with.
                homeActivity.activityResultLauncher.launch("application/pdf");
                return;
            case 1:
                AppCompatDialog alertDialog = (AlertDialog) this.first;
                PDFReaderActivity pDFReaderActivity = (PDFReaderActivity) this.second;
                int i = PDFReaderActivity.pageBatchSize;
                alertDialog.dismiss();
                // This matches the text-extraction path in DialogClickListener4 except for the
                // target screen. The file again travels under the "pdfPath" extra key.
                Intent intent = new Intent(pDFReaderActivity, PDFToImageActivity.class);
                intent.putExtra("pdfPath", pDFReaderActivity.pdfPath);
                pDFReaderActivity.startActivity(intent);
                return;
            default:
                AllFilesFragment pDFAllFragment = (AllFilesFragment) this.first;
                Recents recents = (Recents) this.second;
                AllFilesFragment.Companion companion2 = AllFilesFragment.companion;
                AppCompatDialog pinSheet = pDFAllFragment.pinBottomSheet;
                // The pin sheet can be null, so dismissal is guarded and the job launches either
                // way.
                if (pinSheet != null) {
                    pinSheet.dismiss();
                }
                // The lifecycle scope cancels the job when the fragment's lifecycle is destroyed.
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(pDFAllFragment);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // The job runs on Dispatchers.Main. Each click builds a new AllFileInfoSheetJob,
                // and the lambda passes the coroutine's continuation to its run method.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, continuation) -> new AllFileInfoSheetJob(pDFAllFragment, recents).run(continuation));
                return;
        }
    }
}
