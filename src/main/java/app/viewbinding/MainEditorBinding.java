/*
 * Binds the views of the activity_home layout, either inflated by inflate or handed to bind, into
 * final fields. bind searches the root for each required id in a fixed order, nests the
 * arrow-label row through ArrowLabelItemBinding.bind, and on the first id not found jumps to a
 * single throw that names it. When every view is found, bind calls the constructor. The
 * constructor stores each view under a generic field name, then points a second set of fields,
 * named after the layout ids, at the same objects, so both names reach one view.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.widgets.ClickableMotionLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds every view of the main editor layout. inflate and bind find each view by id and throw
 * naming the first one missing. Every field is
 * final and is set once in the constructor.
 */
public final class MainEditorBinding implements ViewBinding {
    /**
     * The root handed to bind, stored only after bind casts it to RelativeLayout; a root of
     * another type fails with ClassCastException once every lookup has passed.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * The FrameLayout with id bannerContainer; the bannerContainer field refers to the same
     * object.
     */
    @NonNull
    public final FrameLayout canvasFrame;
    /**
     * The view with id edtLabel; the edtLabel and edtLabelName fields both point at it, so three
     * names share one input.
     */
    @NonNull
    public final AppCompatEditText searchInput;
    /**
     * The view with id edtRename, also reachable through the edtRename field.
     */
    @NonNull
    public final AppCompatEditText nameInput;
    /**
     * The view with id edtSearch, requested as a plain EditText, so any EditText subclass in the
     * layout satisfies bind.
     */
    @NonNull
    public final EditText plainInput;
    /**
     * The view with id flAllPDF, aliased by the flAllPDF field.
     */
    @NonNull
    public final FrameLayout toolbarFrame;
    /**
     * The view with id flDisabled, aliased by the flDisabled field.
     */
    @NonNull
    public final FrameLayout bottomBarFrame;
    /**
     * The view with id flFavourite, aliased by the flFavourite field.
     */
    @NonNull
    public final FrameLayout panelFrame;
    /**
     * The view with id flRecents, aliased by the flRecents field.
     */
    @NonNull
    public final FrameLayout overlayFrame;
    /**
     * The view with id flTools, aliased by the flTools field.
     */
    @NonNull
    public final FrameLayout dimFrame;
    /**
     * Assigned from the constructor's motionPanel argument, so this field, motionPanel and
     * ratingBar are one view. The constructor's motionLayout parameter ends up only in
     * hiddenMotionLayout.
     */
    @NonNull
    public final ClickableMotionLayout motionLayout;
    /**
     * The image with id imgAddFavorites, aliased by imgAddFavorites.
     */
    @NonNull
    public final AppCompatImageView iconOne;
    /**
     * The image with id imgAddLabel, aliased by imgAddLabel.
     */
    @NonNull
    public final AppCompatImageView iconTwo;
    /**
     * The image with id imgAllPdf, aliased by imgAllPdf.
     */
    @NonNull
    public final AppCompatImageView iconThree;
    /**
     * An image button despite the field's name: the view with id imgBack, aliased by imgBack.
     */
    @NonNull
    public final AppCompatImageButton bodyLayout;
    /**
     * The view with id imgClear, kept as a plain View because bind checks only that it exists, not
     * its class.
     */
    @NonNull
    public final View dividerView;
    /**
     * The image with id imgClose, aliased by imgClose.
     */
    @NonNull
    public final AppCompatImageView iconFour;
    /**
     * The image with id imgCloseSelection, aliased by imgCloseSelection.
     */
    @NonNull
    public final AppCompatImageView iconFive;
    /**
     * The image with id imgDeletePdf, aliased by imgDeletePdf.
     */
    @NonNull
    public final AppCompatImageView iconSix;
    /**
     * The image with id imgFavourite, aliased by imgFavourite.
     */
    @NonNull
    public final AppCompatImageView iconSeven;
    /**
     * Looked up under its own id, iconEight, and has no alias field.
     */
    @NonNull
    public final AppCompatImageView iconEight;
    /**
     * The button with id imgHiddenAllPdf, aliased by imgHiddenAllPdf.
     */
    @NonNull
    public final AppCompatImageButton buttonTwo;
    /**
     * The button with id imgHiddenFavourite, aliased by imgHiddenFavourite.
     */
    @NonNull
    public final AppCompatImageButton buttonThree;
    /**
     * The button with id imgHiddenRecents, aliased by imgHiddenRecents.
     */
    @NonNull
    public final AppCompatImageButton buttonFour;
    /**
     * The button with id imgHiddenTools, aliased by imgHiddenTools.
     */
    @NonNull
    public final AppCompatImageButton buttonFive;
    /**
     * The image with id imgRecents, aliased by imgRecents.
     */
    @NonNull
    public final AppCompatImageView iconNine;
    /**
     * The button with id imgSearch, aliased by imgSearch.
     */
    @NonNull
    public final AppCompatImageButton buttonSix;
    /**
     * The image with id imgSharePdf, aliased by imgSharePdf.
     */
    @NonNull
    public final AppCompatImageView iconTen;
    /**
     * The button with id imgSortBy, aliased by imgSortBy.
     */
    @NonNull
    public final AppCompatImageButton buttonSeven;
    /**
     * The image with id imgTools, aliased by imgTools.
     */
    @NonNull
    public final AppCompatImageView iconEleven;
    /**
     * The LinearLayout with id llAddMorePdf, aliased by llAddMorePdf.
     */
    @NonNull
    public final LinearLayout leftPanel;
    /**
     * The LinearLayout with id llCreateNewLabels, aliased by llCreateNewLabels.
     */
    @NonNull
    public final LinearLayout rightPanel;
    /**
     * The RelativeLayout with id llDialogDelete, aliased by llDialogDelete.
     */
    @NonNull
    public final RelativeLayout rowOne;
    /**
     * The RelativeLayout with id llDialogLabels, aliased by llDialogLabels.
     */
    @NonNull
    public final RelativeLayout rowTwo;
    /**
     * The RelativeLayout with id llDialogRating, aliased by llDialogRating.
     */
    @NonNull
    public final RelativeLayout rowThree;
    /**
     * The RelativeLayout with id llDialogRename, aliased by llDialogRename.
     */
    @NonNull
    public final RelativeLayout rowFour;
    /**
     * The RelativeLayout with id llDialogSort, aliased by llDialogSort.
     */
    @NonNull
    public final RelativeLayout rowFive;
    /**
     * The LinearLayout with id llRateUs, aliased by llRateUs.
     */
    @NonNull
    public final LinearLayout sidebar;
    /**
     * The FrameLayout with id llSearch, aliased by llSearch.
     */
    @NonNull
    public final FrameLayout frameBody;
    /**
     * The ConstraintLayout with id llSearchTop, aliased by llSearchTop.
     */
    @NonNull
    public final ConstraintLayout constraintBody;
    /**
     * The LinearLayout with id llSettings, aliased by llSettings.
     */
    @NonNull
    public final LinearLayout sectionOne;
    /**
     * The LinearLayout with id llShareApp, aliased by llShareApp.
     */
    @NonNull
    public final LinearLayout sectionTwo;
    /**
     * This field is a binding, not a view. The nested item's arrow and label are reached through
     * its own fields, and its root through its getRoot(), which returns its LinearLayout.
     */
    @NonNull
    public final ArrowLabelItemBinding labelBinding;
    /**
     * The view with id motionLayout; the motionLayout and ratingBar fields refer to this same
     * object.
     */
    @NonNull
    public final ClickableMotionLayout motionPanel;
    /**
     * The RadioGroup with id rgAscDesc, aliased by rgAscDesc.
     */
    @NonNull
    public final RadioGroup groupOne;
    /**
     * The RadioGroup with id rgSort, aliased by rgSort.
     */
    @NonNull
    public final RadioGroup groupTwo;
    /**
     * The view with id rlCancel, aliased by rlCancel.
     */
    @NonNull
    public final RelativeLayout cellOne;
    /**
     * The view with id rlCancelDelete, aliased by rlCancelDelete.
     */
    @NonNull
    public final RelativeLayout cellTwo;
    /**
     * The view with id rlCancelRename, aliased by rlCancelRename.
     */
    @NonNull
    public final RelativeLayout cellThree;
    /**
     * The view with id rlCancelSort, aliased by rlCancelSort.
     */
    @NonNull
    public final RelativeLayout cellFour;
    /**
     * The view with id rlDone, aliased by rlDone.
     */
    @NonNull
    public final RelativeLayout cellFive;
    /**
     * The view with id rlOkDelete, aliased by rlOkDelete.
     */
    @NonNull
    public final RelativeLayout cellSix;
    /**
     * The view with id rlOkLabel, aliased by rlOkLabel.
     */
    @NonNull
    public final RelativeLayout cellSeven;
    /**
     * The view with id rlOkRename, aliased by rlOkRename.
     */
    @NonNull
    public final RelativeLayout cellEight;
    /**
     * cellNine through cellFourteen are found under their own ids and have no alias fields; they
     * are reachable only under these names.
     */
    @NonNull
    public final RelativeLayout cellNine;
    @NonNull
    public final RelativeLayout cellTen;
    @NonNull
    public final RelativeLayout cellEleven;
    @NonNull
    public final RelativeLayout cellTwelve;
    @NonNull
    public final RelativeLayout cellThirteen;
    @NonNull
    public final RelativeLayout cellFourteen;
    /**
     * The RecyclerView with id rvLabels, aliased by rvLabels.
     */
    @NonNull
    public final RecyclerView listView;
    /**
     * imageOne to imageFive hold the views with ids star1 to star5 in that order, and each is
     * aliased under its id.
     */
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final ImageView imageFive;
    /**
     * The ConstraintLayout with id topOptionsMotionLayout; the topOptionsMotionLayout and fadeView
     * fields are both this object.
     */
    @NonNull
    public final ConstraintLayout constraintPanel;
    /**
     * The text with id txtAllPDF, aliased by txtAllPDF.
     */
    @NonNull
    public final TextView titleText;
    /**
     * The text with id txtFavourite, aliased by txtFavourite.
     */
    @NonNull
    public final TextView subtitleText;
    /**
     * The text with id txtRecents, aliased by txtRecents.
     */
    @NonNull
    public final TextView valueText;
    /**
     * The text with id txtTools, aliased by txtTools.
     */
    @NonNull
    public final TextView captionText;
    /**
     * viewOne through viewTwelve are found under their own ids as plain Views, so bind checks only
     * that each exists; none has an alias.
     */
    @NonNull
    public final View viewOne;
    @NonNull
    public final View viewTwo;
    @NonNull
    public final View viewThree;
    @NonNull
    public final View viewFour;
    @NonNull
    public final View viewFive;
    @NonNull
    public final View viewSix;
    @NonNull
    public final View viewSeven;
    @NonNull
    public final View viewEight;
    @NonNull
    public final View viewNine;
    @NonNull
    public final View viewTen;
    @NonNull
    public final View viewEleven;
    @NonNull
    public final View viewTwelve;
    /**
     * The ViewPager2 with id viewPagerHome; the viewPagerHome and viewPager fields are both this
     * object.
     */
    @NonNull
    public final ViewPager2 pager;
    /**
     * viewThirteen and viewFourteen, like viewOne to viewTwelve, use their own ids and have no
     * alias; they follow the pager in argument order.
     */
    @NonNull
    public final View viewThirteen;
    @NonNull
    public final View viewFourteen;

    // Layout ids (the names the callers use) for the views above. The field motionLayout holds
    // the view with id motionLayout (the constructor's motionPanel argument).
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final AppCompatEditText edtLabel;
    @NonNull
    public final AppCompatEditText edtRename;
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final FrameLayout flAllPDF;
    @NonNull
    public final FrameLayout flDisabled;
    @NonNull
    public final FrameLayout flFavourite;
    @NonNull
    public final FrameLayout flRecents;
    @NonNull
    public final FrameLayout flTools;
    /**
     * Holds the constructor's motionLayout argument, which bind fills with the view of id
     * hiddenMotionLayout; this is a different view from the one in the motionLayout field.
     */
    @NonNull
    public final ClickableMotionLayout hiddenMotionLayout;
    @NonNull
    public final AppCompatImageView imgAddFavorites;
    @NonNull
    public final AppCompatImageView imgAddLabel;
    @NonNull
    public final AppCompatImageView imgAllPdf;
    /**
     * imgBack, the imgHidden fields, imgSearch and imgSortBy are image buttons, while the other
     * img fields are image views and imgClear is a plain View.
     */
    @NonNull
    public final AppCompatImageButton imgBack;
    @NonNull
    public final View imgClear;
    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final AppCompatImageView imgCloseSelection;
    @NonNull
    public final AppCompatImageView imgDeletePdf;
    @NonNull
    public final AppCompatImageView imgFavourite;
    @NonNull
    public final AppCompatImageButton imgHiddenAllPdf;
    @NonNull
    public final AppCompatImageButton imgHiddenFavourite;
    @NonNull
    public final AppCompatImageButton imgHiddenRecents;
    @NonNull
    public final AppCompatImageButton imgHiddenTools;
    @NonNull
    public final AppCompatImageView imgRecents;
    @NonNull
    public final AppCompatImageButton imgSearch;
    @NonNull
    public final AppCompatImageView imgSharePdf;
    @NonNull
    public final AppCompatImageButton imgSortBy;
    @NonNull
    public final AppCompatImageView imgTools;
    @NonNull
    public final LinearLayout llAddMorePdf;
    @NonNull
    public final LinearLayout llCreateNewLabels;
    @NonNull
    public final RelativeLayout llDialogDelete;
    @NonNull
    public final RelativeLayout llDialogLabels;
    @NonNull
    public final RelativeLayout llDialogRating;
    @NonNull
    public final RelativeLayout llDialogRename;
    @NonNull
    public final RelativeLayout llDialogSort;
    @NonNull
    public final LinearLayout llRateUs;
    /**
     * A FrameLayout, and llSearchTop a ConstraintLayout, while the other ll fields are
     * LinearLayout or RelativeLayout.
     */
    @NonNull
    public final FrameLayout llSearch;
    @NonNull
    public final ConstraintLayout llSearchTop;
    @NonNull
    public final LinearLayout llSettings;
    @NonNull
    public final LinearLayout llShareApp;
    /**
     * A binding, the same object as labelBinding; its getRoot gives the row found under id
     * llShowMoreLabels.
     */
    @NonNull
    public final ArrowLabelItemBinding llShowMoreLabels;
    @NonNull
    public final RadioGroup rgAscDesc;
    @NonNull
    public final RadioGroup rgSort;
    @NonNull
    public final RelativeLayout rlCancel;
    @NonNull
    public final RelativeLayout rlCancelDelete;
    @NonNull
    public final RelativeLayout rlCancelRename;
    @NonNull
    public final RelativeLayout rlCancelSort;
    @NonNull
    public final RelativeLayout rlDone;
    @NonNull
    public final RelativeLayout rlOkDelete;
    @NonNull
    public final RelativeLayout rlOkLabel;
    @NonNull
    public final RelativeLayout rlOkRename;
    @NonNull
    public final RecyclerView rvLabels;
    @NonNull
    public final ImageView star1;
    @NonNull
    public final ImageView star2;
    @NonNull
    public final ImageView star3;
    @NonNull
    public final ImageView star4;
    @NonNull
    public final ImageView star5;
    @NonNull
    public final ConstraintLayout topOptionsMotionLayout;
    @NonNull
    public final TextView txtAllPDF;
    @NonNull
    public final TextView txtFavourite;
    @NonNull
    public final TextView txtRecents;
    @NonNull
    public final TextView txtTools;
    @NonNull
    public final ViewPager2 viewPagerHome;
    /**
     * A second alias of searchInput, so edtLabel and edtLabelName are one EditText and a change
     * through either name shows in both.
     */
    @NonNull
    public final AppCompatEditText edtLabelName;
    /**
     * The same object as motionPanel and the motionLayout field, that is, the view with id
     * motionLayout.
     */
    @NonNull
    public final ClickableMotionLayout ratingBar;
    /**
     * The same ConstraintLayout as constraintPanel and topOptionsMotionLayout.
     */
    @NonNull
    public final ConstraintLayout fadeView;
    /**
     * The same ViewPager2 as pager and viewPagerHome.
     */
    @NonNull
    public final ViewPager2 viewPager;


    public MainEditorBinding(@NonNull RelativeLayout rootView,
                             @NonNull FrameLayout canvasFrame,
                             @NonNull AppCompatEditText searchInput,
                             @NonNull AppCompatEditText nameInput,
                             @NonNull EditText plainInput,
                             @NonNull FrameLayout toolbarFrame,
                             @NonNull FrameLayout bottomBarFrame,
                             @NonNull FrameLayout panelFrame,
                             @NonNull FrameLayout overlayFrame,
                             @NonNull FrameLayout dimFrame,
                             @NonNull ClickableMotionLayout motionLayout,
                             @NonNull AppCompatImageView iconOne,
                             @NonNull AppCompatImageView iconTwo,
                             @NonNull AppCompatImageView iconThree,
                             @NonNull AppCompatImageButton bodyLayout,
                             @NonNull View dividerView,
                             @NonNull AppCompatImageView iconFour,
                             @NonNull AppCompatImageView iconFive,
                             @NonNull AppCompatImageView iconSix,
                             @NonNull AppCompatImageView iconSeven,
                             @NonNull AppCompatImageView iconEight,
                             @NonNull AppCompatImageButton buttonTwo,
                             @NonNull AppCompatImageButton buttonThree,
                             @NonNull AppCompatImageButton buttonFour,
                             @NonNull AppCompatImageButton buttonFive,
                             @NonNull AppCompatImageView iconNine,
                             @NonNull AppCompatImageButton buttonSix,
                             @NonNull AppCompatImageView iconTen,
                             @NonNull AppCompatImageButton buttonSeven,
                             @NonNull AppCompatImageView iconEleven,
                             @NonNull LinearLayout leftPanel,
                             @NonNull LinearLayout rightPanel,
                             @NonNull RelativeLayout rowOne,
                             @NonNull RelativeLayout rowTwo,
                             @NonNull RelativeLayout rowThree,
                             @NonNull RelativeLayout rowFour,
                             @NonNull RelativeLayout rowFive,
                             @NonNull LinearLayout sidebar,
                             @NonNull FrameLayout frameBody,
                             @NonNull ConstraintLayout constraintBody,
                             @NonNull LinearLayout sectionOne,
                             @NonNull LinearLayout sectionTwo,
                             @NonNull ArrowLabelItemBinding labelBinding,
                             @NonNull ClickableMotionLayout motionPanel,
                             @NonNull RadioGroup groupOne,
                             @NonNull RadioGroup groupTwo,
                             @NonNull RelativeLayout cellOne,
                             @NonNull RelativeLayout cellTwo,
                             @NonNull RelativeLayout cellThree,
                             @NonNull RelativeLayout cellFour,
                             @NonNull RelativeLayout cellFive,
                             @NonNull RelativeLayout cellSix,
                             @NonNull RelativeLayout cellSeven,
                             @NonNull RelativeLayout cellEight,
                             @NonNull RelativeLayout cellNine,
                             @NonNull RelativeLayout cellTen,
                             @NonNull RelativeLayout cellEleven,
                             @NonNull RelativeLayout cellTwelve,
                             @NonNull RelativeLayout cellThirteen,
                             @NonNull RelativeLayout cellFourteen,
                             @NonNull RecyclerView listView,
                             @NonNull ImageView imageOne,
                             @NonNull ImageView imageTwo,
                             @NonNull ImageView imageThree,
                             @NonNull ImageView imageFour,
                             @NonNull ImageView imageFive,
                             @NonNull ConstraintLayout constraintPanel,
                             @NonNull TextView titleText,
                             @NonNull TextView subtitleText,
                             @NonNull TextView valueText,
                             @NonNull TextView captionText,
                             @NonNull View viewOne,
                             @NonNull View viewTwo,
                             @NonNull View viewThree,
                             @NonNull View viewFour,
                             @NonNull View viewFive,
                             @NonNull View viewSix,
                             @NonNull View viewSeven,
                             @NonNull View viewEight,
                             @NonNull View viewNine,
                             @NonNull View viewTen,
                             @NonNull View viewEleven,
                             @NonNull View viewTwelve,
                             @NonNull ViewPager2 pager,
                             @NonNull View viewThirteen,
                             @NonNull View viewFourteen) {
        // The alias block below reads these fields back, so they must be assigned before it.
        this.rootLayout = rootView;
        this.canvasFrame = canvasFrame;
        this.searchInput = searchInput;
        this.nameInput = nameInput;
        this.plainInput = plainInput;
        this.toolbarFrame = toolbarFrame;
        this.bottomBarFrame = bottomBarFrame;
        this.panelFrame = panelFrame;
        this.overlayFrame = overlayFrame;
        this.dimFrame = dimFrame;
        // The motionPanel argument, not motionLayout, is stored here; the motionLayout argument is
        // kept only through hiddenMotionLayout in the alias step.
        this.motionLayout = motionPanel;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.bodyLayout = bodyLayout;
        this.dividerView = dividerView;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.iconNine = iconNine;
        this.buttonSix = buttonSix;
        this.iconTen = iconTen;
        this.buttonSeven = buttonSeven;
        this.iconEleven = iconEleven;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.sidebar = sidebar;
        this.frameBody = frameBody;
        this.constraintBody = constraintBody;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        // The nested binding is stored rather than its root, so its arrow and label stay reachable
        // through it.
        this.labelBinding = labelBinding;
        this.motionPanel = motionPanel;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.cellOne = cellOne;
        this.cellTwo = cellTwo;
        this.cellThree = cellThree;
        this.cellFour = cellFour;
        this.cellFive = cellFive;
        this.cellSix = cellSix;
        this.cellSeven = cellSeven;
        this.cellEight = cellEight;
        this.cellNine = cellNine;
        this.cellTen = cellTen;
        this.cellEleven = cellEleven;
        this.cellTwelve = cellTwelve;
        this.cellThirteen = cellThirteen;
        this.cellFourteen = cellFourteen;
        this.listView = listView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.constraintPanel = constraintPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
        this.viewFive = viewFive;
        this.viewSix = viewSix;
        this.viewSeven = viewSeven;
        this.viewEight = viewEight;
        this.viewNine = viewNine;
        this.viewTen = viewTen;
        this.viewEleven = viewEleven;
        this.viewTwelve = viewTwelve;
        this.pager = pager;
        this.viewThirteen = viewThirteen;
        this.viewFourteen = viewFourteen;
        // From here on, each field is a second reference to a view already stored above; no lookup
        // happens and nothing is copied.
        this.bannerContainer = this.canvasFrame;
        this.edtLabel = this.searchInput;
        this.edtRename = this.nameInput;
        this.edtSearch = this.plainInput;
        this.flAllPDF = this.toolbarFrame;
        this.flDisabled = this.bottomBarFrame;
        this.flFavourite = this.panelFrame;
        this.flRecents = this.overlayFrame;
        this.flTools = this.dimFrame;
        // Reads the parameter rather than a field, because no generic field holds the motionLayout
        // argument.
        this.hiddenMotionLayout = motionLayout;
        this.imgAddFavorites = this.iconOne;
        this.imgAddLabel = this.iconTwo;
        this.imgAllPdf = this.iconThree;
        this.imgBack = this.bodyLayout;
        this.imgClear = this.dividerView;
        this.imgClose = this.iconFour;
        this.imgCloseSelection = this.iconFive;
        this.imgDeletePdf = this.iconSix;
        this.imgFavourite = this.iconSeven;
        this.imgHiddenAllPdf = this.buttonTwo;
        this.imgHiddenFavourite = this.buttonThree;
        this.imgHiddenRecents = this.buttonFour;
        this.imgHiddenTools = this.buttonFive;
        this.imgRecents = this.iconNine;
        this.imgSearch = this.buttonSix;
        this.imgSharePdf = this.iconTen;
        this.imgSortBy = this.buttonSeven;
        this.imgTools = this.iconEleven;
        this.llAddMorePdf = this.leftPanel;
        this.llCreateNewLabels = this.rightPanel;
        this.llDialogDelete = this.rowOne;
        this.llDialogLabels = this.rowTwo;
        this.llDialogRating = this.rowThree;
        this.llDialogRename = this.rowFour;
        this.llDialogSort = this.rowFive;
        this.llRateUs = this.sidebar;
        this.llSearch = this.frameBody;
        this.llSearchTop = this.constraintBody;
        this.llSettings = this.sectionOne;
        this.llShareApp = this.sectionTwo;
        // The binding object itself is shared, not just its root view.
        this.llShowMoreLabels = this.labelBinding;
        this.rgAscDesc = this.groupOne;
        this.rgSort = this.groupTwo;
        this.rlCancel = this.cellOne;
        this.rlCancelDelete = this.cellTwo;
        this.rlCancelRename = this.cellThree;
        this.rlCancelSort = this.cellFour;
        this.rlDone = this.cellFive;
        this.rlOkDelete = this.cellSix;
        this.rlOkLabel = this.cellSeven;
        this.rlOkRename = this.cellEight;
        this.rvLabels = this.listView;
        this.star1 = this.imageOne;
        this.star2 = this.imageTwo;
        this.star3 = this.imageThree;
        this.star4 = this.imageFour;
        this.star5 = this.imageFive;
        this.topOptionsMotionLayout = this.constraintPanel;
        this.txtAllPDF = this.titleText;
        this.txtFavourite = this.subtitleText;
        this.txtRecents = this.valueText;
        this.txtTools = this.captionText;
        this.viewPagerHome = this.pager;
        // searchInput gets a second alias here, alongside edtLabel.
        this.edtLabelName = this.searchInput;
        // ratingBar, motionPanel and motionLayout now all refer to the view found under id
        // motionLayout.
        this.ratingBar = this.motionPanel;
        // fadeView and topOptionsMotionLayout share constraintPanel.
        this.fadeView = this.constraintPanel;
        // viewPager and viewPagerHome share pager.
        this.viewPager = this.pager;
    }

    /**
     * Returns the RelativeLayout that bind received, the single view that holds every bound child.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates activity_home and binds it in one step; a layout lacking any required id surfaces
     * as the NullPointerException thrown by bind.
     */
    @NonNull
    public static MainEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout attributes stay unapplied
        // until the view is added somewhere.
        return bind(inflater.inflate(R.layout.activity_home, null, false));
    }

    /**
     * Looks every view up by id in constructor-argument order; the first one missing is reported
     * by its resource name. Views whose id could not be recovered are looked up under the field's
     * own name.
     */
    @NonNull
    public static MainEditorBinding bind(@NonNull View rootView) {
        // id always holds the last id searched, so after a break it names the view that was not
        // found.
        int id;
        // The labelled block lets every failed check jump to the single throw at the end; leaving
        // it by break skips the return.
        missingId: {
            id = R.id.bannerContainer;
            // The generic findChildViewById result is cast to the declared local type, so a view
            // of another class under this id throws ClassCastException rather than yielding null.
            // A root that is not a ViewGroup has no children to search, so it fails right here and
            // the message names bannerContainer.
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.edtLabel;
            AppCompatEditText edtLabel = ViewBindings.findChildViewById(rootView, id);
            // For example, if bannerContainer is found but edtLabel is not, the break leaves id
            // equal to R.id.edtLabel and the message ends in id/edtLabel.
            if (edtLabel == null) {
                break missingId;
            }

            id = R.id.edtRename;
            AppCompatEditText edtRename = ViewBindings.findChildViewById(rootView, id);
            if (edtRename == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            // edtSearch is requested as EditText, a wider type than the AppCompat inputs before
            // it.
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            // The five frame lookups run in the same order as the toolbarFrame to dimFrame
            // parameters they fill.
            id = R.id.flAllPDF;
            FrameLayout flAllPDF = ViewBindings.findChildViewById(rootView, id);
            if (flAllPDF == null) {
                break missingId;
            }

            id = R.id.flDisabled;
            FrameLayout flDisabled = ViewBindings.findChildViewById(rootView, id);
            if (flDisabled == null) {
                break missingId;
            }

            id = R.id.flFavourite;
            FrameLayout flFavourite = ViewBindings.findChildViewById(rootView, id);
            if (flFavourite == null) {
                break missingId;
            }

            id = R.id.flRecents;
            FrameLayout flRecents = ViewBindings.findChildViewById(rootView, id);
            if (flRecents == null) {
                break missingId;
            }

            id = R.id.flTools;
            FrameLayout flTools = ViewBindings.findChildViewById(rootView, id);
            if (flTools == null) {
                break missingId;
            }

            // The view under hiddenMotionLayout fills the constructor's motionLayout slot, so it
            // ends up in the hiddenMotionLayout field.
            id = R.id.hiddenMotionLayout;
            ClickableMotionLayout hiddenMotionLayout = ViewBindings.findChildViewById(rootView, id);
            if (hiddenMotionLayout == null) {
                break missingId;
            }

            // The image lookups from here to imgTools fill the icon and button parameters in
            // order; each local's type must match its parameter.
            id = R.id.imgAddFavorites;
            AppCompatImageView imgAddFavorites = ViewBindings.findChildViewById(rootView, id);
            if (imgAddFavorites == null) {
                break missingId;
            }

            id = R.id.imgAddLabel;
            AppCompatImageView imgAddLabel = ViewBindings.findChildViewById(rootView, id);
            if (imgAddLabel == null) {
                break missingId;
            }

            id = R.id.imgAllPdf;
            AppCompatImageView imgAllPdf = ViewBindings.findChildViewById(rootView, id);
            if (imgAllPdf == null) {
                break missingId;
            }

            id = R.id.imgBack;
            AppCompatImageButton imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgClear;
            // imgClear is accepted as any View, so only its presence is checked.
            View imgClear = ViewBindings.findChildViewById(rootView, id);
            if (imgClear == null) {
                break missingId;
            }

            id = R.id.imgClose;
            AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.imgCloseSelection;
            AppCompatImageView imgCloseSelection = ViewBindings.findChildViewById(rootView, id);
            if (imgCloseSelection == null) {
                break missingId;
            }

            id = R.id.imgDeletePdf;
            AppCompatImageView imgDeletePdf = ViewBindings.findChildViewById(rootView, id);
            if (imgDeletePdf == null) {
                break missingId;
            }

            id = R.id.imgFavourite;
            AppCompatImageView imgFavourite = ViewBindings.findChildViewById(rootView, id);
            if (imgFavourite == null) {
                break missingId;
            }

            // iconEight is searched under its own name and sits between imgFavourite and
            // imgHiddenAllPdf to match the constructor's parameter order.
            id = R.id.iconEight;
            AppCompatImageView iconEight = ViewBindings.findChildViewById(rootView, id);
            if (iconEight == null) {
                break missingId;
            }

            id = R.id.imgHiddenAllPdf;
            AppCompatImageButton imgHiddenAllPdf = ViewBindings.findChildViewById(rootView, id);
            if (imgHiddenAllPdf == null) {
                break missingId;
            }

            id = R.id.imgHiddenFavourite;
            AppCompatImageButton imgHiddenFavourite = ViewBindings.findChildViewById(rootView, id);
            if (imgHiddenFavourite == null) {
                break missingId;
            }

            id = R.id.imgHiddenRecents;
            AppCompatImageButton imgHiddenRecents = ViewBindings.findChildViewById(rootView, id);
            if (imgHiddenRecents == null) {
                break missingId;
            }

            id = R.id.imgHiddenTools;
            AppCompatImageButton imgHiddenTools = ViewBindings.findChildViewById(rootView, id);
            if (imgHiddenTools == null) {
                break missingId;
            }

            id = R.id.imgRecents;
            AppCompatImageView imgRecents = ViewBindings.findChildViewById(rootView, id);
            if (imgRecents == null) {
                break missingId;
            }

            id = R.id.imgSearch;
            AppCompatImageButton imgSearch = ViewBindings.findChildViewById(rootView, id);
            if (imgSearch == null) {
                break missingId;
            }

            id = R.id.imgSharePdf;
            AppCompatImageView imgSharePdf = ViewBindings.findChildViewById(rootView, id);
            if (imgSharePdf == null) {
                break missingId;
            }

            id = R.id.imgSortBy;
            AppCompatImageButton imgSortBy = ViewBindings.findChildViewById(rootView, id);
            if (imgSortBy == null) {
                break missingId;
            }

            id = R.id.imgTools;
            AppCompatImageView imgTools = ViewBindings.findChildViewById(rootView, id);
            if (imgTools == null) {
                break missingId;
            }

            // The panels and dialog rows fill leftPanel, rightPanel and rowOne to rowFive in this
            // order.
            id = R.id.llAddMorePdf;
            LinearLayout llAddMorePdf = ViewBindings.findChildViewById(rootView, id);
            if (llAddMorePdf == null) {
                break missingId;
            }

            id = R.id.llCreateNewLabels;
            LinearLayout llCreateNewLabels = ViewBindings.findChildViewById(rootView, id);
            if (llCreateNewLabels == null) {
                break missingId;
            }

            id = R.id.llDialogDelete;
            RelativeLayout llDialogDelete = ViewBindings.findChildViewById(rootView, id);
            if (llDialogDelete == null) {
                break missingId;
            }

            id = R.id.llDialogLabels;
            RelativeLayout llDialogLabels = ViewBindings.findChildViewById(rootView, id);
            if (llDialogLabels == null) {
                break missingId;
            }

            id = R.id.llDialogRating;
            RelativeLayout llDialogRating = ViewBindings.findChildViewById(rootView, id);
            if (llDialogRating == null) {
                break missingId;
            }

            id = R.id.llDialogRename;
            RelativeLayout llDialogRename = ViewBindings.findChildViewById(rootView, id);
            if (llDialogRename == null) {
                break missingId;
            }

            id = R.id.llDialogSort;
            RelativeLayout llDialogSort = ViewBindings.findChildViewById(rootView, id);
            if (llDialogSort == null) {
                break missingId;
            }

            id = R.id.llRateUs;
            LinearLayout llRateUs = ViewBindings.findChildViewById(rootView, id);
            if (llRateUs == null) {
                break missingId;
            }

            id = R.id.llSearch;
            FrameLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.llSearchTop;
            ConstraintLayout llSearchTop = ViewBindings.findChildViewById(rootView, id);
            if (llSearchTop == null) {
                break missingId;
            }

            id = R.id.llSettings;
            LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
            if (llSettings == null) {
                break missingId;
            }

            id = R.id.llShareApp;
            LinearLayout llShareApp = ViewBindings.findChildViewById(rootView, id);
            if (llShareApp == null) {
                break missingId;
            }

            // Fetched as a plain View, because the nested binding checks its own children and
            // casts the row itself.
            id = R.id.llShowMoreLabels;
            View llShowMoreLabels = ViewBindings.findChildViewById(rootView, id);
            if (llShowMoreLabels == null) {
                break missingId;
            }
            // ArrowLabelItemBinding.bind throws its own NullPointerException if imgArrow or
            // txtLabel is absent under this row, and casts the row to LinearLayout. Either failure
            // stops bind before motionLayout is searched, and the message then names the nested
            // id, not llShowMoreLabels.
            ArrowLabelItemBinding llShowMoreLabelsBinding = ArrowLabelItemBinding.bind(llShowMoreLabels);

            // Passed in the constructor's motionPanel slot, so this view becomes the motionLayout,
            // motionPanel and ratingBar fields.
            id = R.id.motionLayout;
            ClickableMotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }

            // The two radio groups fill groupOne and groupTwo, in the order rgAscDesc then rgSort.
            id = R.id.rgAscDesc;
            RadioGroup rgAscDesc = ViewBindings.findChildViewById(rootView, id);
            if (rgAscDesc == null) {
                break missingId;
            }

            id = R.id.rgSort;
            RadioGroup rgSort = ViewBindings.findChildViewById(rootView, id);
            if (rgSort == null) {
                break missingId;
            }

            // The rl lookups fill cellOne to cellEight in this order; swapping two of them would
            // swap which cell each alias names.
            id = R.id.rlCancel;
            RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
            if (rlCancel == null) {
                break missingId;
            }

            id = R.id.rlCancelDelete;
            RelativeLayout rlCancelDelete = ViewBindings.findChildViewById(rootView, id);
            if (rlCancelDelete == null) {
                break missingId;
            }

            id = R.id.rlCancelRename;
            RelativeLayout rlCancelRename = ViewBindings.findChildViewById(rootView, id);
            if (rlCancelRename == null) {
                break missingId;
            }

            id = R.id.rlCancelSort;
            RelativeLayout rlCancelSort = ViewBindings.findChildViewById(rootView, id);
            if (rlCancelSort == null) {
                break missingId;
            }

            id = R.id.rlDone;
            RelativeLayout rlDone = ViewBindings.findChildViewById(rootView, id);
            if (rlDone == null) {
                break missingId;
            }

            id = R.id.rlOkDelete;
            RelativeLayout rlOkDelete = ViewBindings.findChildViewById(rootView, id);
            if (rlOkDelete == null) {
                break missingId;
            }

            id = R.id.rlOkLabel;
            RelativeLayout rlOkLabel = ViewBindings.findChildViewById(rootView, id);
            if (rlOkLabel == null) {
                break missingId;
            }

            id = R.id.rlOkRename;
            RelativeLayout rlOkRename = ViewBindings.findChildViewById(rootView, id);
            if (rlOkRename == null) {
                break missingId;
            }

            // cellNine to cellFourteen follow rlOkRename and fill the constructor's remaining cell
            // parameters.
            id = R.id.cellNine;
            RelativeLayout cellNine = ViewBindings.findChildViewById(rootView, id);
            if (cellNine == null) {
                break missingId;
            }

            id = R.id.cellTen;
            RelativeLayout cellTen = ViewBindings.findChildViewById(rootView, id);
            if (cellTen == null) {
                break missingId;
            }

            id = R.id.cellEleven;
            RelativeLayout cellEleven = ViewBindings.findChildViewById(rootView, id);
            if (cellEleven == null) {
                break missingId;
            }

            id = R.id.cellTwelve;
            RelativeLayout cellTwelve = ViewBindings.findChildViewById(rootView, id);
            if (cellTwelve == null) {
                break missingId;
            }

            id = R.id.cellThirteen;
            RelativeLayout cellThirteen = ViewBindings.findChildViewById(rootView, id);
            if (cellThirteen == null) {
                break missingId;
            }

            id = R.id.cellFourteen;
            RelativeLayout cellFourteen = ViewBindings.findChildViewById(rootView, id);
            if (cellFourteen == null) {
                break missingId;
            }

            id = R.id.rvLabels;
            RecyclerView rvLabels = ViewBindings.findChildViewById(rootView, id);
            if (rvLabels == null) {
                break missingId;
            }

            // The stars fill imageOne to imageFive in order, so star1 is imageOne.
            id = R.id.star1;
            ImageView star1 = ViewBindings.findChildViewById(rootView, id);
            if (star1 == null) {
                break missingId;
            }

            id = R.id.star2;
            ImageView star2 = ViewBindings.findChildViewById(rootView, id);
            if (star2 == null) {
                break missingId;
            }

            id = R.id.star3;
            ImageView star3 = ViewBindings.findChildViewById(rootView, id);
            if (star3 == null) {
                break missingId;
            }

            id = R.id.star4;
            ImageView star4 = ViewBindings.findChildViewById(rootView, id);
            if (star4 == null) {
                break missingId;
            }

            id = R.id.star5;
            ImageView star5 = ViewBindings.findChildViewById(rootView, id);
            if (star5 == null) {
                break missingId;
            }

            // Fetched as a ConstraintLayout; it becomes constraintPanel, topOptionsMotionLayout
            // and fadeView.
            id = R.id.topOptionsMotionLayout;
            ConstraintLayout topOptionsMotionLayout = ViewBindings.findChildViewById(rootView, id);
            if (topOptionsMotionLayout == null) {
                break missingId;
            }

            // The four texts fill titleText, subtitleText, valueText and captionText in this
            // order.
            id = R.id.txtAllPDF;
            TextView txtAllPDF = ViewBindings.findChildViewById(rootView, id);
            if (txtAllPDF == null) {
                break missingId;
            }

            id = R.id.txtFavourite;
            TextView txtFavourite = ViewBindings.findChildViewById(rootView, id);
            if (txtFavourite == null) {
                break missingId;
            }

            id = R.id.txtRecents;
            TextView txtRecents = ViewBindings.findChildViewById(rootView, id);
            if (txtRecents == null) {
                break missingId;
            }

            id = R.id.txtTools;
            TextView txtTools = ViewBindings.findChildViewById(rootView, id);
            if (txtTools == null) {
                break missingId;
            }

            // The viewOne to viewTwelve lookups ask only for View, so they fail only when the id
            // is absent.
            id = R.id.viewOne;
            View viewOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOne == null) {
                break missingId;
            }

            id = R.id.viewTwo;
            View viewTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTwo == null) {
                break missingId;
            }

            id = R.id.viewThree;
            View viewThree = ViewBindings.findChildViewById(rootView, id);
            if (viewThree == null) {
                break missingId;
            }

            id = R.id.viewFour;
            View viewFour = ViewBindings.findChildViewById(rootView, id);
            if (viewFour == null) {
                break missingId;
            }

            id = R.id.viewFive;
            View viewFive = ViewBindings.findChildViewById(rootView, id);
            if (viewFive == null) {
                break missingId;
            }

            id = R.id.viewSix;
            View viewSix = ViewBindings.findChildViewById(rootView, id);
            if (viewSix == null) {
                break missingId;
            }

            id = R.id.viewSeven;
            View viewSeven = ViewBindings.findChildViewById(rootView, id);
            if (viewSeven == null) {
                break missingId;
            }

            id = R.id.viewEight;
            View viewEight = ViewBindings.findChildViewById(rootView, id);
            if (viewEight == null) {
                break missingId;
            }

            id = R.id.viewNine;
            View viewNine = ViewBindings.findChildViewById(rootView, id);
            if (viewNine == null) {
                break missingId;
            }

            id = R.id.viewTen;
            View viewTen = ViewBindings.findChildViewById(rootView, id);
            if (viewTen == null) {
                break missingId;
            }

            id = R.id.viewEleven;
            View viewEleven = ViewBindings.findChildViewById(rootView, id);
            if (viewEleven == null) {
                break missingId;
            }

            id = R.id.viewTwelve;
            View viewTwelve = ViewBindings.findChildViewById(rootView, id);
            if (viewTwelve == null) {
                break missingId;
            }

            // This one view becomes pager, viewPagerHome and viewPager.
            id = R.id.viewPagerHome;
            ViewPager2 viewPagerHome = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerHome == null) {
                break missingId;
            }

            id = R.id.viewThirteen;
            View viewThirteen = ViewBindings.findChildViewById(rootView, id);
            if (viewThirteen == null) {
                break missingId;
            }

            id = R.id.viewFourteen;
            View viewFourteen = ViewBindings.findChildViewById(rootView, id);
            if (viewFourteen == null) {
                break missingId;
            }

            // Reached only when every check has passed. The root is cast to RelativeLayout here,
            // after all lookups, so a wrong root type fails only at this point. The arguments are
            // positional and must stay in the constructor's parameter order.
            return new MainEditorBinding((RelativeLayout) rootView, bannerContainer, edtLabel,
                    edtRename, edtSearch, flAllPDF, flDisabled, flFavourite, flRecents, flTools,
                    hiddenMotionLayout, imgAddFavorites, imgAddLabel, imgAllPdf, imgBack, imgClear,
                    imgClose, imgCloseSelection, imgDeletePdf, imgFavourite, iconEight,
                    imgHiddenAllPdf, imgHiddenFavourite, imgHiddenRecents, imgHiddenTools,
                    imgRecents, imgSearch, imgSharePdf, imgSortBy, imgTools, llAddMorePdf,
                    llCreateNewLabels, llDialogDelete, llDialogLabels, llDialogRating,
                    llDialogRename, llDialogSort, llRateUs, llSearch, llSearchTop, llSettings,
                    llShareApp, llShowMoreLabelsBinding, motionLayout, rgAscDesc, rgSort, rlCancel,
                    rlCancelDelete, rlCancelRename, rlCancelSort, rlDone, rlOkDelete, rlOkLabel,
                    rlOkRename, cellNine, cellTen, cellEleven, cellTwelve, cellThirteen,
                    cellFourteen, rvLabels, star1, star2, star3, star4, star5,
                    topOptionsMotionLayout, txtAllPDF, txtFavourite, txtRecents, txtTools, viewOne,
                    viewTwo, viewThree, viewFour, viewFive, viewSix, viewSeven, viewEight, viewNine,
                    viewTen, viewEleven, viewTwelve, viewPagerHome, viewThirteen, viewFourteen);
        }
        // getResourceName throws Resources.NotFoundException if id is not a known resource, and
        // that exception then takes the place of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
