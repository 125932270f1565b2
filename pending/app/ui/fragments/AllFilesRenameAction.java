package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.List;

/**
 * Finds the stored record with the same file name as this.recents, then passes it and the full PDF
 * list to AllFilesShowRenameDialog on this.scope.
 */
@j9.e_2(c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$onItemMoreClickListener$1$7$1", f = "PDFAllFragment.kt", l = {}, m = "invokeSuspend")
public final class AllFilesRenameAction extends j9.h_2 implements o9.p_2 {
    public final Recents recents;
    public final x9.x_2 scope;
    public final AllFilesFragment fragment;

    @Override
    public final Object e(Object object, Object object2) {
        AllFilesRenameAction action = new AllFilesRenameAction(this.fragment, this.recents, this.scope, (h9.d_2) object2);
        action.g(f9.h_2.a);
        return f9.h_2.a;
    }

    public AllFilesRenameAction(AllFilesFragment allFilesFragment, Recents recents, x9.x_2 coroutineScope, h9.d_2<? super AllFilesRenameAction> continuation) {
        super(continuation);
        this.fragment = allFilesFragment;
        this.recents = recents;
        this.scope = coroutineScope;
    }

    @Override
    public final h9.d_2<f9.h_2> a(Object object, h9.d_2<?> continuation) {
        return (h9.d_2<f9.h_2>) (h9.d_2) new AllFilesRenameAction(this.fragment, this.recents, this.scope, (h9.d_2) continuation);
    }

    @Override
    public final Object g(Object object) {
        j0.d_2.i(object);
        List<Recents> pdFs = this.fragment.getRecentsDao().getAllPDFs();
        // Reloaded by file name instead of using this.recents directly. When no stored row
        // matches, nothing else happens and no dialog opens.
        Recents recents = this.fragment.getRecentsDao().loadByName(this.recents.getFileName());
        if (recents != null) {
            j0.d_2.f(this.scope, null, new AllFilesShowRenameDialog(recents, this.fragment, pdFs, null), 3);
        }
        return f9.h_2.a;
    }
}
