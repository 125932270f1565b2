package app.ui.fragments;

import android.util.Log;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;

import java.util.List;

@j9.e_2(c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$onItemMoreClickListener$1$7$1$1$1", f = "PDFAllFragment.kt", l = {}, m = "invokeSuspend")
public final class AllFilesShowRenameDialog extends j9.h_2 implements o9.p_2 {
    public final Recents recent;
    public final AllFilesFragment fragment;
    public final List<Recents> allPDFs;

    @Override
    public final Object e(Object object, Object object2) {
        AllFilesShowRenameDialog task = new AllFilesShowRenameDialog(this.recent, this.fragment, this.allPDFs, (h9.d_2) object2);
        task.g(f9.h_2.a);
        return f9.h_2.a;
    }

    public AllFilesShowRenameDialog(Recents recents, AllFilesFragment allFilesFragment, List<Recents> list, h9.d_2<? super AllFilesShowRenameDialog> continuation) {
        super(continuation);
        this.recent = recents;
        this.fragment = allFilesFragment;
        this.allPDFs = list;
    }

    @Override
    public final h9.d_2<f9.h_2> a(Object object, h9.d_2<?> continuation) {
        return (h9.d_2<f9.h_2>) (h9.d_2) new AllFilesShowRenameDialog(this.recent, this.fragment, this.allPDFs, (h9.d_2) continuation);
    }

    @Override
    public final Object g(Object object) {
        j0.d_2.i(object);
        Log.e("TAG", "showRenameDialog: " + this.recent.getFileName());
        // This assignment must happen before showRenameDialog, because the callback reads
        // selectedRecent, not this.recent.
        Recents recents = this.fragment.selectedRecent = this.recent;
        HomeActivity homeActivity = this.fragment.activity;
        // With no activity or a null allPDFs, no dialog is shown, but selectedRecent has still
        // been replaced.
        if (homeActivity != null && this.allPDFs != null) {
            homeActivity.showRenameDialog(recents, this.allPDFs, new AllFilesRenameCallback(this.fragment));
        }
        return f9.h_2.a;
    }
}
