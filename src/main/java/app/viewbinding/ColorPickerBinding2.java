/*
 * Binds the brush and colour sheet's views, each under its layout id and also under extra field
 * names that hold the very same objects. inflate creates bottomsheet_color_picker unattached,
 * optionally adds it to a parent and calls bind. bind requires thirty-one children in a fixed
 * order and passes twenty-four of them to the constructor; the remaining seven are only checked.
 * The constructor assigns the views and their aliases, then makes one more lookup of its own to
 * choose hexRow. An absent child ends binding through missing, which throws a NullPointerException
 * naming that id.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.widgets.CurvedLine;
import com.evvalio.pdfeditor.widgets.color_picker.CustomColorSlider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of bottomsheet_color_picker, the brush and colour sheet of the draw screen
 * (ColorPickerSheet). Several fields are the same view under the other names the callers use:
 * paintView is brushView, colorSlider and slider are customColorSlider1, colorPreviewIcon and
 * imgColor are imgRecentColor, hexEdit and etHex are txtHexCode, redInput/etRed, greenInput/etGreen
 * and blueInput/etBlue are txtR, txtG and txtB, eraserSlider and seekBarSize are seekbarWidth,
 * colorPanel is llColors, pager is viewPagerColors. colorHeader is the strokes panel (llStrokes)
 * and hexRow the hex/RGB row (llHexCard): the colour area starts at their joint height.
 */
public final class ColorPickerBinding2 implements ViewBinding {
  /**
   * root and rootView hold the same LinearLayout; getRoot returns root.
   */
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final CurvedLine brushView;
  @NonNull
  public final AppCompatImageButton chkPencil1;
  @NonNull
  public final AppCompatImageButton chkPencil2;
  @NonNull
  public final AppCompatImageButton chkPencil3;
  @NonNull
  public final AppCompatImageButton chkPencil4;
  @NonNull
  public final CustomColorSlider customColorSlider1;
  @NonNull
  public final AppCompatImageButton imgBack;
  @NonNull
  public final AppCompatImageButton imgClose;
  @NonNull
  public final AppCompatImageButton imgDoneColors;
  @NonNull
  public final AppCompatImageButton imgDoneStrokes;
  @NonNull
  public final ShapeableImageView imgRecentColor;
  @NonNull
  public final LinearLayout llColors;
  @NonNull
  public final LinearLayout llStrokes;
  @NonNull
  public final ConstraintLayout motionLayoutColors;
  @NonNull
  public final RecyclerView rvColorsList;
  @NonNull
  public final RecyclerView rvRecentColors;
  @NonNull
  public final AppCompatSeekBar seekbarWidth;
  @NonNull
  public final TabLayout tabLayoutColors;
  @NonNull
  public final ConstraintLayout topMotionLayout;
  @NonNull
  public final TextView txtB;
  @NonNull
  public final TextView txtG;
  @NonNull
  public final TextView txtHexCode;
  @NonNull
  public final TextView txtR;
  @NonNull
  public final ViewPager2 viewPagerColors;

  // The same views under the names the callers use.
  @NonNull
  public final CurvedLine paintView;
  @NonNull
  public final CustomColorSlider colorSlider;
  @NonNull
  public final CustomColorSlider slider;
  @NonNull
  public final ShapeableImageView colorPreviewIcon;
  @NonNull
  public final ShapeableImageView imgColor;
  @NonNull
  public final TextView hexEdit;
  @NonNull
  public final TextView etHex;
  @NonNull
  public final TextView redInput;
  @NonNull
  public final TextView etRed;
  @NonNull
  public final TextView greenInput;
  @NonNull
  public final TextView etGreen;
  @NonNull
  public final TextView blueInput;
  @NonNull
  public final TextView etBlue;
  @NonNull
  public final AppCompatSeekBar eraserSlider;
  @NonNull
  public final AppCompatSeekBar seekBarSize;
  @NonNull
  public final LinearLayout colorPanel;
  @NonNull
  public final ViewPager2 pager;
  /**
   * Holds llStrokes as a plain View, so through this name only View methods are reachable without
   * a cast.
   */
  @NonNull
  public final View colorHeader;
  /**
   * Holds llHexCard when the tree has it, otherwise txtHexCode; the constructor makes that choice.
   */
  @NonNull
  public final View hexRow;

  /**
   * Stores each argument as given and checks none of them; bind is what guarantees they are
   * non-null. Every alias assigned in the second half is the identical object as its source field.
   * Because the fields are final, a view and its aliases can never come apart.
   */
  public ColorPickerBinding2(@NonNull LinearLayout rootView, @NonNull CurvedLine brushView,
      @NonNull AppCompatImageButton chkPencil1, @NonNull AppCompatImageButton chkPencil2,
      @NonNull AppCompatImageButton chkPencil3, @NonNull AppCompatImageButton chkPencil4,
      @NonNull CustomColorSlider customColorSlider1, @NonNull AppCompatImageButton imgBack,
      @NonNull AppCompatImageButton imgClose, @NonNull AppCompatImageButton imgDoneColors,
      @NonNull AppCompatImageButton imgDoneStrokes, @NonNull ShapeableImageView imgRecentColor,
      @NonNull LinearLayout llColors, @NonNull LinearLayout llStrokes,
      @NonNull ConstraintLayout motionLayoutColors, @NonNull RecyclerView rvColorsList,
      @NonNull RecyclerView rvRecentColors, @NonNull AppCompatSeekBar seekbarWidth,
      @NonNull TabLayout tabLayoutColors, @NonNull ConstraintLayout topMotionLayout,
      @NonNull TextView txtB, @NonNull TextView txtG, @NonNull TextView txtHexCode,
      @NonNull TextView txtR, @NonNull ViewPager2 viewPagerColors) {
    this.root = rootView;
    this.rootView = rootView;
    this.brushView = brushView;
    this.chkPencil1 = chkPencil1;
    this.chkPencil2 = chkPencil2;
    this.chkPencil3 = chkPencil3;
    this.chkPencil4 = chkPencil4;
    this.customColorSlider1 = customColorSlider1;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.imgDoneColors = imgDoneColors;
    this.imgDoneStrokes = imgDoneStrokes;
    this.imgRecentColor = imgRecentColor;
    this.llColors = llColors;
    this.llStrokes = llStrokes;
    this.motionLayoutColors = motionLayoutColors;
    this.rvColorsList = rvColorsList;
    this.rvRecentColors = rvRecentColors;
    this.seekbarWidth = seekbarWidth;
    this.tabLayoutColors = tabLayoutColors;
    this.topMotionLayout = topMotionLayout;
    this.txtB = txtB;
    this.txtG = txtG;
    this.txtHexCode = txtHexCode;
    this.txtR = txtR;
    this.viewPagerColors = viewPagerColors;
    this.paintView = brushView;
    this.colorSlider = customColorSlider1;
    this.slider = customColorSlider1;
    this.colorPreviewIcon = imgRecentColor;
    this.imgColor = imgRecentColor;
    this.hexEdit = txtHexCode;
    this.etHex = txtHexCode;
    this.redInput = txtR;
    this.etRed = txtR;
    this.greenInput = txtG;
    this.etGreen = txtG;
    this.blueInput = txtB;
    this.etBlue = txtB;
    this.eraserSlider = seekbarWidth;
    this.seekBarSize = seekbarWidth;
    this.colorPanel = llColors;
    this.pager = viewPagerColors;
    this.colorHeader = llStrokes;
    // This is the constructor's only lookup. bind has already required llHexCard, so through bind
    // hexRow is always llHexCard. The txtHexCode fallback applies only when the constructor is
    // called directly with a tree that lacks that id.
    View hexCard = ViewBindings.findChildViewById(rootView, R.id.llHexCard);
    this.hexRow = hexCard != null ? hexCard : txtHexCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns root, the same object that is also stored in rootView.
    return root;
  }

  @NonNull
  public static ColorPickerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but never attaches here; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.bottomsheet_color_picker, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerBinding2 bind(@NonNull View view) {
    // Each step sets id, looks the view up, and on null returns missing(view, id), which always
    // throws. The return only lets that call stand where a ColorPickerBinding2 is expected. The
    // order fixes which id is reported when several are absent: brushView first, viewPagerColors
    // last.
    int id = R.id.brushView;
    CurvedLine brushView = ViewBindings.findChildViewById(view, id);
    if (brushView == null) return missing(view, id);
    id = R.id.chkPencil1;
    AppCompatImageButton chkPencil1 = ViewBindings.findChildViewById(view, id);
    if (chkPencil1 == null) return missing(view, id);
    id = R.id.chkPencil2;
    AppCompatImageButton chkPencil2 = ViewBindings.findChildViewById(view, id);
    if (chkPencil2 == null) return missing(view, id);
    id = R.id.chkPencil3;
    AppCompatImageButton chkPencil3 = ViewBindings.findChildViewById(view, id);
    if (chkPencil3 == null) return missing(view, id);
    id = R.id.chkPencil4;
    AppCompatImageButton chkPencil4 = ViewBindings.findChildViewById(view, id);
    if (chkPencil4 == null) return missing(view, id);
    id = R.id.customColorSlider1;
    CustomColorSlider customColorSlider1 = ViewBindings.findChildViewById(view, id);
    if (customColorSlider1 == null) return missing(view, id);
    id = R.id.imgBack;
    AppCompatImageButton imgBack = ViewBindings.findChildViewById(view, id);
    if (imgBack == null) return missing(view, id);
    id = R.id.imgClose;
    AppCompatImageButton imgClose = ViewBindings.findChildViewById(view, id);
    if (imgClose == null) return missing(view, id);
    id = R.id.imgDoneColors;
    AppCompatImageButton imgDoneColors = ViewBindings.findChildViewById(view, id);
    if (imgDoneColors == null) return missing(view, id);
    id = R.id.imgDoneStrokes;
    AppCompatImageButton imgDoneStrokes = ViewBindings.findChildViewById(view, id);
    if (imgDoneStrokes == null) return missing(view, id);
    // imgDragHandle, like llBrushes, llHexCard and rlPencil1 to rlPencil4 below, is checked for
    // presence but never stored. A layout without any one of them still fails to bind, even though
    // no field holds it.
    id = R.id.imgDragHandle;
    AppCompatImageView imgDragHandle = ViewBindings.findChildViewById(view, id);
    if (imgDragHandle == null) return missing(view, id);
    id = R.id.imgRecentColor;
    ShapeableImageView imgRecentColor = ViewBindings.findChildViewById(view, id);
    if (imgRecentColor == null) return missing(view, id);
    id = R.id.llBrushes;
    LinearLayout llBrushes = ViewBindings.findChildViewById(view, id);
    if (llBrushes == null) return missing(view, id);
    id = R.id.llColors;
    LinearLayout llColors = ViewBindings.findChildViewById(view, id);
    if (llColors == null) return missing(view, id);
    // Requiring llHexCard here is what makes the constructor's own lookup of this id succeed for
    // every binding made through bind.
    id = R.id.llHexCard;
    LinearLayout llHexCard = ViewBindings.findChildViewById(view, id);
    if (llHexCard == null) return missing(view, id);
    id = R.id.llStrokes;
    LinearLayout llStrokes = ViewBindings.findChildViewById(view, id);
    if (llStrokes == null) return missing(view, id);
    id = R.id.motionLayoutColors;
    ConstraintLayout motionLayoutColors = ViewBindings.findChildViewById(view, id);
    if (motionLayoutColors == null) return missing(view, id);
    id = R.id.rlPencil1;
    RelativeLayout rlPencil1 = ViewBindings.findChildViewById(view, id);
    if (rlPencil1 == null) return missing(view, id);
    id = R.id.rlPencil2;
    RelativeLayout rlPencil2 = ViewBindings.findChildViewById(view, id);
    if (rlPencil2 == null) return missing(view, id);
    id = R.id.rlPencil3;
    RelativeLayout rlPencil3 = ViewBindings.findChildViewById(view, id);
    if (rlPencil3 == null) return missing(view, id);
    id = R.id.rlPencil4;
    RelativeLayout rlPencil4 = ViewBindings.findChildViewById(view, id);
    if (rlPencil4 == null) return missing(view, id);
    id = R.id.rvColorsList;
    RecyclerView rvColorsList = ViewBindings.findChildViewById(view, id);
    if (rvColorsList == null) return missing(view, id);
    id = R.id.rvRecentColors;
    RecyclerView rvRecentColors = ViewBindings.findChildViewById(view, id);
    if (rvRecentColors == null) return missing(view, id);
    id = R.id.seekbarWidth;
    AppCompatSeekBar seekbarWidth = ViewBindings.findChildViewById(view, id);
    if (seekbarWidth == null) return missing(view, id);
    id = R.id.tabLayoutColors;
    TabLayout tabLayoutColors = ViewBindings.findChildViewById(view, id);
    if (tabLayoutColors == null) return missing(view, id);
    id = R.id.topMotionLayout;
    ConstraintLayout topMotionLayout = ViewBindings.findChildViewById(view, id);
    if (topMotionLayout == null) return missing(view, id);
    id = R.id.txtB;
    TextView txtB = ViewBindings.findChildViewById(view, id);
    if (txtB == null) return missing(view, id);
    id = R.id.txtG;
    TextView txtG = ViewBindings.findChildViewById(view, id);
    if (txtG == null) return missing(view, id);
    id = R.id.txtHexCode;
    TextView txtHexCode = ViewBindings.findChildViewById(view, id);
    if (txtHexCode == null) return missing(view, id);
    id = R.id.txtR;
    TextView txtR = ViewBindings.findChildViewById(view, id);
    if (txtR == null) return missing(view, id);
    id = R.id.viewPagerColors;
    ViewPager2 viewPagerColors = ViewBindings.findChildViewById(view, id);
    if (viewPagerColors == null) return missing(view, id);
    // The root must be a LinearLayout or this cast throws. The seven presence-only views are
    // dropped here, and only these views reach the constructor.
    return new ColorPickerBinding2((LinearLayout) view, brushView, chkPencil1, chkPencil2,
        chkPencil3, chkPencil4, customColorSlider1, imgBack, imgClose, imgDoneColors,
        imgDoneStrokes, imgRecentColor, llColors, llStrokes, motionLayoutColors, rvColorsList,
        rvRecentColors, seekbarWidth, tabLayoutColors, topMotionLayout, txtB, txtG, txtHexCode,
        txtR, viewPagerColors);
  }

  /**
   * Never returns normally: it turns the id into its resource name for the message and throws. The
   * return type exists only so that bind can call it in return statements.
   */
  private static ColorPickerBinding2 missing(View view, int id) {
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
