/*
 * Creates a new parentless Job and two scopes over it, one on the IO dispatcher and one on Main.
 * For a non-null record, it starts AddFavoriteAllTask on the IO scope and passes that task the
 * Main scope. For a null record, it skips the IO work and launches AllFilesAddFavoriteCoroutine on
 * the Main scope. Because both scopes share the job, cancelling it cancels work on either side.
 */
package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.Objects;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

// Starts the work on one scope and hands it a second scope sharing the same job for the follow-up.
@DebugMetadata(
   c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$onItemMoreClickListener$1$6$1$1$1",
   f = "PDFAllFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AllFilesPinToTop extends SuspendLambda implements Function2<Object, Object, Object> {
   // Fragment passed to whichever branch runs.
   public final AllFilesFragment fragment;
   // Record to act on. It may be null, which selects the Main-only branch.
   public final Recents recents;

   public AllFilesPinToTop(AllFilesFragment fragment, Recents recents, Continuation<? super AllFilesPinToTop> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = fragment;
      this.recents = recents;
   }

   // Builds a new instance for the continuation, with the same fragment and record.
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new AllFilesPinToTop(this.fragment, this.recents, (Continuation) continuation);
   }

   // Creates a fresh instance and runs it with Unit.
   @Override
   public final Object invoke(Object receiver, Object completion) {
      return ((AllFilesPinToTop) (Continuation) this.create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Launches and returns at once, without waiting for the work it starts.
   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      AllFilesFragment host = this.fragment;
      Recents target = this.recents;
      AllFilesFragment.Companion companion = AllFilesFragment.Companion;
      // Throws NullPointerException if the fragment reference is null, before any scope is built.
      Objects.requireNonNull(host);
      // With no parent, this job is independent of the coroutine running this code. Finishing or
      // cancelling this lambda does not cancel the work it starts.
      CompletableJob job = JobKt.Job(null);
      // Worker scope on the IO dispatcher for the non-null branch.
      CoroutineScope workerScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
      // Main-dispatcher scope. It is handed to AddFavoriteAllTask, or used directly when the
      // record is null.
      CoroutineScope callbackScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
      // A null record skips the IO work altogether.
      if(target != null) {
         // The lambda adapts AddFavoriteAllTask.run to launch's block shape and forwards the
         // coroutine's continuation. It captures host, target and callbackScope.
         BuildersKt.launch(workerScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new AddFavoriteAllTask(host, target, callbackScope).run(completion));
      } else {
         // Runs on the main dispatcher under the same shared job.
         BuildersKt.launch(callbackScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AllFilesAddFavoriteCoroutine(host, null));
      }

      return Unit.INSTANCE;
   }
}
