package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_excel_to_pdf. ExcelToPDFActivity looks them up itself and passes them in.
 */
public final class ExcelToPdfBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RelativeLayout btnConvert;

  @NonNull
  public final AppCompatImageButton imgBack;

  @NonNull
  public final TextView txtPDFPath;

  // Name the callers use for the view above: the picked spreadsheet's name is shown there.
  @NonNull
  public final TextView txtFileName;

  public ExcelToPdfBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bannerContainer,
      @NonNull RelativeLayout btnConvert, @NonNull AppCompatImageButton imgBack,
      @NonNull TextView txtPDFPath) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnConvert = btnConvert;
    this.imgBack = imgBack;
    this.txtPDFPath = txtPDFPath;
    this.txtFileName = txtPDFPath;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
