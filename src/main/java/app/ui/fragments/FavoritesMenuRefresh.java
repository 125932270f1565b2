package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import app.viewbinding.BottomSheetMoreBinding;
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

// Reloads the record by file name, then refreshes the favorite and pin entries of the bottom sheet.
@DebugMetadata(
   c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$onItemMoreClickListener$1$1",
   f = "PDFFavoritesFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FavoritesMenuRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FavoritesFragment fragment;
   public final Recents recents;
   public final CoroutineScope scope;
   public final BottomSheetMoreBinding binding;

   public FavoritesMenuRefresh(FavoritesFragment fragment, Recents recents, CoroutineScope scope, BottomSheetMoreBinding binding, Continuation<? super FavoritesMenuRefresh> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = fragment;
      this.recents = recents;
      this.scope = scope;
      this.binding = binding;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // Each run gets a new instance carrying the same fragment, record, scope and binding. The
      // value argument is ignored.
      return (Continuation<Unit>) (Continuation) new FavoritesMenuRefresh(this.fragment, this.recents, this.scope, this.binding, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object receiver, Object completion) {
      return ((FavoritesMenuRefresh) (Continuation) this.create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The item passed in supplies only its file path. The stored copy is reloaded so the icons
      // show the saved favorite and pin flags, not the list item's possibly stale ones.
      Recents saved = this.fragment.getRecentsDao().loadByPath(this.recents.getFilePath());
      // When no stored record has this path, the sheet keeps its current icons and labels.
      if(saved != null) {
         CoroutineScope scope = this.scope;
         FavoritesFragment fragment = this.fragment;
         BottomSheetMoreBinding binding = this.binding;
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoritesMenuIconUpdate(fragment, saved, binding, null));
      }

      return Unit.INSTANCE;
   }
}
