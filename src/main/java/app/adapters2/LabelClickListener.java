/*
 * Forwards a click on a LabelAdapter row to the adapter's label listener, passing only the text of
 * the label captured at bind time.
 */
package app.adapters2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.pdfeditor.models.Labels;

public final class LabelClickListener implements View.OnClickListener {
    public final LabelAdapter adapter;
    public final Labels label;
    public final RecyclerView.ViewHolder holder;

    public LabelClickListener(LabelAdapter labelAdapter, Labels labels, RecyclerView.ViewHolder viewHolder) {
        this.adapter = labelAdapter;
        this.label = labels;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LabelAdapter labelAdapter = this.adapter;
        Labels labels = this.label;
        RecyclerView.ViewHolder viewHolder = this.holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(labelAdapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(labels, "$label");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        // The listener is read at click time, so one set after binding still receives the click.
        LabelAdapter.OnLabelSelectedListener onLabelSelectedListener = labelAdapter.listener;
        if (onLabelSelectedListener != null) {
            String label2 = labels.getLabel();
            ((LabelAdapter.LabelViewHolder) viewHolder).getBindingAdapterPosition();
            onLabelSelectedListener.onLabelSelected(label2);
        }
    }
}
