/*
 * RecyclerView adapter for the merge list that holds MergeModel entries. Each row shows the
 * entry's recent-file name without its extension and its file path. Binding attaches a
 * MergeItemClickListener to the remove icon, which leaves every change to the list to the
 * OnMergeListChangedListener.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.pdfeditor.models.MergeModel;

import java.util.ArrayList;
import java.util.List;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.ItemPdfMergeBinding;

public final class MergeListAdapter extends RecyclerView.Adapter<MergeListAdapter.MergeViewHolder> {
    public OnMergeListChangedListener listener;
    public Context context;
    /**
     * Public list that callers fill or replace; it starts empty, so the count is zero before data
     * arrives.
     */
    public List<MergeModel> items = new ArrayList();

    public final class MergeViewHolder extends RecyclerView.ViewHolder {
        public ItemPdfMergeBinding binding;

        public MergeViewHolder(ItemPdfMergeBinding itemPdfMergeBinding) {
            super(itemPdfMergeBinding.rootView);
            this.binding = itemPdfMergeBinding;
        }
    }

    public interface OnMergeListChangedListener {
        /**
         * Receives the tapped row's layout position and the adapter's live items list.
         */
        void onMergeChanged(int i, List<MergeModel> list);
    }

    public MergeListAdapter(Context context) {
        this.context = context;
        new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int i) {
        // The id comes from the MergeModel's hashCode.
        return this.items.get(i).hashCode();
    }

    @Override
    public MergeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemPdfMergeBinding inflate = ItemPdfMergeBinding.inflate(LayoutInflater.from(this.context), viewGroup);
        return new MergeViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MergeViewHolder mergeViewHolder, int i) {
        // The item is looked up by the holder's layout position rather than i, that is, by where
        // the row currently sits in the layout.
        MergeModel mergeModel = this.items.get(mergeViewHolder.getLayoutPosition());
        ItemPdfMergeBinding itemPdfMergeBinding = mergeViewHolder.binding;
        itemPdfMergeBinding.txtPDFTitle.setText(PdfAppUtils.stripExtension(mergeModel.getRecents().getFileName()));
        itemPdfMergeBinding.txtPDFPath.setText(mergeModel.getRecents().getFilePath());
        // A new listener is created on each bind, so it always refers to the holder being bound.
        itemPdfMergeBinding.imgRemove.setOnClickListener(new MergeItemClickListener(this, mergeViewHolder));
    }
}
