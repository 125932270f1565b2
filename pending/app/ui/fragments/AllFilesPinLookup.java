package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

// Reloads the record by file path, then asks for its deletion.
@j9.e_2(
   c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$onItemMoreClickListener$1$5$1",
   f = "PDFAllFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AllFilesPinLookup extends j9.h_2 implements o9.p_2 {
   public final PDFAllFragment fragment;
   public final Recents recents;
   public final x9.x_2 scope;

   public AllFilesPinLookup(PDFAllFragment fragment, Recents recents, x9.x_2 scope, h9.d_2<? super AllFilesPinLookup> continuation) {
      super(continuation);
      this.fragment = fragment;
      this.recents = recents;
      this.scope = scope;
   }

   @Override
   public final h9.d_2<f9.h_2> a(Object value, h9.d_2<?> continuation) {
      return (h9.d_2<f9.h_2>) (h9.d_2) new AllFilesPinLookup(this.fragment, this.recents, this.scope, (h9.d_2) continuation);
   }

   @Override
   public final Object e(Object receiver, Object completion) {
      return ((AllFilesPinLookup)this.a(receiver, (h9.d_2) completion)).g(f9.h_2.a);
   }

   @Override
   public final Object g(Object result) {
      j0.d_2.i(result);
      // This lookup matches by file path, while the favorites screen matches by name. The delete
      // dialog gets the stored record rather than the list item.
      Recents saved = this.fragment.getRecentsDao().loadByPath(this.recents.getFilePath());
      // If no stored record has this path, no dialog opens.
      if(saved != null) {
         x9.x_2 scope = this.scope;
         PDFAllFragment fragment = this.fragment;
         j0.d_2.f(scope, null, new AllFilesOpenAction(fragment, saved, null), 3);
      }

      return f9.h_2.a;
   }
}
