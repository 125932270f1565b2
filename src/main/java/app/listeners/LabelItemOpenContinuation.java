/*
 * Coroutine body for a tap on a file in the labels list. It records the tapped entry as a recent
 * file and then hands off to the main thread to open it. The file is looked up by path. A row that
 * exists gets its open count, last-opened time and recent flag updated. Otherwise a new row built
 * from the tapped entry is inserted. Finally OpenRecentContinuation is launched on the main
 * dispatcher with whichever record was saved.
 */
package app.listeners;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Records the opened file as a recent entry, then opens it on the main thread.
@DebugMetadata(c="com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity$onItemClick$1", f = "PDFLabelsActivity.kt", l = {}, m="invokeSuspend")
public final class LabelItemOpenContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

	public final PDFLabelsActivity activity;
	public final List<Recents> items;
	// Index into items. It must lie within 0..size-1, or list.get throws IndexOutOfBoundsException
	// before anything is saved.
	public final int position;

	public LabelItemOpenContinuation(PDFLabelsActivity pDFLabelsActivity, List<Recents> list, int i, Continuation<? super LabelItemOpenContinuation> continuation) {
		super(2, (Continuation) continuation);
		this.activity = pDFLabelsActivity;
		this.items = list;
		this.position = i;
	}
	@Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new LabelItemOpenContinuation(this.activity, this.items, this.position, (Continuation) continuation);
	}
	@Override
    public final Object invoke(Object coroutineScope, Object continuation) {
		return ((LabelItemOpenContinuation) (Continuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
	@Override
    public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		PDFLabelsActivity pDFLabelsActivity = this.activity;
		List<Recents> list = this.items;
		int i = this.position;
		int i2 = PDFLabelsActivity.NO_POSITION;
		pDFLabelsActivity.getClass();
		Recents openingFile = list.get(i);
		// Fresh record built from the tapped entry's name, path, thumbnail and uri, with the
		// current time and zero, false or empty values in the other slots. It is saved only when
		// no row for this path exists.
		Recents baseRecents = new Recents(0, openingFile.getFileName(), openingFile.getFilePath(), openingFile.getThumbPath(), openingFile.getFileUri(), openingFile.getFilePath(), 0, System.currentTimeMillis(), 0L, 0L, false, false, false, false, 0, "");
		// The lookup by path decides between update and insert, so reopening a file that
		// loadByPath finds changes that row instead of adding another.
		Recents existingRecents = pDFLabelsActivity.getRecentsDao().loadByPath(baseRecents.getFilePath());
		Unit unit = null;
		if (existingRecents != null) {
			// Example: a row with openCounts 3 becomes 4, and its lastOpened moves to now.
			existingRecents.setOpenCounts(existingRecents.getOpenCounts() + 1);
			existingRecents.setLastOpened(System.currentTimeMillis());
			existingRecents.setRecent(true);
			pDFLabelsActivity.getRecentsDao().updateRecent(existingRecents);
			unit = Unit.INSTANCE;
		}
		Recents recents = existingRecents != null ? existingRecents : baseRecents;
		// unit becomes non-null only in the update branch, so this test is the same as
		// existingRecents being null: the insert runs only when no row was found.
		if (unit == null) {
			recents.setRecent(true);
			pDFLabelsActivity.getRecentsDao().insertRecent(recents);
		}
		CoroutineDispatcher mainDispatcher = Dispatchers.getDefault();
		// Opening the file touches the UI, so it is launched on the main dispatcher in the
		// activity's lifecycle scope. It is cancelled along with that scope if the activity is
		// destroyed first.
		BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new OpenRecentContinuation(this.activity, recents, null));
		return Unit.INSTANCE;
	}
}
