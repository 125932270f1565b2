/*
 * Binds FolderItem entries to folder tiles and reports taps through OnFolderClickListener. The
 * public folders list is filled from outside, and the adapter does not watch it, so whoever
 * changes it must notify the adapter. Each bind reads the folder's first image as the cover, so
 * the cover follows the order of folder.images.
 */
package imagepicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.viewbinding.ItemImagepickerFolderBinding;
import imagepicker.state.FolderItem;

/**
 * The image picker's folder grid: each folder's newest image as its cover, its name and how many
 * images it holds. A tap opens the folder. FolderListObserver fills folders.
 */
public final class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {

    /** Told which folder was tapped. */
    public interface OnFolderClickListener {
        void onFolderClick(FolderItem folder);
    }

    /**
     * Filled from outside; getItemCount and onBindViewHolder read it directly on every call.
     */
    public final ArrayList<FolderItem> folders = new ArrayList<>();
    private final Context context;
    private final OnFolderClickListener listener;

    public FolderAdapter(Context context, OnFolderClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final ItemImagepickerFolderBinding binding;

        public FolderViewHolder(ItemImagepickerFolderBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FolderViewHolder(ItemImagepickerFolderBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FolderViewHolder holder, int position) {
        FolderItem folder = folders.get(position);
        holder.binding.txtFolderName.setText(folder.name);
        holder.binding.txtImageCount.setText(String.valueOf(folder.images.size()));
        // An empty folder triggers no Glide load, and its count shows 0.
        if (!folder.images.isEmpty()) {
            Glide.with(context).load(folder.images.get(0).uri).centerCrop().into(holder.binding.imgFolderThumb);
        }
        // The listener is set again on every bind so that a recycled tile reports the folder now
        // at its position. With a null listener, taps do nothing.
        holder.binding.rootView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFolderClick(folder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
