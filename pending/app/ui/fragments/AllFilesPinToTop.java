package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.Objects;

// Starts the work on one scope and hands it a second scope sharing the same job for the follow-up.
@j9.e_2(
   c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$onItemMoreClickListener$1$6$1$1$1",
   f = "PDFAllFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AllFilesPinToTop extends j9.h_2 implements o9.p_2 {
   public final PDFAllFragment fragment;
   public final Recents recents;

   public AllFilesPinToTop(PDFAllFragment fragment, Recents recents, h9.d_2<? super AllFilesPinToTop> continuation) {
      super(continuation);
      this.fragment = fragment;
      this.recents = recents;
   }

   @Override
   public final h9.d_2<f9.h_2> a(Object value, h9.d_2<?> continuation) {
      return (h9.d_2<f9.h_2>) (h9.d_2) new AllFilesPinToTop(this.fragment, this.recents, (h9.d_2) continuation);
   }

   @Override
   public final Object e(Object receiver, Object completion) {
      return ((AllFilesPinToTop)this.a(receiver, (h9.d_2) completion)).g(f9.h_2.a);
   }

   @Override
   public final Object g(Object result) {
      j0.d_2.i(result);
      PDFAllFragment host = this.fragment;
      Recents target = this.recents;
      PDFAllFragment.Companion companion = PDFAllFragment.companion;
      Objects.requireNonNull(host);
      // Each call makes a fresh job shared by both scopes, so the task and its follow-up are
      // cancelled as one.
      x9.m job = c3.a_2.b();
      x9.x_2 workerScope = d.b_2.a(x9.h0.b.plus(job));
      x9.x_2 callbackScope = d.b_2.a(aa.n_2.a.plus(job));
      // When called from AllFilesNameLookup the target is never null. With null, only
      // AllFilesAddFavoriteCoroutine runs on the second scope and AddFavoriteAllTask is skipped.
      if(target != null) {
         j0.d_2.f(workerScope, null, new AddFavoriteAllTask(host, target, callbackScope, null), 3);
      } else {
         j0.d_2.f(callbackScope, null, new AllFilesAddFavoriteCoroutine(host, null), 3);
      }

      return f9.h_2.a;
   }
}
