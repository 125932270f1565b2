/*
 * Stores the record in the fragment's selectedRecent field. It then asks the fragment's
 * HomeActivity, if one is attached, to show its delete dialog for that record, passing an
 * AllFilesRefreshCallback. The callback later reads that field rather than receiving the record.
 */
package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Remembers the selected record and opens the delete dialog of the host activity.
@DebugMetadata(
   c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$onItemMoreClickListener$1$5$1$1$1",
   f = "PDFAllFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AllFilesOpenAction extends SuspendLambda implements Function2<Object, Object, Object> {
   // Fragment whose selectedRecent field is written and whose activity shows the dialog.
   public final AllFilesFragment fragment;
   // Stored row found by AllFilesPinLookup.
   public final Recents recents;

   public AllFilesOpenAction(AllFilesFragment fragment, Recents recents, Continuation<? super AllFilesOpenAction> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = fragment;
      this.recents = recents;
   }

   // Creates a copy with the same fragment and record, bound to the new continuation.
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new AllFilesOpenAction(this.fragment, this.recents, (Continuation) continuation);
   }

   // Creates a fresh instance and runs it once with Unit.
   @Override
   public final Object invoke(Object receiver, Object completion) {
      return ((AllFilesOpenAction) (Continuation) this.create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Runs without suspending.
   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failure the coroutine was resumed with.
      ResultKt.throwOnFailure(result);
      AllFilesFragment host = this.fragment;
      // The field is assigned first because AllFilesRefreshCallback reads selectedRecent. If it
      // were unset, that callback's not-null check would throw.
      Recents selected = host.selectedRecent = this.recents;
      HomeActivity activity = host.activity;
      // With no activity reference, no dialog appears, but selectedRecent has already been
      // updated.
      if(activity != null) {
         activity.showDeleteDialog(selected, new AllFilesRefreshCallback(host));
      }

      // Completes straight away. Any deletion happens later, through the callback.
      return Unit.INSTANCE;
   }
}
