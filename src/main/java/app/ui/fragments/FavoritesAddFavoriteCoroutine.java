/*
 * Coroutine body for the favorites screen that shows a short "File doesn't exist." toast and
 * returns Unit. invoke creates a fresh instance tied to the given completion through create, then
 * runs invokeSuspend with Unit as the resumed value.
 */
package app.ui.fragments;

import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        f = "PDFFavoritesFragment.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$actionAddToFavorite$2$1"
)
public final class FavoritesAddFavoriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FavoritesFragment fragment;

   public FavoritesAddFavoriteCoroutine(FavoritesFragment fragment, Continuation<? super FavoritesAddFavoriteCoroutine> continuation) {
      // An arity of 2 matches the scope and continuation pair that invoke receives.
      super(2, (Continuation) continuation);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      return ((FavoritesAddFavoriteCoroutine) (Continuation) this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object p, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) (new FavoritesAddFavoriteCoroutine(this.fragment, (Continuation<? super FavoritesAddFavoriteCoroutine>)completion));
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown here, so the toast appears only when resumption
      // succeeded.
      ResultKt.throwOnFailure(result);
      // requireContext throws IllegalStateException once the fragment is detached; a duration of 0
      // is the short toast length.
      Toast.makeText(this.fragment.requireContext(), "File doesn't exist.", 0).show();
      return Unit.INSTANCE;
   }
}
