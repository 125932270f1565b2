/*
 * Recents-screen step that starts the favorite work for a row. It creates one new Job and builds
 * two scopes on it, one IO and one main, so both child coroutines share a parent and cancelling
 * that job stops both. With a row, it runs AddFavoriteRecentsTask on IO and hands it the main
 * scope; without a row, it launches RecentsAddFavoriteCoroutine on the main thread.
 */
package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.fragments.PDFRecentsFragment$onItemMoreClickListener$1$5$1$1$1", f = "PDFRecentsFragment.kt", l = {}, m = "invokeSuspend")
public final class RecentsPinFavoriteJob extends SuspendLambda implements Function2<Object, Object, Object> {
        public final PDFRecentsFragment fragment;
        public final Recents recents;

        public RecentsPinFavoriteJob(PDFRecentsFragment recentsFragment, Recents recents, Continuation<? super RecentsPinFavoriteJob> continuation) {
            super(2, (Continuation) continuation);
            this.fragment = recentsFragment;
            this.recents = recents;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // Both scopes share one job
            CompletableJob job = JobKt.Job(null);
            // The parent is a new job rather than the fragment's lifecycle scope, so destroying
            // the fragment does not by itself cancel this work.
            CoroutineScope boundIo = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
            CoroutineScope boundMain = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
            // When RecentsDeleteJob launches this job, the row is non-null because that job checks
            // the lookup result first, so in that case the IO branch runs.
            if (this.recents != null) {
                // The lambda ignores its receiver scope and runs the task with the coroutine's
                // continuation, so the task's body starts on the IO dispatcher.
                BuildersKt.launch(
                        boundIo,
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, completion) -> new AddFavoriteRecentsTask(this.fragment, this.recents, boundMain).run(completion)
                );
            } else {
                BuildersKt.launch(
                        boundMain,
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new RecentsAddFavoriteCoroutine(this.fragment, null)
                );
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new RecentsPinFavoriteJob(this.fragment, this.recents, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object object, Object object1) {
            RecentsPinFavoriteJob pinJob = new RecentsPinFavoriteJob(this.fragment, this.recents, (Continuation) object1);
            Unit unit = Unit.INSTANCE;
            pinJob.invokeSuspend(unit);
            return unit;
        }
    }
