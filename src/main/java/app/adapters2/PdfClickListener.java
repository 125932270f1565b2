/*
 * Reports a click on a PdfAdapter row by giving the adapter's listener the adapter's entire item
 * list, not just the clicked entry.
 */
package app.adapters2;

import android.view.View;

public final class PdfClickListener implements View.OnClickListener {
    public final PdfAdapter adapter;
    public final PdfAdapter.PdfViewHolder holder;

    public PdfClickListener(PdfAdapter pdfAdapter, PdfAdapter.PdfViewHolder pdfViewHolder) {
        this.adapter = pdfAdapter;
        this.holder = pdfViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PdfAdapter pdfAdapter = this.adapter;
        PdfAdapter.PdfViewHolder pdfViewHolder = this.holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfAdapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfViewHolder, "$holder");
        // The listener is read at click time. Nothing is reported while it is null.
        PdfAdapter.OnPdfSelectedListener onPdfSelectedListener = pdfAdapter.listener;
        if (onPdfSelectedListener != null) {
            pdfViewHolder.getBindingAdapterPosition();
            onPdfSelectedListener.onPdfSelected(pdfAdapter.items);
        }
    }
}
