package app.listeners;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import com.github.barteksc.pdfviewer.PDFView;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;
import com.evvalio.pdfeditor.ui.activities.PdfReaderRestoreCoroutine;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Starts the reader restore coroutine on the IO dispatcher and gives it a main-thread scope for
 * its UI steps.
 */
public final class PdfViewConfigRunnable implements Runnable {
    public final PDFReaderActivity activity;
    public final PDFView.Configurator configurator;

    public PdfViewConfigRunnable(PDFReaderActivity pDFReaderActivity, PDFView.Configurator configurator) {
        this.activity = pDFReaderActivity;
        this.configurator = configurator;
    }

    @Override
    public final void run() {
        PDFReaderActivity this$0 = activity;
        PDFView.Configurator $configurator = configurator;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($configurator, "$configurator");
        // Background and main scopes share one job.
        CompletableJob defaultDispatcherSingleton = JobKt.Job(JobKt.getJob(LifecycleOwnerKt.getLifecycleScope(this$0).getCoroutineContext()));
        CoroutineScope backgroundScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(defaultDispatcherSingleton));
        CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(defaultDispatcherSingleton));
        // Cancelling the shared job stops both the IO work and its main-thread updates. Each run
        // creates a new job, a child of the activity's lifecycle scope, so it is cancelled when
        // the activity is destroyed.
        BuildersKt.launch(backgroundScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PdfReaderRestoreCoroutine(this$0, mainScope, $configurator, null));
    }
}
