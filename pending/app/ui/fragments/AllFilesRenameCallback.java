package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

/**
 * Receives the new name as a String. It reads fragment.selectedRecent when invoked, not when it
 * was created.
 */
public final class AllFilesRenameCallback extends p9.g_2 implements o9.l_2 {
    public final AllFilesFragment fragment;

    public AllFilesRenameCallback(AllFilesFragment allFilesFragment) {
        super(1);
        this.fragment = allFilesFragment;
    }

    @Override
    public final Object invoke(Object object) {
        String string = (String) object;
        Recents recents = this.fragment.selectedRecent;
        x9.m job = c3.a_2.b();
        // Both scopes are built with the same job.
        x9.x_2 coroutineScope = d.b_2.a(x9.h0.b.plus(job));
        x9.x_2 coroutineScope2 = d.b_2.a(aa.n_2.a.plus(job));
        // A null selectedRecent skips the rename and runs AllRenameNotFoundToast instead.
        if (recents != null) {
            j0.d_2.f(coroutineScope, null, new PdfAllRenameCoroutine(this.fragment, recents, string, coroutineScope2, null), 3);
        } else {
            j0.d_2.f(coroutineScope2, null, new AllRenameNotFoundToast(fragment, null), 3);
        }
        return f9.h_2.a;
    }
}
