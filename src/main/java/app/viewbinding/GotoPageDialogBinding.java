/*
 * Inflates the go-to-page layout without a parent and binds its page input, cancel and OK
 * containers, OK text and pages text. inflate checks six ids in a fixed order, each nested inside
 * the previous success, and throws naming the first one not found. Only when all six are present
 * does it call the constructor, which stores the views and sets two alias fields. txtTitle is one
 * of the required ids, so a layout without it cannot be bound.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.evvalio.pdfeditor.R;

import androidx.viewbinding.ViewBinding;

public final class GotoPageDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatEditText pagesInput;

    @NonNull
    public final RelativeLayout cancelButton;

    @NonNull
    public final RelativeLayout okButton;

    @NonNull
    public final TextView okText;

    @NonNull
    public final TextView pagesText;

    // Names the callers use for the views above.
    @NonNull
    public final AppCompatEditText edtPages;
    /**
     * edtPages and edtPageNumber both refer to pagesInput, so all three names reach the same
     * EditText.
     */
    @NonNull
    public final AppCompatEditText edtPageNumber;

    // inflate method
    @NonNull
    public static GotoPageDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {

        // With a null parent and attachToRoot false, the root's XML layout attributes produce no
        // LayoutParams until the view is added to a container.
        View parentView = layoutInflater.inflate(
                R.layout.dialog_goto_page, null, false);

        // viewId is updated before every lookup. For example, if edtPages, rlCancel and rlOk are
        // found but txtOk is not, the exception reports txtOk, and txtPages and txtTitle are never
        // searched.
        int viewId = R.id.edtPages;
        // AppCompatEditText: EditText
        AppCompatEditText pagesInputView =
                (AppCompatEditText) ViewBindings.findChildViewById(parentView, viewId);
        if (pagesInputView != null) {
            viewId = R.id.rlCancel;
            // RelativeLayout
            RelativeLayout cancelButtonView =
                    (RelativeLayout) ViewBindings.findChildViewById(parentView, viewId);
            if (cancelButtonView != null) {
                viewId = R.id.rlOk;
                // RelativeLayout
                RelativeLayout okButtonView =
                        (RelativeLayout) ViewBindings.findChildViewById(parentView, viewId);
                if (okButtonView != null) {
                    viewId = R.id.txtOk;
                    // TextView
                    TextView okTextView =
                            (TextView) ViewBindings.findChildViewById(parentView, viewId);
                    if (okTextView != null) {
                        viewId = R.id.txtPages;
                        // TextView
                        TextView pagesTextView =
                                (TextView) ViewBindings.findChildViewById(parentView, viewId);
                        if (pagesTextView != null) {
                            viewId = R.id.txtTitle;
                            View titleView =
                                    ViewBindings.findChildViewById(parentView, viewId);
                            // txtTitle is the last required id; once it is found, every check has
                            // passed and the binding can be built.
                            if (titleView != null) {
                                // Inflated view is ready to be bound
                                return new GotoPageDialogBinding((RelativeLayout) parentView,
                                        pagesInputView,
                                        cancelButtonView,
                                        okButtonView,
                                        okTextView,
                                        pagesTextView);
                            }
                        }
                    }
                }
            }
        }

        // Every failed check falls through to here, with viewId still holding the id that returned
        // null.
        String missingId = parentView
                .getResources()
                .getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The arguments arrive already found by inflate; the constructor only stores them and then
     * sets the alias fields from the stored pagesInput.
     */
    public GotoPageDialogBinding(@NonNull RelativeLayout rootView,
                                 @NonNull AppCompatEditText pagesInput,
                                 @NonNull RelativeLayout cancelButton,
                                 @NonNull RelativeLayout okButton,
                                 @NonNull TextView okText,
                                 @NonNull TextView pagesText) {
        this.rootLayout = rootView;
        this.pagesInput = pagesInput;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.okText = okText;
        this.pagesText = pagesText;
        this.edtPages = this.pagesInput;
        this.edtPageNumber = this.pagesInput;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
