/*
 * One click listener class serves four unrelated buttons; type picks the case, and first and
 * second hold the objects that case casts them to. Type 0 hides the editor's delete panel and runs
 * a supplied action. Type 1 closes a bottom sheet, applies the signature to the PDF, and shows any
 * recorded path once in a snackbar. Type 2 toggles a file's pin state. Any other value closes the
 * recents sheet, records the item and asks HomeActivity to confirm its deletion. A mismatched
 * pairing of type, first and second fails with ClassCastException only when the button is clicked.
 */
package app.listeners;

import android.view.View;

import app.ui.fragments.AllFilesFragment;
import app.ui.fragments.PDFRecentsFragment;
import app.ui.fragments.RecentsListUpdate;
import app.viewbinding.MainEditorBinding;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;
import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    /**
     * Fixed at construction; it decides both the branch taken and the runtime types that first and
     * second must have.
     */
    public final int type;


    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                MainEditorBinding binding = (MainEditorBinding) this.first;
                Function0 action = (Function0) this.second;

                HomeActivity.Companion companion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                Intrinsics.checkNotNullParameter(action, "$action");
                // The panel, checked under the name llDialogDelete, is hidden before
                // action.invoke(), so it stays closed even if the action throws.
                View deleteDialog = binding.rowOne;
                Intrinsics.checkNotNullExpressionValue(deleteDialog, "llDialogDelete");
                deleteDialog.setVisibility(View.GONE);
                action.invoke();
                return;
            }

            case 1: {
                AppCompatDialog bottomSheetDialog = (BottomSheetDialog) this.first;
                AddSignatureActivity activity = (AddSignatureActivity) this.second;
                
                final String currentFilePath = AddSignatureActivity.currentFilePath;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                
                bottomSheetDialog.dismiss();
                activity.addSignToPdf();
                
                
                // The static path is read after addSignToPdf has run. When it is non-empty it is
                // shown once and then reset to "", so a later click does not show the same path
                // again.
                if (!Intrinsics.areEqual(AddSignatureActivity.currentFilePath, "")) {
                    activity.showSnackBar(AddSignatureActivity.currentFilePath, false);
                    AddSignatureActivity.currentFilePath = "";
                }
                return;
            }

            case 2: {
                AllFilesFragment fragment = (AllFilesFragment) this.first;
                Recents pdfItem = (Recents) this.second;
                AllFilesFragment.Companion companion = AllFilesFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(pdfItem, "$pdfItem");
                fragment.togglePin(pdfItem);
                return;
            }

            default: {
                PDFRecentsFragment fragment = (PDFRecentsFragment) this.first;
                Recents recentItem = (Recents) this.second;
                PDFRecentsFragment.Companion companion = PDFRecentsFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(recentItem, "$recentItem");
                // The sheet field can be null; the check dismisses it only when it exists.
                AppCompatDialog bottomSheetDialog = fragment.bottomSheetDialog;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }

                // selectedRecents is set before the dialog opens, so the fragment holds the item
                // being confirmed; RecentsListUpdate is bound to this same fragment.
                fragment.selectedRecents = recentItem;
                HomeActivity activity2 = fragment.homeActivity;
                // When homeActivity is null, no dialog appears, but selectedRecents has already
                // been set.
                if (activity2 != null) {
                    activity2.showDeleteDialog(recentItem, new RecentsListUpdate(fragment));
                }

                return;
            }
        }
    }

    public MultiActionClickListener(Object first, Object second, int type) {
        super();
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
