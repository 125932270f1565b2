/*
 * Shared click handler with one behavior for each action value. 0 brings back a
 * MainScreenBinding's more icon and hides its rename field. 1 sends a back press to
 * DrawAnnotationActivity. 2 opens the image picker for ImageToPDFActivity. Any other value loads
 * an interstitial for PdfToolsFragment with a signature action attached.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.viewbinding.MainScreenBinding;
import app.ui.fragments.PdfToolsFragment;
import app.ui.fragments.SignatureAction;
import ads.AdsManager;
import imagepicker.ui.ImagePickerLauncher;

import com.evvalio.pdfeditor.helpers.imagepicker.model.ImagePickerConfig;
import com.evvalio.pdfeditor.helpers.imagepicker.ui.picker.ImagePickerActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.ImageToPDFActivity;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * The runtime type must match action: a MainScreenBinding for 0, an activity for 1 and 2, a
     * PdfToolsFragment otherwise; a mismatch throws ClassCastException.
     */
    public final Object target;

    public ToolbarActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MainScreenBinding binding = (MainScreenBinding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                View view2 = binding.imgMore;
                Intrinsics.checkNotNullExpressionValue(view2, "imgMore");
                // 0 is View.VISIBLE and 8 is View.GONE: the reverse of MultiActionClickListener2's
                // action 0, which shows the rename field.
                view2.setVisibility(0);
                View view3 = binding.flRename;
                Intrinsics.checkNotNullExpressionValue(view3, "flRename");
                view3.setVisibility(8);
                break;
            }

            case 1: {
                DrawAnnotationActivity activity = (DrawAnnotationActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                break;
            }

            case 2: {
                ImageToPDFActivity activity = (ImageToPDFActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A new config is built on every click and passed in the intent as a single extra,
                // so the picker screen receives all of these settings together.
                ImagePickerConfig imagePickerConfig = new ImagePickerConfig("#00796B", "#009688", "#FFFFFF", "#FFFFFF", "#f0eff3", "#009688", "#2196F3", true, true, true, "DONE", "Albums", "Photos", "Example", true, 10023168);
                ImagePickerLauncher imagePicker = activity.imagePicker;
                // Throws NullPointerException if the activity has no picker yet, before any intent
                // is built.
                Objects.requireNonNull(imagePicker);
                // The picker supplies its own Context for the intent, and its launcher delivers
                // the chosen images back to the callback registered with it.
                Context it = imagePicker.contextSupplier.invoke();
                Intent intent = new Intent(it, ImagePickerActivity.class);
                intent.putExtra("ImagePickerConfig", imagePickerConfig);
                imagePicker.launcher.launch(intent);
                break;
            }

            default:
                PdfToolsFragment fragment = (PdfToolsFragment) this.target;
                PdfToolsFragment.Companion companion = PdfToolsFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // SignatureAction is handed to loadInterstitial as its callback; requireActivity
                // throws if the fragment is no longer attached.
                AdsManager.loader.loadInterstitial(fragment.requireActivity(), new SignatureAction(fragment));
                break;
        }


    }


}
