/*
 * Turns each picker state into the folder list. When images are loaded and there is at least one,
 * it groups them by bucketId into FolderItems, replaces the adapter's folders and shows the list;
 * otherwise it hides the list. It then sets emptyText and progressIndicator, so a state that is
 * neither Loaded nor Loading hides all three views.
 */
package imagepicker.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.viewbinding.ImagePickerFragmentBinding;

import com.evvalio.pdfeditor.helpers.imagepicker.model.Image;

import imagepicker.adapter.FolderAdapter;
import imagepicker.state.FolderItem;
import imagepicker.state.ImagePickerState;
import imagepicker.state.ImageState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Gruppiert die geladenen Bilder nach Ordner und zeigt die Ordnerliste an.
 */
public final class FolderListObserver implements Observer {
    public final FolderPickerFragment fragment;

    public FolderListObserver(FolderPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        final ImagePickerState state = (ImagePickerState) o;
        if(state.state instanceof ImageState.Loaded && !state.images.isEmpty())
        {
            final List<Image> images = state.images;
            // LinkedHashMap keeps folders in the order their first image appears: buckets 7, 3, 7
            // give folder 7 with two images, then folder 3 with one.
            final LinkedHashMap<Long, FolderItem> grouped = new LinkedHashMap<>();
            Iterator<Image> iterator = images.iterator();
            while(iterator.hasNext()){
                Image image = iterator.next();
                final long bucketId = image.bucketId;
                final String bucketName = image.bucketName;
                FolderItem folder = grouped.get(bucketId);
                if(folder == null){
                    // The folder name comes from the first image of that bucket; names on later
                    // images with the same id are ignored.
                    folder = new FolderItem(bucketId, bucketName);
                    grouped.put(bucketId, folder);
                }
                folder.images.add(image);
            }
            final List<FolderItem> folders = new ArrayList<>(grouped.values());
            final FolderAdapter adapter = fragment.folderAdapter;
            // folderAdapter must be set before the first loaded non-empty state, or this throws
            // NullPointerException.
            if(adapter == null){
                throw null;
            }
            // The adapter's own list is cleared and refilled in place, then the whole list is
            // redrawn.
            adapter.folders.clear();
            adapter.folders.addAll(folders);
            adapter.notifyDataSetChanged();
            final ImagePickerFragmentBinding binding = fragment.binding;
            // A null binding throws NullPointerException here and in the checks below.
            Objects.requireNonNull(binding);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else{
            final ImagePickerFragmentBinding binding = fragment.binding;
            Objects.requireNonNull(binding);
            binding.recyclerView.setVisibility(View.GONE);
        }
        final ImagePickerFragmentBinding binding = fragment.binding;
        Objects.requireNonNull(binding);
        // emptyText shows only for a loaded empty list. progressIndicator shows only while
        // loading.
        binding.emptyText.setVisibility(
                state.state instanceof ImageState.Loaded && state.images.isEmpty() ?
                        View.VISIBLE :
                        View.GONE);
        binding.progressIndicator.setVisibility(state.state instanceof ImageState.Loading ?
                View.VISIBLE :
                View.GONE);
    }

}
