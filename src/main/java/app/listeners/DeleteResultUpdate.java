/*
 * Coroutine body that applies the outcome of a multi-file delete to the labels activity. On
 * success it prunes the activity's recents list, refreshes the adapter, shows a toast and switches
 * between the empty-state layout and the list. On failure it only shows a failure toast, and the
 * selection bar closes in both cases. It touches views and shows toasts, so the scope it is
 * launched in must run on the main thread.
 */
package app.listeners;

import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.RecentsAdapter;
import app.pdf.util.ViewUtils;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import collections.ListUtilsKt;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity$actionDeleteMultiple$1$2", f = "PDFLabelsActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteResultUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PDFLabelsActivity activity;
    public final boolean success;

    public DeleteResultUpdate(boolean z, PDFLabelsActivity pdfLabelsActivity, Continuation<? super DeleteResultUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.success = z;
        this.activity = pdfLabelsActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteResultUpdate(this.success, this.activity, (Continuation) continuation);
    }

    // Builds a fresh instance with the same flag and activity and runs the body straight away,
    // returning Unit.
    @Override
    public final Object invoke(Object scope, Object continuation) {
        DeleteResultUpdate update = new DeleteResultUpdate(this.success, this.activity, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.success) {
            PDFLabelsActivity pdfLabelsActivity = this.activity;
            Iterable iterable = pdfLabelsActivity.recentsList;
            Collection arrayList = new ArrayList();
            // Keep only entries whose file still exists and is not empty.
            for (Object obj2 : iterable) {
                Recents recents = (Recents) obj2;
                // The filter covers the whole list, not just deleted entries: any entry whose size
                // is zero or less, or whose file is missing, is dropped. Example: a.pdf (deleted),
                // b.pdf (size 0) and c.pdf (present, 2048 bytes) leave only c.pdf.
                if (recents.getFileSize() > 0 && new File(recents.getFilePath()).exists()) {
                    arrayList.add(obj2);
                }
            }
            List<Recents> filtered = ListUtilsKt.toList(arrayList);
            Objects.requireNonNull(pdfLabelsActivity);
            // The field is pointed at a newly built list, and the old list object is not modified
            // here.
            pdfLabelsActivity.recentsList = filtered;
            PDFLabelsActivity pdfLabelsActivity2 = this.activity;
            RecentsAdapter recentsAdapter = pdfLabelsActivity2.adapter;
            if (recentsAdapter != null) {
                // Skipped when no adapter exists yet, though the field is still updated.
                recentsAdapter.setItems(pdfLabelsActivity2.recentsList);
            }
            Toast.makeText(this.activity, "Files Deleted", Toast.LENGTH_SHORT).show();
            // An empty list shows the empty-state layout and hides the recycler view, and a
            // non-empty list does the reverse, so after this exactly one of them is visible.
            if (this.activity.recentsList.isEmpty()) {
                LinearLayout linearLayout = this.activity.getBinding().linearBody;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llEmpty");
                ViewUtils.show(linearLayout);
                RecyclerView recyclerView = this.activity.getBinding().recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvAllPdf");
                ViewUtils.hide(recyclerView);
            } else {
                LinearLayout linearLayout2 = this.activity.getBinding().linearBody;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.llEmpty");
                ViewUtils.hide(linearLayout2);
                RecyclerView recyclerView2 = this.activity.getBinding().recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvAllPdf");
                ViewUtils.show(recyclerView2);
            }
        } else {
            Toast.makeText(this.activity, "Failed to delete some files", Toast.LENGTH_SHORT).show();
        }
        // Runs on both paths, so the selection bar closes even when some deletions failed.
        this.activity.hideSelectionBar();
        return Unit.INSTANCE;
    }
}
