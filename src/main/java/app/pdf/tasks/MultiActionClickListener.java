/*
 * One click handler for four unrelated taps, chosen by the action code. The two Object fields hold
 * whatever that branch needs and are cast inside it, so a mismatch throws ClassCastException at
 * click time. Code 0 hides the signature dialog panel and applies any pending signature. Code 1
 * closes the split screen's password dialog. Code 2 shares a recent file from the all-files list.
 * Any other code loads labels for a recent item on the main dispatcher.
 */
package app.pdf.tasks;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleCoroutineScope;

import app.pdf.util.PdfAppUtils;
import app.ui.fragments.AllFilesFragment;
import app.ui.fragments.PDFRecentsFragment;
import app.ui.fragments.RecentMoreLabelsLoad;
import app.viewbinding.ActivityAddSignatureBinding;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity;

import java.util.List;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int $action;
    /**
     * First object: the signature binding for code 0, a Ref holding the AlertDialog for code 1, a
     * Recents item for code 2, and PDFRecentsFragment otherwise.
     */
    public final Object $this_run;
    /**
     * Second object: AddSignatureActivity for code 0, PDFSplitActivity for code 1,
     * AllFilesFragment for code 2, and a Recents item otherwise.
     */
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
                    ActivityAddSignatureBinding binding = (ActivityAddSignatureBinding) this.$this_run;
                    AddSignatureActivity activity = (AddSignatureActivity) this.$alertDialogEncrypted;
                    String path = AddSignatureActivity.pendingSignaturePath;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    View dialogView = binding.llDialogSD;
                    Intrinsics.checkNotNullExpressionValue(dialogView, "llDialogSD");
                    // 8 is View.GONE, so the panel stops taking layout space.
                    dialogView.setVisibility(8);
                    // An empty string means no signature is pending. Resetting it after use means
                    // one chosen signature is added only once.
                    if (!Intrinsics.areEqual(AddSignatureActivity.pendingSignaturePath, "")) {
                        activity.addSignature(AddSignatureActivity.pendingSignaturePath, false);
                        AddSignatureActivity.pendingSignaturePath = "";
                    }
                    // The UI refresh runs whether or not a signature was added.
                    activity.updateSignatureUi();
                    return;
                }
            case 1:
                {
                    Ref.ObjectRef dialogRef = (Ref.ObjectRef) this.$this_run;
                    Activity activity = (PDFSplitActivity) this.$alertDialogEncrypted;
                    int code = PDFSplitActivity.requestCode;
                    Intrinsics.checkNotNullParameter(dialogRef, "$alertDialogEncrypted");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    PdfAppUtils.hideKeyboard(view);
                    // The dialog is read from the Ref at click time, so a dialog stored after this
                    // listener was built is still found. A null value is skipped.
                    AppCompatDialog dialog = (AlertDialog) dialogRef.element;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The screen finishes only when its launching intent carried a pdfPath extra.
                    // Without that extra it stays open after the dialog closes.
                    if (activity.getIntent().hasExtra("pdfPath")) {
                        activity.finish();
                    }
                    return;
                }
            case 2:
                {
                    Recents pdfItem = (Recents) this.$this_run;
                    AllFilesFragment fragment = (AllFilesFragment) this.$alertDialogEncrypted;
                    AllFilesFragment.Companion companion = AllFilesFragment.Companion;
                    Intrinsics.checkNotNullParameter(pdfItem, "$pdfItem");
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    String fileUri = pdfItem.getFileUri();
                    AppCompatDialog dialog = fragment.pinBottomSheet;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Context context = fragment.requireContext();
                    Uri[] uris = new Uri[1];
                    // The stored URI string is parsed as is, and the share list holds exactly this
                    // one Uri.
                    Uri uri = Uri.parse(fileUri);
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                    uris[0] = uri;
                    PdfAppUtils.shareFiles(context, CollectionsKt.arrayListOf(uris));
                    return;
                }
            default:
                {
                    PDFRecentsFragment fragment = (PDFRecentsFragment) this.$this_run;
                    Recents recentItem = (Recents) this.$alertDialogEncrypted;
                    PDFRecentsFragment.Companion companion = PDFRecentsFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(recentItem, "$recentItem");
                    // A fresh, empty holder is created on each click and handed to
                    // RecentMoreLabelsLoad together with the item.
                    Ref.ObjectRef<List<Recents>> recentsRef = new Ref.ObjectRef<>();
                    AppCompatDialog dialog = fragment.bottomSheetDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // The lifecycle scope ties the load to the fragment, so it is cancelled when
                    // the fragment's lifecycle is destroyed. The work starts on the main
                    // dispatcher.
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, continuation) -> new RecentMoreLabelsLoad(fragment, recentsRef, recentItem).onLabelsLoad(continuation));
                    return;
                }
        }
    }
}
