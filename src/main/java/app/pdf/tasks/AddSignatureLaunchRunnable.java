/*
 * Hands a signature-adding job from an AddSignatureActivity to a coroutine. It stores the
 * activity, a PDFView.Configurator and a SwipeType, and when run it starts an
 * AddSignatureRecentsCoroutine on the IO dispatcher with those values and a main-thread scope. The
 * runnable does no PDF work itself.
 */
package app.pdf.tasks;

import com.github.barteksc.pdfviewer.PDFView;
import com.evvalio.pdfeditor.data.SwipeType;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureRecentsCoroutine;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class AddSignatureLaunchRunnable implements Runnable {
    public final AddSignatureActivity activity;
    public final PDFView.Configurator configurator;
    public final SwipeType swipeType;

    public AddSignatureLaunchRunnable(AddSignatureActivity addSignatureActivity, PDFView.Configurator configurator, SwipeType swipeType) {
        this.activity = addSignatureActivity;
        this.configurator = configurator;
        this.swipeType = swipeType;
    }

    @Override
    public final void run() {
        AddSignatureActivity activity = this.activity;
        PDFView.Configurator configurator = this.configurator;
        SwipeType swipeType = this.swipeType;
        // A background scope and a main-thread scope sharing one job
        CompletableJob job = JobKt.Job(null);
        CoroutineScope backgroundScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
        CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
        // CoroutineStart.DEFAULT schedules the coroutine right away on the IO pool, so run returns
        // before any of the coroutine's work happens.
        BuildersKt.launch(backgroundScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddSignatureRecentsCoroutine(activity, mainScope, configurator, swipeType, null));
    }
}
