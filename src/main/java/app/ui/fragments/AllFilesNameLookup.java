/*
 * Looks up the stored Recents row whose file name matches the given item. When a row is found, it
 * launches AllFilesPinToTop with that stored copy on the captured scope. The DAO call is an
 * ordinary blocking call inside invokeSuspend, so it runs on whichever dispatcher this lambda was
 * launched on.
 */
package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

// Reloads the record by file name, then starts the follow-up action for it.
@DebugMetadata(
   c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$onItemMoreClickListener$1$6$1",
   f = "PDFAllFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AllFilesNameLookup extends SuspendLambda implements Function2<Object, Object, Object> {
   // Fragment that supplies the DAO and is handed on to the follow-up coroutine.
   public final AllFilesFragment fragment;
   // List item whose file name is the lookup key.
   public final Recents recents;
   // Scope for the follow-up launch. invokeSuspend does not wait for that coroutine and returns
   // first.
   public final CoroutineScope scope;

   public AllFilesNameLookup(AllFilesFragment fragment, Recents recents, CoroutineScope scope, Continuation<? super AllFilesNameLookup> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = fragment;
      this.recents = recents;
      this.scope = scope;
   }

   // Builds a fresh instance bound to the new continuation, carrying the same fragment, item and
   // scope. The incoming value is ignored.
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new AllFilesNameLookup(this.fragment, this.recents, this.scope, (Continuation) continuation);
   }

   // Starts one run by creating a new instance and driving its invokeSuspend with Unit as the
   // initial result.
   @Override
   public final Object invoke(Object receiver, Object completion) {
      return ((AllFilesNameLookup) (Continuation) this.create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Never suspends: the body runs straight through once and completes with Unit.
   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure. Otherwise the result is not read.
      ResultKt.throwOnFailure(result);
      // Only the file name is used as the key. The returned row, not the list item, is what the
      // follow-up acts on.
      Recents saved = this.fragment.getRecentsDao().loadByName(this.recents.getFileName());
      // With no matching row, nothing further happens and the coroutine simply completes.
      if(saved != null) {
         CoroutineScope scope = this.scope;
         AllFilesFragment fragment = this.fragment;
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AllFilesPinToTop(fragment, saved, null));
      }

      return Unit.INSTANCE;
   }
}
