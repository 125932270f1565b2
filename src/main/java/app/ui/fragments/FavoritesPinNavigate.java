/*
 * Sets the fragment's recents field to the passed record. It then asks the fragment's
 * homeActivity, when present, to show its delete dialog for that record with a
 * FavoritesSaveCallback. That callback reads the field rather than the record, so the assignment
 * has to happen first.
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
   c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$onItemMoreClickListener$1$5$1$1$1",
   f = "PDFFavoritesFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FavoritesPinNavigate extends SuspendLambda implements Function2<Object, Object, Object> {
   // Fragment whose recents field is written and whose homeActivity shows the dialog.
   public final FavoritesFragment fragment;
   // Stored row found by FavoritesUnpinLookup.
   public final Recents recents;

   public FavoritesPinNavigate(FavoritesFragment fragment, Recents recents, Continuation<? super FavoritesPinNavigate> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = fragment;
      this.recents = recents;
   }

   // Builds a new instance for the continuation with the same fragment and record.
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new FavoritesPinNavigate(this.fragment, this.recents, (Continuation) continuation);
   }

   // Creates a fresh instance and runs its body with Unit.
   @Override
   public final Object invoke(Object receiver, Object completion) {
      return ((FavoritesPinNavigate) (Continuation) this.create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Runs once without suspending.
   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      FavoritesFragment host = this.fragment;
      // Overwrites whatever FavoritesMenuIconUpdate last stored in the same field. The callback
      // deletes whichever record the field holds when it runs.
      Recents selected = host.recents = this.recents;
      HomeActivity homeActivity = host.homeActivity;
      // Without an activity, no dialog appears, but the field keeps the new record.
      if(homeActivity != null) {
         homeActivity.showDeleteDialog(selected, new FavoritesSaveCallback(host));
      }

      return Unit.INSTANCE;
   }
}
