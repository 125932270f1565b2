/*
 * Click handler for the drawing screen's dialog. It hides the dialog layout, then asks the
 * activity to save highlights to the PDF, passing a DrawAnnotationSaveAction built from the same
 * activity and binding.
 */
package app.pdf.tasks;

import android.view.View;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;

import app.viewbinding.SdDialogBinding;

public final class SdDialogClickListener implements View.OnClickListener {
    public final SdDialogBinding binding;
    public final DrawAnnotationActivity activity;

    public SdDialogClickListener(SdDialogBinding binding, DrawAnnotationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        binding.llDialogSD.setVisibility(View.GONE);
        activity.saveHighlightsToPdf(
                new DrawAnnotationSaveAction(activity, binding)
        );
    }
}
