/*
 * Dismisses the fragment's bottomSheetDialog if one is held, then calls the fragment's
 * onPermissionGranted. FavoritesPinLookup launches it on its captured scope after the pin step,
 * whether or not a stored row was found.
 */
package app.ui.fragments;

import androidx.appcompat.app.AppCompatDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Closes the bottom sheet and reloads the fragment's content.
@DebugMetadata(
   c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$onItemMoreClickListener$1$2$1$2",
   f = "PDFFavoritesFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FavoritesDismissMenu extends SuspendLambda implements Function2<Object, Object, Object> {
   // Fragment that owns the sheet and is reloaded.
   public final FavoritesFragment fragment;

   public FavoritesDismissMenu(FavoritesFragment fragment, Continuation<? super FavoritesDismissMenu> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = fragment;
   }

   // Creates a new instance for the continuation, capturing the same fragment.
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new FavoritesDismissMenu(this.fragment, (Continuation) continuation);
   }

   // Creates a fresh instance and runs its body with Unit.
   @Override
   public final Object invoke(Object receiver, Object completion) {
      return ((FavoritesDismissMenu) (Continuation) this.create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Runs once without suspending. Dismissing a dialog is a UI call, so this must run on the main
   // thread.
   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      AppCompatDialog dialog = this.fragment.bottomSheetDialog;
      // A null dialog is skipped, but the reload below still runs.
      if(dialog != null) {
         dialog.dismiss();
      }

      // Runs after the dismissal and regardless of whether a sheet was open.
      this.fragment.onPermissionGranted();
      return Unit.INSTANCE;
   }
}
