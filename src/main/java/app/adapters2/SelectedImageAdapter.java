/*
 * RecyclerView adapter for picked images that loads each picture with Glide and supports
 * reordering by drag. During a drag, onItemMove shifts the entry through the images list by
 * adjacent swaps. syncPositions writes each image's index into its position and passes the ordered
 * list to the DragListener. Removal goes through RemoveImageClickListener, and long presses on a
 * card are consumed by ConsumeLongClickListener.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.ImagePicked;
import com.evvalio.pdfeditor.widgets.SquareRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import touch.DragListener;
import touch.ItemMoveCallback;
import app.viewbinding.ImageCardBinding;

public final class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.ImageViewHolder> implements ItemMoveCallback.ItemTouchHelperAdapter {
    public OnImagesChangedListener listener;
    public DragListener dragListener;
    public Context context;
    /**
     * The order of this list is the display order; onItemMove changes it in place.
     */
    public List<ImagePicked> images = new ArrayList();

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageCardBinding binding;

        public ImageViewHolder(ImageCardBinding imageCardBinding) {
            super(imageCardBinding.rootView);
            this.binding = imageCardBinding;
        }
    }

    public interface OnImagesChangedListener {
        void onImageRemoved(int i, List<ImagePicked> list);
    }

    public SelectedImageAdapter(Context context) {
        this.context = context;
        new ArrayList<>();
    }

    /**
     * Runs only when a DragListener is set. Each image is given its index as its position; after
     * the third image moves to the front, for example, its position becomes 0. A new list in that
     * order then goes to the listener.
     */
    @Override
    public final void syncPositions() {
        DragListener dragListener = this.dragListener;
        if (dragListener != null) {
            ArrayList<ImagePicked> arrayList = new ArrayList<>();
            int size = this.images.size();
            for (int i = 0; i < size; i++) {
                ImagePicked imagePicked = this.images.get(i);
                imagePicked.setPosition(i);
                arrayList.add(i, imagePicked);
            }
            dragListener.onOrderChanged(arrayList);
        }
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    /**
     * The id is the ImagePicked's hashCode.
     */
    @Override
    public long getItemId(int i) {
        return this.images.get(i).hashCode();
    }

    /**
     * Clears the Glide request, so a recycled card does not keep a stale picture.
     */
    @Override
    public void onViewRecycled(ImageViewHolder imageViewHolder) {
        super.onViewRecycled(imageViewHolder);
        Glide.with(this.context).clear(imageViewHolder.binding.imgPicture);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_selected_image, viewGroup, false);
        int missingId = R.id.imgPicture;
        ImageView imgPicture = (ImageView) ViewBindings.findChildViewById(view, R.id.imgPicture);
        if (imgPicture != null) {
            missingId = R.id.imgRemove;
            AppCompatImageView imgRemove = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgRemove);
            if (imgRemove != null) {
                missingId = R.id.rlImage;
                // rlImage is only checked for presence; the binding does not keep it.
                if ((SquareRelativeLayout) ViewBindings.findChildViewById(view, R.id.rlImage) != null) {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    ImageCardBinding bind = new ImageCardBinding(layout, imgPicture, imgRemove);
                    return new ImageViewHolder(bind);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder imageViewHolder, int i) {
        // The image is looked up by the holder's layout position rather than i.
        ImagePicked imagePicked = this.images.get(imageViewHolder.getLayoutPosition());
        ImageCardBinding imageCardBinding = imageViewHolder.binding;
        Glide.with(this.context).asBitmap().load(imagePicked.getPath()).into(imageCardBinding.imgPicture);
        imageCardBinding.imgRemove.setOnClickListener(new RemoveImageClickListener(this, imageViewHolder, imagePicked));
        imageCardBinding.rootView.setOnLongClickListener(ConsumeLongClickListener.INSTANCE);
    }

    /**
     * Moves the entry from i to i2 by adjacent swaps, so every item in between shifts by one,
     * matching notifyItemMoved. Moving 0 to 3 swaps (0,1), (1,2), (2,3), and moving 3 to 1 swaps
     * (3,2), (2,1); equal positions swap nothing.
     */
    @Override
    public void onItemMove(int i, int i2) {
        if (i < i2) {
            for (int pos = i; pos < i2; pos++) {
                Collections.swap(this.images, pos, pos + 1);
            }
        } else if (i2 + 1 <= i) {
            int pos = i;
            while (true) {
                Collections.swap(this.images, pos, pos - 1);
                if (pos == i2 + 1) {
                    break;
                }
                pos--;
            }
        }
        notifyItemMoved(i, i2);
    }

    /**
     * Takes no action when a drag gesture ends.
     */
    @Override
    public void onItemClear() {
    }
}
