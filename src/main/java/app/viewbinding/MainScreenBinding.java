/*
 * Holds the views of a screen whose root may be any View, supplied whole through the constructor;
 * nothing here searches for views or checks them. The constructor stores each argument under a
 * generic field and then points a set of alias fields at some of them, so several names can reach
 * one object. getRoot returns the root as given.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {
    /**
     * Typed as a plain View, so getRoot needs no cast and a root of any type is accepted.
     */
    @NonNull
    public final View rootView;

    /**
     * headerFrame and titleText have no alias and are reachable only under these names.
     */
    @NonNull
    public final FrameLayout headerFrame;

    @NonNull
    public final TextView titleText;

    /**
     * Aliased as edtLabel.
     */
    @NonNull
    public final AppCompatEditText firstInput;

    /**
     * Aliased as edtRenameLabel.
     */
    @NonNull
    public final AppCompatEditText secondInput;

    /**
     * Aliased as flRename.
     */
    @NonNull
    public final FrameLayout inputFrame;

    /**
     * The five icons and the two buttons are stored in argument order; only firstButton and
     * secondButton also get aliases.
     */
    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    /**
     * Aliased as topPanel, although it is an image button.
     */
    @NonNull
    public final AppCompatImageButton firstButton;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final AppCompatImageView fourthIcon;

    /**
     * Aliased as imgMore.
     */
    @NonNull
    public final AppCompatImageButton secondButton;

    @NonNull
    public final AppCompatImageView fifthIcon;

    /**
     * rowOne to rowFour are aliased, in order, as llDialogDelete, llDialogDeleteLabel,
     * llDialogLabels and llDialogRenameLabel.
     */
    @NonNull
    public final RelativeLayout rowOne;

    @NonNull
    public final RelativeLayout rowTwo;

    @NonNull
    public final RelativeLayout rowThree;

    @NonNull
    public final RelativeLayout rowFour;

    /**
     * linearBody, progressBar and statusText have no alias fields.
     */
    @NonNull
    public final LinearLayout linearBody;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView statusText;

    /**
     * Aliased as btnCancelLabel.
     */
    @NonNull
    public final RelativeLayout cellOne;

    /**
     * cellTwo to cellSeven, cellNine and cellTen have no alias fields.
     */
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

    /**
     * Aliased as btnSaveLabel.
     */
    @NonNull
    public final RelativeLayout cellEight;

    @NonNull
    public final RelativeLayout cellNine;

    @NonNull
    public final RelativeLayout cellTen;

    /**
     * Aliased as bottomPanel.
     */
    @NonNull
    public final ConstraintLayout constraintBody;

    /**
     * The list view has no alias field.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Aliased as dimOverlay.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Aliased as tvLabelName.
     */
    @NonNull
    public final TextView footerText;

    // Names the callers use for the views above.
    @NonNull
    public final RelativeLayout llDialogDelete;
    @NonNull
    public final RelativeLayout llDialogDeleteLabel;
    @NonNull
    public final RelativeLayout llDialogLabels;
    @NonNull
    public final RelativeLayout llDialogRenameLabel;
    @NonNull
    public final AppCompatEditText edtLabel;
    @NonNull
    public final AppCompatEditText edtRenameLabel;
    @NonNull
    public final FrameLayout flRename;
    @NonNull
    public final AppCompatImageButton imgMore;
    @NonNull
    public final RelativeLayout btnSaveLabel;
    @NonNull
    public final RelativeLayout btnCancelLabel;
    @NonNull
    public final TextView tvLabelName;
    @NonNull
    public final AppCompatImageButton topPanel;
    @NonNull
    public final ConstraintLayout bottomPanel;
    @NonNull
    public final ConstraintLayout dimOverlay;


    public MainScreenBinding(@NonNull View rootView,
                             @NonNull FrameLayout headerFrame,
                             @NonNull TextView titleText,
                             @NonNull AppCompatEditText firstInput,
                             @NonNull AppCompatEditText secondInput,
                             @NonNull FrameLayout inputFrame,
                             @NonNull AppCompatImageView firstIcon,
                             @NonNull AppCompatImageView secondIcon,
                             @NonNull AppCompatImageButton firstButton,
                             @NonNull AppCompatImageView thirdIcon,
                             @NonNull AppCompatImageView fourthIcon,
                             @NonNull AppCompatImageButton secondButton,
                             @NonNull AppCompatImageView fifthIcon,
                             @NonNull RelativeLayout rowOne,
                             @NonNull RelativeLayout rowTwo,
                             @NonNull RelativeLayout rowThree,
                             @NonNull RelativeLayout rowFour,
                             @NonNull LinearLayout linearBody,
                             @NonNull ProgressBar progressBar,
                             @NonNull TextView statusText,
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
                             @NonNull ConstraintLayout constraintBody,
                             @NonNull RecyclerView recyclerView,
                             @NonNull ConstraintLayout footerLayout,
                             @NonNull TextView footerText) {
        this.rootView = rootView;
        this.headerFrame = headerFrame;
        this.titleText = titleText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.inputFrame = inputFrame;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstButton = firstButton;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.secondButton = secondButton;
        this.fifthIcon = fifthIcon;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.linearBody = linearBody;
        this.progressBar = progressBar;
        this.statusText = statusText;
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
        this.constraintBody = constraintBody;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        // The alias assignments follow the generic ones because they read back the fields just
        // set.
        this.llDialogDelete = this.rowOne;
        this.llDialogDeleteLabel = this.rowTwo;
        this.llDialogLabels = this.rowThree;
        this.llDialogRenameLabel = this.rowFour;
        this.edtLabel = this.firstInput;
        this.edtRenameLabel = this.secondInput;
        this.flRename = this.inputFrame;
        this.imgMore = this.secondButton;
        // btnSaveLabel points at cellEight and btnCancelLabel at cellOne, so changing the order of
        // the cell arguments changes which views these names reach.
        this.btnSaveLabel = this.cellEight;
        this.btnCancelLabel = this.cellOne;
        this.tvLabelName = this.footerText;
        this.topPanel = this.firstButton;
        this.bottomPanel = this.constraintBody;
        this.dimOverlay = this.footerLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the root exactly as passed to the constructor, without a cast.
        return rootView;
    }

}
