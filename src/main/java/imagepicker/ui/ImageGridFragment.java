/*
 * Shows one grid page of the picker. newInstance stores an optional bucket id in the arguments,
 * onCreate reads it back into selectedFolderId, and onCreateView builds an ImageAdapter over the
 * activity's selection list and settings. Two observers keep the page current: ImageListObserver
 * on imageState fills the images, and an observer on selectedImages rebinds every tile. Taps go to
 * the activity's toggleSelection.
 */
package imagepicker.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evvalio.pdfeditor.helpers.imagepicker.ui.picker.ImagePickerActivity;

import app.viewbinding.ImagePickerFragmentBinding;
import imagepicker.adapter.ImageAdapter;

/**
 * Image page of the picker: the images of one folder (selectedFolderId), or of all folders when it
 * is null. ImageListObserver fills the grid from the picker's scan; a tap selects or unselects.
 */
public final class ImageGridFragment extends ConfigChangeFragment {
    public static final String ARG_FOLDER_ID = "selectedFolderId";

    public Long selectedFolderId;
    public ImageAdapter imageAdapter;
    public ImagePickerFragmentBinding binding;

    /** A page for the folder with this bucket id; null shows every image. */
    public static ImageGridFragment newInstance(@Nullable Long folderId) {
        ImageGridFragment fragment = new ImageGridFragment();
        Bundle args = new Bundle();
        // For null the key is left out rather than stored, because a Bundle long cannot hold null;
        // onCreate reads a missing key as null.
        if (folderId != null) {
            args.putLong(ARG_FOLDER_ID, folderId);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // containsKey is needed because getLong returns 0 for a missing key, which would pick
        // bucket 0 instead of showing every image.
        selectedFolderId = args != null && args.containsKey(ARG_FOLDER_ID) ? args.getLong(ARG_FOLDER_ID) : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = ImagePickerFragmentBinding.inflate(inflater, container);
        ImagePickerActivity activity = (ImagePickerActivity) requireActivity();
        // The adapter receives the activity's selected list itself, so each rebind reads the
        // current selection.
        imageAdapter = new ImageAdapter(requireContext(), activity.selected,
                activity.config.isShowNumberIndicator, ImagePickerActivity.parseColor(activity.config.selectedIndicatorColor),
                activity::toggleSelection);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount()));
        binding.recyclerView.setAdapter(imageAdapter);
        activity.imageState.observe(getViewLifecycleOwner(), new ImageListObserver(this));
        // The whole grid is rebound on any selection change because removing one image renumbers
        // every image after it. For example, with A, B and C selected, removing A turns B from 2
        // into 1 and C from 3 into 2.
        activity.selectedImages.observe(getViewLifecycleOwner(), images -> imageAdapter.notifyDataSetChanged());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that omConfigurationUpdated does nothing while no view exists.
        binding = null;
    }

    /** Three image columns upright, five on their side. */
    @Override
    public void omConfigurationUpdated() {
        if (binding != null) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount()));
        }
    }

    private int spanCount() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 5 : 3;
    }
}
