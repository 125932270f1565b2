/*
 * Handles three clicks selected by mode. Mode 0 deletes the label named by the activity's
 * searchLabel. It strips matching labels from every recent file whose stored label string contains
 * that name, and saves each changed record on an IO coroutine. It then removes the label from the
 * activity's list and preferences and broadcasts "empty.label.data". Mode 1 dismisses an alert
 * dialog held in a reference and closes the drawing screen. Any other mode starts a favorites
 * lookup for one file on a new IO scope, and hands it a main-thread scope that shares the same
 * job.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.pdf.util.PdfAppUtils;
import app.pdf.util.PdfUtilsKt;
import app.ui.fragments.FavoritesPinLookup;
import app.ui.fragments.FavoritesFragment;
import app.viewbinding.MainScreenBinding;
import com.evvalio.pdfeditor.models.Labels;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class DeleteLabelClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    /**
     * A second object whose type also depends on mode: the activity in modes 0 and 1, the file
     * record otherwise.
     */
    public final Object extra;

    public DeleteLabelClickListener(Object owner, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                final MainScreenBinding binding = (MainScreenBinding) owner;
                final PDFLabelsActivity activity = (PDFLabelsActivity) extra;
                int noPosition = PDFLabelsActivity.NO_POSITION;
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View llDialogDeleteLabel = binding.llDialogDeleteLabel;
                Intrinsics.checkNotNullExpressionValue(llDialogDeleteLabel, "llDialogDeleteLabel");
                // The confirmation panel is hidden first, so it is gone whether or not the steps
                // below find the label.
                llDialogDeleteLabel.setVisibility(8);
                String search = activity.searchLabel;
                Iterator<Recents> recentsIterator = activity.allRecents.iterator();
                while (recentsIterator.hasNext()) {
                    Recents recents = recentsIterator.next();
                    String labelsStr = recents.getLabelsList();
                    String search2 = search;
                    // This is a case-sensitive substring test on the raw string. With search
                    // "work", a record labelled "homework" passes. The predicate below, not this
                    // test, decides what is actually removed.
                    boolean condition = StringsKt.contains(labelsStr, search2, false);
                    if (condition) {
                        List<Labels> labelsList = PdfUtilsKt.toLabelsList(recents.getLabelsList());
                        // If parsing yields no labels, the record is left unchanged and not saved.
                        if (!labelsList.isEmpty()) {
                            HashSet<String> hashSet = new HashSet();
                            List<Labels> labelsList1 = new ArrayList();
                            List<Labels> labelsList2 = labelsList;

                            Iterator<Labels> labelIterator = labelsList2.iterator();
                            while (labelIterator.hasNext()) {
                                Labels label = labelIterator.next();
                                if (hashSet.add(label.getLabel())) labelsList1.add(label);
                            }

                            LabelMatchPredicate labelMatchPredicate = new LabelMatchPredicate(search);
                            // removeAll edits labelsList in place, using the predicate built from
                            // the search label.
                            CollectionsKt.removeAll(labelsList, labelMatchPredicate);
                            // A list that ends up empty is stored as an empty string rather than
                            // serialized.
                            String newLabelStr = labelsList.isEmpty() ? "" : PdfUtilsKt.toLabelsString(labelsList);
                            recents.setLabelsList(newLabelStr);
                            // Each changed record gets one coroutine on the activity's lifecycle
                            // scope with the IO dispatcher. They are not awaited, so the steps
                            // below run before the saves complete.
                            BuildersKt.launch(
                                    LifecycleOwnerKt.getLifecycleScope(activity),
                                    Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteLabelContinuation(activity, recents, null));
                        }
                    }
                }

                // Finds the first label whose name equals search exactly. labelObj is reset to
                // null after each miss, so it stays null when nothing matches.
                Object labelObj = null;
                Iterator<Labels> labelsIterator = activity.labelsList.iterator();
                while (labelsIterator.hasNext()) {
                    labelObj = labelsIterator.next();
                    Labels l = (Labels) labelObj;
                    if (Intrinsics.areEqual(l.getLabel(), search)) {
                        break;
                    }
                    labelObj = null;
                }

                Labels labelToRemove = (Labels) labelObj;
                if (labelToRemove != null) {
                    activity.labelsList.remove(labelToRemove);
                    // An emptied list is swapped for a fresh ArrayList before it is saved.
                    if (activity.labelsList.isEmpty()) {
                        activity.labelsList = new ArrayList();
                    }

                    // Preferences are written and the screen closed only when a matching label
                    // entry was found. The records edited above are saved either way.
                    activity.getPrefsManager().setLabels(activity.labelsList);
                    activity.finish();
                } else {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, "Label not deleted.", 0).show();
                }

                // The broadcast is sent on both paths. finish above only schedules the activity's
                // close, so this still runs.
                LocalBroadcastManager manager = LocalBroadcastManager.getInstance(activity);
                Intrinsics.checkNotNullExpressionValue(manager, "getInstance(this@PDFLabelsActivity)");
                String action = "empty.label.data";
                Intent intent = new Intent(action);
                manager.sendBroadcast(intent);

                break;
            }
            case 1: {
                // The ObjectRef holder is read at click time, so a dialog assigned after this
                // listener was built is the one dismissed. A null element skips the dismiss.
                final Ref.ObjectRef alertDialogEncrypted = (Ref.ObjectRef) owner;
                final DrawAnnotationActivity activity = (DrawAnnotationActivity) extra;
                String tag = DrawAnnotationActivity.TAG;
                Intrinsics.checkNotNullParameter(alertDialogEncrypted, "$alertDialogEncrypted");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                PdfAppUtils.hideKeyboard(view);
                AlertDialog dialog = (AlertDialog) alertDialogEncrypted.element;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The activity finishes whether or not a dialog was present.
                activity.finish();
                break;
            }
            default: {
                final FavoritesFragment fragment = (FavoritesFragment) owner;
                Recents recents = (Recents) extra;
                FavoritesFragment.Companion companion = FavoritesFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(recents, "$pdfItem");
                // Both scopes share one job
                CoroutineContext job = JobKt.Job(null);
                CoroutineScope ioScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
                CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
                // mainScope is not used here. It is passed to the lookup together with the
                // fragment and the file.
                BuildersKt.launch(ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoritesPinLookup(fragment, recents, mainScope, null));
            }
        }
    }
}
