/*
 * Coroutine body for a tap in the full file list: it records the open on whatever context it was
 * launched in, then moves to the main dispatcher for the UI step. The row sent onward is the one
 * that recordOpen returns, not the list item itself, so the follow-up job works on the stored
 * version. create and invoke both rebuild the job from its three captured fields.
 */
package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import java.util.List;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Records the open of the item at position, then passes the returned row to AllItemClickRecordJob
 * with Dispatchers.getMain(). That job then shows an ad or opens the reader.
 */
@DebugMetadata(c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$onItemClick$2", f = "PDFAllFragment.kt", l = {}, m = "invokeSuspend")
public final class AllItemClickJob extends SuspendLambda implements Function2<Object, Object, Object> {
        public final AllFilesFragment fragment;
        public final List<Recents> recentsList;
        public final int position;

        public AllItemClickJob(AllFilesFragment allFragment, List<Recents> list, int position, Continuation<? super AllItemClickJob> continuation) {
            super(2, (Continuation) continuation);
            this.fragment = allFragment;
            this.recentsList = list;
            this.position = position;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // The timestamp is read when the job runs, not when the tap happened. The returned
            // row, which may differ from recentsList.get(position), is the one the next job
            // receives.
            Recents openRecents = this.fragment.recordOpen(this.recentsList, this.position, true, System.currentTimeMillis());
            // Because the job is launched in the fragment's lifecycle scope, it is cancelled when
            // that lifecycle is destroyed. It runs on the main thread, where requireActivity and
            // opening the reader happen.
            BuildersKt.launch(
                    LifecycleOwnerKt.getLifecycleScope(this.fragment),
                    Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    new AllItemClickRecordJob(this.fragment, openRecents, null)
            );
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new AllItemClickJob(this.fragment, this.recentsList, this.position, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object object, Object object1) {
            // invoke skips create: it builds a fresh copy for the given continuation and runs its
            // body at once, ignoring the first argument. This works because the body never
            // suspends.
            AllItemClickJob job = new AllItemClickJob(this.fragment, this.recentsList, this.position, (Continuation) object1);
            Unit unit = Unit.INSTANCE;
            job.invokeSuspend(unit);
            return unit;
        }
    }
