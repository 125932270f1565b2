package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

// Runs once deletion is confirmed: updates the list view and deletes the selected record.
public final class AllFilesRefreshCallback extends p9.g_2 implements o9.a_2 {
   public final PDFAllFragment fragment;

   public AllFilesRefreshCallback(PDFAllFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object b() {
      this.fragment.getBinding().content.p0();
      PDFAllFragment host = this.fragment;
      Recents[] selection = new Recents[1];
      // This is read at confirmation time, so whatever selectedRecent holds then is deleted, as a
      // one-element list.
      Recents selected = host.selectedRecent;
      p4.o_2.b(selected);
      selection[0] = selected;
      host.deleteMultiple(w6.e_2.f(selection));
      return f9.h_2.a;
   }
}
