package app.ui.fragments;

import app.adapters2.LabelsAdapter;

import com.evvalio.pdfeditor.models.Labels;
import com.evvalio.pdfeditor.models.recents_dao.Recents;

import app.pdf.util.PdfUtilsKt;

import coroutine.context.DispatcherHolder;

import helpers.KotlinHelpers;

import java.util.List;

import scopes.CollectionUtils;

import text.StringUtils;

public final class LabelAddListener implements LabelsAdapter.OnLabelSelectedListener {
    public final PDFAllFragment $fragment;
    public final LabelsAdapter $labelsAdapter;
    public final Recents $recent;

    public LabelAddListener(Recents recents, PDFAllFragment pDFAllFragment, LabelsAdapter labelsAdapter) {
        this.$recent = recents;
        this.$fragment = pDFAllFragment;
        this.$labelsAdapter = labelsAdapter;
    }

    /**
     * Toggles a label. If the stored JSON text lacks the name, it appends the label, saves the
     * JSON and launches the add coroutine. Otherwise it launches the remove coroutine and leaves
     * the list unchanged here. The test runs on the raw JSON text, not on the parsed list.
     */
    @Override
    public void onLabelSelected(String str) {
        List<Labels> fromJson = PdfUtilsKt.fromJson(this.$recent.getLabelsList());
        if (!StringUtils.contains(this.$recent.getLabelsList(), str, false)) {
            fromJson.add(new Labels(str));
            this.$recent.setLabelsList(PdfUtilsKt.toJson(fromJson));
            KotlinHelpers.launch(CollectionUtils.lifecycleScope(this.$fragment), DispatcherHolder.main, new AllAddLabelCoroutine(this.$labelsAdapter, str, this.$fragment, this.$recent, null), 2);
        } else {
            KotlinHelpers.launch(CollectionUtils.lifecycleScope(this.$fragment), DispatcherHolder.main, new AllRemoveLabelCoroutine(this.$labelsAdapter, str, this.$fragment, this.$recent, null), 2);
        }
    }
}
