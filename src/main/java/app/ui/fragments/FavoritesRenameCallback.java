/*
 * Receives the name entered in the favorites rename dialog and starts the rename for the
 * fragment's current record. With a record set, it runs PdfFavoritesRenameCoroutine on a new IO
 * scope and gives it a main scope on the same Job for its UI work. With none set, it launches
 * FavoritesRenameNotFoundToast on the main scope.
 */
package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class FavoritesRenameCallback extends Lambda implements Function1 {
    public final FavoritesFragment fragment;

    public FavoritesRenameCallback(FavoritesFragment favoritesFragment) {
        super(1);
        this.fragment = favoritesFragment;
    }

    @Override
    public final Object invoke(Object object) {
        String string = (String) object;
        // fragment.recents is read when the name arrives. FavoritesShowRenameDialog stores the
        // record there before showing the dialog, so both must refer to the same fragment.
        Recents recents = this.fragment.recents;
        CompletableJob job = JobKt.Job(null);
        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
        CoroutineScope coroutineScope2 = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
        if (recents != null) {
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new PdfFavoritesRenameCoroutine(this.fragment, recents, string, coroutineScope2).invoke(completion));
        } else {
            BuildersKt.launch(coroutineScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoritesRenameNotFoundToast(fragment, null));
        }
        return Unit.INSTANCE;
    }
}
