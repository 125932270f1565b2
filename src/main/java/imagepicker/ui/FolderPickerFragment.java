/*
 * Builds the folder page: it inflates the picker's fragment layout, sets a grid whose column count
 * follows the orientation, and binds a FolderAdapter whose taps call the picker activity's
 * openFolder. While the view exists, it observes the activity's imageState through
 * FolderListObserver, and it rebuilds the grid's layout manager when the configuration changes.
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
import imagepicker.adapter.FolderAdapter;

/**
 * First page of the image picker: the device's image folders, grouped by FolderListObserver from
 * the picker's scan. A tap on a folder opens its images (ImageGridFragment).
 */
public final class FolderPickerFragment extends ConfigChangeFragment {
    public FolderAdapter folderAdapter;
    public ImagePickerFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = ImagePickerFragmentBinding.inflate(inflater, container);
        ImagePickerActivity activity = (ImagePickerActivity) requireActivity();
        // A new adapter is made for each view, so a recreated view starts empty until the observer
        // fills it.
        folderAdapter = new FolderAdapter(requireContext(), activity::openFolder);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount()));
        binding.recyclerView.setAdapter(folderAdapter);
        // Tying the observer to the view's lifecycle owner stops updates when the view is
        // destroyed, and each new view registers its own observer.
        activity.imageState.observe(getViewLifecycleOwner(), new FolderListObserver(this));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that omConfigurationUpdated does nothing while no view exists.
        binding = null;
    }

    /** Two folder columns upright, four on their side. */
    @Override
    public void omConfigurationUpdated() {
        if (binding != null) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount()));
        }
    }

    private int spanCount() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 4 : 2;
    }
}
