package app.pdf.tasks;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleCoroutineScope;

import app.pdf.util.PdfAppUtils;
import app.ui.fragments.PDFAllFragment;
import app.ui.fragments.PDFRecentsFragment;
import app.ui.fragments.RecentMoreLabelsLoad;
import app.viewbinding.AddSignatureBinding;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity;

import java.util.List;

/**
 * Serves four unrelated click targets. $action fixes the types of both Object fields, so the
 * constructor arguments must be passed in the order the chosen branch expects.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int $action;
    public final Object $this_run;
    public final Object $alertDialogEncrypted;

    public MultiActionClickListener(Object obj, Object obj2, int i) {
        this.$action = i;
        this.$this_run = obj;
        this.$alertDialogEncrypted = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$action) {
            case 0:
                {
                    // In action 0 the binding comes first and the activity second.
                    AddSignatureBinding binding = (AddSignatureBinding) this.$this_run;
                    AddSignatureActivity activity = (AddSignatureActivity) this.$alertDialogEncrypted;
                    String path = AddSignatureActivity.pendingSignaturePath;
                    p4.o_2.e(binding, "$this_run");
                    p4.o_2.e(activity, "this$0");
                    View dialogView = binding.llDialogSD;
                    p4.o_2.d(dialogView, "llDialogSD");
                    // 8 is View.GONE, so the hidden panel also stops taking layout space.
                    dialogView.setVisibility(8);
                    // An empty pendingSignaturePath means nothing is waiting. The path is cleared
                    // after use so the same signature is not added twice.
                    if (!p4.o_2.a(AddSignatureActivity.pendingSignaturePath, "")) {
                        activity.addSignature(AddSignatureActivity.pendingSignaturePath, false);
                        AddSignatureActivity.pendingSignaturePath = "";
                    }
                    // Runs whether or not a signature was added.
                    activity.updateSignatureUi();
                    return;
                }
            case 1:
                {
                    p9.m dialogRef = (p9.m) this.$this_run;
                    Activity activity = (PDFSplitActivity) this.$alertDialogEncrypted;
                    int code = PDFSplitActivity.requestCode;
                    p4.o_2.e(dialogRef, "$alertDialogEncrypted");
                    p4.o_2.e(activity, "this$0");
                    p4.o_2.d(view, "it");
                    PdfAppUtils.hideKeyboard(view);
                    e.m dialog = (AlertDialog) dialogRef.p;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Cancelling closes the screen only when it was opened with a "pdfPath" extra.
                    // Otherwise the user stays on it.
                    if (activity.getIntent().hasExtra("pdfPath")) {
                        activity.finish();
                    }
                    return;
                }
            case 2:
                {
                    // In action 2 the item comes first and the fragment second. The default branch
                    // uses the reverse order.
                    Recents pdfItem = (Recents) this.$this_run;
                    PDFAllFragment fragment = (PDFAllFragment) this.$alertDialogEncrypted;
                    PDFAllFragment.Companion companion = PDFAllFragment.Companion;
                    p4.o_2.e(pdfItem, "$pdfItem");
                    p4.o_2.e(fragment, "this$0");
                    String fileUri = pdfItem.getFileUri();
                    e.m dialog = fragment.bottomSheetDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Context context = fragment.p0();
                    Uri[] uris = new Uri[1];
                    Uri uri = Uri.parse(fileUri);
                    p4.o_2.d(uri, "parse(this)");
                    uris[0] = uri;
                    // Shares a one-element list built from the item's fileUri. fileUri was read
                    // before the sheet was dismissed.
                    PdfAppUtils.shareFiles(context, w6.e_2.f(uris));
                    return;
                }
            default:
                {
                    PDFRecentsFragment fragment = (PDFRecentsFragment) this.$this_run;
                    Recents recentItem = (Recents) this.$alertDialogEncrypted;
                    PDFRecentsFragment.Companion companion = PDFRecentsFragment.Companion;
                    p4.o_2.e(fragment, "this$0");
                    p4.o_2.e(recentItem, "$recentItem");
                    // A fresh holder is made on every click and handed to RecentMoreLabelsLoad
                    // together with the item.
                    p9.m<List<Recents>> recentsRef = new p9.m<>();
                    e.m dialog = fragment.bottomSheetDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    LifecycleCoroutineScope scope = o.b_2.f(fragment);
                    ba.c_2 dispatcher = x9.h0.a;
                    j0.d_2.f(scope, aa.n_2.a, new RecentMoreLabelsLoad(fragment, recentsRef, recentItem, null), 2);
                    return;
                }
        }
    }
}
