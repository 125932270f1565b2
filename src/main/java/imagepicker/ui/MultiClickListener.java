/*
 * Serves as one click handler for several unrelated screens, with kind choosing both the action
 * and the type owner is cast to. Kind 0 forwards to the picker's onDoneClick, and kinds 1 and 2
 * hide one view. Kind 3 dismisses a dialog, cancels a job, empties the path list and hides the
 * save button. Any other kind dismisses the pin sheet and, when a recent is selected, opens a new
 * labels bottom sheet for it. A wrong owner type throws ClassCastException at the cast.
 */
package imagepicker.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.FilePathAdapter;
import app.adapters2.LabelsAdapter;
import app.listeners.DialogClickListener4;
import app.ui.fragments.AllFilesFragment;
import app.ui.fragments.LabelAddListener;
import app.viewbinding.ActivityAddSignatureBinding;
import app.viewbinding.BottomSheetLabelsBinding;
import app.viewbinding.MainEditorBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.helpers.imagepicker.ui.picker.ImagePickerActivity;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;

/**
 * Gemeinsamer Klick-Listener; {@code kind} wählt die Aktion.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    /**
     * The owner's type must match kind: 0 is ImagePickerActivity, 1 MainEditorBinding, 2
     * ActivityAddSignatureBinding, 3 PDFSplitActivity, and any other value AllFilesFragment.
     */
    public MultiClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:
                final ImagePickerActivity activity = (ImagePickerActivity) owner;
                activity.onDoneClick();
                return;
            case 1:
                final MainEditorBinding dialogBinding = (MainEditorBinding) owner;
                View llDialogDelete = dialogBinding.llDialogDelete;
                // 8 is View.GONE, so the view is removed from layout, not just made invisible.
                llDialogDelete.setVisibility(8);
                return;
            case 2:
                final ActivityAddSignatureBinding signatureBinding = (ActivityAddSignatureBinding) owner;
                View llDialogSD = signatureBinding.llDialogSD;
                // Same as kind 1, applied to llDialogSD.
                llDialogSD.setVisibility(8);
                return;
            case 3:
                final PDFSplitActivity activity3 = (PDFSplitActivity) owner;
                final androidx.appcompat.app.AppCompatDialog prefixDialog = activity3.prefixDialog;
                // Every field in this branch is null-checked on its own, so any of them may be
                // unset and the remaining steps still run.
                if(prefixDialog != null){
                    prefixDialog.dismiss();
                }

                final Job savePdfJob = activity3.savePdfJob;
                if(savePdfJob != null){
                    // cancel(null) cancels the coroutine job with the default cancellation cause.
                    savePdfJob.cancel(null);
                }
                List<String> list = activity3.pdfPaths;
                if(list != null){
                    // The list is cleared in place, so any other holder of the same list sees it
                    // empty too.
                    list.clear();
                }
                final FilePathAdapter adapter = activity3.pathAdapter;
                if(adapter != null){
                    final List<String> paths = activity3.pdfPaths;
                    // The adapter is pointed at the same, now empty, pdfPaths list; only when
                    // pdfPaths is null does it get a new empty list.
                    adapter.paths = paths == null ? new ArrayList<>() : paths;
                }
                FilePathAdapter adapter2 = activity3.pathAdapter;
                if(adapter2 != null){
                    // The redraw uses the adapter's now empty paths.
                    adapter2.notifyDataSetChanged();
                }
                final View button = activity3.getBinding().btnSave;
                // With no paths left, the save button is removed from layout.
                button.setVisibility(8);
                return;
            default:
                final AllFilesFragment fragment = (AllFilesFragment) owner;
                final androidx.appcompat.app.AppCompatDialog pinBottomSheet = fragment.pinBottomSheet;
                // The pin sheet is dismissed whether or not a recent is selected; with no
                // selectedRecent, nothing else happens.
                if(pinBottomSheet != null){
                    pinBottomSheet.dismiss();
                }
                final Recents selectedRecent = fragment.selectedRecent;
                if(selectedRecent != null){
                    // Each click builds a new binding and dialog and stores them in the fragment,
                    // replacing any earlier labelsBottomSheet without dismissing it here.
                    fragment.labelsBinding = BottomSheetLabelsBinding.inflate(fragment.getLayoutInflater());
                    final Context requireHostContext = fragment.requireContext();
                    final BottomSheetDialog newBottomSheet = new BottomSheetDialog(
                            requireHostContext,
                            R.style.BottomSheetDialogThemeColored);
                    fragment.labelsBottomSheet = newBottomSheet;
                    newBottomSheet.setContentView(fragment.getLabelsBinding().rootView);
                    final Dialog labelsBottomSheet = fragment.labelsBottomSheet;
                    if(labelsBottomSheet != null){
                        labelsBottomSheet.show();
                    }
                    // Labels are reread from prefs on every opening and later handed to the
                    // adapter.
                    fragment.labelsList = fragment.getPrefs().getLabels();
                    final BottomSheetLabelsBinding labelsBinding = fragment.getLabelsBinding();
                    labelsBinding.llCreateNewLabels.setOnClickListener(new DialogClickListener4(
                            fragment,
                            selectedRecent,
                            2));
                    final Context context = fragment.requireContext();
                    final LabelsAdapter labelsAdapter = new LabelsAdapter(context, selectedRecent);
                    final RecyclerView rvLabels = labelsBinding.rvLabels;
                    fragment.requireContext();
                    // 1 is LinearLayoutManager.VERTICAL and false means not reversed, so labels
                    // stack top to bottom; setOrientation sets the same orientation again.
                    final LinearLayoutManager manager = new LinearLayoutManager(fragment.requireContext(), 1, false);
                    manager.setOrientation(1);
                    rvLabels.setLayoutManager(manager);
                    labelsBinding.rvLabels.setNestedScrollingEnabled(false);
                    final RecyclerView recyclerView = labelsBinding.rvLabels;
                    // The listener is attached before the labels and the adapter are set, so it is
                    // in place when the list is first bound.
                    labelsAdapter.labelListener = new LabelAddListener(
                            selectedRecent,
                            fragment,
                            labelsAdapter);
                    labelsAdapter.setLabels(fragment.labelsList);
                    recyclerView.setAdapter(labelsAdapter);
                }
                return;
        }
    }

}
