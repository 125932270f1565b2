/*
 * A Function0 handed to showDeleteDialog by FavoritesPinNavigate. When invoked, it reads the
 * fragment's recents field and passes it to deleteSelected as a one-element mutable list.
 */
package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Runs once deletion is confirmed: deletes the selected record.
public final class FavoritesSaveCallback extends Lambda implements Function0 {
   /**
    * Fragment whose recents field and deleteSelected method are used.
    */
   public final FavoritesFragment fragment;

   public FavoritesSaveCallback(FavoritesFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   /**
    * Always returns Unit after deleteSelected returns.
    */
   @Override
   public final Object invoke() {
      FavoritesFragment host = this.fragment;
      Recents[] selection = new Recents[1];
      Recents selected = host.recents;
      // Throws if the field is null at call time. It holds whatever record was last stored there,
      // and FavoritesMenuIconUpdate writes the same field.
      Intrinsics.checkNotNull(selected);
      selection[0] = selected;
      // Example: with row R in the field, deleteSelected receives the mutable list [R].
      host.deleteSelected(CollectionsKt.mutableListOf(selection));
      return Unit.INSTANCE;
   }
}
