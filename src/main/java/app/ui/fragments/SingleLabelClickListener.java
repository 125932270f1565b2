/*
 * onLabelSelected parses the record's labels JSON and branches on whether that name is present. On
 * add, it appends the label, writes the JSON back into the record at once, and runs AddToLabelJob
 * on the fragment's lifecycle scope with the main dispatcher. On remove, it leaves the record
 * untouched here and runs RemoveFromLabelJob. Both jobs receive the adapter, the label name, the
 * fragment and the same record object. Because they use the lifecycle scope, they are cancelled
 * when that lifecycle ends.
 */
package app.ui.fragments;

import android.util.Log;

import com.evvalio.pdfeditor.models.Labels;
import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.List;

import app.adapters2.LabelsAdapter;
import app.pdf.util.PdfUtilsKt;
import utils.CollectionUtils;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Adds or removes one label on a single record. The choice depends on whether a label with exactly that
 * name is already in the record's parsed labels list.
 */
public final class SingleLabelClickListener implements LabelsAdapter.OnLabelSelectedListener {
    public final LabelsAdapter dialog;
    public final Recents recent;
    public final PDFRecentsFragment fragment;

    public SingleLabelClickListener(Recents recents, PDFRecentsFragment pDFRecentsFragment, LabelsAdapter labelsAdapter) {
        this.recent = recents;
        this.fragment = pDFRecentsFragment;
        this.dialog = labelsAdapter;
    }

    @Override
    public final void onLabelSelected(String string) {
        Log.e((String)"TAG", (String)("onLabelClicked: " + string));
        List<Labels> list = PdfUtilsKt.fromJson(this.recent.getLabelsList());
        // For example, with labels [Work, Home], choosing Work takes the remove branch, while
        // choosing Draft gives [Work, Home, Draft] before the job starts.
        if (!CollectionUtils.containsLabel(list, string)) {
            list.add(new Labels(string));
            this.recent.setLabelsList(PdfUtilsKt.toJson(list));
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((PDFRecentsFragment)this.fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> new AddToLabelJob(this.dialog, string, this.fragment, this.recent).run(c));
        } else {
            Labels labels = new Labels(string);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((PDFRecentsFragment)this.fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> new RemoveFromLabelJob(this.dialog, string, this.fragment, this.recent).run(c));
        }
    }
}
