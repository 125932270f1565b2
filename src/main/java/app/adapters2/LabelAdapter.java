/*
 * Lists labels, showing at most three until expanded is set, after which all of them are shown.
 * Each label row reports its text through OnLabelSelectedListener via LabelClickListener. A "more"
 * row type wires MultiActionClickListener action 0, which toggles expanded and rotates an arrow.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.ArrowLabelItemBinding;
import app.viewbinding.LabelItemBinding;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.Labels;

import java.util.ArrayList;
import java.util.List;

public final class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Optional receiver for label clicks. LabelClickListener does nothing while it is null.
     */
    public OnLabelSelectedListener listener;
    public Context context;
    /**
     * Replaced as a whole by setLabels. The adapter is not notified of the change in this class.
     */
    public List<Labels> labels;
    /**
     * Collapsed (false) by default. MultiActionClickListener action 0 flips it.
     */
    public boolean expanded;
    /**
     * View type that onCreateViewHolder maps to the "more labels" row. Type 0 and any other value
     * build a label row.
     */
    public final int moreViewType;

    public final class LabelViewHolder extends RecyclerView.ViewHolder {
        public LabelItemBinding binding;

        public LabelViewHolder(LabelItemBinding labelItemBinding) {
            super(labelItemBinding.rootView);
            this.binding = labelItemBinding;
        }
    }

    public final class MoreLabelsViewHolder extends RecyclerView.ViewHolder {
        public ArrowLabelItemBinding binding;

        public MoreLabelsViewHolder(ArrowLabelItemBinding arrowLabelItemBinding) {
            super(arrowLabelItemBinding.rootView);
            this.binding = arrowLabelItemBinding;
        }
    }

    public interface OnLabelSelectedListener {
        void onLabelSelected(String str);
    }

    public LabelAdapter(Context context2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "ctx");
        this.context = context2;
        this.moreViewType = 1;
        // Starts empty, so the item count is 0 until setLabels is called.
        this.labels = new ArrayList();
    }

    public final void setLabels(List<Labels> newLabels) {
        // A null list is rejected with an exception.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newLabels, "<set-?>");
        this.labels = newLabels;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // When collapsed, the count is capped at 3: 5 labels give 3 and 2 labels give 2. When
        // expanded, 5 labels give 5.
        return this.expanded ? this.labels.size() : Math.min(this.labels.size(), 3);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The label is read at the holder's binding position, which must lie inside labels.
        Labels labels2 = this.labels.get(viewHolder.getBindingAdapterPosition());
        if (viewHolder instanceof LabelViewHolder) {
            LabelItemBinding binding = ((LabelViewHolder) viewHolder).binding;
            binding.tvLabel.setText(labels2.getLabel());
            // The click listener captures this label object, so the click reports the label that
            // was bound here.
            binding.rootView.setOnClickListener(new LabelClickListener(this, labels2, viewHolder));
            return;
        }
        ArrowLabelItemBinding binding2 = ((MoreLabelsViewHolder) viewHolder).binding;
        // Action 0 of MultiActionClickListener toggles expanded on this adapter and rotates the
        // arrow in this binding.
        binding2.rootView.setOnClickListener(new MultiActionClickListener(this, binding2, 0));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == 0) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            LabelItemBinding itemBinding = LabelItemBinding.inflate(inflater, viewGroup);
            return new LabelViewHolder(itemBinding);
        } else if (i == this.moreViewType) {
            // The "more" row is built by binding the inflated item_more_labels layout, not by
            // inflating through the binding class.
            return new MoreLabelsViewHolder(ArrowLabelItemBinding.bind(LayoutInflater.from(this.context).inflate(R.layout.item_more_labels, viewGroup, false)));
        } else {
            LayoutInflater inflater2 = LayoutInflater.from(this.context);
            LabelItemBinding itemBinding2 = LabelItemBinding.inflate(inflater2, viewGroup);
            return new LabelViewHolder(itemBinding2);
        }
    }

    /** The labels as set (HomeActivity logs their count as `items`). */
    public final List<Labels> getItems() {
        return this.labels;
    }
}
