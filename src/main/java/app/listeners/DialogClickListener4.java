/*
 * Routes one click to one of three actions, picked by the type code given at construction. The two
 * Object fields are cast differently in each case: type 0 expects a MainEditorBinding and a
 * HomeActivity, type 1 an AlertDialog and a PDFReaderActivity, and any other value an
 * AllFilesFragment and a Recents. The caller must pair the type with matching objects, because a
 * mismatch throws ClassCastException only when the click arrives.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.collections.CollectionsKt;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.TextExtractorActivity;
import app.ui.fragments.NoOpStringLambda;
import app.ui.fragments.AllFilesFragment;
import app.viewbinding.MainEditorBinding;

public final class DialogClickListener4 implements View.OnClickListener {

    /**
     * Only 0 and 1 have their own branches; every other value, negative ones included, falls
     * through to the labels branch.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public DialogClickListener4(Object obj, Object obj2, int i) {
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
                View view2 = mainEditorBinding.llDialogRating;
                // 8 is View.GONE, so the rating panel stops taking layout space. The star rating
                // then goes to -1 and the back-press counter to zero.
                view2.setVisibility(8);
                homeActivity.setRatingStars(-1);
                homeActivity.backPressCount = 0;
                return;
            case 1:
                AppCompatDialog alertDialog = (AlertDialog) this.first;
                PDFReaderActivity pDFReaderActivity = (PDFReaderActivity) this.second;
                int i = PDFReaderActivity.pageBatchSize;
                // The dialog closes first. The extractor screen receives the reader's current
                // pdfPath under the "pdfPath" extra key.
                alertDialog.dismiss();
                Intent intent = new Intent(pDFReaderActivity, TextExtractorActivity.class);
                intent.putExtra("pdfPath", pDFReaderActivity.pdfPath);
                pDFReaderActivity.startActivity(intent);
                return;
            default:
                AllFilesFragment pDFAllFragment = (AllFilesFragment) this.first;
                Recents recents = (Recents) this.second;
                AllFilesFragment.Companion fragmentCompanion = AllFilesFragment.companion;
                AppCompatDialog labelsSheet = pDFAllFragment.labelsBottomSheet;
                // The sheet field can be null, so dismissal is guarded and the rest of the branch
                // runs either way.
                if (labelsSheet != null) {
                    labelsSheet.dismiss();
                }
                HomeActivity homeActivity2 = pDFAllFragment.activity;
                // With no activity, the click only closes the sheet.
                if (homeActivity2 != null) {
                    // The single file is wrapped in a one-element mutable list for
                    // showLabelsDialog, with NoOpStringLambda.INSTANCE passed as the callback.
                    homeActivity2.showLabelsDialog(CollectionsKt.mutableListOf(new Recents[]{recents}), NoOpStringLambda.INSTANCE);
                    return;
                }
                return;
        }
    }
}
