/*
 * Shows a bottom-sheet dialog where the user picks an annotation brush mode, stroke width and
 * color, and reports color changes to a BrushChangeListener. The view binding and a
 * SharedPrefsManager are created lazily, and onAttach must run first because the preferences are
 * built from the context it stores. onViewCreated loads the stored recent colors and wires the
 * recent-colors strip, the swatch row, a two-page pager holding SwatchesFragment and
 * ColorPickerFragment, the width seek bar and the pencil buttons, then applies the current mode
 * through setBrushMode. Color picks set selectedColor and selectedColorCode on this sheet, may
 * append to recentColors, sort it newest first and save it, while widths are saved per mode under
 * keys progress1 to progress4.
 */
package app.ui.annotation;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import app.listeners.ColorPickerRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters2.ColorAdapter;
import app.listeners.ActionClickListener;
import app.listeners.HomeClickListener;
import app.listeners.LabelsSheetClickListener;
import app.listeners.LayoutUpdateRunnable;
import app.listeners.ShareClickListener;
import app.listeners.SplashOrHideRunnable;
import app.pdf.tasks.ViewAnimationsKt;
import app.pdf.util.PdfAppUtils;
import app.pdf.util.PressAnimationListener;
import app.pdf.util.ViewUtils;
import app.ui.fragments.ColorPickerFragment;
import app.ui.fragments.SwatchesFragment;
import app.viewbinding.ColorPickerBinding2;
import app.viewbinding.NeumorphicImageBinding;

import com.borutsky.neumorphism.NeumorphicFLTop;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.data.SharedPrefsManager;
import com.evvalio.pdfeditor.models.ColorModel;
import com.evvalio.pdfeditor.models.Colors;
import com.evvalio.pdfeditor.widgets.CurvedLine;
import com.evvalio.pdfeditor.widgets.color_picker.CustomColorSlider;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * FACTORY.newInstance sets brushChangeListener and brushMode on a fresh instance. A sheet made
 * with the bare constructor keeps brushMode 1 and a null listener, so picks from the two fragments
 * update the sheet but are reported to nobody.
 */
public final class ColorPickerSheet extends BottomSheetDialogFragment {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final ColorPickerSheetFactory FACTORY = new ColorPickerSheetFactory();

    /**
     * First getBinding call inflates the layout and every later call returns the same object, so
     * onCreateView and all listeners share one view tree.
     */
    public final kotlin.Lazy binding;
    /**
     * Set in onAttach; getCtx returns null until then.
     */
    public Context ctx;
    /**
     * Built from ctx on the first getPrefs call, so it must not be touched before onAttach; the
     * context seen at that first call is kept for the sheet's lifetime.
     */
    public final kotlin.Lazy prefs;
    public SwatchesFragment swatchesFragment;
    public ColorPickerFragment colorPickerFragment;
    /**
     * ARGB int kept in step with selectedColorCode by the color paths; it is tinted onto
     * imgRecentColor and passed to BrushChangeListener.
     */
    public int selectedColor;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Width read from the per-mode preference key, refreshed in onViewCreated and again in
     * setBrushMode.
     */
    public int seekbarProgress;
    /**
     * Starts empty and is replaced with the head of the stored recent list in onViewCreated before
     * anything parses it.
     */
    public String selectedColorCode = "";
    /**
     * Values 1 to 3 select distinct modes; every switch here treats any other value like 4, e.g. 0
     * or 7 use key progress4 and a plain solid stroke.
     */
    public int brushMode = 1;
    /**
     * Replaced with the stored list in onViewCreated. New entries are appended and the list is
     * then sorted newest first, so index 0 is treated as the current head; nothing here removes
     * entries, and the strip binds only the first five.
     */
    public List<Colors> recentColors = new ArrayList<>();
    public BrushChangeListener brushChangeListener;

    /**
     * setBrushMode converts this value with dpToPx and passes it to animateTranslateScale for each
     * unselected pencil.
     */
    public int maxRecentColors = 20;
    /**
     * X and Y scale given to the selected pencil; the other pencils are animated to 1.0.
     */
    public float scaleFactor = 1.2f;

    /**
     * Only registers the two lazy initializers; nothing is inflated or read until getBinding or
     * getPrefs is first called.
     */
    public ColorPickerSheet() {
        // Kotlin Function0 used as the lazy initializer for binding; invoke just delegates to
        // inflateBinding.
        final class BindingInflater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public BindingInflater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return this.inflateBinding();
            }

            /**
             * Inflates bottomsheet_color_picker with no parent and looks up each required child in
             * turn. The nesting stops at the first lookup that returns null, and because id is
             * reassigned just before each lookup it still holds that child's id when control falls
             * through to the throw. llBrushes, llHexCard, imgDragHandle and rlPencil1 to rlPencil4
             * must exist for inflation to succeed even though they are not passed to
             * ColorPickerBinding2.
             */
            public ColorPickerBinding2 inflateBinding() {
                View view = ColorPickerSheet.this.getLayoutInflater().inflate(R.layout.bottomsheet_color_picker, null, false);
                int id = R.id.brushView;
                CurvedLine brushView = (CurvedLine) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (brushView != null) {
                    id = R.id.chkPencil1;
                    AppCompatImageButton chkPencil1 = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (chkPencil1 != null) {
                        id = R.id.chkPencil2;
                        AppCompatImageButton chkPencil2 = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (chkPencil2 != null) {
                            id = R.id.chkPencil3;
                            AppCompatImageButton chkPencil3 = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (chkPencil3 != null) {
                                id = R.id.chkPencil4;
                                AppCompatImageButton chkPencil4 = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (chkPencil4 != null) {
                                    id = R.id.customColorSlider1;
                                    CustomColorSlider customColorSlider1 = (CustomColorSlider) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (customColorSlider1 != null) {
                                        id = R.id.imgBack;
                                        AppCompatImageButton imgBack = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (imgBack != null) {
                                            id = R.id.imgClose;
                                            AppCompatImageButton imgClose = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (imgClose != null) {
                                                id = R.id.imgDoneColors;
                                                AppCompatImageButton imgDoneColors = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (imgDoneColors != null) {
                                                    id = R.id.imgDoneStrokes;
                                                    AppCompatImageButton imgDoneStrokes = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (imgDoneStrokes != null) {
                                                        id = R.id.imgDragHandle;
                                                        AppCompatImageView imgDragHandle = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (imgDragHandle != null) {
                                                            id = R.id.imgRecentColor;
                                                            ShapeableImageView imgRecentColor = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                            if (imgRecentColor != null) {
                                                                id = R.id.llBrushes;
                                                                LinearLayout llBrushes = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                if (llBrushes != null) {
                                                                    id = R.id.llColors;
                                                                    LinearLayout llColors = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                    if (llColors != null) {
                                                                        id = R.id.llHexCard;
                                                                        LinearLayout llHexCard = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                        if (llHexCard != null) {
                                                                            id = R.id.llStrokes;
                                                                            LinearLayout llStrokes = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                            if (llStrokes != null) {
                                                                                id = R.id.motionLayoutColors;
                                                                                ConstraintLayout motionLayoutColors = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                if (motionLayoutColors != null) {
                                                                                    id = R.id.rlPencil1;
                                                                                    RelativeLayout rlPencil1 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                    if (rlPencil1 != null) {
                                                                                        id = R.id.rlPencil2;
                                                                                        RelativeLayout rlPencil2 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                        if (rlPencil2 != null) {
                                                                                            id = R.id.rlPencil3;
                                                                                            RelativeLayout rlPencil3 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                            if (rlPencil3 != null) {
                                                                                                id = R.id.rlPencil4;
                                                                                                RelativeLayout rlPencil4 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                if (rlPencil4 != null) {
                                                                                                    id = R.id.rvColorsList;
                                                                                                    RecyclerView rvColorsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                    if (rvColorsList != null) {
                                                                                                        id = R.id.rvRecentColors;
                                                                                                        RecyclerView rvRecentColors = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                        if (rvRecentColors != null) {
                                                                                                            id = R.id.seekbarWidth;
                                                                                                            AppCompatSeekBar seekbarWidth = (AppCompatSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                            if (seekbarWidth != null) {
                                                                                                                id = R.id.tabLayoutColors;
                                                                                                                TabLayout tabLayoutColors = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                if (tabLayoutColors != null) {
                                                                                                                    id = R.id.topMotionLayout;
                                                                                                                    ConstraintLayout topMotionLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                    if (topMotionLayout != null) {
                                                                                                                        id = R.id.txtB;
                                                                                                                        TextView txtB = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                        if (txtB != null) {
                                                                                                                            id = R.id.txtG;
                                                                                                                            TextView txtG = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                            if (txtG != null) {
                                                                                                                                id = R.id.txtHexCode;
                                                                                                                                TextView txtHexCode = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                                if (txtHexCode != null) {
                                                                                                                                    id = R.id.txtR;
                                                                                                                                    TextView txtR = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (txtR != null) {
                                                                                                                                        id = R.id.viewPagerColors;
                                                                                                                                        ViewPager2 viewPagerColors = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (viewPagerColors != null) {
                                                                                                                                            // The root view is cast to LinearLayout, so the
                                                                                                                                            // layout's top-level element must be one or this
                                                                                                                                            // line throws ClassCastException.
                                                                                                                                            ColorPickerBinding2 binding = new ColorPickerBinding2((LinearLayout) view, brushView, chkPencil1, chkPencil2, chkPencil3, chkPencil4, customColorSlider1, imgBack, imgClose, imgDoneColors, imgDoneStrokes, imgRecentColor, llColors, llStrokes, motionLayoutColors, rvColorsList, rvRecentColors, seekbarWidth, tabLayoutColors, topMotionLayout, txtB, txtG, txtHexCode, txtR, viewPagerColors);
                                                                                                                                            return binding;
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only after a failed lookup; the resource name turns the raw id into a
                // readable message, e.g. a layout without seekbarWidth fails naming that id.
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        this.binding = (kotlin.Lazy) kotlin.LazyKt.lazy(new BindingInflater());

        // Lazy initializer for prefs; it reads ctx through getCtx at first use rather than at
        // construction, which is why the sheet can be constructed before onAttach.
        final class PrefsProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public PrefsProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return SharedPrefsManager.Companion.newInstance(ColorPickerSheet.this.getCtx());
            }
        }
        this.prefs = (kotlin.Lazy) kotlin.LazyKt.lazy(new PrefsProvider());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Ignores the inflater and container and returns the root inflated without a parent in
        // inflateBinding.
        LinearLayout root = this.getBinding().root;
        return root;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Loaded first because the adapter, selectedColorCode and later comparisons against index
        // 0 all need this list; get(0) below throws IndexOutOfBoundsException if getColors returns
        // an empty list.
        this.recentColors = this.getPrefs().getColors();
        final ColorPickerBinding2 binding = this.getBinding();
        RecyclerView recentList = binding.rvRecentColors;
        this.getCtx();
        // Created vertical, then switched to orientation 0 (horizontal) before it is attached, so
        // the strip scrolls sideways.
        LinearLayoutManager recentManager = new LinearLayoutManager(this.getCtx(), 1, false);
        recentManager.setOrientation(0);
        recentList.setLayoutManager(recentManager);
        Context ctx = this.getCtx();
        RecentColorsAdapter adapter = new RecentColorsAdapter(ctx);
        List<Colors> items = this.recentColors;
        // The adapter holds this same list object, so later appends and sorts on recentColors
        // change what the strip reads when it next binds.
        adapter.colors = items;
        adapter.listener = new ColorCodeSelectListener(this, binding);
        binding.rvRecentColors.setAdapter(adapter);
        // The newest recent color becomes the starting selection; Color.parseColor a few lines
        // down throws IllegalArgumentException if that stored code is not a valid color string.
        this.selectedColorCode = this.recentColors.get(0).getColorCode();
        String selected = this.selectedColorCode;
        Log.e("TAG", new StringBuilder("selectedColorCode: ").append(selected).toString());
        this.selectedColor = Color.parseColor(this.selectedColorCode);
        ColorPickerBinding2 binding1 = this.getBinding();
        View imgBack = binding1.imgBack;
        // Action handed to PressAnimationListener for imgBack; it posts ColorPanelHider to
        // llColors's message queue instead of running it inside the touch callback.
        final class BackTouchAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public BackTouchAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ColorPickerBinding2 sheetBinding = ColorPickerSheet.this.getBinding();
                sheetBinding.llColors.post(new ColorPanelHider(sheetBinding, ColorPickerSheet.this));
                return kotlin.Unit.INSTANCE;
            }
        }

        BackTouchAction action = new BackTouchAction();
        imgBack.setOnTouchListener(new PressAnimationListener(imgBack, action));
        View imgClose = binding1.imgClose;
        // Dismisses without touching recentColors or preferences, so only choices already saved by
        // the color listeners persist.
        final class CloseTouchAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public CloseTouchAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ColorPickerSheet.this.dismiss();
                return kotlin.Unit.INSTANCE;
            }
        }

        CloseTouchAction action1 = new CloseTouchAction();
        imgClose.setOnTouchListener(new PressAnimationListener(imgClose, action1));
        SharedPrefsManager progressPrefs;
        String progressKey;
        // Chooses the width key for the current mode. The same mapping appears in setBrushMode and
        // onStopTrackingTouch, and all three must agree or a width saved in one mode would be read
        // back in another.
        switch (this.brushMode) {
            case 1:
                progressPrefs = this.getPrefs();
                progressKey = "progress1";
                break;
            case 2:
                progressPrefs = this.getPrefs();
                progressKey = "progress2";
                break;
            case 3:
                progressPrefs = this.getPrefs();
                progressKey = "progress3";
                break;
            default:
                progressPrefs = this.getPrefs();
                progressKey = "progress4";
        }

        // A mode with no saved width starts at 0.
        this.seekbarProgress = progressPrefs.getInt(progressKey, 0);
        Log.e("TAG", "seekbarProgress: " + this.seekbarProgress);
        // Handles picks from SwatchesFragment. Unlike the other paths it appends to recentColors
        // on every pick, even when the code equals the current head, then sorts and saves the
        // whole list, so repeated taps on one swatch add repeated entries with different times.
        SwatchesFragment.ColorSelectListener colorSelectListener1 = new SwatchesFragment.ColorSelectListener() {
            @Override
            public final void onColorSelected(int color, String colorCode) {
                Log.e("TAG", "onColorChanged1: " + colorCode);
                ColorPickerSheet.this.selectedColor = color;
                ColorPickerSheet.this.selectedColorCode = colorCode;
                ColorPickerSheet.this.recentColors.add(new Colors(colorCode, System.currentTimeMillis()));
                List<Colors> recent = ColorPickerSheet.this.recentColors;
                if (recent.size() > 1) {
                    // Sorting is skipped for a single entry; otherwise the newest time goes first,
                    // so the entry just stamped with currentTimeMillis normally lands at index 0.
                    kotlin.collections.CollectionsKt.sortWith(recent, new ColorTimeOrderComparator<>());
                }

                ColorPickerSheet.this.getPrefs().setColors(ColorPickerSheet.this.recentColors);
                binding.imgRecentColor.setImageTintList(ColorStateList.valueOf(ColorPickerSheet.this.selectedColor));
                // A 9-character code starting with #ff in any case drops those three characters,
                // e.g. #FF12AB34 shows 12AB34; any other code shows the text after the #, e.g.
                // #8012AB34 shows 8012AB34 and #12AB34 shows 12AB34.
                if (colorCode.length() == 9 && kotlin.text.StringsKt.startsWith(colorCode, "#ff", true)) {
                    String hexCode = colorCode.substring(kotlin.text.StringsKt.indexOf(colorCode, "#ff", 0, true) + 3, colorCode.length());
                    binding.txtHexCode.setText(hexCode);
                } else {
                    TextView hexView;
                    List parts;
                    if (colorCode.length() == 9) {
                        hexView = binding.txtHexCode;
                        // Splitting on # gives an empty first part for a leading #, so index 1 is
                        // the text after it; a code with no # yields one part and get(1) throws.
                        parts = kotlin.text.StringsKt.split(colorCode, new String[]{"#"}, false, 0);
                    } else {
                        hexView = binding.txtHexCode;
                        parts = kotlin.text.StringsKt.split(colorCode, new String[]{"#"}, false, 0);
                    }
                    hexView.setText((CharSequence) parts.get(1));
                }

                binding.txtHexCode.post(new ColorPickerRunnable(binding, 2));
                // The listener gets the mode, the new color and the seek bar's present progress,
                // so every color change also re-sends the current width.
                BrushChangeListener listener = ColorPickerSheet.this.brushChangeListener;
                if (listener != null) {
                    listener.onBrushChanged(ColorPickerSheet.this.brushMode, ColorPickerSheet.this.selectedColor, binding.seekbarWidth.getProgress());
                }

            }
        };
        SwatchesFragment swatches = new SwatchesFragment();
        swatches.listener = colorSelectListener1;
        this.swatchesFragment = swatches;
        // Handles picks from ColorPickerFragment. It appends to recentColors only when the code
        // differs from the head at index 0, so repeated reports of the same color add nothing;
        // selection, tint, hex text and listener are then updated as on the swatches path.
        ColorPickerFragment.OnColorSelectedListener colorSelectListener2 = new ColorPickerFragment.OnColorSelectedListener() {
            @Override
            public final void onColorSelected(int color, String colorCode) {
                Log.e("TAG", "onColorChanged2: " + colorCode);
                ColorPickerSheet.this.selectedColor = color;
                ColorPickerSheet.this.selectedColorCode = colorCode;
                // Exact string comparison, so #ffffff and #FFFFFF count as different and both get
                // stored.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(colorCode, ColorPickerSheet.this.recentColors.get(0).getColorCode())) {
                    ColorPickerSheet.this.recentColors.add(new Colors(ColorPickerSheet.this.selectedColorCode, System.currentTimeMillis()));
                    List<Colors> recent = ColorPickerSheet.this.recentColors;
                    if (recent.size() > 1) {
                        kotlin.collections.CollectionsKt.sortWith(recent, new ColorTimeComparator<>());
                    }

                    ColorPickerSheet.this.getPrefs().setColors(ColorPickerSheet.this.recentColors);
                }

                binding.imgRecentColor.setImageTintList(ColorStateList.valueOf(ColorPickerSheet.this.selectedColor));
                if (colorCode.length() == 9 && kotlin.text.StringsKt.startsWith(colorCode, "#ff", true)) {
                    String hexCode = colorCode.substring(kotlin.text.StringsKt.indexOf(colorCode, "#ff", 0, true) + 3, colorCode.length());
                    binding.txtHexCode.setText(hexCode);
                } else {
                    TextView hexView;
                    List parts;
                    if (colorCode.length() == 9) {
                        hexView = binding.txtHexCode;
                        parts = kotlin.text.StringsKt.split(colorCode, new String[]{"#"}, false, 0);
                    } else {
                        hexView = binding.txtHexCode;
                        parts = kotlin.text.StringsKt.split(colorCode, new String[]{"#"}, false, 0);
                    }
                    hexView.setText((CharSequence) parts.get(1));
                }

                binding.txtHexCode.post(new ColorPickerRunnable(binding, 2));
                BrushChangeListener listener = ColorPickerSheet.this.brushChangeListener;
                if (listener != null) {
                    listener.onBrushChanged(ColorPickerSheet.this.brushMode, ColorPickerSheet.this.selectedColor, binding.seekbarWidth.getProgress());
                }

            }
        };
        ColorPickerFragment picker = new ColorPickerFragment();
        picker.listener = colorSelectListener2;
        this.colorPickerFragment = picker;
        // Horizontal pager with swiping off, so pages change only through tab selections handled
        // by PagerTabSelectListener.
        binding.viewPagerColors.setOrientation(0);
        binding.viewPagerColors.setUserInputEnabled(false);
        ViewPager2 pager = binding.viewPagerColors;
        androidx.fragment.app.FragmentActivity host = this.requireActivity();
        // Page 0 is the swatches fragment and page 1 the picker; ColorPagerAdapter always reports
        // two pages and PagerTabSelectListener maps tab position straight to page, so this order
        // must match the tabs.
        Fragment[] fragments = new Fragment[2];
        fragments[0] = this.swatchesFragment;
        fragments[1] = this.colorPickerFragment;
        List fragmentList = kotlin.collections.CollectionsKt.mutableListOf(fragments);
        pager.setAdapter(new ColorPagerAdapter(host, fragmentList));
        binding.tabLayoutColors.addOnTabSelectedListener(new PagerTabSelectListener(binding));
        binding.customColorSlider1.setColorChangeListener(new ColorSliderListener(this, binding));
        binding.brushView.post(new ColorInputUpdater(binding, this));
        // Applies the mode set by the factory: button selection, seek bar maximum, preview style
        // and pencil animation. It runs before the seek bar listener is attached, so a progress
        // change caused by setMax here never reaches BrushSeekBarListener.
        this.setBrushMode(this.brushMode);
        binding.seekbarWidth.setOnSeekBarChangeListener(new BrushSeekBarListener(binding, this));
        View imgDoneStrokes = binding.imgDoneStrokes;
        // Dismisses only; the width was already saved by onStopTrackingTouch when the thumb was
        // released.
        final class DoneStrokesTouchAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public DoneStrokesTouchAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ColorPickerSheet.this.dismiss();
                return kotlin.Unit.INSTANCE;
            }
        }

        DoneStrokesTouchAction action3 = new DoneStrokesTouchAction();
        imgDoneStrokes.setOnTouchListener(new PressAnimationListener(imgDoneStrokes, action3));
        View imgDoneColors = binding.imgDoneColors;
        // Appends the current selection with a fresh timestamp and sorts newest first, then saves
        // only when the head's code differs from selectedColorCode. The append happens in every
        // case, so the in-memory list grows even when nothing is saved.
        final class DoneColorsTouchAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public DoneColorsTouchAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ColorPickerSheet.this.recentColors.add(new Colors(ColorPickerSheet.this.selectedColorCode, System.currentTimeMillis()));
                List<Colors> recent = ColorPickerSheet.this.recentColors;
                if (recent.size() > 1) {
                    kotlin.collections.CollectionsKt.sortWith(recent, new app.ui.annotation.ColorTimeComparator<>());
                }

                if (!kotlin.jvm.internal.Intrinsics.areEqual(ColorPickerSheet.this.selectedColorCode, ColorPickerSheet.this.recentColors.get(0).getColorCode())) {
                    ColorPickerSheet.this.getPrefs().setColors(ColorPickerSheet.this.recentColors);
                }

                ColorPickerSheet.this.dismiss();
                return kotlin.Unit.INSTANCE;
            }
        }

        DoneColorsTouchAction action2 = new DoneColorsTouchAction();
        imgDoneColors.setOnTouchListener(new PressAnimationListener(imgDoneColors, action2));
        binding.chkPencil1.setOnClickListener(new ShareClickListener(this, 1));
        binding.chkPencil2.setOnClickListener(new LabelsSheetClickListener(this, 2));
        binding.chkPencil3.setOnClickListener(new ActionClickListener(this, 2));
        binding.chkPencil4.setOnClickListener(new HomeClickListener(this, 5));
        View llColors = binding.llColors;
        // Visibility 4 is INVISIBLE: the color panel keeps its layout space but is hidden, and the
        // translation below moves it 500 dp sideways so SwatchSelectListener can slide it back to
        // 0 when the last swatch is tapped.
        llColors.setVisibility(4);
        binding.llColors.animate().translationX(PdfAppUtils.dpToPx(500)).setDuration(200L);
        binding.llStrokes.post(new MotionLayoutResizer(binding));
        RecyclerView colorsList = binding.rvColorsList;
        this.getCtx();
        LinearLayoutManager colorsManager = new LinearLayoutManager(this.getCtx(), 1, false);
        colorsManager.setOrientation(0);
        colorsList.setLayoutManager(colorsManager);
        Context ctx1 = this.getCtx();
        ColorAdapter colorAdapter = new ColorAdapter(ctx1);
        // Ten fixed swatches. The last carries the color_group drawable and, by its position,
        // opens the full color panel instead of selecting a color; #FFA500 and #000000 each appear
        // twice, so the match below takes the first, e.g. #FFA500 resolves to index 3.
        ColorModel[] initialColors = new ColorModel[]{new ColorModel("#FF0000", null), new ColorModel("#FFFF00", null), new ColorModel("#008000", null), new ColorModel("#FFA500", null), new ColorModel("#00DA9F", null), new ColorModel("#800080", null), new ColorModel("#000000", null), new ColorModel("#0000FF", null), new ColorModel("#FFA500", null), new ColorModel("#000000", androidx.core.content.ContextCompat.getDrawable(this.getCtx(), R.drawable.color_group))};
        List pathList = kotlin.collections.CollectionsKt.mutableListOf(initialColors);
        // The listener keeps pathList to decide which position is last, so it must receive the
        // same list the adapter shows.
        colorAdapter.listener = new SwatchSelectListener(pathList, this, binding);
        binding.rvColorsList.setAdapter(colorAdapter);
        // Replaces the adapter's items and reports removal then insertion as ranges, e.g. starting
        // empty it removes 0 rows and inserts 10.
        int previousSize = colorAdapter.items.size();
        colorAdapter.items.clear();
        colorAdapter.notifyItemRangeRemoved(0, previousSize);
        int newSize = pathList.size();
        colorAdapter.items.addAll(pathList);
        colorAdapter.notifyItemRangeInserted(0, newSize);
        // Position of the swatch equal to the starting selection; -1 means none matched.
        int index = -1;
        Iterator iterator = pathList.iterator();

        while (iterator.hasNext()) {
            ColorModel model = (ColorModel) iterator.next();
            // Case-sensitive string equality, so a stored #ff0000 does not match the #FF0000
            // swatch and nothing is preselected.
            if (kotlin.jvm.internal.Intrinsics.areEqual(model.getColorCode(), this.selectedColorCode)) {
                String colorCode = model.getColorCode();
                // The position comes from indexOf with a new ColorModel, so it depends on
                // ColorModel's equals; the loop itself only decides whether a match exists.
                index = pathList.indexOf(new ColorModel(colorCode, null));
                break;
            }
        }

        // The stored selection is replaced, and the listener fired, only when a matching swatch
        // index was found above.
        if (index != -1) {
            colorAdapter.selectedPosition = index;
            colorAdapter.notifyItemChanged(index, new Object());
            ColorAdapter.OnColorSelectedListener selectedListener = colorAdapter.listener;
            if (selectedListener != null) {
                // Firing the listener replays a tap on that swatch: the selection is set again,
                // recentColors is checked against its head and the brush preview and slider
                // updates are posted.
                selectedListener.onColorSelected(colorAdapter.selectedPosition, colorAdapter.items);
            }
        }
    }

    /**
     * Stores mode, then sets the seek bar maximum and preview style, reads that mode's saved width
     * and animates the four pencil buttons. Mode 2 gets a maximum of 30 and a dashed preview, mode
     * 3 an eraser preview, and 1 or any other value a solid stroke with maximum 100. It inflates
     * the binding if needed, and getPrefs needs ctx already set.
     */
    public final void setBrushMode(int mode) {
        this.brushMode = mode;
        ColorPickerBinding2 binding = this.getBinding();
        SharedPrefsManager progressPrefs;
        String progressKey;
        switch (this.brushMode) {
            case 1:
                binding.seekbarWidth.setMax(100);
                binding.brushView.setDrawEraser(false);
                binding.brushView.setDrawDashed(false);
                progressPrefs = this.getPrefs();
                progressKey = "progress1";
                break;
            case 2:
                binding.seekbarWidth.setMax(30);
                binding.brushView.setDrawEraser(false);
                binding.brushView.setDrawDashed(true);
                progressPrefs = this.getPrefs();
                progressKey = "progress2";
                break;
            case 3:
                binding.seekbarWidth.setMax(100);
                binding.brushView.setDrawEraser(true);
                binding.brushView.setDrawDashed(false);
                progressPrefs = this.getPrefs();
                progressKey = "progress3";
                break;
            default:
                binding.seekbarWidth.setMax(100);
                binding.brushView.setDrawEraser(false);
                binding.brushView.setDrawDashed(false);
                progressPrefs = this.getPrefs();
                progressKey = "progress4";
        }

        // Width comes back per mode, e.g. switching from 1 to 2 reads progress2. EraserSliderSync
        // is posted, so it runs after this method returns and sees the new maximum and
        // seekbarProgress.
        this.seekbarProgress = progressPrefs.getInt(progressKey, 0);
        binding.seekbarWidth.post(new EraserSliderSync(binding, this));
        ViewPropertyAnimator animator;
        AccelerateDecelerateInterpolator interpolator;
        // The selected pencil is raised and enlarged, the others are pushed down at normal size
        switch (mode) {
            case 1:
                binding.chkPencil1.setSelected(true);
                binding.chkPencil2.setSelected(false);
                binding.chkPencil3.setSelected(false);
                binding.chkPencil4.setSelected(false);
                // The selected pencil animates to translationY 0 and scaleFactor, 1.2, over 200
                // ms.
                binding.chkPencil1.animate().translationY(0.0f).scaleX(this.scaleFactor).scaleY(this.scaleFactor).setDuration(200L);
                // Unselected pencils get maxRecentColors, 20, converted to pixels, with both
                // scales at 1.0.
                ViewAnimationsKt.animateTranslateScale(binding.chkPencil2.animate(), PdfAppUtils.dpToPx(this.maxRecentColors), 1.0f, 1.0f).setDuration(200L);
                ViewAnimationsKt.animateTranslateScale(binding.chkPencil3.animate(), PdfAppUtils.dpToPx(this.maxRecentColors), 1.0f, 1.0f).setDuration(200L);
                animator = ViewAnimationsKt.animateTranslateScale(binding.chkPencil4.animate(), PdfAppUtils.dpToPx(this.maxRecentColors), 1.0f, 1.0f);
                interpolator = new AccelerateDecelerateInterpolator();
                break;
            case 2:
                binding.chkPencil1.setSelected(false);
                binding.chkPencil2.setSelected(true);
                binding.chkPencil3.setSelected(false);
                binding.chkPencil4.setSelected(false);
                ViewAnimationsKt.animateTranslateScale(binding.chkPencil1.animate(), PdfAppUtils.dpToPx(this.maxRecentColors), 1.0f, 1.0f).setDuration(200L);
                binding.chkPencil2.animate().translationY(0.0f).scaleX(this.scaleFactor).scaleY(this.scaleFactor).setDuration(200L);
                ViewAnimationsKt.animateTranslateScale(binding.chkPencil3.animate(), PdfAppUtils.dpToPx(this.maxRecentColors), 1.0f, 1.0f).setDuration(200L);
                animator = ViewAnimationsKt.animateTranslateScale(binding.chkPencil4.animate(), PdfAppUtils.dpToPx(this.maxRecentColors), 1.0f, 1.0f);
                interpolator = new AccelerateDecelerateInterpolator();
                break;
            case 3:
                binding.chkPencil1.setSelected(false);
                binding.chkPencil2.setSelected(false);
                binding.chkPencil3.setSelected(true);
                binding.chkPencil4.setSelected(false);
                ViewAnimationsKt.animateTranslateScale(binding.chkPencil1.animate(), PdfAppUtils.dpToPx(this.maxRecentColors), 1.0f, 1.0f).setDuration(200L);
                ViewAnimationsKt.animateTranslateScale(binding.chkPencil2.animate(), PdfAppUtils.dpToPx(this.maxRecentColors), 1.0f, 1.0f).setDuration(200L);
                binding.chkPencil3.animate().translationY(0.0f).scaleX(this.scaleFactor).scaleY(this.scaleFactor).setDuration(200L);
                animator = ViewAnimationsKt.animateTranslateScale(binding.chkPencil4.animate(), PdfAppUtils.dpToPx(this.maxRecentColors), 1.0f, 1.0f);
                interpolator = new AccelerateDecelerateInterpolator();
                break;
            default:
                binding.chkPencil1.setSelected(false);
                binding.chkPencil2.setSelected(false);
                binding.chkPencil3.setSelected(false);
                binding.chkPencil4.setSelected(true);
                ViewAnimationsKt.animateTranslateScale(binding.chkPencil1.animate(), PdfAppUtils.dpToPx(this.maxRecentColors), 1.0f, 1.0f).setDuration(200L);
                ViewAnimationsKt.animateTranslateScale(binding.chkPencil2.animate(), PdfAppUtils.dpToPx(this.maxRecentColors), 1.0f, 1.0f).setDuration(200L);
                ViewAnimationsKt.animateTranslateScale(binding.chkPencil3.animate(), PdfAppUtils.dpToPx(this.maxRecentColors), 1.0f, 1.0f).setDuration(200L);
                // In this branch the duration is not set inline; it is applied after the switch
                // together with the interpolator.
                animator = binding.chkPencil4.animate().translationY(0.0f).scaleX(this.scaleFactor).scaleY(this.scaleFactor);
                interpolator = new AccelerateDecelerateInterpolator();
        }

        // Only the animator kept from the switch, the last pencil handled in each branch, gets
        // this interpolator set explicitly.
        animator.setInterpolator(interpolator);
        animator.setDuration(200L);
    }

    /**
     * Null before onAttach; the lazy prefs initializer and the adapters built in onViewCreated
     * read it.
     */
    public final Context getCtx() {
        return this.ctx;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The fragment lifecycle runs onAttach before onViewCreated, so ctx is set by the time the
        // lazy prefs and adapters need it.
        this.ctx = context;
    }

    @Override
    public final int getTheme() {
        // Used by the base class when it builds the dialog in onCreateDialog.
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base class builds a BottomSheetDialog here, so the cast holds; the instance is kept
        // so onStart can reach its behavior.
        this.bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        this.bottomSheetDialog.setOnKeyListener(new DialogBackKeyListener(this));

        Dialog dialog = this.bottomSheetDialog;
        return dialog == null ? super.onCreateDialog(savedInstanceState) : dialog;
    }

    @Override
    public final void onStart() {
        // After super.onStart the sheet is forced open: state 3 is STATE_EXPANDED, skipCollapsed
        // stops it from resting at peek height when it closes, and draggable false stops drag
        // gestures from moving it. Each step repeats the null check, so with no stored dialog all
        // three are skipped.
        super.onStart();
        BottomSheetDialog dialog = this.bottomSheetDialog;
        BottomSheetBehavior<FrameLayout> behavior;
        if (dialog != null) {
            behavior = dialog.getBehavior();
        } else {
            behavior = null;
        }

        if (behavior != null) {
            behavior.setState(3);
        }

        dialog = this.bottomSheetDialog;
        if (dialog != null) {
            behavior = dialog.getBehavior();
        } else {
            behavior = null;
        }

        if (behavior != null) {
            behavior.setSkipCollapsed(true);
        }

        dialog = this.bottomSheetDialog;
        if (dialog != null) {
            behavior = dialog.getBehavior();
        } else {
            behavior = null;
        }

        if (behavior != null) {
            behavior.setDraggable(false);
        }

    }


    /**
     * The first call runs BindingInflater, which uses getLayoutInflater, so the fragment must be
     * attached by then.
     */
    public final ColorPickerBinding2 getBinding() {
        return (ColorPickerBinding2) this.binding.getValue();
    }

    /**
     * The first call builds the manager from getCtx; later calls return the same instance.
     */
    public final SharedPrefsManager getPrefs() {
        return (SharedPrefsManager) this.prefs.getValue();
    }

    /**
     * Sets only the code; the caller must update selectedColor too, as SwatchSelectListener does
     * just before calling it.
     */
    public final void setSelectedColorCode(String colorCode) {
        this.selectedColorCode = colorCode;
    }

    /**
     * Receives the mode, the ARGB color and the seek bar progress as width; both fragment color
     * listeners call it after each pick.
     */
    public interface BrushChangeListener {
        void onBrushChanged(int mode, int color, int width);
    }

    /**
     * Binds the sheet's recent colors as colored images; onViewCreated replaces colors with the
     * sheet's own list and sets the tap listener.
     */
    public static final class RecentColorsAdapter extends RecyclerView.Adapter {
        public Context context;
        public List<Colors> colors;
        public RecentColorListener listener;

        public RecentColorsAdapter(Context context) {
            this.context = context;
            this.colors = new ArrayList<>();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // item_recent_colors must contain imgRecentColor and rlColor; as in inflateBinding, id
            // records the failing lookup for the exception message, and the root is cast to
            // RelativeLayout.
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_recent_colors, parent, false);
            int id = R.id.imgRecentColor;
            ShapeableImageView imgRecentColor = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
            if (imgRecentColor != null) {
                id = R.id.rlColor;
                NeumorphicFLTop rlColor = (NeumorphicFLTop) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                if (rlColor != null) {
                    NeumorphicImageBinding binding = new NeumorphicImageBinding((RelativeLayout) inflate, imgRecentColor, rlColor);
                    return new RecentColorViewHolder(binding);
                }
            }

            String missingId = inflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // At most five recent colors are shown
        @Override
        public final int getItemCount() {
            // With 12 stored colors only positions 0 to 4, the five newest after sorting, are
            // bound.
            int size = this.colors.size();
            return size > 5 ? 5 : size;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RecentColorViewHolder viewHolder = (RecentColorViewHolder) holder;
            // Reads the holder's current adapter position; Color.parseColor throws
            // IllegalArgumentException on a malformed stored code.
            Colors color = this.colors.get(viewHolder.getBindingAdapterPosition());
            NeumorphicImageBinding binding = viewHolder.binding;
            binding.imageView.setImageDrawable(new ColorDrawable(Color.parseColor(color.getColorCode())));
            View rlColor = binding.neumorphicTop;
            // The touch action gets this adapter, the holder and the bound color, and is wrapped
            // in PressAnimationListener on rlColor.
            SwatchClickAction action = new SwatchClickAction(this, viewHolder, color);
            rlColor.setOnTouchListener(new PressAnimationListener(rlColor, action));
        }

        public interface RecentColorListener {
            void onColorSelected(String colorCode);
        }

        public final class RecentColorViewHolder extends RecyclerView.ViewHolder {
            public NeumorphicImageBinding binding;

            public RecentColorViewHolder(NeumorphicImageBinding binding) {
                super(binding.rootView);
                this.binding = binding;
            }
        }
    }

    /**
     * Serves pages from the list it is given, so createFragment returns the instances the sheet
     * keeps in swatchesFragment and colorPickerFragment rather than building new ones.
     */
    public final class ColorPagerAdapter extends FragmentStateAdapter {
        public List<Fragment> fragments;
        public final int pageCount;

        @Override
        public final int getItemCount() {
            return this.pageCount;
        }

        @Override
        public final Fragment createFragment(int position) {
            return this.fragments.get(position);
        }

        public ColorPagerAdapter(androidx.fragment.app.FragmentActivity host, List<Fragment> fragments) {
            super(host);
            new ArrayList<>();
            // Page count is fixed at 2 whatever the list size, so fragments needs at least two
            // entries or createFragment(1) throws.
            this.pageCount = 2;
            this.fragments = fragments;
        }
    }

    public static final class ColorPickerSheetFactory {
        /**
         * Sets listener and mode on fields rather than through fragment arguments; brushMode later
         * drives setBrushMode in onViewCreated.
         */
        public final ColorPickerSheet newInstance(BrushChangeListener brushChangeListener, int brushMode) {
            ColorPickerSheet sheet = new ColorPickerSheet();
            sheet.brushChangeListener = brushChangeListener;
            sheet.brushMode = brushMode;
            return sheet;
        }
    }

    /**
     * Tap handler for the fixed swatch row; colorModels is the list the adapter shows and is used
     * only to find the last position.
     */
    public static final class SwatchSelectListener implements ColorAdapter.OnColorSelectedListener {
        public final ColorPickerBinding2 binding;
        public final List<ColorModel> colorModels;
        public final ColorPickerSheet owner;

        @Override
        public final void onColorSelected(int position, List<ColorModel> pathList) {
            // The last swatch opens the full color panel
            if (position == this.colorModels.size() - 1) {

                // Opening path: shows llColors, slides it from its offset to translationX 0 over
                // 200 ms, runs SplashOrHideRunnable when the animation starts and posts
                // LayoutUpdateRunnable; the selection and recent list are left as they are.
                LinearLayout llColors = this.binding.llColors;
                ViewUtils.show(llColors);
                ViewPropertyAnimator animator = this.binding.llColors.animate().translationX(0.0f);
                animator.setDuration(200L);
                animator.withStartAction(new SplashOrHideRunnable(this.binding, 1));
                this.binding.llColors.post(new LayoutUpdateRunnable(this.binding, 1));
            } else {
                // The int and the code both come from the tapped model, e.g. position 1 sets
                // #FFFF00.
                this.owner.selectedColor = Color.parseColor(pathList.get(position).getColorCode());
                this.owner.setSelectedColorCode(pathList.get(position).getColorCode());
                // Appends only when the code differs from the head. This path does not call
                // brushChangeListener itself; it posts PathColorUpdater to the brush preview and
                // TrackColorUpdater to the slider.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.owner.selectedColorCode, this.owner.recentColors.get(0).getColorCode())) {
                    this.owner.recentColors.add(new Colors(this.owner.selectedColorCode, System.currentTimeMillis()));
                    List<Colors> recent = this.owner.recentColors;
                    if (recent.size() > 1) {
                        kotlin.collections.CollectionsKt.sortWith(recent, new SwatchColorTimeComparator<>());
                    }

                    this.owner.getPrefs().setColors(this.owner.recentColors);
                }

                View brushView = this.binding.brushView;
                brushView.post(new PathColorUpdater(this.binding, pathList, position, this.owner));
                View slider = this.binding.customColorSlider1;
                slider.post(new TrackColorUpdater(this.binding, this.owner));
            }

        }

        public SwatchSelectListener(List<ColorModel> colorModels, ColorPickerSheet owner, ColorPickerBinding2 binding) {
            this.colorModels = colorModels;
            this.owner = owner;
            this.binding = binding;
        }
    }

    /**
     * Maps tab position straight to pager page; a null tab goes to page 0. Reselect and unselect
     * do nothing.
     */
    public static final class PagerTabSelectListener implements TabLayout.OnTabSelectedListener {
        public final ColorPickerBinding2 binding;

        public PagerTabSelectListener(ColorPickerBinding2 binding) {
            this.binding = binding;
        }

        @Override
        public final void onTabSelected(TabLayout.Tab tab) {
            this.binding.viewPagerColors.setCurrentItem(tab != null ? tab.getPosition() : 0);
        }

        @Override
        public final void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public final void onTabUnselected(TabLayout.Tab tab) {
        }
    }

    /**
     * Every progress change, from the user or from code such as setMax, posts a PaintWidthUpdater
     * with that progress to the brush preview; only releasing the thumb saves the width.
     */
    public static final class BrushSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        public final ColorPickerBinding2 binding;
        public final ColorPickerSheet owner;

        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            this.binding.brushView.post(new PaintWidthUpdater(this.binding, progress, this.owner));
        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
            // Same mapping as setBrushMode, so each mode remembers its own width, e.g. a width of
            // 12 set in mode 2 is saved under progress2 and read back the next time mode 2 is
            // applied.
            SharedPrefsManager progressPrefs;
            String progressKey;
            switch (this.owner.brushMode) {
                case 1:
                    progressPrefs = this.owner.getPrefs();
                    progressKey = "progress1";
                    break;
                case 2:
                    progressPrefs = this.owner.getPrefs();
                    progressKey = "progress2";
                    break;
                case 3:
                    progressPrefs = this.owner.getPrefs();
                    progressKey = "progress3";
                    break;
                default:
                    progressPrefs = this.owner.getPrefs();
                    progressKey = "progress4";
            }

            progressPrefs.putInt(progressKey, seekBar.getProgress());
        }

        public BrushSeekBarListener(ColorPickerBinding2 binding, ColorPickerSheet owner) {
            this.binding = binding;
            this.owner = owner;
        }
    }

    // Orders colors by time, newest first
    public static final class ColorTimeComparator<T> implements Comparator {
        /**
         * Passing b before a reverses the natural order: for times 100 and 200, compare(a=100,
         * b=200) is positive, so the 200 entry sorts first. Equal times give 0, and sortWith is
         * stable, so an entry stamped in the same millisecond stays after the older one.
         */
        @Override
        public final int compare(Object a, Object b) {
            return kotlin.comparisons.ComparisonsKt.compareValues(((Colors) b).getTime(), ((Colors) a).getTime());
        }
    }

    // Orders colors by time, newest first
    public static final class ColorTimeOrderComparator<T> implements Comparator {
        /**
         * Same rule as ColorTimeComparator; the SwatchesFragment listener uses this one to reorder
         * recentColors after every pick.
         */
        @Override
        public final int compare(Object a, Object b) {
            return kotlin.comparisons.ComparisonsKt.compareValues(((Colors) b).getTime(), ((Colors) a).getTime());
        }
    }

    // Orders colors by time, newest first
    public static final class SwatchColorTimeComparator<T> implements Comparator {
        /**
         * Same rule as ColorTimeComparator; SwatchSelectListener uses this one after appending a
         * swatch color, e.g. times 300, 500 and 400 end up ordered 500, 400, 300.
         */
        @Override
        public final int compare(Object a, Object b) {
            return kotlin.comparisons.ComparisonsKt.compareValues(((Colors) b).getTime(), ((Colors) a).getTime());
        }
    }
}
