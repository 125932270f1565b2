/*
 * Holds typed references to the exit dialog's root and four child views, so callers need no
 * findViewById of their own. inflate builds the tree from dialog_exit and hands it to bind. bind
 * resolves each child by ID through find and passes the results to the constructor. If any child
 * is missing, binding stops with a NullPointerException that names that ID.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvalio.pdfeditor.R;

/** Views of dialog_exit, the home screen's exit dialog with its native ad (HomeActivity). */
public final class DialogExitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final FrameLayout adFrame;
  @NonNull
  public final TextView btnNo;
  @NonNull
  public final TextView btnYes;
  @NonNull
  public final ProgressBar pbNative;

  public DialogExitBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFrame, @NonNull TextView btnNo,
      @NonNull TextView btnYes, @NonNull ProgressBar pbNative) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.pbNative = pbNative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams from the root's layout_ attributes
    // and attaches nothing, so whoever shows getRoot() places it.
    return bind(inflater.inflate(R.layout.dialog_exit, null, false));
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    // The cast is unchecked because T is erased. A view of the wrong type therefore fails later,
    // in bind, with a ClassCastException where the result meets a typed constructor parameter.
    T view = (T) ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Java evaluates the arguments left to right. The root cast fails first if the layout's root
    // isn't a LinearLayout. After that, adFrame, btnNo, btnYes and pbNative are looked up in that
    // order, so the first missing one is the one reported.
    return new DialogExitBinding((LinearLayout) rootView, find(rootView, R.id.adFrame), find(rootView, R.id.btnNo),
        find(rootView, R.id.btnYes), find(rootView, R.id.pbNative));
  }
}
