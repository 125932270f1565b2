/*
 * Reloads the stored Recents row by the item's file path. When a row is found, it launches
 * AllFilesOpenAction with it on the captured scope, which leads to the delete dialog. The DAO call
 * blocks on whichever dispatcher runs this lambda.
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

// Reloads the record by file path, then asks for its deletion.
@DebugMetadata(
   c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$onItemMoreClickListener$1$5$1",
   f = "PDFAllFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AllFilesPinLookup extends SuspendLambda implements Function2<Object, Object, Object> {
   // Fragment providing the DAO and passed on to AllFilesOpenAction.
   public final AllFilesFragment fragment;
   // List item. Only its file path is read.
   public final Recents recents;
   // Scope used for the follow-up launch, which is not awaited.
   public final CoroutineScope scope;

   // The continuation goes to SuspendLambda with arity 2, matching Function2.
   public AllFilesPinLookup(AllFilesFragment fragment, Recents recents, CoroutineScope scope, Continuation<? super AllFilesPinLookup> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = fragment;
      this.recents = recents;
      this.scope = scope;
   }

   // Copies the captured fragment, item and scope into a new instance for the given continuation.
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new AllFilesPinLookup(this.fragment, this.recents, this.scope, (Continuation) continuation);
   }

   // Creates a new instance and runs its body with Unit.
   @Override
   public final Object invoke(Object receiver, Object completion) {
      return ((AllFilesPinLookup) (Continuation) this.create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Runs once without suspending and returns Unit.
   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown here.
      ResultKt.throwOnFailure(result);
      // The file path is the key here, whereas AllFilesNameLookup keys on the file name.
      Recents saved = this.fragment.getRecentsDao().loadByPath(this.recents.getFilePath());
      // No stored row means no dialog and no further work.
      if(saved != null) {
         CoroutineScope scope = this.scope;
         AllFilesFragment fragment = this.fragment;
         // The stored copy is handed on, so the dialog and the later delete act on the saved row.
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AllFilesOpenAction(fragment, saved, null));
      }

      return Unit.INSTANCE;
   }
}
