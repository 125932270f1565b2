/*
 * Shared click handler whose behavior is chosen by action. Action 0 hides the labels row of a
 * MainScreenBinding. Any other action closes a FavoritesFragment's bottom sheet and starts
 * FavoritesFileInfoJob on the main dispatcher inside the fragment's lifecycle scope, so the job is
 * cancelled when that lifecycle is destroyed.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.viewbinding.MainScreenBinding;

import app.ui.fragments.FavoritesFragment;
import app.ui.fragments.FavoritesFileInfoJob;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LabelsClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Its type depends on action: a MainScreenBinding for 0 and a FavoritesFragment for any other
     * value. A mismatch throws ClassCastException on click.
     */
    public final Object target;

    public LabelsClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0:
                MainScreenBinding binding = (MainScreenBinding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                View view2 = binding.rowThree;
                Intrinsics.checkNotNullExpressionValue(view2, "llDialogLabels");
                // 8 is View.GONE, so the labels row stops taking layout space.
                view2.setVisibility(8);
                break;
            default:
                FavoritesFragment fragment = (FavoritesFragment) target;
                FavoritesFragment.Companion companion = FavoritesFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The bottom sheet may never have been created; a null dialog is skipped and the
                // job still starts.
                AppCompatDialog dialog = fragment.bottomSheetDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }

                // Get the CoroutineScope
                LifecycleCoroutineScope coroutineScope = LifecycleOwnerKt.getLifecycleScope(fragment);
                CoroutineDispatcher coroutineContext = Dispatchers.getDefault();

                // Launch the coroutine
                BuildersKt.launch(
                        coroutineScope,
                        Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        (s, continuation) -> new FavoritesFileInfoJob(fragment).run(continuation)
                );


                break;
        }
    }

}
