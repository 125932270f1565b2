/*
 * Adds one chosen label to every record in a given list, saves each record in the background, then
 * closes the labels sheet. onLabelSelected parses each record's labels JSON, adds the label when
 * no entry already has that name, and writes the JSON back into the record. For records with a
 * positive fid it then launches an UpdateRecentTask on the IO dispatcher. The dismissal is
 * launched after the loop on the main dispatcher and does not wait for the saves. Both scopes
 * share one Job, so cancelling it stops the saves and the dismissal together.
 */
package app.ui.fragments;

import android.widget.Toast;

import com.evvalio.pdfeditor.models.Labels;
import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.adapters2.LabelsAdapter;
import app.pdf.util.PdfUtilsKt;
import utils.CollectionUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class AddLabelToAllListener implements LabelsAdapter.OnLabelSelectedListener {
    public final AllFilesFragment fragment;
    public final List<Recents> recents;

    public AddLabelToAllListener(List<Recents> list, AllFilesFragment allFilesFragment) {
        this.recents = list;
        this.fragment = allFilesFragment;
    }

    @Override
    public final void onLabelSelected(String string) {
        CompletableJob job = JobKt.Job(null);
        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
        CoroutineScope coroutineScope2 = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
        for (Recents recents : this.recents) {
            List<Labels> list = PdfUtilsKt.fromJson(recents.getLabelsList());
            // Checking first keeps a repeated choice from adding a second entry with the same
            // name. For example, labels [Work] plus Work stays [Work], while plus Home becomes
            // [Work, Home].
            if (!CollectionUtils.containsLabel(list, string)) {
                list.add(new Labels(string));
            }
            // distinct-by-label copy of the list; the result is not used
            HashSet<Object> seen = new HashSet<>();
            ArrayList<Labels> distinct = new ArrayList<>();
            Iterator<Labels> iterator = list.iterator();
            while (iterator.hasNext()) {
                Labels labels = iterator.next();
                if (seen.add(labels.getLabel())) {
                    distinct.add(labels);
                }
            }
            recents.setLabelsList(PdfUtilsKt.toJson(list));
            // Records whose fid is zero or negative are not saved, though their in-memory labels
            // JSON has already been rewritten. Each such record shows its own toast, so three of
            // them give three toasts.
            if (recents.getFid() > 0) {
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateRecentTask(recents, this.fragment, null));
                continue;
            }
            Toast.makeText(this.fragment.requireActivity(), (CharSequence) "Something went wrong.", (int) 0).show();
        }
        BuildersKt.launch(coroutineScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissLabelsSheetTask(this.fragment, null));
    }
}
