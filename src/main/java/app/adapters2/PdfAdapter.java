/*
 * Shows a grid of image thumbnails, loading each string in items through Glide into the row's
 * ShapeableImageView with a PDF icon as the placeholder. A click on any row reports the full items
 * list through OnPdfSelectedListener via PdfClickListener.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvalio.pdfeditor.R;

import app.viewbinding.ItemPdfToImageBinding;

import java.util.ArrayList;
import java.util.List;

public final class PdfAdapter extends RecyclerView.Adapter<PdfAdapter.PdfViewHolder> {
    /**
     * Optional receiver for row clicks. PdfClickListener skips the call while it is null.
     */
    public OnPdfSelectedListener listener;
    /**
     * Sources for Glide's load call, one per row.
     */
    public ArrayList<String> items = new ArrayList<>();
    public Context context;

    public interface OnPdfSelectedListener {
        void onPdfSelected(List<String> list);
    }

    public final class PdfViewHolder extends RecyclerView.ViewHolder {
        public ItemPdfToImageBinding binding;

        public PdfViewHolder(ItemPdfToImageBinding itemPdfToImageBinding) {
            super(itemPdfToImageBinding.rootView);
            this.binding = itemPdfToImageBinding;
        }
    }

    public PdfAdapter(Context context2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "ctx");
        this.context = context2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        // The id is the hashCode of the item string, so equal strings give equal ids.
        return (long) this.items.get(i).hashCode();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(PdfViewHolder pdfViewHolder, int i) {
        PdfViewHolder pdfViewHolder2 = pdfViewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfViewHolder2, "holder");
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context).load(this.items.get(pdfViewHolder2.getBindingAdapterPosition())).centerCrop()).placeholder((int) R.drawable.ic_pdf)).into(pdfViewHolder2.binding.imgPDFConverted);
        // A new listener is attached on each bind.
        pdfViewHolder2.binding.rootView.setOnClickListener(new PdfClickListener(this, pdfViewHolder2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final PdfViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_pdf_to_image, viewGroup, false);
        // The layout must contain imgPDFConverted. If it is missing, creating the row throws with
        // that view's resource name.
        ShapeableImageView imgPDFConverted = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.imgPDFConverted);
        if (imgPDFConverted == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.imgPDFConverted)));
        }
        // The cast requires the item layout's root view to be a ConstraintLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) itemView;
        return new PdfViewHolder(new ItemPdfToImageBinding(constraintLayout, imgPDFConverted));
    }
}
