/*
 * Inflates the bottom_sheet_more layout, an action sheet of eight LinearLayout rows plus image and
 * text views for the favourite and pin entries, and holds references to all of them. inflate
 * checks twelve ids in a fixed order and throws on the first absent one; only when all are present
 * does it call the constructor. The constructor also fills alias fields that point at the same
 * view objects, and looks up one optional header view, so a view can be reached under more than
 * one name.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.evvalio.pdfeditor.R;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgFavorite;

  @NonNull
  public final AppCompatImageView imgPin;

  @NonNull
  public final LinearLayout llAddLabel;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llFavourite;

  @NonNull
  public final LinearLayout llPinTop;

  @NonNull
  public final LinearLayout llRemoveRecent;

  @NonNull
  public final LinearLayout llRename;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView txtFavorite;

  @NonNull
  public final TextView txtPin;

  // Names the callers use for the views above.
  @NonNull
  public final AppCompatImageView favoriteIcon;
  /**
   * favoriteIcon, ivFavorite and imgFavorite are one object, so a drawable set through any of them
   * changes the same on-screen icon; likewise pinIcon is imgPin and tvFavourite is txtFavorite.
   */
  @NonNull
  public final AppCompatImageView ivFavorite;
  @NonNull
  public final AppCompatImageView pinIcon;
  @NonNull
  public final TextView tvFavourite;

  /** The sheet's header with the file name (FavoritesFragment fills it in). */
  public final TextView tvFileName;

  /**
   * Stores the views as given without checking them. Callers other than inflate must pass views
   * from the same bottom_sheet_more tree, since tvFileName is searched for inside rootView.
   */
  public BottomSheetMoreBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgFavorite, @NonNull AppCompatImageView imgPin,
      @NonNull LinearLayout llAddLabel, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llFavourite,
      @NonNull LinearLayout llPinTop, @NonNull LinearLayout llRemoveRecent,
      @NonNull LinearLayout llRename, @NonNull LinearLayout llShare, @NonNull TextView txtFavorite,
      @NonNull TextView txtPin) {
    this.rootView = rootView;
    this.imgFavorite = imgFavorite;
    this.imgPin = imgPin;
    this.llAddLabel = llAddLabel;
    this.llDelete = llDelete;
    this.llDetails = llDetails;
    this.llFavourite = llFavourite;
    this.llPinTop = llPinTop;
    this.llRemoveRecent = llRemoveRecent;
    this.llRename = llRename;
    this.llShare = llShare;
    this.txtFavorite = txtFavorite;
    this.txtPin = txtPin;
    // The aliases read the fields just assigned, so they must stay after those assignments; Java
    // rejects reading a blank final field before it is set.
    this.favoriteIcon = this.imgFavorite;
    this.ivFavorite = this.imgFavorite;
    this.pinIcon = this.imgPin;
    this.tvFavourite = this.txtFavorite;
    // Unlike the required views, tvFileName is looked up with findViewById and not checked, so it
    // is null when the layout has no view with this id. It carries no @NonNull, and callers must
    // test it before use.
    this.tvFileName = rootView.findViewById(R.id.tvFileName);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is built unattached; the cast to LinearLayout at the end assumes the layout's root
    // tag is a LinearLayout.
    View rootView = inflater.inflate(R.layout.bottom_sheet_more, null, false);
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters; the first null breaks out of the
      // labeled block with id still set to that view's id.
      id = R.id.imgFavorite;
      AppCompatImageView imgFavorite = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.imgPin;
      AppCompatImageView imgPin = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgPin == null) {
        break missingId;
      }

      id = R.id.llAddLabel;
      LinearLayout llAddLabel = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llAddLabel == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llFavourite;
      LinearLayout llFavourite = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llFavourite == null) {
        break missingId;
      }

      id = R.id.llPinTop;
      LinearLayout llPinTop = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llPinTop == null) {
        break missingId;
      }

      id = R.id.llRemoveRecent;
      LinearLayout llRemoveRecent = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llRemoveRecent == null) {
        break missingId;
      }

      id = R.id.llRename;
      LinearLayout llRename = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llRename == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.txtFavorite;
      TextView txtFavorite = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtFavorite == null) {
        break missingId;
      }

      id = R.id.txtPin;
      TextView txtPin = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtPin == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every @NonNull parameter holds a found
      // view.
      return new BottomSheetMoreBinding((LinearLayout) rootView, imgFavorite, imgPin, llAddLabel,
          llDelete, llDetails, llFavourite, llPinTop, llRemoveRecent, llRename, llShare,
          txtFavorite, txtPin);
    }
    // For example, if only llRename were absent, id would equal R.id.llRename here, and the
    // message would end with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
