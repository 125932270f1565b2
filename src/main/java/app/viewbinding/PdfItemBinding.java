/*
 * Inflates the PDF list item layout under a ConstraintLayout root and binds its background image,
 * five icon views and three text views. inflate checks nine ids in a fixed order, each nested
 * inside the previous success, and throws naming the first id not found. Only when all nine are
 * present does it call the constructor, which stores them under their field names. getRoot returns
 * that root.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvalio.pdfeditor.R;

import androidx.viewbinding.ViewBinding;

public final class PdfItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The view found under id imgItemBG.
     */
    @NonNull
    public final ImageView backgroundImage;

    /**
     * The view found under id imgLock.
     */
    @NonNull
    public final AppCompatImageView lockIcon;

    /**
     * The view found under id imgMore.
     */
    @NonNull
    public final AppCompatImageView moreIcon;

    /**
     * The view found under id imgPDFIcon.
     */
    @NonNull
    public final AppCompatImageView pdfIcon;

    /**
     * The view found under id imgPDFIconTick.
     */
    @NonNull
    public final AppCompatImageView pdfTickIcon;

    /**
     * The view found under id imgPin.
     */
    @NonNull
    public final AppCompatImageView pinIcon;

    /**
     * The view found under id txtPDFDate.
     */
    @NonNull
    public final TextView dateText;

    /**
     * The view found under id txtPDFSize.
     */
    @NonNull
    public final TextView sizeText;

    /**
     * The view found under id txtPDFTitle.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Parameter names differ from the fields: imageView is stored as backgroundImage, lockView as
     * lockIcon, and so on. The five AppCompatImageView arguments share a type, as do the three
     * TextViews, so two of them swapped at the call would be stored under each other's names
     * without error.
     */
    public PdfItemBinding(@NonNull ConstraintLayout rootView,
                          @NonNull ImageView imageView,
                          @NonNull AppCompatImageView lockView,
                          @NonNull AppCompatImageView moreView,
                          @NonNull AppCompatImageView pdfIconView,
                          @NonNull AppCompatImageView pdfTickView,
                          @NonNull AppCompatImageView pinView,
                          @NonNull TextView dateView,
                          @NonNull TextView sizeView,
                          @NonNull TextView titleView) {
        this.rootLayout = rootView;
        this.backgroundImage = imageView;
        this.lockIcon = lockView;
        this.moreIcon = moreView;
        this.pdfIcon = pdfIconView;
        this.pdfTickIcon = pdfTickView;
        this.pinIcon = pinView;
        this.dateText = dateView;
        this.sizeText = sizeView;
        this.titleText = titleView;
    }

    // inflate method
    @NonNull
    public static PdfItemBinding inflate(@NonNull LayoutInflater layoutInflater,
                                         @Nullable ViewGroup rootView) {

        // attachToRoot is false, so the parent, if any, only supplies LayoutParams and the caller
        // must add the returned view.
        View parentView = layoutInflater.inflate(
                R.layout.item_pdf_list, rootView, false);

        // viewId is reassigned before each lookup. For example, if the first six views exist but
        // txtPDFDate does not, viewId is R.id.txtPDFDate at the throw, and txtPDFSize and
        // txtPDFTitle are never searched.
        int viewId = R.id.imgItemBG;
        // ImageView
        ImageView backgroundView =
                (ImageView) ViewBindings.findChildViewById(parentView, viewId);
        if (backgroundView != null) {
            viewId = R.id.imgLock;
            // AppCompatImageView
            AppCompatImageView lockView =
                    (AppCompatImageView) ViewBindings.findChildViewById(parentView, viewId);
            if (lockView != null) {
                viewId = R.id.imgMore;
                // AppCompatImageView
                AppCompatImageView moreView =
                        (AppCompatImageView) ViewBindings.findChildViewById(parentView, viewId);
                if (moreView != null) {
                    viewId = R.id.imgPDFIcon;
                    // AppCompatImageView
                    AppCompatImageView pdfIconView =
                            (AppCompatImageView) ViewBindings.findChildViewById(parentView, viewId);
                    if (pdfIconView != null) {
                        viewId = R.id.imgPDFIconTick;
                        // AppCompatImageView
                        AppCompatImageView pdfTickView =
                                (AppCompatImageView) ViewBindings.findChildViewById(parentView, viewId);
                        if (pdfTickView != null) {
                            viewId = R.id.imgPin;
                            // AppCompatImageView
                            AppCompatImageView pinView =
                                    (AppCompatImageView) ViewBindings.findChildViewById(parentView, viewId);
                            if (pinView != null) {
                                viewId = R.id.txtPDFDate;
                                // TextView
                                TextView dateView =
                                        (TextView) ViewBindings.findChildViewById(parentView, viewId);
                                if (dateView != null) {
                                    viewId = R.id.txtPDFSize;
                                    // TextView
                                    TextView sizeView =
                                            (TextView) ViewBindings.findChildViewById(parentView, viewId);
                                    if (sizeView != null) {
                                        viewId = R.id.txtPDFTitle;
                                        // TextView
                                        TextView titleView =
                                                (TextView) ViewBindings.findChildViewById(parentView, viewId);
                                        // All nine lookups have succeeded here. The cast assumes a
                                        // ConstraintLayout root and throws ClassCastException for
                                        // any other type.
                                        if (titleView != null) {
                                            // Inflated view is ready to be bound
                                            return new PdfItemBinding((ConstraintLayout) parentView,
                                                    backgroundView,
                                                    lockView,
                                                    moreView,
                                                    pdfIconView,
                                                    pdfTickView,
                                                    pinView,
                                                    dateView,
                                                    sizeView,
                                                    titleView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Every null lookup falls through to here, with viewId naming the view that was absent.
        String missingId = parentView
                .getResources()
                .getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the ConstraintLayout that inflate cast and passed in.
        return rootLayout;
    }

}
