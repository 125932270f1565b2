/*
 * Click handler whose action is chosen by kind, with target cast to the type that matches. Kind 0
 * opens a labels bottom sheet on PDFLabelsActivity for the selected recents. That sheet offers a
 * create-label row handled by LabelsOrShareClickListener and a vertical label list whose picks go
 * to LabelSelectionCallback. Kind 1 dismisses EncDecPDFActivity's progress dialog and cancels its
 * thumbnail job. Any other kind sets brush mode 2 on a ColorPickerSheet.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.LabelsAdapter;
import app.ui.annotation.ColorPickerSheet;
import app.viewbinding.BottomSheetLabelsBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;

import java.util.List;

import kotlinx.coroutines.Job;

public final class LabelsSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LabelsSheetClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                PDFLabelsActivity activity = (PDFLabelsActivity) this.target;
                List<Recents> list = activity.selectedRecents;
                // With no selected recents list, the click does nothing.
                if (list != null) {
                    activity.optionsDialog = BottomSheetLabelsBinding.inflate(activity.getLayoutInflater());

                    // Both the binding and the sheet are stored on the activity, replacing
                    // whatever an earlier click stored there.
                    BottomSheetDialog sheet = activity.bottomSheet = new BottomSheetDialog(activity, R.style.BottomSheetDialogThemeColored);
                    sheet.setContentView(activity.optionsDialog.rootView);

                    Dialog dialog2 = activity.bottomSheet;
                    if (dialog2 != null) {
                        dialog2.show();
                    }
                    // Labels are read again from prefs each time the sheet opens, so the list
                    // reflects the saved labels at that moment.
                    activity.labelsList = activity.getPrefsManager().getLabels();
                    BottomSheetLabelsBinding binding = activity.optionsDialog;
                    binding.llCreateNewLabels.setOnClickListener(new LabelsOrShareClickListener(activity, list, 0));
                    LabelsAdapter labelsAdapter = new LabelsAdapter(activity);
                    RecyclerView rvLabels = binding.rvLabels;
                    LinearLayoutManager manager = new LinearLayoutManager(activity);
                    // 1 is the vertical orientation.
                    manager.setOrientation(1);
                    rvLabels.setLayoutManager(manager);
                    binding.rvLabels.setNestedScrollingEnabled(false);
                    // The listener is set before setLabels and setAdapter, so rows are bound with
                    // the callback already in place.
                    labelsAdapter.labelListener = new LabelSelectionCallback(list, activity);
                    labelsAdapter.setLabels(activity.labelsList);
                    binding.rvLabels.setAdapter(labelsAdapter);
                }
                return;
            }
            case 1: {
                EncDecPDFActivity activity2 = (EncDecPDFActivity) this.target;
                Dialog progressDialog = activity2.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Job thumbsJob = activity2.thumbsJob;
                // A null job means no thumbnail work was started; cancel with a null cause uses
                // the default cancellation exception.
                if (thumbsJob != null) {
                    thumbsJob.cancel(null);
                }
                return;
            }
            default: {
                ColorPickerSheet colorPickerSheet = (ColorPickerSheet) this.target;
                colorPickerSheet.setBrushMode(2);
                return;
            }
        }
    }

}
