package app.listeners;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB;
import com.evvalio.pdfeditor.models.recents_dao.RecentsDao;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;
import app.pdf.util.DatabaseMigrations;

/**
 * Coroutine body that builds a DAO, stores it on the activity and passes the held Recents to
 * updateRecent.
 */
@j9.e_2(c = "com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity$showCreateLabelSheet$1$1$1", f = "PDFLabelsActivity.kt", l = {}, m = "invokeSuspend")
public final class RecentsInsertCoroutine extends j9.h_2 implements o9.p_2 {
    public final PDFLabelsActivity activity;
    public final Recents recents;

    @Override
    public final Object e(Object o, Object o1) {
        x9.x_2 scope = (x9.x_2) o;
        h9.d_2 completion = (h9.d_2) o1;
        // e builds a fresh instance and runs g directly with Unit, so the body runs on the
        // caller's thread before e returns.
        RecentsInsertCoroutine coroutine = new RecentsInsertCoroutine(this.activity, this.recents, completion);
        f9.h_2 unit = f9.h_2.a;
        coroutine.g(unit);
        return unit;
    }

    @Override
    public final Object g(Object result) {
        j0.d_2.i(result);
        PDFLabelsActivity activity = this.activity;
        p4.o_2.e(activity, "ctx");
        // A new RecentsDB on "recents.db" with DatabaseMigrations.migration is built on every run;
        // its DAO is stored in activity.recentsDao before the update.
        h1.r_2.a_2 builder = h1.p_2.a(activity, RecentsDB.class, "recents.db");
        builder.a(DatabaseMigrations.migration);
        RecentsDao dao = ((RecentsDB) builder.b()).recentsDao();
        p4.o_2.b(dao);
        activity.recentsDao = dao;
        this.activity.getRecentsDao().updateRecent(this.recents);
        return f9.h_2.a;
    }

    public RecentsInsertCoroutine(PDFLabelsActivity activity, Recents recents, h9.d_2<? super RecentsInsertCoroutine> completion) {
        super(completion);
        this.activity = activity;
        this.recents = recents;
    }

    @Override
    public final h9.d_2<f9.h_2> a(Object value, h9.d_2<?> completion) {
        // Each call yields a new instance bound to the same activity and recents.
        return (h9.d_2<f9.h_2>) (h9.d_2) new RecentsInsertCoroutine(this.activity, this.recents, (h9.d_2) completion);
    }
}
