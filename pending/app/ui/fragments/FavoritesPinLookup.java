package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

// Reloads the record by file name, pins it, and closes the bottom sheet.
@j9.e_2(
   c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$onItemMoreClickListener$1$2$1",
   f = "PDFFavoritesFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FavoritesPinLookup extends j9.h_2 implements o9.p_2 {
   public final PDFFavoritesFragment fragment;
   public final Recents recents;
   public final x9.x_2 scope;

   public FavoritesPinLookup(PDFFavoritesFragment fragment, Recents recents, x9.x_2 scope, h9.d_2<? super FavoritesPinLookup> continuation) {
      super(continuation);
      this.fragment = fragment;
      this.recents = recents;
      this.scope = scope;
   }

   @Override
   public final h9.d_2<f9.h_2> a(Object value, h9.d_2<?> continuation) {
      return (h9.d_2<f9.h_2>) (h9.d_2) new FavoritesPinLookup(this.fragment, this.recents, this.scope, (h9.d_2) continuation);
   }

   @Override
   public final Object e(Object receiver, Object completion) {
      return ((FavoritesPinLookup)this.a(receiver, (h9.d_2) completion)).g(f9.h_2.a);
   }

   @Override
   public final Object g(Object result) {
      j0.d_2.i(result);
      // Only the stored copy is pinned. The list item supplies just its file name.
      Recents saved = this.fragment.getRecentsDao().loadByName(this.recents.getFileName());
      if(saved != null) {
         x9.x_2 scope = this.scope;
         PDFFavoritesFragment fragment = this.fragment;
         j0.d_2.f(scope, null, new FavoritesPinToTop(fragment, saved, null), 3);
      }

      // This runs whether or not the record was found, so the sheet closes and the list reloads
      // even when the name has no stored match.
      j0.d_2.f(this.scope, null, new FavoritesDismissMenu(this.fragment, null), 3);
      return f9.h_2.a;
   }
}
