/*
 * Click listener for a file's menu action that serves two screens, picked by source. For the
 * all-files screen it closes the pin sheet and starts a pin lookup on the IO dispatcher, handing
 * it a main-thread scope for later UI work. For the recents screen it closes the bottom sheet and
 * opens the labels sheet in the fragment's lifecycle scope.
 */
package app.ui.fragments;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class RecentsMenuClickListener implements View.OnClickListener {
    // 0: the fragment is a PDFAllFragment, otherwise a PDFRecentsFragment
    public final int source;
    public final BaseBindingFragment fragment;
    public final Recents pdfItem;

    public RecentsMenuClickListener(BaseBindingFragment fragment, Recents pdfItem, int source) {
        this.source = source;
        this.fragment = fragment;
        this.pdfItem = pdfItem;
    }

    @Override
    public void onClick(View v) {
        switch (source) {
            case 0: {
                // If source is 0 but the fragment is not an AllFilesFragment, this cast throws
                // ClassCastException.
                AllFilesFragment self = (AllFilesFragment) fragment;
                Recents item = pdfItem;

                // Dismiss dialog
                if (self.pinBottomSheet != null) {
                    self.pinBottomSheet.dismiss();
                }

                // Both scopes share this one supervisor, so cancelling it stops both, and a
                // failing child does not cancel its siblings.
                Job supervisor = SupervisorKt.SupervisorJob(null);

                CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(
                        Dispatchers.getMain().plus(supervisor)
                );
                CoroutineScope ioScope = CoroutineScopeKt.CoroutineScope(
                        Dispatchers.getIO().plus(supervisor)
                );

                // The lookup gets mainScope so it can return to the main thread for UI updates
                // after its IO work.
                BuildersKt.launch(
                        ioScope,
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new AllFilesPinLookup(self, item, mainScope, null)
                );
                return;
            }
            default: {
                // Every source value other than 0 ends up here, so the fragment must then be a
                // PDFRecentsFragment.
                PDFRecentsFragment self = (PDFRecentsFragment) fragment;
                Recents item = pdfItem;

                // Dismiss dialog
                if (self.bottomSheetDialog != null) {
                    self.bottomSheetDialog.dismiss();
                }

                // Work launched in the lifecycle scope is cancelled when the fragment's lifecycle
                // is destroyed.
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(self);
                // The block ignores the scope and passes only the continuation, so onLabelsSheet
                // runs as a suspend call on the main dispatcher.
                BuildersKt.launch(
                        lifecycleScope,
                        Dispatchers.getMain(),
                        CoroutineStart.DEFAULT,
                        (s, c) -> new RecentMoreLabelsSheet(self, item).onLabelsSheet(c)
                );
                return;
            }
        }
    }
}
