package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.List;

@j9.e_2(
        f = "PDFRecentsFragment.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.evvalio.pdfeditor.ui.fragments.PDFRecentsFragment$onItemClickRecent$1"
)
public final class RecentItemClickCoroutine extends j9.h_2 implements o9.p_2 {

    @Override
    public final Object e(Object p1, Object p2) {
        // Builds a fresh instance through a and runs its body straight away.
        return ((RecentItemClickCoroutine) this.a(p1, (h9.d_2) p2)).g(f9.h_2.a);
    }

    @Override
    public final h9.d_2<f9.h_2> a(Object value, h9.d_2<?> completion) {
        return (h9.d_2<f9.h_2>) (h9.d_2) new RecentItemClickCoroutine(fragment, recents, position, (h9.d_2) completion);
    }

    @Override
    public final Object g(Object result) {
        j0.d_2.i(result);
        PDFRecentsFragment recentsFragment = fragment;
        List<Recents> recentsList = recents;
        int recentPosition = position;
        // position must be a valid index into recents, or this throws IndexOutOfBoundsException.
        Recents recent = recentsList.get(recentPosition);
        // This entry is only stored when no row with the same path exists; otherwise it is thrown
        // away.
        Recents newRecent = new Recents(0, recent.getFileName(), recent.getFilePath(), recent.getThumbPath(), recent.getFileUri(), recent.getFilePath(), 0, System.currentTimeMillis(), 0L, 0L, false, false, false, false, 0, null, 65280, null);

        // Update the stored entry if the file is already known, otherwise insert the new one
        Recents openedRecent = recentsFragment.getRecentsDao().loadByPath(newRecent.getFilePath());
        // A known file keeps its row: the open count goes up by one, for example 3 to 4, and
        // lastOpened is set to now.
        if (openedRecent != null) {
            openedRecent.setOpenCounts(openedRecent.getOpenCounts() + 1);
            openedRecent.setLastOpened(System.currentTimeMillis());
            openedRecent.setRecent(true);
            recentsFragment.getRecentsDao().updateRecent(openedRecent);
        } else {
            openedRecent = newRecent;
            openedRecent.setRecent(true);
            recentsFragment.getRecentsDao().insertRecent(openedRecent);
        }

        androidx.lifecycle.k_2 lifecycleScope = o.b_2.f(this.fragment);
        // Starts RecentOpenCoroutine only after the stored row is written, passing the saved or
        // inserted entry.
        j0.d_2.f(lifecycleScope, aa.n_2.a, new RecentOpenCoroutine(this.fragment, openedRecent, null), 2);
        return f9.h_2.a;
    }

    public RecentItemClickCoroutine(PDFRecentsFragment fragment, List<Recents> recents, int position, h9.d_2<? super RecentItemClickCoroutine> completion) {
        super(completion);
        this.fragment = fragment;
        this.recents = recents;
        this.position = position;
    }

    public final PDFRecentsFragment fragment;
    public final List<Recents> recents;
    public final int position;

}
