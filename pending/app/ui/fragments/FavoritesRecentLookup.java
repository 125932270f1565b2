package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

/**
 * Reloads the record by file name. Only when a stored row matches does it pass that row to
 * FavoritesLabelUpdate on this.scope; otherwise it ends silently.
 */
@j9.e_2(c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$onItemMoreClickListener$1$6$1", f = "PDFFavoritesFragment.kt", l = {}, m = "invokeSuspend")
public final class FavoritesRecentLookup extends j9.h_2 implements o9.p_2 {
    public final Recents recents;
    public final FavoritesFragment fragment;
    public final x9.x_2 scope;

    // Builds a new instance for the given continuation and calls g on it right away. It always
    // returns f9.h_2.a.
    @Override
    public final Object e(Object object, Object object2) {
        FavoritesRecentLookup lookup = new FavoritesRecentLookup(this.fragment, this.recents, this.scope, (h9.d_2) object2);
        lookup.g(f9.h_2.a);
        return f9.h_2.a;
    }

    public FavoritesRecentLookup(FavoritesFragment favoritesFragment, Recents recents, x9.x_2 coroutineScope, h9.d_2<? super FavoritesRecentLookup> continuation) {
        super(continuation);
        this.fragment = favoritesFragment;
        this.recents = recents;
        this.scope = coroutineScope;
    }

    @Override
    public final h9.d_2<f9.h_2> a(Object object, h9.d_2<?> continuation) {
        return (h9.d_2<f9.h_2>) (h9.d_2) new FavoritesRecentLookup(this.fragment, this.recents, this.scope, (h9.d_2) continuation);
    }

    @Override
    public final Object g(Object object) {
        j0.d_2.i(object);
        Recents recents = this.fragment.getRecentsDao().loadByName(this.recents.getFileName());
        if (recents != null) {
            j0.d_2.f(this.scope, null, new FavoritesLabelUpdate(this.fragment, recents, null), 3);
        }
        return f9.h_2.a;
    }
}
