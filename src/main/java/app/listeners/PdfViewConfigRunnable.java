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
import kotlinx.coroutines.Job;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.util.concurrent.CancellationException;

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
        CompletableJob defaultDispatcherSingleton = JobKt.Job(null);
        CoroutineScope backgroundScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(defaultDispatcherSingleton));
        CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(defaultDispatcherSingleton));
        // Cancelling the shared job stops both the IO work and its main-thread updates. Each run
        // creates a new job, which is cancelled when the activity is destroyed.
        cancelOnDestroy(this$0, defaultDispatcherSingleton);
        BuildersKt.launch(backgroundScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PdfReaderRestoreCoroutine(this$0, mainScope, $configurator, null));
    }

    private static void cancelOnDestroy(final Activity owner, final Job job) {
        final Application app = owner.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) {
                if (a == owner) {
                    job.cancel((CancellationException) null);
                    app.unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }
}
