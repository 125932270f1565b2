/*
 * Reloads one favorites-screen record from the recents DAO by its file name and hands the stored
 * row to FavoritesLabelUpdate. The read runs on whatever scope launched this coroutine, while the
 * follow-up is launched on the scope given at construction, so the two steps can use different
 * dispatchers. When no stored row has that name, the chain ends with no message.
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
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$onItemMoreClickListener$1$6$1", f = "PDFFavoritesFragment.kt", l = {}, m = "invokeSuspend")
public final class FavoritesRecentLookup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Recents recents;
    public final FavoritesFragment fragment;
    public final CoroutineScope scope;

    // Builds a new instance for the given continuation and calls invokeSuspend on it right away. It always
    // returns Unit.INSTANCE.
    @Override
    public final Object invoke(Object object, Object object2) {
        FavoritesRecentLookup lookup = new FavoritesRecentLookup(this.fragment, this.recents, this.scope, (Continuation) object2);
        lookup.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public FavoritesRecentLookup(FavoritesFragment favoritesFragment, Recents recents, CoroutineScope coroutineScope, Continuation<? super FavoritesRecentLookup> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = favoritesFragment;
        this.recents = recents;
        this.scope = coroutineScope;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // create builds a fresh instance carrying the same record, fragment and scope; the
        // receiver argument is ignored.
        return (Continuation<Unit>) (Continuation) new FavoritesRecentLookup(this.fragment, this.recents, this.scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // The row the DAO returns, not the passed-in object, is what goes forward to the next
        // step.
        Recents recents = this.fragment.getRecentsDao().loadByName(this.recents.getFileName());
        if (recents != null) {
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoritesLabelUpdate(this.fragment, recents, null));
        }
        return Unit.INSTANCE;
    }
}
