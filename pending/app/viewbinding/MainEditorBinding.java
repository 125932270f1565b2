package app.viewbinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.evvalio.pdfeditor.widgets.ClickableMotionLayout;

import s1.a_2;

/**
 * Holds every view of the main editor layout. There is no inflate or bind method here, so whoever
 * constructs it is responsible for finding each view and making sure it exists. Every field is
 * final and is set once in the constructor.
 */
public final class MainEditorBinding implements a_2 {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final FrameLayout canvasFrame;
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final AppCompatEditText nameInput;
    /**
     * A plain EditText, unlike the two AppCompatEditText fields above it, so AppCompat-only
     * methods are not available on it.
     */
    @NonNull
    public final EditText plainInput;
    @NonNull
    public final FrameLayout toolbarFrame;
    @NonNull
    public final FrameLayout bottomBarFrame;
    @NonNull
    public final FrameLayout panelFrame;
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final FrameLayout dimFrame;
    /**
     * This and motionPanel are both ClickableMotionLayout. Keep them straight when reordering
     * constructor arguments, because a swap still compiles.
     */
    @NonNull
    public final ClickableMotionLayout motionLayout;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    /**
     * Despite its name, this field is typed AppCompatImageButton, not a layout.
     */
    @NonNull
    public final AppCompatImageButton bodyLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final AppCompatImageView iconFive;
    @NonNull
    public final AppCompatImageView iconSix;
    @NonNull
    public final AppCompatImageView iconSeven;
    @NonNull
    public final AppCompatImageView iconEight;
    @NonNull
    public final AppCompatImageButton buttonTwo;
    @NonNull
    public final AppCompatImageButton buttonThree;
    @NonNull
    public final AppCompatImageButton buttonFour;
    @NonNull
    public final AppCompatImageButton buttonFive;
    @NonNull
    public final AppCompatImageView iconNine;
    @NonNull
    public final AppCompatImageButton buttonSix;
    @NonNull
    public final AppCompatImageView iconTen;
    @NonNull
    public final AppCompatImageButton buttonSeven;
    @NonNull
    public final AppCompatImageView iconEleven;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final RelativeLayout rowOne;
    @NonNull
    public final RelativeLayout rowTwo;
    @NonNull
    public final RelativeLayout rowThree;
    @NonNull
    public final RelativeLayout rowFour;
    @NonNull
    public final RelativeLayout rowFive;
    @NonNull
    public final LinearLayout sidebar;
    @NonNull
    public final FrameLayout frameBody;
    @NonNull
    public final ConstraintLayout constraintBody;
    @NonNull
    public final LinearLayout sectionOne;
    @NonNull
    public final LinearLayout sectionTwo;
    /**
     * This field is a binding, not a view. The nested item's arrow and label are reached through
     * its own fields, and its root through its b(), which returns its LinearLayout.
     */
    @NonNull
    public final ArrowLabelItemBinding labelBinding;
    @NonNull
    public final ClickableMotionLayout motionPanel;
    @NonNull
    public final RadioGroup groupOne;
    @NonNull
    public final RadioGroup groupTwo;
    @NonNull
    public final RelativeLayout cellOne;
    @NonNull
    public final RelativeLayout cellTwo;
    @NonNull
    public final RelativeLayout cellThree;
    @NonNull
    public final RelativeLayout cellFour;
    @NonNull
    public final RelativeLayout cellFive;
    @NonNull
    public final RelativeLayout cellSix;
    @NonNull
    public final RelativeLayout cellSeven;
    @NonNull
    public final RelativeLayout cellEight;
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
    @NonNull
    public final RecyclerView listView;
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
    @NonNull
    public final ConstraintLayout constraintPanel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView captionText;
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
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final View viewThirteen;
    @NonNull
    public final View viewFourteen;


    /**
     * Arguments are positional and many share a type: twenty RelativeLayout parameters counting
     * the root, fifteen plain View parameters, and several image views and image buttons. Swapping
     * two of the same type still compiles and silently wires the wrong view to a field, so keep
     * the parameter order identical to the assignment order when adding or removing a view.
     */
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
        // No argument is checked here. A null passed in is stored as is and only fails later,
        // where the field is first used.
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
        this.motionLayout = motionLayout;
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
        // The nested binding is stored as given. None of its views are looked up again from this
        // layout's root.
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
    }

    /**
     * Returns the RelativeLayout passed as rootView.
     */
    @NonNull
    @Override
    public View b() {
        return rootLayout;
    }

}
