package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;

// Remembers the selected record and opens the delete dialog of the host activity.
@j9.e_2(
   c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$onItemMoreClickListener$1$5$1$1$1",
   f = "PDFFavoritesFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FavoritesPinNavigate extends j9.h_2 implements o9.p_2 {
   public final PDFFavoritesFragment fragment;
   public final Recents recents;

   public FavoritesPinNavigate(PDFFavoritesFragment fragment, Recents recents, h9.d_2<? super FavoritesPinNavigate> continuation) {
      super(continuation);
      this.fragment = fragment;
      this.recents = recents;
   }

   @Override
   public final h9.d_2<f9.h_2> a(Object value, h9.d_2<?> continuation) {
      return (h9.d_2<f9.h_2>) (h9.d_2) new FavoritesPinNavigate(this.fragment, this.recents, (h9.d_2) continuation);
   }

   @Override
   public final Object e(Object receiver, Object completion) {
      return ((FavoritesPinNavigate)this.a(receiver, (h9.d_2) completion)).g(f9.h_2.a);
   }

   @Override
   public final Object g(Object result) {
      j0.d_2.i(result);
      PDFFavoritesFragment host = this.fragment;
      // This writes the same fragment field that FavoritesMenuIconUpdate writes. It must be set
      // before the dialog opens, because FavoritesSaveCallback reads the field on confirmation.
      Recents selected = host.recents = this.recents;
      HomeActivity homeActivity = host.homeActivity;
      // Without a home activity the record is still selected, but no dialog appears.
      if(homeActivity != null) {
         homeActivity.showDeleteDialog(selected, new FavoritesSaveCallback(host));
      }

      return f9.h_2.a;
   }
}
