package app.listeners;

import android.view.View;

import app.viewbinding.MainScreenBinding;

import app.ui.fragments.PdfFavoritesFragment;
import app.ui.fragments.FavoritesFileInfoJob;

public final class LabelsClickListener implements View.OnClickListener {
    public final int action;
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
                p4.Intrinsics.checkNotNullParameter(binding, "$this_run");
                View view2 = binding.rowThree;
                p4.Intrinsics.checkNotNullExpressionValue(view2, "llDialogLabels");
                view2.setVisibility(8);
                break;
            default:
                PdfFavoritesFragment fragment = (PdfFavoritesFragment) target;
                PdfFavoritesFragment.Companion companion = PdfFavoritesFragment.companion;
                p4.Intrinsics.checkNotNullParameter(fragment, "this$0");
                e.m dialog = fragment.bottomSheetDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }

                // Get the CoroutineScope
                androidx.lifecycle.k_2 coroutineScope = o.b_2.f(fragment);
                ba.c_2 coroutineContext = x9.h0.a;

                // Launch the coroutine
                j0.d_2.f(
                        coroutineScope,
                        aa.n_2.a,
                        new FavoritesFileInfoJob(fragment, null),
                        2
                );


                break;
        }
    }

}
