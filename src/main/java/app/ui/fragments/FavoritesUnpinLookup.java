/*
 * Looks up the stored row by the item's file name. When a row is found, it launches
 * FavoritesPinNavigate with it on the captured scope, which records it on the fragment and opens
 * the delete dialog. The DAO call blocks on whichever dispatcher runs this lambda.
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

// Reloads the record by file name, then asks for its deletion.
@DebugMetadata(
   c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$onItemMoreClickListener$1$5$1",
   f = "PDFFavoritesFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FavoritesUnpinLookup extends SuspendLambda implements Function2<Object, Object, Object> {
   // Fragment providing the DAO and passed on to FavoritesPinNavigate.
   public final FavoritesFragment fragment;
   // List item. Only its file name is read.
   public final Recents recents;
   // Scope for the follow-up launch, which is not awaited.
   public final CoroutineScope scope;

   public FavoritesUnpinLookup(FavoritesFragment fragment, Recents recents, CoroutineScope scope, Continuation<? super FavoritesUnpinLookup> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = fragment;
      this.recents = recents;
      this.scope = scope;
   }

   // Creates a new instance with the same fragment, item and scope.
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new FavoritesUnpinLookup(this.fragment, this.recents, this.scope, (Continuation) continuation);
   }

   // Creates a fresh instance and runs its body with Unit.
   @Override
   public final Object invoke(Object receiver, Object completion) {
      return ((FavoritesUnpinLookup) (Continuation) this.create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Runs once without suspending and returns Unit.
   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The file name is the key here, whereas FavoritesPinLookup looks rows up by path.
      Recents saved = this.fragment.getRecentsDao().loadByName(this.recents.getFileName());
      // If no row matches, the coroutine ends without showing any dialog.
      if(saved != null) {
         CoroutineScope scope = this.scope;
         FavoritesFragment fragment = this.fragment;
         // The stored copy, not the list item, becomes the record that the dialog and the later
         // deletion act on.
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoritesPinNavigate(fragment, saved, null));
      }

      return Unit.INSTANCE;
   }
}
