package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

/**
 * Receives the new name as a String. It reads fragment.recents when invoked, not when it was
 * created.
 */
public final class FavoritesRenameCallback extends p9.g_2 implements o9.l_2 {
    public final FavoritesFragment fragment;

    public FavoritesRenameCallback(FavoritesFragment favoritesFragment) {
        super(1);
        this.fragment = favoritesFragment;
    }

    @Override
    public final Object invoke(Object object) {
        String string = (String) object;
        Recents recents = this.fragment.recents;
        x9.m job = c3.a_2.b();
        // Both scopes are built with the same job.
        x9.x_2 coroutineScope = d.b_2.a(x9.h0.b.plus(job));
        x9.x_2 coroutineScope2 = d.b_2.a(aa.n_2.a.plus(job));
        // A null fragment.recents skips the rename and runs FavoritesRenameNotFoundToast instead.
        if (recents != null) {
            j0.d_2.f(coroutineScope, null, new PdfFavoritesRenameCoroutine(this.fragment, recents, string, coroutineScope2, null), 3);
        } else {
            j0.d_2.f(coroutineScope2, null, new FavoritesRenameNotFoundToast(fragment, null), 3);
        }
        return f9.h_2.a;
    }
}
