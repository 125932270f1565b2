/*
 * Shows the loaded images in the grid, filtered to one folder when the fragment has a
 * selectedFolderId. When the state is Loaded and the chosen images are not empty, the adapter's
 * list is replaced and the grid is shown; otherwise the grid is hidden. emptyText depends on the
 * whole image list, so a selected folder with no matching images hides the grid without showing
 * emptyText.
 */
package imagepicker.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.viewbinding.ImagePickerFragmentBinding;

import com.evvalio.pdfeditor.helpers.imagepicker.model.Image;

import imagepicker.adapter.ImageAdapter;
import imagepicker.state.ImagePickerState;
import imagepicker.state.ImageState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Zeigt die geladenen Bilder an, bei gewähltem Ordner nur die Bilder dieses Ordners.
 */
public final class ImageListObserver implements Observer {
    public final ImageGridFragment fragment;

    public ImageListObserver(ImageGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        final ImageGridFragment fragment = this.fragment;
        final ImagePickerState imagePickerState = (ImagePickerState) o;
        if(imagePickerState.state instanceof ImageState.Loaded){
            final ArrayList<Image> allImages = imagePickerState.images;
            final Long selectedFolderId = fragment.selectedFolderId;
            List<Image> images = allImages;
            // Null or 0 means no folder filter: with id 0 every image is shown, with id 7 only
            // images whose bucketId is 7.
            if(selectedFolderId != null && selectedFolderId != 0){
                final ArrayList<Image> filtered = new ArrayList<>();
                final Iterator<Image> iterator = allImages.iterator();
                while(iterator.hasNext()){
                    final Image image = iterator.next();
                    if(image.bucketId == selectedFolderId){
                        filtered.add(image);
                    }
                }
                images = filtered;
            }
            if(!images.isEmpty()){
                final ImageAdapter adapter = fragment.imageAdapter;
                // imageAdapter must be set before the first loaded non-empty result, or this
                // throws NullPointerException.
                if(adapter == null){
                    throw null;
                }
                // The adapter's list is cleared and refilled in place before the full redraw.
                adapter.images.clear();
                adapter.images.addAll(images);
                adapter.notifyDataSetChanged();
                final ImagePickerFragmentBinding binding = fragment.binding;
                // A null binding throws NullPointerException here and in each later check.
                Objects.requireNonNull(binding);
                binding.recyclerView.setVisibility(View.VISIBLE);
            } else{
                final ImagePickerFragmentBinding binding = fragment.binding;
                Objects.requireNonNull(binding);
                binding.recyclerView.setVisibility(View.GONE);
            }
        } else{
            final ImagePickerFragmentBinding binding = fragment.binding;
            Objects.requireNonNull(binding);
            binding.recyclerView.setVisibility(View.GONE);
        }
        final ImagePickerFragmentBinding binding = fragment.binding;
        Objects.requireNonNull(binding);
        binding.emptyText.setVisibility(
                imagePickerState.state instanceof ImageState.Loaded &&
                imagePickerState.images.isEmpty() ? View.VISIBLE : View.GONE);
        // progressIndicator shows only while the images are loading.
        binding.progressIndicator.setVisibility(imagePickerState.state instanceof ImageState.Loading ?
                View.VISIBLE :
                View.GONE);
    }
}
