/*
 * Opens the rename dialog for one record after AllFilesRenameAction has reloaded it. invokeSuspend
 * logs the file name and stores the record in the fragment's selectedRecent. It then asks the
 * fragment's HomeActivity to show the dialog with the list of all PDFs and an
 * AllFilesRenameCallback that later receives the new name. That callback reads selectedRecent, so
 * the assignment must come before the dialog can return a name.
 */
package app.ui.fragments;

import android.util.Log;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$onItemMoreClickListener$1$7$1$1$1", f = "PDFAllFragment.kt", l = {}, m = "invokeSuspend")
public final class AllFilesShowRenameDialog extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Recents recent;
    public final AllFilesFragment fragment;
    public final List<Recents> allPDFs;

    @Override
    public final Object invoke(Object object, Object object2) {
        AllFilesShowRenameDialog task = new AllFilesShowRenameDialog(this.recent, this.fragment, this.allPDFs, (Continuation) object2);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public AllFilesShowRenameDialog(Recents recents, AllFilesFragment allFilesFragment, List<Recents> list, Continuation<? super AllFilesShowRenameDialog> continuation) {
        super(2, (Continuation) continuation);
        this.recent = recents;
        this.fragment = allFilesFragment;
        this.allPDFs = list;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AllFilesShowRenameDialog(this.recent, this.fragment, this.allPDFs, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // getFileName is called before any null check, so recent must be non-null here.
        Log.e("TAG", "showRenameDialog: " + this.recent.getFileName());
        // selectedRecent is set even when no dialog is shown, so a missing activity still leaves
        // it changed.
        Recents recents = this.fragment.selectedRecent = this.recent;
        HomeActivity homeActivity = this.fragment.activity;
        // With no activity or no PDF list, nothing is shown and nothing is reported.
        if (homeActivity != null && this.allPDFs != null) {
            homeActivity.showRenameDialog(recents, this.allPDFs, new AllFilesRenameCallback(this.fragment));
        }
        return Unit.INSTANCE;
    }
}
