/*
 * Opens the rename dialog for one favorites record after FavoritesRenameAction reloads it by path.
 * invokeSuspend logs the file name, stores the record in the fragment's recents field, and asks
 * homeActivity to show the dialog with all stored PDFs and a FavoritesRenameCallback. The callback
 * reads that same field when the user confirms, so the assignment comes first.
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
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$onItemMoreClickListener$1$7$1$1$1", f = "PDFFavoritesFragment.kt", l = {}, m = "invokeSuspend")
public final class FavoritesShowRenameDialog extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Recents recent;
    public final FavoritesFragment fragment;
    public final List<Recents> allPDFs;

    @Override
    public final Object invoke(Object object, Object object2) {
        FavoritesShowRenameDialog task = new FavoritesShowRenameDialog(this.recent, this.fragment, this.allPDFs, (Continuation) object2);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public FavoritesShowRenameDialog(Recents recents, FavoritesFragment favoritesFragment, List<Recents> list, Continuation<? super FavoritesShowRenameDialog> continuation) {
        super(2, (Continuation) continuation);
        this.recent = recents;
        this.fragment = favoritesFragment;
        this.allPDFs = list;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FavoritesShowRenameDialog(this.recent, this.fragment, this.allPDFs, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // recent is dereferenced here, so a null record throws before anything else happens.
        Log.e("TAG", "showRenameDialog: " + this.recent.getFileName());
        // The field is set even when there is no activity and no dialog opens.
        Recents recents = this.fragment.recents = this.recent;
        HomeActivity homeActivity = this.fragment.homeActivity;
        if (homeActivity != null) {
            // Unlike the all-files version, a null PDF list is not skipped: checkNotNull throws,
            // but only when an activity is present.
            Intrinsics.checkNotNull(this.allPDFs);
            homeActivity.showRenameDialog(recents, this.allPDFs, new FavoritesRenameCallback(this.fragment));
        }
        return Unit.INSTANCE;
    }
}
