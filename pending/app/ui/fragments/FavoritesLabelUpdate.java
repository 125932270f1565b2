package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

/**
 * Chooses the next step for the record. FavoritesRecentUpdateTask runs on ioScope, or
 * FavoritesRecentMissingTask runs on mainScope when the record is null.
 */
@j9.e_2(c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$onItemMoreClickListener$1$6$1$1$1", f = "PDFFavoritesFragment.kt", l = {}, m = "invokeSuspend")
public final class FavoritesLabelUpdate extends j9.h_2 implements o9.p_2 {
    public final Recents recent;
    public final FavoritesFragment fragment;

    @Override
    public final Object e(Object object, Object object2) {
        FavoritesLabelUpdate update = new FavoritesLabelUpdate(this.fragment, this.recent, (h9.d_2) object2);
        update.g(f9.h_2.a);
        return f9.h_2.a;
    }

    public FavoritesLabelUpdate(FavoritesFragment favoritesFragment, Recents recents, h9.d_2<? super FavoritesLabelUpdate> continuation) {
        super(continuation);
        this.fragment = favoritesFragment;
        this.recent = recents;
    }

    @Override
    public final h9.d_2<f9.h_2> a(Object object, h9.d_2<?> continuation) {
        return (h9.d_2<f9.h_2>) (h9.d_2) new FavoritesLabelUpdate(this.fragment, this.recent, (h9.d_2) continuation);
    }

    @Override
    public final Object g(Object object) {
        j0.d_2.i(object);
        FavoritesFragment favoritesFragment = this.fragment;
        Recents recents = this.recent;
        x9.m job = c3.a_2.b();
        x9.x_2 ioScope = d.b_2.a(x9.h0.b.plus(job));
        // ioScope and mainScope are built with the same job. mainScope is passed on to
        // FavoritesRecentUpdateTask.
        x9.x_2 mainScope = d.b_2.a(aa.n_2.a.plus(job));
        if (recents != null) {
            j0.d_2.f(ioScope, null, new FavoritesRecentUpdateTask(favoritesFragment, recents, mainScope, null), 3);
        } else {
            j0.d_2.f(mainScope, null, new FavoritesRecentMissingTask(favoritesFragment, null), 3);
        }
        return f9.h_2.a;
    }
}
