/*
 * Connects LabelAdapter's selection callback to navigation. The label string is the only data
 * passed on, under the "label" extra key, and the receiving screen has to read it with that same
 * key.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.adapters2.LabelAdapter;
import app.viewbinding.MainEditorBinding;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens PDFLabelsActivity for the chosen label, then calls setProgress(0.0f) on the binding's motionLayout.
 */
public final class LabelClickListener implements LabelAdapter.OnLabelSelectedListener {
    public final HomeActivity activity;
    public final MainEditorBinding binding;

    public LabelClickListener(HomeActivity activity, MainEditorBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onLabelSelected(String label) {
        // A null label fails this check before any logging or navigation happens.
        Intrinsics.checkNotNullParameter(label, "label");
        Log.e("TAG", "onLabelClicked: " + label);
        Context ctx = activity;
        Intent intent = new Intent(activity, PDFLabelsActivity.class);
        intent.putExtra("label", label);
        ctx.startActivity(intent);
        // Runs after startActivity, so the home screen's motion layout is back at its start state
        // when the user returns.
        binding.motionLayout.setProgress(0.0f);
    }
}
