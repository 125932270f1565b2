/*
 * Handles four clicks selected by mode, casting owner to the screen that mode expects. Mode 0
 * opens the system all-files-access settings for this app on Android 11 and later. Mode 1 hides
 * the delete-label panel. Mode 2 sends a back press to the merge screen. Any other mode replaces
 * the favorites fragment's bottom sheet with a labels sheet. It fills the sheet with the saved
 * labels and wires both label selection and label creation to the chosen file.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.LabelsAdapter;
import app.ui.fragments.LabelSelectListener;
import app.ui.fragments.FavoritesFragment;
import app.viewbinding.MainScreenBinding;
import app.viewbinding.BottomSheetLabelsBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.FilesPermissionActivity;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFMergeActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;

    public PermissionClickListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                FilesPermissionActivity activity = (FilesPermissionActivity) owner;
                int flag = FilesPermissionActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Build.VERSION_CODES.R is API 30; on older versions this click does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // Builds "package:" followed by the app's package name, which points the
                    // settings screen at this app.
                    String packageUri = String.format("package:%s",
                            Arrays.copyOf(new Object[]{activity.getApplicationContext().getPackageName()}, 1));
                    Intrinsics.checkNotNullExpressionValue(packageUri, "format(format, *args)");
                    intent.setData(Uri.parse(packageUri));
                    // The outcome returns through permissionLauncher2's callback on the activity.
                    activity.permissionLauncher2.launch(intent);
                }

                break;
            }
            case 1: {
                final MainScreenBinding binding = (MainScreenBinding) owner;
                int noPosition = PDFLabelsActivity.NO_POSITION;

                Intrinsics.checkNotNullParameter(binding, "$this_run");
                View llDialogDeleteLabel = binding.llDialogDeleteLabel;
                Intrinsics.checkNotNullExpressionValue(llDialogDeleteLabel, "llDialogDeleteLabel");
                // Only hides the panel; no label data is changed.
                llDialogDeleteLabel.setVisibility(8);

                break;
            }
            case 2: {
                final PDFMergeActivity activity = (PDFMergeActivity) owner;
                int flag = PDFMergeActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();

                break;
            }
            default: {
                final FavoritesFragment fragment = (FavoritesFragment) owner;
                FavoritesFragment.Companion companion = FavoritesFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The first sheet is dismissed before the labels sheet is built, so the two are
                // not shown together.
                Dialog bottomSheetDialog = fragment.bottomSheetDialog;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
                Recents recents = fragment.recents;
                // With no file set on the fragment, the click only closes the first sheet.
                if (recents != null) {
                    fragment.bottomSheetBinding = BottomSheetLabelsBinding.inflate(fragment.getLayoutInflater());
                    Context context = fragment.requireContext();
                    // The new dialog is also stored in bottomSheetSecondary, which is read back
                    // below to show it.
                    BottomSheetDialog sheetDialog = fragment.bottomSheetSecondary = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeColored);
                    BottomSheetLabelsBinding bottomSheetLabelsBinding = fragment.bottomSheetBinding;
                    if (bottomSheetLabelsBinding != null) {
                        sheetDialog.setContentView(bottomSheetLabelsBinding.rootView);
                        Dialog secondaryDialog = fragment.bottomSheetSecondary;

                        if (secondaryDialog != null) {
                            // The sheet is shown before its list is filled. The adapter is
                            // attached later in this same call on the main thread, before the
                            // sheet is drawn.
                            secondaryDialog.show();
                        }

                        // indexOf gives -1 when the file is not in recentsList, and that value is
                        // passed to the label listener as is.
                        int index = fragment.recentsList.indexOf(recents);
                        // Labels are reloaded from shared preferences on each click, so the list
                        // reflects what is saved now.
                        fragment.labelsList = fragment.getSharedPrefs().getLabels();
                        BottomSheetLabelsBinding sheetBinding = fragment.bottomSheetBinding;
                        if (sheetBinding != null) {
                            sheetBinding.llCreateNewLabels.setOnClickListener(new RatingOrLabelClickListener(fragment, recents, 2));
                            Context context1 = fragment.requireContext();
                            final LabelsAdapter adapter = new LabelsAdapter(context1, recents);
                            RecyclerView labelsView = sheetBinding.rvLabels;
                            fragment.requireContext();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context1);
                            // 1 is LinearLayoutManager.VERTICAL.
                            layoutManager.setOrientation(1);
                            labelsView.setLayoutManager(layoutManager);

                            // With nested scrolling off, the list does not pass its scrolls on to
                            // the surrounding sheet.
                            sheetBinding.rvLabels.setNestedScrollingEnabled(false);

                            final RecyclerView labelsRecycler = sheetBinding.rvLabels;
                            // The listener is set before setLabels and setAdapter, so it is in
                            // place before any row is bound.
                            adapter.labelListener = new LabelSelectListener(recents, fragment, adapter, index);
                            adapter.setLabels(fragment.labelsList);
                            labelsRecycler.setAdapter(adapter);

                        } else {
                            // Raises an UninitializedPropertyAccessException naming
                            // bottomSheetLabelsBinding. The throw null after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetLabelsBinding");
                            throw null;
                        }

                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetLabelsBinding");
                        throw null;
                    }

                }
            }
        }
    }
}
