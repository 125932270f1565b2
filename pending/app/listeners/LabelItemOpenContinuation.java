package app.listeners;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;

import java.util.List;

// Records the opened file as a recent entry, then opens it on the main thread.
@j9.e_2(c="com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity$onItemClick$1", f = "PDFLabelsActivity.kt", l = {}, m="invokeSuspend")
public final class LabelItemOpenContinuation extends j9.h_2 implements o9.p_2 {

	public final PDFLabelsActivity activity;
	public final List<Recents> items;
	public final int position;

	public LabelItemOpenContinuation(PDFLabelsActivity pDFLabelsActivity, List<Recents> list, int i, h9.d_2<? super LabelItemOpenContinuation> continuation) {
		super(continuation);
		this.activity = pDFLabelsActivity;
		this.items = list;
		this.position = i;
	}
	@Override
    public final h9.d_2<f9.h_2> a(Object obj, h9.d_2<?> continuation) {
		return (h9.d_2<f9.h_2>) (h9.d_2) new LabelItemOpenContinuation(this.activity, this.items, this.position, (h9.d_2) continuation);
	}
	@Override
    public final Object e(Object coroutineScope, Object continuation) {
		return ((LabelItemOpenContinuation) a(coroutineScope, (h9.d_2) continuation)).g(f9.h_2.a);
	}
	@Override
    public final Object g(Object obj) {
		j0.d_2.i(obj);
		PDFLabelsActivity pDFLabelsActivity = this.activity;
		List<Recents> list = this.items;
		int i = this.position;
		int i2 = PDFLabelsActivity.NO_POSITION;
		pDFLabelsActivity.getClass();
		// position must be a valid index into items, or get throws IndexOutOfBoundsException.
		Recents openingFile = list.get(i);
		// Built from the tapped item with zeroed counters and the current time. It is stored only
		// if no row has this file path yet.
		Recents baseRecents = new Recents(0, openingFile.getFileName(), openingFile.getFilePath(), openingFile.getThumbPath(), openingFile.getFileUri(), openingFile.getFilePath(), 0, System.currentTimeMillis(), 0L, 0L, false, false, false, false, 0, null, 65280, null);
		Recents existingRecents = pDFLabelsActivity.getRecentsDao().loadByPath(baseRecents.getFilePath());
		f9.h_2 unit = null;
		// An existing row keeps its other data. The open count goes up by one, lastOpened moves to
		// now and the recent flag is set.
		if (existingRecents != null) {
			existingRecents.setOpenCounts(existingRecents.getOpenCounts() + 1);
			existingRecents.setLastOpened(System.currentTimeMillis());
			existingRecents.setRecent(true);
			pDFLabelsActivity.getRecentsDao().updateRecent(existingRecents);
			unit = f9.h_2.a;
		}
		Recents recents = existingRecents != null ? existingRecents : baseRecents;
		// unit stays null only when no row was found, so the new entry is inserted rather than
		// updated.
		if (unit == null) {
			recents.setRecent(true);
			pDFLabelsActivity.getRecentsDao().insertRecent(recents);
		}
		ba.c_2 mainDispatcher = x9.h0.a;
		// Opening is launched only after the recents row is written, and it gets the stored row
		// rather than the tapped item.
		j0.d_2.f(o.b_2.f(this.activity), aa.n_2.a, new OpenRecentContinuation(this.activity, recents, null), 2);
		return f9.h_2.a;
	}
}
