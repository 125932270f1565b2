/*
 * Prepares the rename dialog for one record from the favorites screen. invokeSuspend reads every
 * stored PDF record and reloads the chosen record by its file path. On a match, it launches
 * FavoritesShowRenameDialog on the scope passed in, carrying the reloaded record and the full
 * list. The all-files counterpart looks the record up by file name; this one keys on the path.
 */
package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$onItemMoreClickListener$1$7$1", f = "PDFFavoritesFragment.kt", l = {}, m = "invokeSuspend")
public final class FavoritesRenameAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Recents recents;
    public final CoroutineScope scope;
    public final FavoritesFragment fragment;

    @Override
    public final Object invoke(Object object, Object object2) {
        // invoke runs the body synchronously on a fresh instance in the caller's thread, then
        // returns Unit.INSTANCE.
        FavoritesRenameAction action = new FavoritesRenameAction(this.fragment, this.recents, this.scope, (Continuation) object2);
        action.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public FavoritesRenameAction(FavoritesFragment favoritesFragment, Recents recents, CoroutineScope coroutineScope, Continuation<? super FavoritesRenameAction> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = favoritesFragment;
        this.recents = recents;
        this.scope = coroutineScope;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FavoritesRenameAction(this.fragment, this.recents, this.scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // The full list is read first and is fetched even when the path lookup finds nothing.
        List<Recents> pdFs = this.fragment.getRecentsDao().getAllPDFs();
        // Reloaded by file path instead of using this.recents directly. When no stored row
        // matches, nothing else happens and no dialog opens.
        Recents recents = this.fragment.getRecentsDao().loadByPath(this.recents.getFilePath());
        if (recents != null) {
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoritesShowRenameDialog(recents, this.fragment, pdFs, null));
        }
        return Unit.INSTANCE;
    }
}
