/*
 * Click listener shared by three buttons. caseId picks the branch, and target is cast to the type
 * that branch expects. Case 0 shows the rowTwo labels row of the home binding. Case 1 sets fixed
 * values for the home activity's rating stars and back-press count. Any other caseId closes
 * AddSignatureActivity's page dialog and hides its scroll handle after a delay.
 */
package app.listeners;

import android.view.View;

import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;

import app.viewbinding.MainEditorBinding;
import androidx.appcompat.app.AppCompatDialog;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import kotlin.jvm.internal.Intrinsics;

public final class RatingOrSignatureClickListener implements View.OnClickListener {
    /**
     * 0 expects a MainEditorBinding, 1 a HomeActivity, and any other value an
     * AddSignatureActivity.
     */
    public final int caseId;
    public final Object target;

    public RatingOrSignatureClickListener(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                MainEditorBinding $this$run = (MainEditorBinding) this.target;
                HomeActivity.Companion companion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter($this$run, "$this_run");
                View llDialogLabels = $this$run.rowTwo;
                Intrinsics.checkNotNullExpressionValue(llDialogLabels, "llDialogLabels");
                // 0 is View.VISIBLE.
                llDialogLabels.setVisibility(0);
                return;
            case 1:
                HomeActivity this$0 = (HomeActivity) this.target;
                HomeActivity.Companion companion2 = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.setRatingStars(4);
                // Both values are fixed, 4 and 5, whichever view was clicked. backPressCount is
                // written straight to the activity's field.
                this$0.backPressCount = 5;
                return;
            default:
                AddSignatureActivity this$02 = (AddSignatureActivity) this.target;
                String str = AddSignatureActivity.currentFilePath;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                AppCompatDialog pageDialog = this$02.pageDialog;
                // If pageDialog was never created, the dismiss is skipped but the scroll handle
                // below is still hidden.
                if (pageDialog != null) {
                    pageDialog.dismiss();
                }
                ((DefaultScrollHandle) this$02.storageHelper.getValue()).hideDelayed();
                return;
        }
    }
}
