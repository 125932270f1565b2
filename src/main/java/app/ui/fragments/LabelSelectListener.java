/*
 * Toggles one label on a recent file from the favourites screen. Labels are stored as JSON on the
 * Recents record. Adding a name rewrites that JSON and launches FavoritesAddLabelCoroutine; a name
 * already present launches FavoritesRemoveLabelCoroutine and leaves the JSON untouched here. In
 * both cases the fragment's previous job in scope is cancelled first and the new job is stored
 * there, so each toggle cancels the job left by the one before.
 */
package app.ui.fragments;

import app.adapters2.LabelsAdapter;

import kotlinx.coroutines.Job;

import com.evvalio.pdfeditor.models.Labels;
import com.evvalio.pdfeditor.models.recents_dao.Recents;

import app.pdf.util.PdfUtilsKt;
import utils.CollectionUtils;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.text.StringsKt;

public final class LabelSelectListener implements LabelsAdapter.OnLabelSelectedListener {
    public final FavoritesFragment $fragment;
    public final LabelsAdapter $labelsAdapter;
    public final int $position;
    public final Recents $recent;

    public LabelSelectListener(Recents recents, FavoritesFragment pdfFavoritesFragment, LabelsAdapter labelsAdapter, int i) {
        this.$recent = recents;
        this.$fragment = pdfFavoritesFragment;
        this.$labelsAdapter = labelsAdapter;
        this.$position = i;
    }

    @Override
    public void onLabelSelected(String str) {
        Job f;
        List<Labels> fromJson = PdfUtilsKt.fromJson(this.$recent.getLabelsList());
        // containsLabel decides between add and remove by the label name.
        if (!CollectionUtils.containsLabel(fromJson, str)) {
            fromJson.add(new Labels(str));
            // Drops later entries that repeat a label, keeping the first one and the order. For
            // example, stored a, b, a plus new c saves a, b, c.
            HashSet hashSet = new HashSet();
            ArrayList arrayList = new ArrayList();
            for (Labels labels : fromJson) {
                if (hashSet.add(labels.getLabel())) {
                    arrayList.add(labels);
                }
            }
            this.$recent.setLabelsList(PdfUtilsKt.toJson(arrayList));
            Job job = this.$fragment.scope;
            if (job != null) {
                job.cancel(null);
            }
            FavoritesFragment pdfFavoritesFragment = this.$fragment;
            // Runs on the main dispatcher inside the fragment's lifecycle scope, so it is also
            // cancelled when that lifecycle is destroyed.
            f = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.$fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> new FavoritesAddLabelCoroutine(this.$labelsAdapter, str, this.$fragment, this.$position, this.$recent).run(c));
            pdfFavoritesFragment.scope = f;
            return;
        }
        new Labels(str);
        Job job2 = this.$fragment.scope;
        if (job2 != null) {
            job2.cancel(null);
        }
        FavoritesFragment pdfFavoritesFragment2 = this.$fragment;
        f = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.$fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> new FavoritesRemoveLabelCoroutine(this.$fragment, this.$position, this.$recent, this.$labelsAdapter, str).run(c));
        pdfFavoritesFragment2.scope = f;
    }
}
