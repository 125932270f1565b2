/*
 * Holds the settings screen's views as typed fields: inflate builds the layout and hands its root
 * to bind, which looks up each required id and passes the views to the constructor to store. A
 * missing id, or a root that is not a RelativeLayout, makes bind throw, so the layout and this
 * class must change together.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvalio.pdfeditor.R;

/** Views of settings_activity, the settings screen (SettingsActivity). */
public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final FrameLayout bannerContainer;
  @NonNull
  public final AppCompatImageButton imgBack;
  @NonNull
  public final RelativeLayout llDialogRating;
  @NonNull
  public final LinearLayout llPolicy;
  @NonNull
  public final RelativeLayout rlMain;
  @NonNull
  public final TextView txtVersion;

  public SettingsActivityBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bannerContainer,
      @NonNull AppCompatImageButton imgBack, @NonNull RelativeLayout llDialogRating,
      @NonNull LinearLayout llPolicy, @NonNull RelativeLayout rlMain, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.imgBack = imgBack;
    this.llDialogRating = llDialogRating;
    this.llPolicy = llPolicy;
    this.rlMain = rlMain;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and left detached; the root's layout_ attributes have no container
    // to be resolved against.
    return bind(inflater.inflate(R.layout.settings_activity, null, false));
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    // A missing view fails here with the id's resource name instead of reaching a @NonNull field
    // as null.
    T view = (T) ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the first missing id in this order is the one
    // reported.
    return new SettingsActivityBinding((RelativeLayout) rootView, find(rootView, R.id.bannerContainer),
        find(rootView, R.id.imgBack), find(rootView, R.id.llDialogRating), find(rootView, R.id.llPolicy),
        find(rootView, R.id.rlMain), find(rootView, R.id.txtVersion));
  }
}
