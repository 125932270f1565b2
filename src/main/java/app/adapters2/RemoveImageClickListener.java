/*
 * Handles the remove icon of a SelectedImageAdapter card. It reports the holder's layout position
 * and the image list to the optional OnImagesChangedListener, then takes the bound ImagePicked out
 * of the list and notifies the adapter. The listener therefore sees the list while the image is
 * still in it.
 */
package app.adapters2;

import android.view.View;

import com.evvalio.pdfeditor.models.ImagePicked;

import clicks.ViewClickListener;

public final class RemoveImageClickListener extends ViewClickListener {
    public final SelectedImageAdapter adapter;
    public final SelectedImageAdapter.ImageViewHolder holder;
    public final ImagePicked image;

    public RemoveImageClickListener(SelectedImageAdapter selectedImageAdapter, SelectedImageAdapter.ImageViewHolder imageViewHolder, ImagePicked imagePicked) {
        this.adapter = selectedImageAdapter;
        this.holder = imageViewHolder;
        this.image = imagePicked;
    }

    @Override
    public final void onViewClick(View view) {
        SelectedImageAdapter.OnImagesChangedListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onImageRemoved(this.holder.getLayoutPosition(), this.adapter.images);
        }
        this.adapter.images.remove(this.image);
        this.adapter.notifyItemRemoved(this.holder.getLayoutPosition());
    }
}
