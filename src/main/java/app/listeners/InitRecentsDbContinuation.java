/*
 * Background coroutine body that LabelSelectionCallback launches on the IO dispatcher, once for
 * each selected file when a label is toggled. It makes sure the activity holds a recents DAO and
 * then writes the edited entry. A builder for recents.db with the index migration is set up on
 * every run, but build is reached only when the activity's recentsDao field is null. The resulting
 * DAO is stored on the activity so later runs reuse it. create and invoke copy the captured
 * activity and entry into a fresh instance for each run.
 */
package app.listeners;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB;
import com.evvalio.pdfeditor.models.recents_dao.RecentsDao;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.pdf.util.DatabaseMigrations;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Reopens the recents database and saves the entry with its changed labels.
@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity$openLabelsMultipleSheet$1$3$1$onLabelClicked$1", f = "PDFLabelsActivity.kt", l = {}, m = "invokeSuspend")
public final class InitRecentsDbContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
	public final PDFLabelsActivity activity;
	public final Recents recents;
	public InitRecentsDbContinuation(PDFLabelsActivity pDFLabelsActivity, Recents recents, Continuation<? super InitRecentsDbContinuation> continuation) {
		super(2, (Continuation) continuation);
		this.activity = pDFLabelsActivity;
		this.recents = recents;
	}
	@Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new InitRecentsDbContinuation(this.activity, this.recents, (Continuation) continuation);
	}
	@Override
    public final Object invoke(Object coroutineScope, Object continuation) {
		return ((InitRecentsDbContinuation) (Continuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
	@Override
    public final Object invokeSuspend(Object obj) {
		// A failure handed in as the resume value is rethrown before the database is touched.
		ResultKt.throwOnFailure(obj);
        PDFLabelsActivity pDFLabelsActivity = this.activity;
		Intrinsics.checkNotNullParameter(pDFLabelsActivity, "ctx");
		// The activity's DAO is reused; a database is built only when the activity holds none yet.
		RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(pDFLabelsActivity, RecentsDB.class, "recents.db");
		// The migration must be registered before build. When the activity already holds a DAO,
		// this builder is simply dropped unused.
		databaseBuilder.addMigrations(DatabaseMigrations.RECENTS_INDEX_MIGRATION);
		RecentsDao recentsDao = pDFLabelsActivity.recentsDao != null ? pDFLabelsActivity.recentsDao : ((RecentsDB) databaseBuilder.build()).recentsDao();
		// Whichever branch was taken, a null DAO fails here rather than at the update call below.
		Intrinsics.checkNotNull(recentsDao);
		// Storing the DAO on the activity makes the next run take the reuse branch instead of
		// building another database.
		pDFLabelsActivity.recentsDao = recentsDao;
		// Writes the same Recents object whose labelsList the caller has already replaced with the
		// new JSON.
		this.activity.getRecentsDao().updateRecent(this.recents);
		return Unit.INSTANCE;
	}

}
