package app.ui.fragments;

// Closes the bottom sheet and reloads the fragment's content.
@j9.e_2(
   c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$onItemMoreClickListener$1$2$1$2",
   f = "PDFFavoritesFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FavoritesDismissMenu extends j9.h_2 implements o9.p_2 {
   public final PDFFavoritesFragment fragment;

   public FavoritesDismissMenu(PDFFavoritesFragment fragment, h9.d_2<? super FavoritesDismissMenu> continuation) {
      super(continuation);
      this.fragment = fragment;
   }

   @Override
   public final h9.d_2<f9.h_2> a(Object value, h9.d_2<?> continuation) {
      return (h9.d_2<f9.h_2>) (h9.d_2) new FavoritesDismissMenu(this.fragment, (h9.d_2) continuation);
   }

   @Override
   public final Object e(Object receiver, Object completion) {
      return ((FavoritesDismissMenu)this.a(receiver, (h9.d_2) completion)).g(f9.h_2.a);
   }

   @Override
   public final Object g(Object result) {
      j0.d_2.i(result);
      // The sheet may not exist, so a null dialog is skipped.
      e.m dialog = this.fragment.bottomSheetDialog;
      if(dialog != null) {
         dialog.dismiss();
      }

      // This is called every time to reload the list after a sheet action, even when there was no
      // dialog to close.
      this.fragment.onPermissionGranted();
      return f9.h_2.a;
   }
}
