package app.ui.fragments;

import android.util.Log;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

/**
 * Writes the record back through fragment.getRecentsDao().updateRecent. The caller has already
 * changed the record's labels JSON.
 */
@j9.e_2(c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$openLabelsMultipleSheet$1$3$1$onLabelClicked$2", f = "PDFAllFragment.kt", l = {}, m = "invokeSuspend")
public final class UpdateRecentTask extends j9.h_2 implements o9.p_2 {
    public final Recents recent;
    public final AllFilesFragment fragment;

    @Override
    public final Object e(Object object, Object object2) {
        UpdateRecentTask task = new UpdateRecentTask(this.recent, this.fragment, (h9.d_2) object2);
        task.g(f9.h_2.a);
        return f9.h_2.a;
    }

    public UpdateRecentTask(Recents recents, AllFilesFragment allFilesFragment, h9.d_2<? super UpdateRecentTask> continuation) {
        super(continuation);
        this.recent = recents;
        this.fragment = allFilesFragment;
    }

    @Override
    public final h9.d_2<f9.h_2> a(Object object, h9.d_2<?> continuation) {
        return (h9.d_2<f9.h_2>) (h9.d_2) new UpdateRecentTask(this.recent, this.fragment, (h9.d_2) continuation);
    }

    @Override
    public final Object g(Object object) {
        j0.d_2.i(object);
        Log.e("TAG", "updted:::   8  " + this.recent.getFid());
        // AddLabelToAllListener creates this task only for records whose getFid() is above 0.
        this.fragment.getRecentsDao().updateRecent(this.recent);
        return f9.h_2.a;
    }
}
