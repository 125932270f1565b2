package app.pdf.tasks;

import com.github.barteksc.pdfviewer.PDFView;
import com.evvalio.pdfeditor.data.SwipeType;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureRecentsCoroutine;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the activity, configurator and swipe type until run is called, then hands them to
 * AddSignatureRecentsCoroutine.
 */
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
        x9.m job = c3.a_2.b();
        CoroutineScope backgroundScope = d.b_2.a(x9.h0.b.plus(job));
        CoroutineScope mainScope = d.b_2.a(aa.n_2.a.plus(job));
        // mainScope is passed into the coroutine started in backgroundScope, so that coroutine can
        // reach the second scope through it.
        j0.d_2.f(backgroundScope, null, new AddSignatureRecentsCoroutine(activity, mainScope, configurator, swipeType, null), 3);
    }
}
