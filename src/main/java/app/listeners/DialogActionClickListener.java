/*
 * One click handler whose behaviour is picked by mode, with first and second holding the objects
 * that mode needs; both are cast again on every click. Mode 0 closes the go-to-page dialog and
 * jumps the reader to the typed page. Mode 1 starts signature entry on the add-signature screen,
 * either through a new signature pad dialog or the existing llDialogSD panel. Mode 2 closes the
 * labels sheet and asks the home screen for its labels dialog. Any other mode closes a recent
 * file's sheet and offers the file through a share chooser.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBindings;

import app.common.BindingClickListener;
import app.pdf.tasks.SignatureCropClickListener;
import app.signing.SignatureSignedListener;
import app.ui.fragments.EmptyStringLambda;
import app.ui.fragments.AllFilesFragment;
import app.ui.fragments.PDFRecentsFragment;
import app.viewbinding.ActivityAddSignatureBinding;
import app.viewbinding.SignaturePadBinding;
import app.viewbinding.GotoPageDialogBinding;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;

import java.io.File;
import java.util.List;

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * first and second must have the types cast for the chosen mode, or onClick throws
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    /**
     * Values 0, 1 and 2 pick their own branches; every other value falls to the share branch.
     */
    public final int mode;

    public DialogActionClickListener(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                PDFReaderActivity this$0 = (PDFReaderActivity) this.first;
                GotoPageDialogBinding this$2 = (GotoPageDialogBinding) this.second;
                Dialog alertDialog = this$0.getGotoDialog();
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                try {
                    // Typed page numbers are 1-based while jumpTo takes a 0-based index, so typing
                    // 5 jumps to index 4.
                    this$0.getBinding().viewPager.jumpTo(Integer.parseInt(String.valueOf(this$2.edtPageNumber.getText())) - 1, true);
                } catch (NumberFormatException e) {
                    // Empty or non-numeric input: no page change.
                }
                return;
            }
            case 1: {
                AddSignatureActivity this$02 = (AddSignatureActivity) this.first;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.second;
                // With no currentSignature the click does nothing, and the bottom sheet stays
                // open.
                if (this$02.currentSignature != null) {
                    bottomSheetDialog.dismiss();
                    // With no stickers placed yet, a fresh signature pad dialog is built;
                    // otherwise the existing llDialogSD panel is shown.
                    if (this$02.getBinding().stickerView.getStickerCount() == 0) {
                        // Inflate the signature dialog and bind its views by id
                        View dialogView = this$02.getLayoutInflater().inflate(R.layout.dialog_add_signature, null, false);
                        // missingId always holds the id being looked up next, so a failed lookup
                        // throws with that view's name; if rlOk is absent, missingId is R.id.rlOk
                        // when the throw runs.
                        int missingId = R.id.rlClear;
                        RelativeLayout rlClear = (RelativeLayout) ViewBindings.findChildViewById(dialogView, R.id.rlClear);
                        if (rlClear != null) {
                            missingId = R.id.rlOk;
                            RelativeLayout rlOk = (RelativeLayout) ViewBindings.findChildViewById(dialogView, R.id.rlOk);
                            if (rlOk != null) {
                                missingId = R.id.signaturePad;
                                SignaturePad signaturePad = (SignaturePad) ViewBindings.findChildViewById(dialogView, R.id.signaturePad);
                                if (signaturePad != null) {
                                    RelativeLayout root = (RelativeLayout) dialogView;
                                    SignaturePadBinding inflate = new SignaturePadBinding(root, rlClear, rlOk, signaturePad);
                                    AlertDialog.Builder materialAlertDialogBuilder = new AlertDialog.Builder(this$02, R.style.mydialog);
                                    AlertDialog.Builder params = materialAlertDialogBuilder;
                                    params.setCancelable(true);
                                    params.setView(root);
                                    AlertDialog alertDialog2 = materialAlertDialogBuilder.create();
                                    alertDialog2.show();
                                    signaturePad.setOnSignedListener(new SignatureSignedListener());
                                    // rlClear gets BindingClickListener mode 3 over the pad
                                    // binding, and rlOk hands the activity, pad binding and shown
                                    // dialog to SignatureCropClickListener.
                                    rlClear.setOnClickListener(new BindingClickListener(inflate, 3));
                                    rlOk.setOnClickListener(new SignatureCropClickListener(this$02, inflate, alertDialog2));
                                    return;
                                }
                            }
                        }
                        String resourceName = dialogView.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    ActivityAddSignatureBinding binding = this$02.getBinding();
                    View view2 = binding.llDialogSD;
                    // 0 is View.VISIBLE; the cancel and OK buttons are rewired on each open.
                    view2.setVisibility(0);
                    binding.btnCancelSD.setOnClickListener(new imagepicker.ui.MultiClickListener(binding, 2));
                    binding.btnOkSD.setOnClickListener(new app.pdf.tasks.MultiActionClickListener(binding, this$02, 0));
                    return;
                }
                return;
            }
            case 2: {
                AllFilesFragment this$03 = (AllFilesFragment) this.first;
                List recentsItemList = (List) this.second;
                Dialog alertDialog3 = this$03.labelsBottomSheet;
                if (alertDialog3 != null) {
                    alertDialog3.dismiss();
                }
                HomeActivity homeActivity = this$03.activity;
                if (homeActivity != null) {
                    // The whole list from this click is passed on, with EmptyStringLambda.INSTANCE
                    // as the second argument.
                    homeActivity.showLabelsDialog(recentsItemList, EmptyStringLambda.INSTANCE);
                    return;
                }
                return;
            }
            default: {
                PDFRecentsFragment this$04 = (PDFRecentsFragment) this.first;
                Recents recentItem = (Recents) this.second;
                Dialog alertDialog4 = this$04.bottomSheetDialog;
                if (alertDialog4 != null) {
                    alertDialog4.dismiss();
                }
                // getUriForFile gives a content URI, not a raw path, and the authority built here
                // (package name plus ".provider") must match a declared FileProvider, or the call
                // throws.
                Uri u = FileProvider.getUriForFile(this$04.requireContext(), this$04.requireContext().getPackageName() + ".provider", new File(recentItem.getFilePath()));
                Intent sendIntent = new Intent();
                sendIntent.setAction("android.intent.action.SEND");
                sendIntent.setType("application/pdf");
                sendIntent.putExtra("android.intent.extra.STREAM", u);
                try {
                    // The chooser lets the user pick the receiving app for the "application/pdf"
                    // SEND intent.
                    this$04.startActivity(Intent.createChooser(sendIntent, this$04.getResources().getString(R.string.share_pdf)));
                    return;
                } catch (ActivityNotFoundException ex) {
                    // 0 is Toast.LENGTH_SHORT; when no app can receive the PDF, the user sees a
                    // message instead of a crash.
                    Toast.makeText(this$04.requireContext(), this$04.getString(R.string.no_app_available), 0).show();
                    return;
                }
            }
        }
    }
}
