package app.ui.fragments;

import app.adapters2.LabelsAdapter;

import com.evvalio.pdfeditor.models.Labels;
import com.evvalio.pdfeditor.models.recents_dao.Recents;

import app.pdf.util.PdfUtilsKt;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

import androidx.lifecycle.LifecycleOwnerKt;

import utils.CollectionUtils;

public final class LabelAddListener implements LabelsAdapter.OnLabelSelectedListener {
    public final AllFilesFragment $fragment;
    public final LabelsAdapter $labelsAdapter;
    public final Recents $recent;

    public LabelAddListener(Recents recents, AllFilesFragment pDFAllFragment, LabelsAdapter labelsAdapter) {
        this.$recent = recents;
        this.$fragment = pDFAllFragment;
        this.$labelsAdapter = labelsAdapter;
    }

    /**
     * Toggles a label. If the stored JSON text lacks the name, it appends the label, saves the
     * JSON and launches the add coroutine. Otherwise it launches the remove coroutine and leaves
     * the list unchanged here. The test compares whole label names in the parsed list.
     */
    @Override
    public void onLabelSelected(String str) {
        List<Labels> fromJson = PdfUtilsKt.fromJson(this.$recent.getLabelsList());
        if (!CollectionUtils.containsLabel(fromJson, str)) {
            fromJson.add(new Labels(str));
            this.$recent.setLabelsList(PdfUtilsKt.toJson(fromJson));
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.$fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> new AllAddLabelCoroutine(this.$labelsAdapter, str, this.$fragment, this.$recent).run(c));
        } else {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.$fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> new AllRemoveLabelCoroutine(this.$labelsAdapter, str, this.$fragment, this.$recent).run(c));
        }
    }
}
