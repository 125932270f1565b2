/*
 * Closes the labels bottom sheet and hides the recents overlay after labels are applied on the
 * all-files screen. AddLabelToAllListener launches it on the main dispatcher once its loop has
 * launched every save. Each step checks its own target for null, so a missing sheet does not stop
 * the overlay from being hidden, and the reverse.
 */
package app.ui.fragments;

import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$openLabelsMultipleSheet$1$3$1$onLabelClicked$3", f = "PDFAllFragment.kt", l = {}, m = "invokeSuspend")
public final class DismissLabelsSheetTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllFilesFragment fragment;

    @Override
    public final Object invoke(Object object, Object object2) {
        // invoke skips create: it builds a new instance with the given continuation, runs the body
        // right away and always returns Unit.INSTANCE.
        DismissLabelsSheetTask task = new DismissLabelsSheetTask(this.fragment, (Continuation) object2);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public DismissLabelsSheetTask(AllFilesFragment allFilesFragment, Continuation<? super DismissLabelsSheetTask> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = allFilesFragment;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DismissLabelsSheetTask(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // labelsBottomSheet is read when the task runs, not when it was launched.
        AppCompatDialog bottomSheetDialog = this.fragment.labelsBottomSheet;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        HomeActivity homeActivity = this.fragment.activity;
        if (homeActivity != null) {
            homeActivity.hideRecentsOverlay();
        }
        return Unit.INSTANCE;
    }
}
