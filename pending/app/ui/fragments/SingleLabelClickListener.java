package app.ui.fragments;

import android.util.Log;

import com.evvalio.pdfeditor.models.Labels;
import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.List;

import app.adapters2.LabelsAdapter;
import app.pdf.util.PdfUtilsKt;

/**
 * Adds or removes one label on a single record. The choice depends on w9.h_2.r applied to the
 * record's raw labels JSON and the label name.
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
        if (!w9.h_2.r(this.recent.getLabelsList(), string, false)) {
            list.add(new Labels(string));
            // On the add path, the record's labels JSON is rewritten here before AddToLabelJob
            // starts. The remove path does not change it here.
            this.recent.setLabelsList(PdfUtilsKt.toJson(list));
            j0.d_2.f(o.b_2.f((PDFRecentsFragment)this.fragment), aa.n_2.a, new AddToLabelJob(this.dialog, string, this.fragment, this.recent, null), (int)2);
        } else {
            Labels labels = new Labels(string);
            j0.d_2.f(o.b_2.f((PDFRecentsFragment)this.fragment), aa.n_2.a, new RemoveFromLabelJob(this.dialog, string, this.fragment, this.recent, null), (int)2);
        }
    }
}
