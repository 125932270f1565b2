/*
 * Binds the three action rows of bottom_sheet_save_edit, each a LinearLayout inside a LinearLayout
 * root. inflate optionally attaches the root and calls bind. bind checks llRedo, llSave and llUndo
 * in nested order and builds the binding only when all three exist. Otherwise it throws a
 * NullPointerException naming the first one absent.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvalio.pdfeditor.R;

/**
 * Views of bottom_sheet_save_edit, the draw screen's "more" sheet: Undo, Redo and Save.
 */
public final class BottomSheetSaveEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final LinearLayout llRedo;
  @NonNull
  public final LinearLayout llSave;
  @NonNull
  public final LinearLayout llUndo;

  public BottomSheetSaveEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRedo,
      @NonNull LinearLayout llSave, @NonNull LinearLayout llUndo) {
    this.rootView = rootView;
    this.llRedo = llRedo;
    this.llSave = llSave;
    this.llUndo = llUndo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSaveEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSaveEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_save_edit, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSaveEditBinding bind(@NonNull View view) {
    // id is updated before each lookup, so when a nested check fails it holds the id that was not
    // found. With llRedo present and llSave absent, for example, the message names llSave.
    int id = R.id.llRedo;
    LinearLayout llRedo = ViewBindings.findChildViewById(view, id);
    if (llRedo != null) {
      id = R.id.llSave;
      LinearLayout llSave = ViewBindings.findChildViewById(view, id);
      if (llSave != null) {
        id = R.id.llUndo;
        LinearLayout llUndo = ViewBindings.findChildViewById(view, id);
        if (llUndo != null) {
          return new BottomSheetSaveEditBinding((LinearLayout) view, llRedo, llSave, llUndo);
        }
      }
    }
    // Reached only when some lookup returned null, since full success returns from inside the
    // innermost check.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
