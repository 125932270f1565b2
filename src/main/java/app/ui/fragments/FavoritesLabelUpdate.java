/*
 * Starts the add-to-favorite work for one favorites-screen record, after FavoritesRecentLookup has
 * reloaded that record by name. invokeSuspend builds a fresh Job and two scopes on it, one on the
 * IO dispatcher and one on the main dispatcher. With a record, it calls
 * AddToFavoriteActionKt.addToFavoriteAction on the IO scope and passes the main scope for its UI
 * steps. Without one, it launches FavoritesAddFavoriteCoroutine on the main scope.
 */
package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$onItemMoreClickListener$1$6$1$1$1", f = "PDFFavoritesFragment.kt", l = {}, m = "invokeSuspend")
public final class FavoritesLabelUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Recents recent;
    public final FavoritesFragment fragment;

    @Override
    public final Object invoke(Object object, Object object2) {
        FavoritesLabelUpdate update = new FavoritesLabelUpdate(this.fragment, this.recent, (Continuation) object2);
        update.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public FavoritesLabelUpdate(FavoritesFragment favoritesFragment, Recents recents, Continuation<? super FavoritesLabelUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = favoritesFragment;
        this.recent = recents;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FavoritesLabelUpdate(this.fragment, this.recent, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        FavoritesFragment favoritesFragment = this.fragment;
        Recents recents = this.recent;
        // The Job is created with no parent. That ties this call's IO and main work together
        // without linking them to the launching coroutine, so cancelling that coroutine does not
        // cancel them.
        CompletableJob job = JobKt.Job(null);
        CoroutineScope ioScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
        CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
        // FavoritesRecentLookup passes a non-null record, so when launched from there this branch
        // is the one taken.
        if (recents != null) {
            BuildersKt.launch(ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> AddToFavoriteActionKt.addToFavoriteAction(favoritesFragment, recents, mainScope, completion));
        } else {
            BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoritesAddFavoriteCoroutine(favoritesFragment, null));
        }
        return Unit.INSTANCE;
    }
}
