package app.listeners;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB;
import com.evvalio.pdfeditor.models.recents_dao.RecentsDao;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;

import app.pdf.util.DatabaseMigrations;

// Reopens the recents database and saves the entry with its changed labels.
@j9.e_2(c = "com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity$openLabelsMultipleSheet$1$3$1$onLabelClicked$1", f = "PDFLabelsActivity.kt", l = {}, m = "invokeSuspend")
public final class InitRecentsDbContinuation extends j9.h_2 implements o9.p_2 {
	public final PDFLabelsActivity activity;
	public final Recents recents;
	public InitRecentsDbContinuation(PDFLabelsActivity pDFLabelsActivity, Recents recents, h9.d_2<? super InitRecentsDbContinuation> continuation) {
		super(continuation);
		this.activity = pDFLabelsActivity;
		this.recents = recents;
	}
	@Override
    public final h9.d_2<f9.h_2> a(Object obj, h9.d_2<?> continuation) {
		return (h9.d_2<f9.h_2>) (h9.d_2) new InitRecentsDbContinuation(this.activity, this.recents, (h9.d_2) continuation);
	}
	@Override
    public final Object e(Object coroutineScope, Object continuation) {
		return ((InitRecentsDbContinuation) a(coroutineScope, (h9.d_2) continuation)).g(f9.h_2.a);
	}
	@Override
    public final Object g(Object obj) {
		j0.d_2.i(obj);
        PDFLabelsActivity pDFLabelsActivity = this.activity;
		p4.o_2.e(pDFLabelsActivity, "ctx");
		// A new builder is made on every run. Nothing from an earlier run is reused.
		h1.r_2.a_2 databaseBuilder = h1.p_2.a(pDFLabelsActivity, RecentsDB.class, "recents.db");
		// The index migration is registered before the build, so the database it opens has it
		// available.
		databaseBuilder.a(DatabaseMigrations.RECENTS_INDEX_MIGRATION);
		RecentsDao recentsDao = ((RecentsDB) databaseBuilder.b()).recentsDao();
		p4.o_2.b(recentsDao);
		// Stored on the activity before the save, which reads the DAO back through getRecentsDao.
		pDFLabelsActivity.recentsDao = recentsDao;
		this.activity.getRecentsDao().updateRecent(this.recents);
		return f9.h_2.a;
	}

}
