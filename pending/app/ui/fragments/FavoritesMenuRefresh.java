package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import app.viewbinding.BottomSheetMoreBinding;

// Reloads the record by file name, then refreshes the favorite and pin entries of the bottom sheet.
@j9.e_2(
   c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$onItemMoreClickListener$1$1",
   f = "PDFFavoritesFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FavoritesMenuRefresh extends j9.h_2 implements o9.p_2 {
   public final PDFFavoritesFragment fragment;
   public final Recents recents;
   public final x9.x_2 scope;
   public final BottomSheetMoreBinding binding;

   public FavoritesMenuRefresh(PDFFavoritesFragment fragment, Recents recents, x9.x_2 scope, BottomSheetMoreBinding binding, h9.d_2<? super FavoritesMenuRefresh> continuation) {
      super(continuation);
      this.fragment = fragment;
      this.recents = recents;
      this.scope = scope;
      this.binding = binding;
   }

   @Override
   public final h9.d_2<f9.h_2> a(Object value, h9.d_2<?> continuation) {
      // Each run gets a new instance carrying the same fragment, record, scope and binding. The
      // value argument is ignored.
      return (h9.d_2<f9.h_2>) (h9.d_2) new FavoritesMenuRefresh(this.fragment, this.recents, this.scope, this.binding, (h9.d_2) continuation);
   }

   @Override
   public final Object e(Object receiver, Object completion) {
      return ((FavoritesMenuRefresh)this.a(receiver, (h9.d_2) completion)).g(f9.h_2.a);
   }

   @Override
   public final Object g(Object result) {
      j0.d_2.i(result);
      // The item passed in supplies only its file name. The stored copy is reloaded so the icons
      // show the saved favorite and pin flags, not the list item's possibly stale ones.
      Recents saved = this.fragment.getRecentsDao().loadByName(this.recents.getFileName());
      // When no stored record has this name, the sheet keeps its current icons and labels.
      if(saved != null) {
         x9.x_2 scope = this.scope;
         PDFFavoritesFragment fragment = this.fragment;
         BottomSheetMoreBinding binding = this.binding;
         j0.d_2.f(scope, null, new FavoritesMenuIconUpdate(fragment, saved, binding, null), 3);
      }

      return f9.h_2.a;
   }
}
