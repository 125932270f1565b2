/*
 * Reloads the stored row by the item's file path and, if a row is found, launches
 * FavoritesPinToTop with it on the captured scope. It then always launches FavoritesDismissMenu on
 * the same scope. Neither launch is awaited. FavoritesPinToTop also starts its own work on new
 * scopes, so the dismissal and reload do not wait for that work to finish.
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

// Reloads the record by file name, pins it, and closes the bottom sheet.
@DebugMetadata(
   c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$onItemMoreClickListener$1$2$1",
   f = "PDFFavoritesFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FavoritesPinLookup extends SuspendLambda implements Function2<Object, Object, Object> {
   // Fragment providing the DAO and passed to both follow-ups.
   public final FavoritesFragment fragment;
   // List item. Only its file path is read.
   public final Recents recents;
   // Scope shared by both follow-up launches.
   public final CoroutineScope scope;

   public FavoritesPinLookup(FavoritesFragment fragment, Recents recents, CoroutineScope scope, Continuation<? super FavoritesPinLookup> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = fragment;
      this.recents = recents;
      this.scope = scope;
   }

   // Creates a new instance with the same fragment, item and scope.
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new FavoritesPinLookup(this.fragment, this.recents, this.scope, (Continuation) continuation);
   }

   // Creates a fresh instance and runs it with Unit.
   @Override
   public final Object invoke(Object receiver, Object completion) {
      return ((FavoritesPinLookup) (Continuation) this.create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Runs once without suspending. The DAO call blocks on whichever dispatcher runs this lambda.
   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Only the stored copy is pinned. The list item supplies just its file path.
      Recents saved = this.fragment.getRecentsDao().loadByPath(this.recents.getFilePath());
      // With no stored row, the pin step is skipped, but the sheet is still dismissed below.
      if(saved != null) {
         CoroutineScope scope = this.scope;
         FavoritesFragment fragment = this.fragment;
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoritesPinToTop(fragment, saved, null));
      }

      // Launched after the pin coroutine but not ordered after its work. The dismissal and reload
      // happen even when the lookup found nothing.
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoritesDismissMenu(this.fragment, null));
      return Unit.INSTANCE;
   }
}
