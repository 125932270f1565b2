package app.listeners;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;

// Coroutine body that saves the given recent entry after a label was deleted.
@j9.e_2(c = "com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity$deleteLabel$3", f = "PDFLabelsActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteLabelContinuation extends j9.h_2 implements o9.p_2 {
    // The activity is kept so the save below uses whatever DAO it holds when the body runs, not
    // one taken at creation.
    public final PDFLabelsActivity activity;
    public final Recents recents;

    public DeleteLabelContinuation(PDFLabelsActivity pDFLabelsActivity, Recents recents, h9.d_2<? super DeleteLabelContinuation> continuation) {
        super(continuation);
        this.activity = pDFLabelsActivity;
        this.recents = recents;
    }

    @Override
    public final h9.d_2<f9.h_2> a(Object obj, h9.d_2<?> continuation) {
        return (h9.d_2<f9.h_2>) (h9.d_2) new DeleteLabelContinuation(this.activity, this.recents, (h9.d_2) continuation);
    }

    @Override
    public final Object e(Object coroutineScope, Object continuation) {
        // Creates a copy bound to the given continuation and runs g on that copy, never on this
        // instance.
        return ((DeleteLabelContinuation) a(coroutineScope, (h9.d_2) continuation)).g(f9.h_2.a);
    }

    @Override
    public final Object g(Object obj) {
        j0.d_2.i(obj);
        // Saves the entry captured at construction. It is not reloaded first.
        this.activity.getRecentsDao().updateRecent(this.recents);
        return f9.h_2.a;
    }
}
