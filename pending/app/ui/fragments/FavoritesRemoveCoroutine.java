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

@j9.e_2(
        f = "PDFFavoritesFragment.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$actionRemoveFromFavoriteMultiple$2"
)
public final class FavoritesRemoveCoroutine extends j9.h_2 implements o9.p_2 {

    @Override
    public final Object e(Object p1, Object p2) {
        // Builds a fresh instance through a and runs its body straight away.
        return ((FavoritesRemoveCoroutine) this.a(p1, (h9.d_2) p2)).g(f9.h_2.a);
    }

    @Override
    public final h9.d_2<f9.h_2> a(Object value, h9.d_2<?> completion) {
        return (h9.d_2<f9.h_2>) (h9.d_2) new FavoritesRemoveCoroutine(fragment, (h9.d_2) completion);
    }

    @Override
    public final Object g(Object result) {
        j0.d_2.i(result);
        Toast.makeText(this.fragment.getCtx(), "Removed from favorites", Toast.LENGTH_SHORT).show();
        PdfFavoritesFragment current = this.fragment;
        Iterable recentsIterable = current.recentsList;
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

        List favoritesList = g9.g_2.y(favorites);

        // recentsList is replaced before the adapter update, so the adapter gets the filtered list
        // and not the old one.
        current.recentsList = favoritesList;
        RecentsAdapter recentsAdapter = this.fragment.adapter;
        // With no adapter only the field changes; the list on screen is not refreshed.
        if (recentsAdapter != null) {
            recentsAdapter.setItems(g9.g_2.y(this.fragment.recentsList));
        }

        HomeActivity homeActivity = this.fragment.homeActivity;
        if (homeActivity != null) {
            homeActivity.hideRecentsOverlay();
        }

        // The empty layout is only shown here and never hidden, so a non-empty result leaves it as
        // it was.
        if (this.fragment.recentsList.isEmpty()) {
            LinearLayout emptyLayout = this.fragment.getBinding().llEmpty;
            ViewUtils.show(emptyLayout);
        }

        return f9.h_2.a;
    }

    public FavoritesRemoveCoroutine(PdfFavoritesFragment fragment, h9.d_2<? super FavoritesRemoveCoroutine> completion) {
        super(completion);
        this.fragment = fragment;
    }

    public final PdfFavoritesFragment fragment;

}
