package com.evvalio.pdfeditor.helpers.imagepicker.ui.picker;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.evvalio.pdfeditor.helpers.imagepicker.model.Image;
import com.evvalio.pdfeditor.helpers.imagepicker.model.ImagePickerConfig;

import java.util.ArrayList;

import app.viewbinding.ActivityImagePickerBinding;
import imagepicker.state.FolderItem;
import imagepicker.state.ImagePickerState;
import imagepicker.state.ImageState;
import imagepicker.ui.DoneButtonObserver;
import imagepicker.ui.FolderPickerFragment;
import imagepicker.ui.ImageGridFragment;
import imagepicker.ui.MultiClickListener;
import imagepicker.ui.PickerClickListener;

/**
 * Gallery image picker. Lists the device's images from the media store, by folder (or all at once
 * when the config's folder mode is off); the user selects one or more, and DONE returns them, in
 * the order they were selected, as a Parcelable list in the "ImagePickerImages" extra with
 * RESULT_OK. Back from a folder returns to the folder list; back from there cancels.
 */
public final class ImagePickerActivity extends AppCompatActivity {
    public static final String EXTRA_CONFIG = "ImagePickerConfig";
    public static final String EXTRA_IMAGES = "ImagePickerImages";

    /** The scan of the media store and every image it found. */
    public final MutableLiveData<ImagePickerState> imageState = new MutableLiveData<>();
    /** A copy of selected, set after each change (DoneButtonObserver shows DONE while not empty). */
    public final MutableLiveData<ArrayList<Image>> selectedImages = new MutableLiveData<>(new ArrayList<>());
    /** The selected images, in selection order. */
    public final ArrayList<Image> selected = new ArrayList<>();
    public ImagePickerConfig config;

    private ActivityImagePickerBinding binding;

    public ActivityImagePickerBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImagePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        config = getIntent().getParcelableExtra(EXTRA_CONFIG);
        if (config == null) {
            config = new ImagePickerConfig(null, null, null, null, null, null, null, true, true, true,
                    null, null, null, null, false, 0);
        }
        applyConfig();

        binding.imgBack.setOnClickListener(new PickerClickListener(this, 0));
        binding.btnDone.setOnClickListener(new MultiClickListener(this, 0));
        selectedImages.observe(this, new DoneButtonObserver(this));
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackClick();
            }
        });

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.fragmentContainer.getId(),
                            config.isFolderMode ? new FolderPickerFragment() : ImageGridFragment.newInstance(null))
                    .commit();
        }
        setTitleText(config.isFolderMode ? config.folderTitle : config.imageTitle);
        loadImages();
    }

    /** Opens the image page of one folder; back returns to the folders. */
    public void openFolder(FolderItem folder) {
        getSupportFragmentManager().beginTransaction()
                .replace(binding.fragmentContainer.getId(), ImageGridFragment.newInstance(folder.bucketId))
                .addToBackStack(null)
                .commit();
        binding.txtTitle.setText(folder.name);
    }

    /** Selects the image, or unselects it when it was selected. Single mode keeps one image. */
    public void toggleSelection(Image image) {
        if (selected.contains(image)) {
            selected.remove(image);
        } else {
            if (!config.isMultipleMode) {
                selected.clear();
            }
            selected.add(image);
        }
        selectedImages.setValue(new ArrayList<>(selected));
    }

    /** DONE: hands the selected images back to the caller. */
    public void onDoneClick() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_IMAGES, new ArrayList<>(selected));
        setResult(RESULT_OK, data);
        finish();
    }

    /** Back: from a folder's images to the folder list; from the first page, cancel. */
    public void onBackClick() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            setTitleText(config.folderTitle);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void setTitleText(@Nullable String title) {
        if (title != null) {
            binding.txtTitle.setText(title);
        }
    }

    private void applyConfig() {
        Integer toolbar = parseColor(config.toolbarColor);
        if (toolbar != null) {
            binding.toolbar.setBackgroundColor(toolbar);
        }
        Integer statusBar = parseColor(config.statusBarColor);
        if (statusBar != null) {
            getWindow().setStatusBarColor(statusBar);
        }
        Integer text = parseColor(config.toolbarTextColor);
        if (text != null) {
            binding.txtTitle.setTextColor(text);
            binding.txtDone.setTextColor(text);
        }
        Integer icon = parseColor(config.toolbarIconColor);
        if (icon != null) {
            binding.imgBack.setColorFilter(icon);
        }
        Integer background = parseColor(config.backgroundColor);
        if (background != null) {
            binding.fragmentContainer.setBackgroundColor(background);
        }
        if (config.doneTitle != null) {
            binding.txtDone.setText(config.doneTitle);
        }
    }

    /** "#RRGGBB" (or "#AARRGGBB") as a colour int; null for null or unreadable text. */
    @Nullable
    public static Integer parseColor(@Nullable String color) {
        if (color == null) {
            return null;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Scans the media store off the main thread; imageState gets Loading, then Loaded or Error. */
    private void loadImages() {
        imageState.setValue(new ImagePickerState(ImageState.Loading.INSTANCE, new ArrayList<>()));
        new Thread(() -> {
            try {
                imageState.postValue(new ImagePickerState(ImageState.Loaded.INSTANCE, queryImages()));
            } catch (Exception e) {
                imageState.postValue(new ImagePickerState(new ImageState.Error(e), new ArrayList<>()));
            }
        }, "ImagePickerScan").start();
    }

    /** Every image of the external media store, newest first. */
    private ArrayList<Image> queryImages() {
        ArrayList<Image> images = new ArrayList<>();
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
        };
        try (Cursor cursor = getContentResolver().query(collection, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return images;
            }
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
            int bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID);
            int bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                String name = cursor.getString(nameColumn);
                String bucketName = cursor.getString(bucketNameColumn);
                images.add(new Image(id, name == null ? "" : name, ContentUris.withAppendedId(collection, id),
                        cursor.getLong(bucketIdColumn), bucketName == null ? "" : bucketName));
            }
        }
        return images;
    }
}
