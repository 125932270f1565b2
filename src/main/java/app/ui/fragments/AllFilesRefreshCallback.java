/*
 * A Function0 passed to HomeActivity.showDeleteDialog by AllFilesOpenAction. When invoked, it
 * stops the list's scrolling, then passes the fragment's selectedRecent to deleteMultiple as a
 * one-element mutable list.
 */
package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Runs once deletion is confirmed: updates the list view and deletes the selected record.
public final class AllFilesRefreshCallback extends Lambda implements Function0 {
   /**
    * Fragment whose list, selection and delete method are used.
    */
   public final AllFilesFragment fragment;

   public AllFilesRefreshCallback(AllFilesFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   /**
    * Always returns Unit.
    */
   @Override
   public final Object invoke() {
      // Scrolling is stopped before the list contents change underneath it.
      this.fragment.getBinding().rvAllPdf.stopScroll();
      AllFilesFragment host = this.fragment;
      Recents[] selection = new Recents[1];
      Recents selected = host.selectedRecent;
      // Throws if selectedRecent is null at call time. AllFilesOpenAction sets it before showing
      // the dialog.
      Intrinsics.checkNotNull(selected);
      selection[0] = selected;
      // Example: with a single selected row R, deleteMultiple receives the mutable list [R].
      host.deleteMultiple(CollectionsKt.mutableListOf(selection));
      return Unit.INSTANCE;
   }
}
