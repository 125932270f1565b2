package app.listeners;

import android.view.View;

import app.pdf.util.PdfAppUtils;
import app.ui.fragments.PDFRecentsFragment;
import app.ui.fragments.RecentsDeleteJob;
import app.viewbinding.MainEditorBinding;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;

/**
 * type 0 means HomeActivity and binding, 1 means p9.m and PDFReaderActivity, any other value means
 * PDFRecentsFragment and Recents.
 */
public final class RecentsActionClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int type;


    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity;
        MainEditorBinding binding;
        switch (type) {
            case 0:
                homeActivity = (HomeActivity) this.first;
                binding = (MainEditorBinding) this.second;
                
                HomeActivity.Companion companion = HomeActivity.Companion;
                p4.o_2.e(homeActivity, "this$0");
                p4.o_2.e(binding, "$this_run");
                // The flag is set before the pager moves to item 1 and before the posted runnable
                // runs.
                homeActivity.recentSearchPending = true;
                binding.motionLayout.u(0.0f);
                binding.pager.setCurrentItem(1);
                // Posted so the runnable runs after this click has returned and setCurrentItem(1)
                // has been handled.
                binding.pager.post(new ViewActionRunnable(binding, 0));
                return;
            
            case 1:
                p9.m alertDialogEncrypted = (p9.m) this.first;
                PDFReaderActivity activity = (PDFReaderActivity) this.second;
                
                int pageBatchSize = PDFReaderActivity.pageBatchSize;
                p4.o_2.e(alertDialogEncrypted, "$alertDialogEncrypted");
                p4.o_2.e(activity, "this$0");
                
                p4.o_2.d(view, "it");
                // The keyboard is hidden before the dialog closes and the activity finishes.
                PdfAppUtils.hideKeyboard(view);
                e.m dialog = (androidx.appcompat.app.b_2) alertDialogEncrypted.p;
                if (dialog != null) {
                    dialog.dismiss();
                }
                
                // The activity finishes even when no dialog was found.
                activity.finish();
                return;
            
            default:
                PDFRecentsFragment fragment = (PDFRecentsFragment) this.first;
                Recents recentItem = (Recents) this.second;
                
                PDFRecentsFragment.Companion fragmentCompanion = PDFRecentsFragment.companion;
                p4.o_2.e(fragment, "this$0");
                p4.o_2.e(recentItem, "$recentItem");
                // The bottom sheet is dismissed before the delete starts.
                e.m bottomSheetDialog = fragment.bottomSheetDialog;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
                
                // Both scopes share this one job, so cancelling it stops the delete and its
                // follow-up together; RecentsDeleteJob receives mainScope to continue on.
                x9.m job = c3.a_2.b();
                x9.x_2 ioScope = d.b_2.a(x9.h0.b.plus(job));
                x9.x_2 mainScope = d.b_2.a(aa.n_2.a.plus(job));
                
                j0.d_2.f(ioScope, null, new RecentsDeleteJob(fragment, recentItem, mainScope, null), 3);
        }
        
    }

    public RecentsActionClickListener(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
