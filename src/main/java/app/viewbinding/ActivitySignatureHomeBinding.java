/*
 * Binds the four children of activity_signature_home under a RelativeLayout root. inflate can
 * attach the root to a parent on request and then hands it to bind. bind searches for the children
 * in a fixed order inside a labelled block, and the constructor simply stores what bind found. If
 * any lookup fails, the block ends early and a NullPointerException is thrown with that view's
 * resource name.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvalio.pdfeditor.R;

/**
 * Views of activity_signature_home (SignatureHomeActivity): Back, the "Select PDF" field, the
 * content column that takes the top inset, and the banner container.
 */
public final class ActivitySignatureHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final AppCompatImageButton imgBack;

  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final TextView txtPDFPath;

  public ActivitySignatureHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull AppCompatImageButton imgBack,
      @NonNull LinearLayout rlMain, @NonNull TextView txtPDFPath) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.imgBack = imgBack;
    this.rlMain = rlMain;
    this.txtPDFPath = txtPDFPath;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_signature_home, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureHomeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after an early break it still holds the id that failed. For
    // example, if bannerContainer is found but imgBack is not, the message names imgBack rather
    // than a later view.
    int id;
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageButton imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rlMain;
      LinearLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.txtPDFPath;
      TextView txtPDFPath = ViewBindings.findChildViewById(rootView, id);
      if (txtPDFPath == null) {
        break missingId;
      }

      // This return is reached only when all four lookups succeeded. The root must also be a
      // RelativeLayout for the cast.
      return new ActivitySignatureHomeBinding((RelativeLayout) rootView, bannerContainer, imgBack,
          rlMain, txtPDFPath);
    }
    // Reached only through a break, because the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
