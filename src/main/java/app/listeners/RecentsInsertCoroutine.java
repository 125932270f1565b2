/*
 * A suspend lambda that writes a Recents row through the activity's RecentsDao by calling
 * updateRecent. create and invoke each build a fresh copy bound to the given completion. The body
 * has no suspension point, so the database call blocks whatever thread runs invokeSuspend. Room
 * rejects database access on the main thread by default, so this must be launched on a background
 * dispatcher.
 */
package app.listeners;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB;
import com.evvalio.pdfeditor.models.recents_dao.RecentsDao;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;
import app.pdf.util.DatabaseMigrations;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity$showCreateLabelSheet$1$1$1", f = "PDFLabelsActivity.kt", l = {}, m = "invokeSuspend")
public final class RecentsInsertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PDFLabelsActivity activity;
    public final Recents recents;

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        Continuation completion = (Continuation) o1;
        // invoke builds a fresh instance and runs invokeSuspend directly with Unit, so the body runs on the
        // caller's thread before e returns.
        RecentsInsertCoroutine coroutine = new RecentsInsertCoroutine(this.activity, this.recents, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value passed in is a failed Result; the Unit that invoke passes always
        // goes through.
        ResultKt.throwOnFailure(result);
        PDFLabelsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "ctx");
        // A RecentsDB on "recents.db" with DatabaseMigrations.migration is built only when the activity
        // holds no DAO yet; its DAO is stored in activity.recentsDao before the update.
        RecentsDao dao = activity.recentsDao;
        if (dao == null) {
            RoomDatabase.Builder<RecentsDB> builder = Room.databaseBuilder(activity, RecentsDB.class, "recents.db");
            // Without this migration, Room would fail to open an existing "recents.db" whose
            // schema version is older than RecentsDB's current one.
            builder.addMigrations(DatabaseMigrations.RECENTS_INDEX_MIGRATION);
            dao = ((RecentsDB) builder.build()).recentsDao();
            Intrinsics.checkNotNull(dao);
            // Storing the DAO means later runs reuse this database instance instead of building
            // another one.
            activity.recentsDao = dao;
        }
        // Reached through getRecentsDao() only after the field has been filled above.
        this.activity.getRecentsDao().updateRecent(this.recents);
        return Unit.INSTANCE;
    }

    public RecentsInsertCoroutine(PDFLabelsActivity activity, Recents recents, Continuation<? super RecentsInsertCoroutine> completion) {
        // Arity 2 matches Function2, whose arguments are the scope and the continuation.
        super(2, (Continuation) completion);
        this.activity = activity;
        this.recents = recents;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RecentsInsertCoroutine(this.activity, this.recents, (Continuation) completion);
    }
}
