package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;

// Remembers the selected record and opens the delete dialog of the host activity.
@j9.e_2(
   c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$onItemMoreClickListener$1$5$1$1$1",
   f = "PDFAllFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AllFilesOpenAction extends j9.h_2 implements o9.p_2 {
   public final PDFAllFragment fragment;
   public final Recents recents;

   public AllFilesOpenAction(PDFAllFragment fragment, Recents recents, h9.d_2<? super AllFilesOpenAction> continuation) {
      super(continuation);
      this.fragment = fragment;
      this.recents = recents;
   }

   @Override
   public final h9.d_2<f9.h_2> a(Object value, h9.d_2<?> continuation) {
      return (h9.d_2<f9.h_2>) (h9.d_2) new AllFilesOpenAction(this.fragment, this.recents, (h9.d_2) continuation);
   }

   @Override
   public final Object e(Object receiver, Object completion) {
      return ((AllFilesOpenAction)this.a(receiver, (h9.d_2) completion)).g(f9.h_2.a);
   }

   @Override
   public final Object g(Object result) {
      j0.d_2.i(result);
      PDFAllFragment host = this.fragment;
      // The selection is stored before the dialog opens. AllFilesRefreshCallback reads
      // selectedRecent when the user confirms and does not use this local value.
      Recents selected = host.selectedRecent = this.recents;
      HomeActivity activity = host.activity;
      // Without an activity the selection is still stored, but no dialog appears and nothing is
      // deleted.
      if(activity != null) {
         activity.showDeleteDialog(selected, new AllFilesRefreshCallback(host));
      }

      return f9.h_2.a;
   }
}
