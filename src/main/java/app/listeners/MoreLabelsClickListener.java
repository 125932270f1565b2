/*
 * Click handler for the "more labels" toggle on the home screen. It flips the labels adapter
 * between collapsed and expanded, rebinds the list, and then matches the arrow's rotation and the
 * toggle's text to the new state.
 */
package app.listeners;

import android.view.View;

import app.viewbinding.ArrowLabelItemBinding;
import app.viewbinding.MainEditorBinding;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;

import app.adapters2.LabelAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class MoreLabelsClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final ArrowLabelItemBinding arrowBinding;
    public final MainEditorBinding dialogBinding;

    public MoreLabelsClickListener( HomeActivity activity,  ArrowLabelItemBinding arrowBinding,  MainEditorBinding dialogBinding) {
        this.activity = activity;
        this.arrowBinding = arrowBinding;
        this.dialogBinding = dialogBinding;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity.Companion companion = HomeActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(arrowBinding, "$this_run");
        Intrinsics.checkNotNullParameter(dialogBinding, "$this_run$1");
        LabelAdapter labelAdapter = activity.labelsAdapter;
        if (labelAdapter != null) {
            // XOR with true flips the flag; notifyDataSetChanged below then rebinds every row so
            // the adapter redraws using the new value.
            labelAdapter.expanded = (labelAdapter.expanded ^ true);
        }
        LabelAdapter labelAdapter2 = activity.labelsAdapter;
        if (labelAdapter2 != null) {
            labelAdapter2.notifyDataSetChanged();
        }
        LabelAdapter labelAdapter3 = activity.labelsAdapter;
        // A missing adapter is read as collapsed, so the UI falls back to 0 degrees and the
        // more_labels text. When expanded, the arrow turns 180 degrees and the text switches to
        // hide_labels.
        if (labelAdapter3 != null ? labelAdapter3.expanded : false) {
            arrowBinding.arrowImage.setRotation(180.0f);
            dialogBinding.labelBinding.labelText.setText(activity.getString(R.string.hide_labels));
            return;
        }
        dialogBinding.labelBinding.labelText.setText(activity.getString(R.string.more_labels));
        arrowBinding.arrowImage.setRotation(0.0f);
    }
}
