/*
 * Creates a new parentless Job and two scopes over it, one on IO for the work and one on Main for
 * the follow-up, and logs the target's path. For a non-null record, it launches pinToTopAction on
 * the IO scope and passes it the Main scope. For a null record, it launches
 * FavoritesPinToTopCoroutine on the Main scope instead. Cancelling the shared job stops both
 * sides, and the launching coroutine's cancellation does not reach them.
 */
package app.ui.fragments;

import android.util.Log;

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

// Starts the pin-to-top work on one scope and hands it a second scope sharing the same job for the follow-up.
@DebugMetadata(
   c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$onItemMoreClickListener$1$2$1$1$1",
   f = "PDFFavoritesFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FavoritesPinToTop extends SuspendLambda implements Function2<Object, Object, Object> {
   // Fragment passed to whichever branch runs.
   public final FavoritesFragment fragment;
   // Record to pin. It may be null, which selects the Main-only branch.
   public final Recents recents;

   public FavoritesPinToTop(FavoritesFragment fragment, Recents recents, Continuation<? super FavoritesPinToTop> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = fragment;
      this.recents = recents;
   }

   // Creates a new instance for the continuation with the same fragment and record.
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new FavoritesPinToTop(this.fragment, this.recents, (Continuation) continuation);
   }

   // Creates a fresh instance and runs it with Unit.
   @Override
   public final Object invoke(Object receiver, Object completion) {
      return ((FavoritesPinToTop) (Continuation) this.create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Launches and returns at once, without waiting for the started work.
   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      FavoritesFragment host = this.fragment;
      Recents target = this.recents;
      FavoritesFragment.Companion companion = FavoritesFragment.Companion;
      // Throws NullPointerException if the fragment reference is null, before the job or scopes
      // exist.
      Objects.requireNonNull(host);
      // With no parent, this job is not a child of the running coroutine's job.
      CompletableJob job = JobKt.Job(null);
      // The IO scope is used only when a record is present.
      CoroutineScope workerScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
      // The Main scope is passed into pinToTopAction, or used directly for the null case.
      CoroutineScope callbackScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
      // Logs at error level under the tag TAG. A null target is logged as the text null rather
      // than throwing.
      Log.e("TAG",
              new StringBuilder().append("actionPinToTop: ").append(target != null ? target.getFilePath() : null)
              .toString());
      // A null record skips the IO work entirely.
      if(target != null) {
         // The lambda adapts the top-level pinToTopAction to launch's block shape, forwarding the
         // continuation. It captures host, target and callbackScope.
         BuildersKt.launch(workerScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> PinToTopActionKt.pinToTopAction(host, target, callbackScope, completion));
      } else {
         // Runs on the main dispatcher under the same shared job.
         BuildersKt.launch(callbackScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoritesPinToTopCoroutine(host, null));
      }

      return Unit.INSTANCE;
   }
}
