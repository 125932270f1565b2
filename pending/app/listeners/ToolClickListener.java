package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.k_2;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFToImageActivity;
import coroutines.DispatcherProvider;
import dialogs.BaseDialog;
import app.ui.fragments.AllFileInfoSheetJob;
import app.ui.fragments.PDFAllFragment;
import launcher.CoroutineLauncher;
import owners.CollectionUtils;
import scheduling.SchedulerDispatcher;
import uithread.MainDispatcherHolder;
import app.viewbinding.MainEditorBinding;

/**
 * This uses the same type scheme: 0 takes a MainEditorBinding and HomeActivity, 1 an AlertDialog
 * and PDFReaderActivity, and anything else a PDFAllFragment and Recents. The casts fail at click
 * time if the pair does not match.
 */
public final class ToolClickListener implements View.OnClickListener {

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
                mainEditorBinding.ratingBar.u(0.0f);
                // The PDF MIME type goes to the result launcher.
                homeActivity.activityResultLauncher.a("application/pdf");
                return;
            case 1:
                BaseDialog alertDialog = (AlertDialog) this.first;
                PDFReaderActivity pDFReaderActivity = (PDFReaderActivity) this.second;
                int i = PDFReaderActivity.pageBatchSize;
                // Dismiss first, then open PDFToImageActivity with the current pdfPath under the
                // "pdfPath" key.
                alertDialog.dismiss();
                Intent intent = new Intent(pDFReaderActivity, PDFToImageActivity.class);
                intent.putExtra("pdfPath", pDFReaderActivity.pdfPath);
                pDFReaderActivity.startActivity(intent);
                return;
            default:
                PDFAllFragment pDFAllFragment = (PDFAllFragment) this.first;
                Recents recents = (Recents) this.second;
                PDFAllFragment.AllFilesFragmentCompanion companion2 = PDFAllFragment.companion;
                BaseDialog pinSheet = pDFAllFragment.pinBottomSheet;
                // The pin sheet may be null, so only a held sheet is dismissed.
                if (pinSheet != null) {
                    pinSheet.dismiss();
                }
                k_2 scope = CollectionUtils.getScope(pDFAllFragment);
                SchedulerDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
                // The info job starts on the main dispatcher in the fragment's scope, after the
                // pin sheet is gone.
                CoroutineLauncher.launch(scope, MainDispatcherHolder.mainDispatcher, new AllFileInfoSheetJob(pDFAllFragment, recents, null), 2);
                return;
        }
    }
}
