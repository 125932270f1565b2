package app.listeners;

import builders.BuildersKt;
import checks.Intrinsics;
import com.github.barteksc.pdfviewer.PDFView;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;
import com.evvalio.pdfeditor.ui.activities.PdfReaderRestoreCoroutine;
import coroutines.CompletableJob;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;
import dispatch.MainDispatcherLoader;
import jobs.JobBuilders;
import scopes.ScopeBuilders;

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
        CompletableJob defaultDispatcherSingleton = JobBuilders.newJob();
        CoroutineScope backgroundScope = ScopeBuilders.scopeOf(Dispatchers.IO.plus(defaultDispatcherSingleton));
        CoroutineScope mainScope = ScopeBuilders.scopeOf(MainDispatcherLoader.dispatcher.plus(defaultDispatcherSingleton));
        // Cancelling the shared job stops both the IO work and its main-thread updates. Each run
        // creates a new job, and this runnable keeps no reference to it.
        BuildersKt.launch(backgroundScope, null, new PdfReaderRestoreCoroutine(this$0, mainScope, $configurator, null), 3);
    }
}
