package imagepicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvalio.pdfeditor.helpers.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

import app.viewbinding.ItemImagepickerImageBinding;

/**
 * The image picker's image grid. A selected image is dimmed and shows its place in the selection
 * (1, 2, ...), which is the order the images are handed back in. A tap toggles the selection
 * through the listener. ImageListObserver fills images.
 */
public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    /** Told which image was tapped. */
    public interface OnImageClickListener {
        void onImageClick(Image image);
    }

    public final ArrayList<Image> images = new ArrayList<>();
    private final Context context;
    private final List<Image> selected;
    private final OnImageClickListener listener;
    private final boolean showNumber;
    private final Integer indicatorColor;

    /**
     * selected is the picker's live selection list, read at bind time. indicatorColor may be null
     * (the layout's colour is kept).
     */
    public ImageAdapter(Context context, List<Image> selected, boolean showNumber, Integer indicatorColor,
            OnImageClickListener listener) {
        this.context = context;
        this.selected = selected;
        this.showNumber = showNumber;
        this.indicatorColor = indicatorColor;
        this.listener = listener;
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ItemImagepickerImageBinding binding;

        public ImageViewHolder(ItemImagepickerImageBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(ItemImagepickerImageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        Image image = images.get(position);
        Glide.with(context).load(image.uri).centerCrop().into(holder.binding.imgThumb);
        int index = selected.indexOf(image);
        holder.binding.viewSelected.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
        holder.binding.txtSelectedIndex.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
        holder.binding.txtSelectedIndex.setText(showNumber && index >= 0 ? String.valueOf(index + 1) : "");
        if (indicatorColor != null) {
            holder.binding.txtSelectedIndex.setBackgroundColor(indicatorColor);
            holder.binding.txtSelectedIndex.setTextColor(Color.WHITE);
        }
        holder.binding.rootView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onImageClick(image);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
