package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

// Reloads the record by file name, then starts the follow-up action for it.
@j9.e_2(
   c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$onItemMoreClickListener$1$6$1",
   f = "PDFAllFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AllFilesNameLookup extends j9.h_2 implements o9.p_2 {
   public final PDFAllFragment fragment;
   public final Recents recents;
   public final x9.x_2 scope;

   public AllFilesNameLookup(PDFAllFragment fragment, Recents recents, x9.x_2 scope, h9.d_2<? super AllFilesNameLookup> continuation) {
      super(continuation);
      this.fragment = fragment;
      this.recents = recents;
      this.scope = scope;
   }

   @Override
   public final h9.d_2<f9.h_2> a(Object value, h9.d_2<?> continuation) {
      return (h9.d_2<f9.h_2>) (h9.d_2) new AllFilesNameLookup(this.fragment, this.recents, this.scope, (h9.d_2) continuation);
   }

   @Override
   public final Object e(Object receiver, Object completion) {
      return ((AllFilesNameLookup)this.a(receiver, (h9.d_2) completion)).g(f9.h_2.a);
   }

   @Override
   public final Object g(Object result) {
      j0.d_2.i(result);
      // This lookup matches by file name, while the delete path of this screen matches by file
      // path. Records sharing a name resolve to whichever one loadByName returns.
      Recents saved = this.fragment.getRecentsDao().loadByName(this.recents.getFileName());
      // If there is no stored match, AllFilesPinToTop never runs.
      if(saved != null) {
         x9.x_2 scope = this.scope;
         PDFAllFragment fragment = this.fragment;
         j0.d_2.f(scope, null, new AllFilesPinToTop(fragment, saved, null), 3);
      }

      return f9.h_2.a;
   }
}
