package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

// Reloads the record by file name, then asks for its deletion.
@j9.e_2(
   c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$onItemMoreClickListener$1$5$1",
   f = "PDFFavoritesFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FavoritesUnpinLookup extends j9.h_2 implements o9.p_2 {
   public final PDFFavoritesFragment fragment;
   public final Recents recents;
   public final x9.x_2 scope;

   public FavoritesUnpinLookup(PDFFavoritesFragment fragment, Recents recents, x9.x_2 scope, h9.d_2<? super FavoritesUnpinLookup> continuation) {
      super(continuation);
      this.fragment = fragment;
      this.recents = recents;
      this.scope = scope;
   }

   @Override
   public final h9.d_2<f9.h_2> a(Object value, h9.d_2<?> continuation) {
      // Each run gets a new instance carrying the same fragment, record and scope.
      return (h9.d_2<f9.h_2>) (h9.d_2) new FavoritesUnpinLookup(this.fragment, this.recents, this.scope, (h9.d_2) continuation);
   }

   @Override
   public final Object e(Object receiver, Object completion) {
      return ((FavoritesUnpinLookup)this.a(receiver, (h9.d_2) completion)).g(f9.h_2.a);
   }

   @Override
   public final Object g(Object result) {
      j0.d_2.i(result);
      // This lookup matches by file name. The delete dialog gets the stored record, and nothing
      // opens if the name has no stored match.
      Recents saved = this.fragment.getRecentsDao().loadByName(this.recents.getFileName());
      if(saved != null) {
         x9.x_2 scope = this.scope;
         PDFFavoritesFragment fragment = this.fragment;
         j0.d_2.f(scope, null, new FavoritesPinNavigate(fragment, saved, null), 3);
      }

      return f9.h_2.a;
   }
}
