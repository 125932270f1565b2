/*
 * Binds the views of activity_policy: a back button, a scroll container, a progress bar, a main
 * layout and a WebView. The single inflate creates the tree with no parent and passes it to bind.
 * bind resolves each child through find, which throws a NullPointerException naming the resource
 * of the first absent id, and then calls the constructor, which only assigns fields.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvalio.pdfeditor.R;

/**
 * Views of activity_policy, the privacy policy screen. PolicyActivity looks them up itself and
 * passes them in; inflate and bind do the same lookups.
 */
public final class ActivityPolicyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final AppCompatImageButton imgBack;
  @NonNull
  public final NestedScrollView nestedScrollView;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final RelativeLayout rlMain;
  @NonNull
  public final WebView webView;

  public ActivityPolicyBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageButton imgBack,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlMain, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rlMain = rlMain;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // This file has no parent-taking overload, so the binding never attaches its root and the root
    // gets no layout params from a container. A caller that needs one adds the root itself.
    return bind(inflater.inflate(R.layout.activity_policy, null, false));
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    // A null lookup becomes an exception here, so every field the constructor receives is
    // non-null. A wrong view type only surfaces as a ClassCastException at the typed argument.
    T view = (T) ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @NonNull
  public static ActivityPolicyBinding bind(@NonNull View rootView) {
    // The root must be a RelativeLayout. The lookups run in argument order, so imgBack is checked
    // first and webView last.
    return new ActivityPolicyBinding((RelativeLayout) rootView, find(rootView, R.id.imgBack),
        find(rootView, R.id.nestedScrollView), find(rootView, R.id.progressBar), find(rootView, R.id.rlMain),
        find(rootView, R.id.webView));
  }
}
