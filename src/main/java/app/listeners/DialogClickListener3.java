/*
 * One click listener shared by three unrelated buttons. caseId picks the branch, and target is
 * cast to the type that branch expects. Case 0 closes the home exit dialog. Case 1 switches the
 * labels screen from its rename box to the delete-label dialog row. Any other caseId sends a back
 * press to the signature home screen.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.viewbinding.MainScreenBinding;

import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.SignatureHomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener3 implements View.OnClickListener {
    /**
     * 0 expects a HomeActivity, 1 a MainScreenBinding, and any other value a
     * SignatureHomeActivity.
     */
    public final int caseId;
    /**
     * Must have the type its caseId casts to, otherwise onClick throws ClassCastException.
     */
    public final Object target;

    public DialogClickListener3(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                HomeActivity this$0 = (HomeActivity) this.target;
                HomeActivity.Companion companion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AppCompatDialog mVar = this$0.exitDialog;
                // If exitDialog was never created the click does nothing.
                if (mVar != null) {
                    mVar.dismiss();
                    return;
                }
                return;
            case 1:
                MainScreenBinding mainScreenBinding = (MainScreenBinding) this.target;
                int i = PDFLabelsActivity.NO_POSITION;
                Intrinsics.checkNotNullParameter(mainScreenBinding, "$this_run");
                View imgMore = mainScreenBinding.imgMore;
                Intrinsics.checkNotNullExpressionValue(imgMore, "imgMore");
                // 0 is View.VISIBLE and 8 is View.GONE: the more button returns and the rename box
                // collapses, so only the delete-label row below is shown in its place.
                imgMore.setVisibility(0);
                View flRename = mainScreenBinding.flRename;
                Intrinsics.checkNotNullExpressionValue(flRename, "flRename");
                flRename.setVisibility(8);
                View llDialogDeleteLabel = mainScreenBinding.llDialogDeleteLabel;
                Intrinsics.checkNotNullExpressionValue(llDialogDeleteLabel, "llDialogDeleteLabel");
                llDialogDeleteLabel.setVisibility(0);
                return;
            // Any caseId other than 0 or 1 falls here.
            default:
                SignatureHomeActivity this$02 = (SignatureHomeActivity) this.target;
                int i2 = SignatureHomeActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.onBackPressed();
                return;
        }
    }
}
