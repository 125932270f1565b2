package app.ui.fragments;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.recents_dao.Recents;

import app.viewbinding.BottomSheetMoreBinding;

// Shows the favorite and pin icons and labels that match the current state of the record.
@j9.e_2(
   c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$onItemMoreClickListener$1$1$1$1",
   f = "PDFFavoritesFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FavoritesMenuIconUpdate extends j9.h_2 implements o9.p_2 {
   public final PDFFavoritesFragment fragment;
   public final Recents recents;
   public final BottomSheetMoreBinding binding;

   public FavoritesMenuIconUpdate(PDFFavoritesFragment fragment, Recents recents, BottomSheetMoreBinding binding, h9.d_2<? super FavoritesMenuIconUpdate> continuation) {
      super(continuation);
      this.fragment = fragment;
      this.recents = recents;
      this.binding = binding;
   }

   @Override
   public final h9.d_2<f9.h_2> a(Object value, h9.d_2<?> continuation) {
      return (h9.d_2<f9.h_2>) (h9.d_2) new FavoritesMenuIconUpdate(this.fragment, this.recents, this.binding, (h9.d_2) continuation);
   }

   @Override
   public final Object e(Object receiver, Object completion) {
      return ((FavoritesMenuIconUpdate)this.a(receiver, (h9.d_2) completion)).g(f9.h_2.a);
   }

   @Override
   public final Object g(Object result) {
      j0.d_2.i(result);
      TextView favoriteLabel;
      Fragment favoriteHost;
      int favoriteText;
      // The record is assigned before the check so the fragment's current record is the one being
      // shown. Later sheet actions and FavoritesSaveCallback then act on this reloaded copy.
      if((this.fragment.recents = this.recents).isFavorite()) {
         AppCompatImageView icon = this.binding.imgFavorite;
         Context context = this.fragment.p0();
         Object lock = c0.a_2.a;
         // Each branch sets the icon and the text together, so the pair always matches the flag. A
         // favorite shows the remove option and anything else shows the add option.
         icon.setImageDrawable(c0.a_2.c_2.b(context, R.drawable.ic_unfavorite));
         favoriteLabel = this.binding.txtFavorite;
         favoriteHost = this.fragment;
         favoriteText = R.string.remove_from_favorites;
      } else {
         AppCompatImageView icon = this.binding.imgFavorite;
         Context context = this.fragment.p0();
         Object lock = c0.a_2.a;
         icon.setImageDrawable(c0.a_2.c_2.b(context, R.drawable.ic_favorite));
         favoriteLabel = this.binding.txtFavorite;
         favoriteHost = this.fragment;
         favoriteText = R.string.add_to_favorites;
      }

      favoriteLabel.setText(favoriteHost.E(favoriteText));
      TextView pinLabel;
      Fragment pinHost;
      int pinText;
      // The pin state is checked apart from the favorite state. Both rows are always rewritten, so
      // a reused sheet never keeps an old icon or label.
      if(this.recents.isPinned()) {
         this.binding.imgPin.setImageDrawable(c0.a_2.c_2.b(this.fragment.p0(), R.drawable.ic_unpin));
         pinLabel = this.binding.txtPin;
         pinHost = this.fragment;
         pinText = R.string.unpin;
      } else {
         this.binding.imgPin.setImageDrawable(c0.a_2.c_2.b(this.fragment.p0(), R.drawable.ic_pin));
         pinLabel = this.binding.txtPin;
         pinHost = this.fragment;
         pinText = R.string.pin;
      }

      pinLabel.setText(pinHost.E(pinText));
      return f9.h_2.a;
   }
}
