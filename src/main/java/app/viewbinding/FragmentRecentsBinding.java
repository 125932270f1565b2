/*
 * Binds the Recents tab layout. It follows the same route as the other tab bindings: inflate
 * creates the tree, bind verifies four children in a fixed order, and the instance exposes them as
 * final fields. rvRecents is also published as recyclerView and contentView. All three are one
 * RecyclerView object assigned once in the constructor.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvalio.pdfeditor.R;

/**
 * Views of fragment_recents, the Recents tab: the list, the loading circle and the two empty
 * states (no recent file; no search match).
 */
public final class FragmentRecentsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearchEmpty;

  @NonNull
  public final ProgressBar progressCircle;

  @NonNull
  public final RecyclerView rvRecents;

  // Names the callers use for rvRecents.
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RecyclerView contentView;

  /**
   * The aliases are derived here from rvRecents, so no caller can make them disagree. Adding
   * another alias means one more field and one more assignment from rvRecents.
   */
  public FragmentRecentsBinding(@NonNull FrameLayout root, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llSearchEmpty, @NonNull ProgressBar progressCircle,
      @NonNull RecyclerView rvRecents) {
    this.root = root;
    this.llEmpty = llEmpty;
    this.llSearchEmpty = llSearchEmpty;
    this.progressCircle = progressCircle;
    this.rvRecents = rvRecents;
    this.recyclerView = rvRecents;
    this.contentView = rvRecents;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRecentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and only added to parent afterwards when asked. The
    // returned view is thus always the layout's FrameLayout root, whatever parent is.
    View root = inflater.inflate(R.layout.fragment_recents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order llEmpty, llSearchEmpty, progressCircle, rvRecents, and the first
    // null ends the block. Example: with progressCircle and rvRecents both missing, id is
    // R.id.progressCircle when the block exits, so only that name reaches the message.
    missingId: {
      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llSearchEmpty;
      LinearLayout llSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEmpty == null) {
        break missingId;
      }

      id = R.id.progressCircle;
      ProgressBar progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.rvRecents;
      RecyclerView rvRecents = ViewBindings.findChildViewById(rootView, id);
      if (rvRecents == null) {
        break missingId;
      }

      // Every child is non-null here, which the constructor's @NonNull parameters expect. A root
      // that is not a FrameLayout fails at this cast with a ClassCastException.
      return new FragmentRecentsBinding((FrameLayout) rootView, llEmpty, llSearchEmpty,
          progressCircle, rvRecents);
    }
    // concat needs a non-null argument, and getResourceName returns a name or throws for an ID it
    // doesn't know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
