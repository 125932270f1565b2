package app.ui.fragments;

import android.util.Log;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;

import java.util.List;

@j9.e_2(c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$onItemMoreClickListener$1$7$1$1$1", f = "PDFFavoritesFragment.kt", l = {}, m = "invokeSuspend")
public final class FavoritesShowRenameDialog extends j9.h_2 implements o9.p_2 {
    public final Recents recent;
    public final FavoritesFragment fragment;
    public final List<Recents> allPDFs;

    @Override
    public final Object e(Object object, Object object2) {
        FavoritesShowRenameDialog task = new FavoritesShowRenameDialog(this.recent, this.fragment, this.allPDFs, (h9.d_2) object2);
        task.g(f9.h_2.a);
        return f9.h_2.a;
    }

    public FavoritesShowRenameDialog(Recents recents, FavoritesFragment favoritesFragment, List<Recents> list, h9.d_2<? super FavoritesShowRenameDialog> continuation) {
        super(continuation);
        this.recent = recents;
        this.fragment = favoritesFragment;
        this.allPDFs = list;
    }

    @Override
    public final h9.d_2<f9.h_2> a(Object object, h9.d_2<?> continuation) {
        return (h9.d_2<f9.h_2>) (h9.d_2) new FavoritesShowRenameDialog(this.recent, this.fragment, this.allPDFs, (h9.d_2) continuation);
    }

    @Override
    public final Object g(Object object) {
        j0.d_2.i(object);
        Log.e("TAG", "showRenameDialog: " + this.recent.getFileName());
        // This assignment must happen before showRenameDialog, because the callback reads
        // fragment.recents, not this.recent.
        Recents recents = this.fragment.recents = this.recent;
        HomeActivity homeActivity = this.fragment.homeActivity;
        // With no activity, no dialog is shown, but fragment.recents has already been replaced.
        if (homeActivity != null) {
            p4.o_2.b(this.allPDFs);
            homeActivity.showRenameDialog(recents, this.allPDFs, new FavoritesRenameCallback(this.fragment));
        }
        return f9.h_2.a;
    }
}
