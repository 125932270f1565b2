/*
 * Coroutine body that deletes the files behind a list of recents entries, removes their database
 * rows and passes each path to the media scanner. It then launches DeleteResultUpdate on the given
 * scope with an overall success flag. The caller supplies the results list, and this body appends
 * one boolean per entry. Because the final flag needs the list size to equal the entry count, the
 * list must be empty on entry.
 */
package app.listeners;

import android.media.MediaScannerConnection;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity$actionDeleteMultiple$1", f = "PDFLabelsActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteRecentsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PDFLabelsActivity activity;
    public final List<Recents> recents;
    public final List<Boolean> results;
    public final CoroutineScope scope;

    public DeleteRecentsAction(List<Recents> list, List<Boolean> list2, CoroutineScope scope, PDFLabelsActivity pdfLabelsActivity, Continuation<? super DeleteRecentsAction> continuation) {
        super(2, (Continuation) continuation);
        this.recents = list;
        this.results = list2;
        this.scope = scope;
        this.activity = pdfLabelsActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteRecentsAction(this.recents, this.results, this.scope, this.activity, (Continuation) continuation);
    }

    // Creates a fresh instance for the continuation and runs the body at once; the body never
    // suspends, so Unit is returned directly.
    @Override
    public final Object invoke(Object scope, Object continuation) {
        DeleteRecentsAction action = new DeleteRecentsAction(this.recents, this.results, this.scope, this.activity, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = false;
        ResultKt.throwOnFailure(obj);
        for (Recents recents : this.recents) {
            File file = new File(recents.getFilePath());
            // A file counts as deleted if delete() succeeds or it no longer exists, so a file
            // already removed elsewhere still counts as success.
            boolean deleted = file.delete() || !file.exists();
            this.results.add(Boolean.valueOf(deleted));
            PDFLabelsActivity pdfLabelsActivity = this.activity;
            int i = PDFLabelsActivity.NO_POSITION;
            Objects.requireNonNull(pdfLabelsActivity);
            Recents loadByPath = pdfLabelsActivity.getRecentsDao().loadByPath(recents.getFilePath());
            // Rows are removed only when the file is gone: both the row found by path and rows
            // sharing its file name.
            if (loadByPath != null && deleted) {
                pdfLabelsActivity.getRecentsDao().deleteRecent(loadByPath);
                pdfLabelsActivity.getRecentsDao().deleteRecentByName(loadByPath.getFileName());
            }
            // Every path goes to the scanner, whether or not its deletion worked.
            MediaScannerConnection.scanFile(this.activity, new String[]{recents.getFilePath()}, null, null);
        }
        // Success only when every file got a result and all of them are true.
        if (this.results.size() == this.recents.size()) {
            List<Boolean> results = this.results;
            // Example: results [true, false, true] stop the scan at the false and leave the flag
            // false. An empty entry list with an empty results list gives true.
            if (!(results instanceof Collection) || !results.isEmpty()) {
                Iterator<Boolean> it = results.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        z = true;
                        break;
                    } else if (!it.next().booleanValue()) {
                        break;
                    }
                }
            } else {
                z = true;
            }
        }
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteResultUpdate(z, this.activity, null));
        return Unit.INSTANCE;
    }
}
