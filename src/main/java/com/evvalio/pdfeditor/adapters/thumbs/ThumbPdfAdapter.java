/*
 * Shows PDF page thumbnails, each with a page number, from a list of PdfSplitRecyclerItem, and
 * highlights one selected position. Binding records the holder's layout position in
 * visibleItemPaths and posts a thumbnail load delayed by 100 ms. That load runs only if the
 * position is still recorded and the context is an AppCompatActivity that has not been destroyed.
 * onViewRecycled removes the position through the image view's tag and clears Glide, so a row
 * scrolled away within the delay never loads. A click redraws the old selection, shows the new
 * highlight, stores the position and runs the item's action.
 */
package com.evvalio.pdfeditor.adapters.thumbs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.evvalio.pdfeditor.R;

import app.viewbinding.ItemPageNoBinding;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.pdf.util.ViewUtils;

public final class ThumbPdfAdapter extends RecyclerView.Adapter<ThumbPdfAdapter.ThumbHolder> {
    private Context ctx;
    /**
     * The list is held by reference, and every count and bind reads it directly.
     */
    private final List<PdfSplitRecyclerItem> data;
    private Handler delayHandler;
    /**
     * The default is 0, so the item at position 0 is drawn as selected until a click changes it.
     */
    private int selectedPosition;
    /**
     * A position is added on every bind and removed once per recycle, so the same value can appear
     * more than once.
     */
    private ArrayList<Integer> visibleItemPaths;

    public final class ThumbHolder extends RecyclerView.ViewHolder {
        private ItemPageNoBinding binding;

        public ThumbHolder(ItemPageNoBinding itemPageNoBinding) {
            super(itemPageNoBinding.root);
            this.binding = itemPageNoBinding;
        }

        /**
         * z is true when this holder's adapter position equals selectedPosition.
         */
        public final void bind(PdfSplitRecyclerItem pdfSplitRecyclerItem, boolean z) {
            // Page indices are zero-based, so page index 0 is labelled 1.
            final int pageIndex = pdfSplitRecyclerItem.getPageIndex() + 1;
            final ItemPageNoBinding itemPageNoBinding = this.binding;
            final ThumbPdfAdapter thumbPdfAdapter = ThumbPdfAdapter.this;
            TextView pageNumberView = itemPageNoBinding.tvPageNumber;
            pageNumberView.setText(String.valueOf(pageIndex));
            // Glide applies these options and later applies DiskCacheStrategy.ALL in the chain,
            // and the later setting is the one that takes effect.
            final RequestOptions requestOptions = (RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            // The position is recorded before the runnable is posted, so the delayed check finds
            // it unless the holder is recycled during the delay.
            thumbPdfAdapter.visibleItemPaths.add(Integer.valueOf(getLayoutPosition()));
            // Load the thumbnail only if the holder is still visible after the delay
            thumbPdfAdapter.delayHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // The load is skipped if the position is no longer recorded, or if the context
                    // is not an AppCompatActivity or has been destroyed.
                    if (thumbPdfAdapter.visibleItemPaths.contains(getLayoutPosition()) && (thumbPdfAdapter.getCtx() instanceof AppCompatActivity) && !((AppCompatActivity) thumbPdfAdapter.getCtx()).isDestroyed()) {
                        Glide.with(itemView.getContext()).asBitmap().apply(requestOptions).load(pdfSplitRecyclerItem.getBitmap()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(itemPageNoBinding.imageViewPdf);
                    }
                }
            }, 100);
            // The tag holds the recorded layout position, and onViewRecycled removes this value from
            // visibleItemPaths.
            itemPageNoBinding.imageViewPdf.setTag(Integer.valueOf(getLayoutPosition()));
            // VISIBLE (0) shows the highlight, and INVISIBLE (4) hides it while keeping its space
            // in the layout.
            if (z) {
                ShapeableImageView shapeableImageView = itemPageNoBinding.bgImageViewPdf;
                shapeableImageView.setVisibility(0);
            } else {
                ShapeableImageView shapeableImageView2 = itemPageNoBinding.bgImageViewPdf;
                shapeableImageView2.setVisibility(4);
            }
            this.itemView.setOnClickListener(view -> {
                // The rebind with a payload happens on a later layout pass, after
                // setSelectedPosition has stored the new position, so the old item then sees it is
                // no longer selected and hides its highlight.
                thumbPdfAdapter.notifyItemChanged(thumbPdfAdapter.getSelectedPosition(), new Object());
                ShapeableImageView background = itemPageNoBinding.bgImageViewPdf;
                // The clicked item's highlight is shown at once rather than waiting for a rebind.
                ViewUtils.show(background);
                thumbPdfAdapter.setSelectedPosition(getBindingAdapterPosition());
                pdfSplitRecyclerItem.getAction().invoke();
            });
        }

        public final ItemPageNoBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(ItemPageNoBinding binding) {
            this.binding = binding;
        }
    }

    public ThumbPdfAdapter(Context context, List<PdfSplitRecyclerItem> list) {
        this.ctx = context;
        this.data = list;
        // The handler uses the main looper, so the delayed load touches views and calls Glide on
        // the UI thread.
        this.delayHandler = new Handler(Looper.getMainLooper());
        this.visibleItemPaths = new ArrayList<>();
    }

    public final Context getCtx() {
        return this.ctx;
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public void onBindViewHolder(ThumbHolder thumbHolder, int i) {
        // The selection flag is worked out from the holder's current adapter position, not from i.
        thumbHolder.bind(this.data.get(i), this.selectedPosition == thumbHolder.getBindingAdapterPosition());
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent supplies the layout params, and attachToRoot is false because RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(this.ctx).inflate(R.layout.item_page_no, viewGroup, false);
        // missingId follows each lookup in turn, so the exception names the first view that is
        // absent; for example, a layout without imageViewPdf reports that ID's resource name.
        int missingId = R.id.bgImageViewPdf;
        ShapeableImageView bgImageViewPdf = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.bgImageViewPdf);
        if (bgImageViewPdf != null) {
            missingId = R.id.imageViewPdf;
            ShapeableImageView imageViewPdf = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.imageViewPdf);
            if (imageViewPdf != null) {
                missingId = R.id.pageThumbnail;
                FrameLayout pageThumbnail = (FrameLayout) ViewBindings.findChildViewById(view, R.id.pageThumbnail);
                if (pageThumbnail != null) {
                    missingId = R.id.tvPageNumber;
                    TextView tvPageNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tvPageNumber);
                    if (tvPageNumber != null) {
                        ItemPageNoBinding itemPageNoBinding = new ItemPageNoBinding((FrameLayout) view, bgImageViewPdf, imageViewPdf, pageThumbnail, tvPageNumber);
                        return new ThumbHolder(itemPageNoBinding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewRecycled(ThumbHolder thumbHolder) {
        super.onViewRecycled(thumbHolder);
        // Any exception during cleanup is printed and swallowed, so recycling goes on.
        try {
            ArrayList<Integer> arrayList = this.visibleItemPaths;
            Object tag = thumbHolder.getBinding().imageViewPdf.getTag();
            // Because the tag is typed Object, this calls remove(Object), which removes one
            // matching Integer value and not the element at that index; a null tag removes
            // nothing.
            arrayList.remove(tag);
            // This cancels any pending or displayed image on the recycled view.
            Glide.with(this.ctx).clear(thumbHolder.getBinding().imageViewPdf);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void setCtx(Context con) {
        this.ctx = con;
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }
}
