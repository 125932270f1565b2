/*
 * Coroutine body run after favorites are removed. It shows a toast, filters the fragment's
 * recentsList down to the entries still marked favorite and gives the adapter a fresh copy of that
 * list. It then hides the activity's recents overlay and shows the empty-state layout when nothing
 * is left. It reads and replaces state owned by FavoritesFragment, so the isFavorite flags on the
 * Recents objects must already be updated when it runs. invoke builds a new instance through
 * create and runs it with Unit.
 */
package app.ui.fragments;

import android.widget.LinearLayout;
import android.widget.Toast;

import app.adapters2.RecentsAdapter;
import app.pdf.util.ViewUtils;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        f = "PDFFavoritesFragment.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$actionRemoveFromFavoriteMultiple$2"
)
public final class FavoritesRemoveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance through create and runs its body straight away.
        return ((FavoritesRemoveCoroutine) (Continuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FavoritesRemoveCoroutine(fragment, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Toast.makeText(this.fragment.getCtx(), "Removed from favorites", Toast.LENGTH_SHORT).show();
        FavoritesFragment current = this.fragment;
        Iterable recentsIterable = current.recentsList;
        // For example, three entries where only the second still reports isFavorite leave a
        // one-element list, and an empty recentsList gives an empty list.
        Collection favorites = new ArrayList();
        Iterator iterator = recentsIterable.iterator();

        // Keep only the entries that are still favorites
        while(iterator.hasNext()) {
            Object element = iterator.next();
            Recents it = (Recents)element;
            if (it.isFavorite()) {
                favorites.add(element);
            }
        }

        // toMutableList makes a new list, and that list replaces the fragment's field, so the old
        // list object is no longer referenced there.
        List favoritesList = CollectionsKt.toMutableList(favorites);

        current.recentsList = favoritesList;
        RecentsAdapter recentsAdapter = this.fragment.adapter;
        if (recentsAdapter != null) {
            // The adapter receives its own copy, so the fragment's list and the adapter's items
            // are separate objects after this.
            recentsAdapter.setItems(CollectionsKt.toMutableList(this.fragment.recentsList));
        }

        // homeActivity may be null, and then the overlay step is skipped.
        HomeActivity homeActivity = this.fragment.homeActivity;
        if (homeActivity != null) {
            homeActivity.hideRecentsOverlay();
        }

        // This only shows the empty layout. Nothing here hides it again when entries remain.
        if (this.fragment.recentsList.isEmpty()) {
            LinearLayout emptyLayout = this.fragment.getBinding().llEmpty;
            ViewUtils.show(emptyLayout);
        }

        return Unit.INSTANCE;
    }

    public FavoritesRemoveCoroutine(FavoritesFragment fragment, Continuation<? super FavoritesRemoveCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    public final FavoritesFragment fragment;

}
