/*
 * Saves one record through the all-files fragment's recents DAO. AddLabelToAllListener launches
 * one instance per record on the IO dispatcher, after rewriting its labels JSON and only when its
 * fid is positive. invokeSuspend logs the fid, then passes the record as it stands in memory to
 * updateRecent.
 */
package app.ui.fragments;

import android.util.Log;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$openLabelsMultipleSheet$1$3$1$onLabelClicked$2", f = "PDFAllFragment.kt", l = {}, m = "invokeSuspend")
public final class UpdateRecentTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Recents recent;
    public final AllFilesFragment fragment;

    @Override
    public final Object invoke(Object object, Object object2) {
        // invoke runs the body directly on a fresh copy holding the same record and fragment.
        UpdateRecentTask task = new UpdateRecentTask(this.recent, this.fragment, (Continuation) object2);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public UpdateRecentTask(Recents recents, AllFilesFragment allFilesFragment, Continuation<? super UpdateRecentTask> continuation) {
        super(2, (Continuation) continuation);
        this.recent = recents;
        this.fragment = allFilesFragment;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateRecentTask(this.recent, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        Log.e("TAG", "updted:::   8  " + this.recent.getFid());
        // The whole record object is passed, so any other field changed on it before this runs is
        // saved too.
        this.fragment.getRecentsDao().updateRecent(this.recent);
        return Unit.INSTANCE;
    }
}
