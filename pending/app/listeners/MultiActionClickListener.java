package app.listeners;

import android.view.View;

import app.ui.fragments.AllFilesFragment;
import app.ui.fragments.PDFRecentsFragment;
import app.ui.fragments.RecentItemCallback;
import app.viewbinding.MainEditorBinding;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;

/**
 * type selects what first and second hold: 0 binding and action, 1 bottom sheet and
 * AddSignatureActivity, 2 AllFilesFragment and Recents, any other value PDFRecentsFragment and
 * Recents. A mismatch throws ClassCastException.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int type;


    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                MainEditorBinding binding = (MainEditorBinding) this.first;
                o9.a_2 action = (o9.a_2) this.second;

                HomeActivity.Companion companion = HomeActivity.Companion;
                p4.o_2.e(binding, "$this_run");
                p4.o_2.e(action, "$action");
                View deleteDialog = binding.rowOne;
                p4.o_2.d(deleteDialog, "llDialogDelete");
                // The delete row is hidden before the action runs.
                deleteDialog.setVisibility(View.GONE);
                action.b();
                return;
            }

            case 1: {
                e.m bottomSheetDialog = (com.google.android.material.bottomsheet.a_2) this.first;
                AddSignatureActivity activity = (AddSignatureActivity) this.second;
                
                final String currentFilePath = AddSignatureActivity.currentFilePath;
                p4.o_2.e(bottomSheetDialog, "$bottomSheetDialog");
                p4.o_2.e(activity, "this$0");
                
                bottomSheetDialog.dismiss();
                // addSignToPdf runs before the static currentFilePath is read.
                activity.addSignToPdf();
                
                
                // A snackbar is shown only for a non-empty path; it is then reset to "" so a later
                // click does not show it again.
                if (!p4.o_2.a(AddSignatureActivity.currentFilePath, "")) {
                    activity.showSnackBar(AddSignatureActivity.currentFilePath, false);
                    AddSignatureActivity.currentFilePath = "";
                }
                return;
            }

            case 2: {
                AllFilesFragment fragment = (AllFilesFragment) this.first;
                Recents pdfItem = (Recents) this.second;
                AllFilesFragment.Companion companion = AllFilesFragment.companion;
                p4.o_2.e(fragment, "this$0");
                p4.o_2.e(pdfItem, "$pdfItem");
                fragment.togglePin(pdfItem);
                return;
            }

            default: {
                PDFRecentsFragment fragment = (PDFRecentsFragment) this.first;
                Recents recentItem = (Recents) this.second;
                PDFRecentsFragment.Companion companion = PDFRecentsFragment.companion;
                p4.o_2.e(fragment, "this$0");
                p4.o_2.e(recentItem, "$recentItem");
                e.m bottomSheetDialog = fragment.bottomSheetDialog;
                // The bottom sheet may be null; it is dismissed only if it exists.
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }

                // selectedRecent is set even when homeActivity is null and handleRecentItem is
                // skipped.
                fragment.selectedRecent = recentItem;
                HomeActivity activity2 = fragment.homeActivity;
                if (activity2 != null) {
                    activity2.handleRecentItem(recentItem, new RecentItemCallback(fragment));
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
