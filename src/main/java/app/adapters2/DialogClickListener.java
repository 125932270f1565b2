/*
 * Dispatches one of two click behaviors chosen by actionType, with three untyped slots that are
 * cast per action. Action 0 forwards a chosen label's text to a LabelsAdapter listener. Any other
 * value reads a new label from a dialog, stores it in the activity's label list and preferences,
 * adds it to the JSON label list of each recent document, then launches coroutines that save those
 * documents and report the addition on the main thread.
 */
package app.adapters2;

import android.view.View;

import app.listeners.AddedToLabelCoroutine;
import app.listeners.RecentsInsertCoroutine;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.Labels;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;

import java.util.ArrayList;
import java.util.List;

import app.viewbinding.MainScreenBinding;

import kotlinx.coroutines.Dispatchers;

import app.pdf.util.PdfUtilsKt;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 has its own case; every other value takes the dialog
     * branch.
     */
    public final int actionType;
    /**
     * These three fields are plain Objects. Their real types depend on actionType and are checked
     * only by the casts in onClick, so a mismatch throws ClassCastException when clicked.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;

    public DialogClickListener(Object target, Object payload, Object extra, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0: {
                // LabelsAdapter label select logic
                LabelsAdapter adapter = (LabelsAdapter) target;
                Labels label = (Labels) payload;
                LabelsAdapter.LabelViewHolder holder = (LabelsAdapter.LabelViewHolder) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "$label");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                // Nothing happens when no listener is set. Otherwise only the label text is passed
                // on.
                LabelsAdapter.OnLabelSelectedListener listener = adapter.labelListener;
                if (listener != null) {
                    String labelText = label.getLabel();
                    holder.getBindingAdapterPosition();
                    listener.onLabelSelected(labelText);
                }
                break;
            }
            default: {
                // PDFLabelsActivity dialog add label logic
                MainScreenBinding dialogBinding = (MainScreenBinding) target;
                PDFLabelsActivity activityRef = (PDFLabelsActivity) payload;
                List<Recents> recentsItemList = (List<Recents>) extra;
                int NO_POSITION = PDFLabelsActivity.NO_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogBinding, "$this_run");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityRef, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recentsItemList, "$recentsItemList");

                // The input is converted to a String and trimmed, so "  Work " becomes "Work" and
                // input made only of spaces becomes empty.
                String inputLabel = kotlin.text.StringsKt.trim(String.valueOf(dialogBinding.firstInput.getText())).toString();

                // Empty input leaves the dialog open and shows an error on the field instead.
                if (!inputLabel.isEmpty()) {
                    View llDialogLabels = dialogBinding.llDialogLabels;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llDialogLabels, "llDialogLabels");
                    // The label dialog is hidden before any saving starts.
                    llDialogLabels.setVisibility(View.GONE);

                    activityRef.labelsList.add(new Labels(inputLabel));
                    // Preferences receive a new ArrayList built from labelsList rather than the
                    // list object itself.
                    activityRef.getPrefsManager().setLabels(new ArrayList<>(activityRef.labelsList));

                    // Both scopes share one Job, so cancelling that Job would stop the save
                    // coroutines and the main-thread coroutine together.
                    kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.JobKt.Job(null);
                    kotlinx.coroutines.CoroutineScope backgroundScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
                    kotlinx.coroutines.CoroutineScope uiScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain().plus(job));

                    for (Recents recentsItem : recentsItemList) {
                        // Each recent document stores its labels as a JSON string. The string is
                        // parsed, the label is added only if containsLabel finds it absent, and
                        // the result is written back. This means a document that already has
                        // "Work" is saved without a second copy.
                        List<Labels> recentLabels = PdfUtilsKt.fromJson(recentsItem.getLabelsList());
                        if (!utils.CollectionUtils.containsLabel(recentLabels, inputLabel)) {
                            recentLabels.add(new Labels(inputLabel));
                        }
                        recentsItem.setLabelsList(PdfUtilsKt.toJson(recentLabels));
                        // One insert coroutine is started per document on the IO dispatcher.
                        kotlinx.coroutines.BuildersKt.launch(backgroundScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RecentsInsertCoroutine(activityRef, recentsItem, null));
                    }
                    // Runs on the main dispatcher and is launched right after the insert
                    // coroutines without waiting for them.
                    kotlinx.coroutines.BuildersKt.launch(uiScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddedToLabelCoroutine(activityRef, inputLabel, null));
                } else {
                    dialogBinding.firstInput.setError(activityRef.getString(R.string.error_empty_label));
                    dialogBinding.firstInput.requestFocus();
                }
                break;
            }
        }
    }
}
