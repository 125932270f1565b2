package app.ui.fragments;

import android.util.Log;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.Objects;

// Starts the pin-to-top work on one scope and hands it a second scope sharing the same job for the follow-up.
@j9.e_2(
   c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$onItemMoreClickListener$1$2$1$1$1",
   f = "PDFFavoritesFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FavoritesPinToTop extends j9.h_2 implements o9.p_2 {
   public final PDFFavoritesFragment fragment;
   public final Recents recents;

   public FavoritesPinToTop(PDFFavoritesFragment fragment, Recents recents, h9.d_2<? super FavoritesPinToTop> continuation) {
      super(continuation);
      this.fragment = fragment;
      this.recents = recents;
   }

   @Override
   public final h9.d_2<f9.h_2> a(Object value, h9.d_2<?> continuation) {
      return (h9.d_2<f9.h_2>) (h9.d_2) new FavoritesPinToTop(this.fragment, this.recents, (h9.d_2) continuation);
   }

   @Override
   public final Object e(Object receiver, Object completion) {
      return ((FavoritesPinToTop)this.a(receiver, (h9.d_2) completion)).g(f9.h_2.a);
   }

   @Override
   public final Object g(Object result) {
      j0.d_2.i(result);
      PDFFavoritesFragment host = this.fragment;
      Recents target = this.recents;
      PDFFavoritesFragment.Companion companion = PDFFavoritesFragment.companion;
      Objects.requireNonNull(host);
      // Each call makes a fresh job that both scopes share, so cancelling it stops the pin work
      // and its follow-up together.
      x9.m job = c3.a_2.b();
      x9.x_2 workerScope = d.b_2.a(x9.h0.b.plus(job));
      x9.x_2 callbackScope = d.b_2.a(aa.n_2.a.plus(job));
      // This logs the file path, or null when no record was given.
      Log.e("TAG",
              androidx.activity.e_2.a("actionPinToTop: ").append(target != null ? target.getFilePath() : null)
              .toString());
      // When called from FavoritesPinLookup the record is never null. With null, only
      // FavoritesPinToTopCoroutine runs and no pin work is done.
      if(target != null) {
         j0.d_2.f(workerScope, null, new PinToTopAction(host, target, callbackScope, null), 3);
      } else {
         j0.d_2.f(callbackScope, null, new FavoritesPinToTopCoroutine(host, null), 3);
      }

      return f9.h_2.a;
   }
}
