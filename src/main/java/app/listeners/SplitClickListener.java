/*
 * Click listener that, by kind, hides the home screen's recents overlay or starts saving a split
 * on PDFSplitActivity. For the split it builds a fresh job and stores it as pdfLoadJob. It then
 * derives an IO scope and a main scope from that job and launches SplitSaveJob on the IO scope
 * with the activity's PDF paths.
 */
package app.listeners;

import android.view.View;

import app.pdf.tasks.SplitSaveJob;
import app.pdf.util.PdfAppUtils;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity;
import androidx.appcompat.app.AppCompatActivity;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.List;

public final class SplitClickListener implements View.OnClickListener {
    // Selects which of the click actions below runs.
    public final int kind;
    public final AppCompatActivity target;

    public SplitClickListener(AppCompatActivity activity, int i) {
        this.kind = i;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HomeActivity this$0 = (HomeActivity) this.target;
                HomeActivity.Companion companion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.hideRecentsOverlay();
                break;
            }
            default:
                PDFSplitActivity this$02 = (PDFSplitActivity) this.target;
                int i = PDFSplitActivity.DEFAULT_DIALOG_FLAG;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                PdfAppUtils.hideKeyboard(view);
                List<String> list = this$02.pdfPaths;
                // With no paths loaded, the click only hides the keyboard.
                if (list != null) {
                    // Background and UI scopes share one job.
                    CompletableJob defaultDispatcherSingleton = JobKt.Job(null);
                    // Stored before uiScope is built, because uiScope is derived from this field
                    // and checkNotNull would throw on null. Cancelling this job stops work in both
                    // scopes.
                    this$02.pdfLoadJob = (Job) defaultDispatcherSingleton;
                    this$02.ioScope = (ContextScope) CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(defaultDispatcherSingleton));
                    MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                    Job loadJob = this$02.pdfLoadJob;
                    Intrinsics.checkNotNull(loadJob);
                    this$02.uiScope = (ContextScope) CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(loadJob));
                    // SplitSaveJob starts on the IO dispatcher and receives the activity, through
                    // which uiScope and pdfLoadJob are reachable.
                    BuildersKt.launch(this$02.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplitSaveJob(this$02, list, null));
                    break;
                }
                break;
        }
    }
}
