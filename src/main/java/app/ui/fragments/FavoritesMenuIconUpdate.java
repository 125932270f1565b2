/*
 * Sets the bottom sheet's favorite and pin rows from the flags of the passed record. Each row gets
 * one of two drawables and one of two string resources. The record is also stored in the
 * fragment's recents field before its flags are read. The two choices are independent, so all four
 * favorite and pin combinations can be shown.
 */
package app.ui.fragments;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.recents_dao.Recents;

import app.viewbinding.BottomSheetMoreBinding;
import androidx.core.content.ContextCompat;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Shows the favorite and pin icons and labels that match the current state of the record.
@DebugMetadata(
   c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$onItemMoreClickListener$1$1$1$1",
   f = "PDFFavoritesFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FavoritesMenuIconUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
   // Fragment used for the context and strings, and as the holder of the recents field.
   public final FavoritesFragment fragment;
   // Stored row reloaded by FavoritesMenuRefresh.
   public final Recents recents;
   // Views of the open bottom sheet. All icons and labels written here belong to it.
   public final BottomSheetMoreBinding binding;

   public FavoritesMenuIconUpdate(FavoritesFragment fragment, Recents recents, BottomSheetMoreBinding binding, Continuation<? super FavoritesMenuIconUpdate> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = fragment;
      this.recents = recents;
      this.binding = binding;
   }

   // Copies the fragment, record and binding into a new instance for the continuation.
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new FavoritesMenuIconUpdate(this.fragment, this.recents, this.binding, (Continuation) continuation);
   }

   // Creates a fresh instance and runs its body with Unit.
   @Override
   public final Object invoke(Object receiver, Object completion) {
      return ((FavoritesMenuIconUpdate) (Continuation) this.create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Touches views, so under Android rules it must run on the main thread.
   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      TextView favoriteLabel;
      Fragment favoriteHost;
      int favoriteText;
      // The record is assigned to fragment.recents first, so the fragment holds this stored copy
      // before any view changes. A favorite record gets the unfavorite icon with
      // remove_from_favorites, and any other record gets the favorite icon with add_to_favorites.
      if((this.fragment.recents = this.recents).isFavorite()) {
         AppCompatImageView icon = this.binding.imgFavorite;
         // requireContext throws IllegalStateException if the fragment is detached. The coroutine
         // then fails after the field assignment but before any icon is set.
         Context context = this.fragment.requireContext();
         icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unfavorite));
         favoriteLabel = this.binding.txtFavorite;
         favoriteHost = this.fragment;
         favoriteText = R.string.remove_from_favorites;
      } else {
         AppCompatImageView icon = this.binding.imgFavorite;
         Context context = this.fragment.requireContext();
         icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_favorite));
         favoriteLabel = this.binding.txtFavorite;
         favoriteHost = this.fragment;
         favoriteText = R.string.add_to_favorites;
      }

      // Each branch only picks the label view, host and string id. The text is set once here.
      favoriteLabel.setText(favoriteHost.getString(favoriteText));
      TextView pinLabel;
      Fragment pinHost;
      int pinText;
      // The pinned flag is read from the same record, independently of the favorite branch. For
      // example, a favorite, unpinned record shows ic_unfavorite with remove_from_favorites, and
      // ic_pin with pin.
      if(this.recents.isPinned()) {
         this.binding.imgPin.setImageDrawable(ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.ic_unpin));
         pinLabel = this.binding.txtPin;
         pinHost = this.fragment;
         pinText = R.string.unpin;
      } else {
         this.binding.imgPin.setImageDrawable(ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.ic_pin));
         pinLabel = this.binding.txtPin;
         pinHost = this.fragment;
         pinText = R.string.pin;
      }

      // The pin label text is set once, after either branch.
      pinLabel.setText(pinHost.getString(pinText));
      return Unit.INSTANCE;
   }
}
