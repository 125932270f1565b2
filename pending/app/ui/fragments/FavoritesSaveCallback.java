package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

// Runs once deletion is confirmed: deletes the selected record.
public final class FavoritesSaveCallback extends p9.g_2 implements o9.a_2 {
   public final PDFFavoritesFragment fragment;

   public FavoritesSaveCallback(PDFFavoritesFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object b() {
      PDFFavoritesFragment host = this.fragment;
      Recents[] selection = new Recents[1];
      // This is read when the user confirms. If a sheet update replaced host.recents in the
      // meantime, that newer record is the one deleted.
      Recents selected = host.recents;
      p4.o_2.b(selected);
      selection[0] = selected;
      host.deleteSelected(w6.e_2.f(selection));
      return f9.h_2.a;
   }
}
