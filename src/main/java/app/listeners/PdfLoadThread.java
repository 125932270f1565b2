/*
 * Prepares the PDF viewer on a background thread and hands the final load to the view's thread. It
 * reads night mode, swipe direction and start page from the reader activity. It builds a PDFView
 * configurator from the URI with those settings, registering the activity for load, page-change,
 * page-error, link and tap callbacks. It stores the configurator in the activity's pdfViewState
 * and posts a ViewerLoadRunnable that calls load on it.
 */
package app.listeners;

import android.net.Uri;
import android.util.Log;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.source.UriSource;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PdfLoadThread extends Thread {
    public static final int INITIAL_FLAG = 0;
    public final PDFReaderActivity activity;
    /**
     * This string is used as the document password; the file itself comes from uri.
     */
    public final String path;
    public final Uri uri;


    public PdfLoadThread(PDFReaderActivity activity, String str, Uri uri) {
        super();
        this.activity = activity;
        this.path = str;
        this.uri = uri;
    }

    // Builds the viewer configuration off the main thread and loads it from the view's thread
    @Override
    public final void run() {
        Log.e("TAG", "run: load pdd.. on bg thread");
        final PDFReaderActivity readerActivity = activity;
        String path = this.path;
        Objects.requireNonNull(readerActivity);

        Intrinsics.checkNotNullParameter(path, "<set-?>");
        // The same string is also kept on the activity's password field.
        readerActivity.password = path;

        PDFReaderActivity activity = this.activity;
        boolean nightMode = activity.nightMode;
        // One value drives horizontal swiping, page snap and page fling, so all three switch
        // together.
        boolean swipeValue = activity.swipeType.getValue();
        PDFReaderActivity loadingActivity = this.activity;

        int defaultPage;
        defaultPage = loadingActivity.defaultPage;

        PDFView pdfView = loadingActivity.getBinding().pdfView;
        Uri sourceUri = this.uri;

        UriSource source = new UriSource(sourceUri);
        // fromSource only builds a configurator; nothing is rendered until load is called.
        PDFView.Configurator viewState = pdfView.fromSource(source);

        viewState.password(this.path);
        viewState.enableSwipe(true);
        viewState.swipeHorizontal(swipeValue);
        viewState.enableDoubletap(true);
        viewState.defaultPage(defaultPage);
        viewState.fitEachPage(true);
        viewState.enableAnnotationRendering(false);
        viewState.enableAntialiasing(true);
        viewState.spacing(2);
        viewState.pageFitPolicy(FitPolicy.WIDTH);
        viewState.pageSnap(swipeValue);
        viewState.pageFling(swipeValue);
        viewState.nightMode(nightMode);
        PDFReaderActivity activity2 = this.activity;
        viewState.onLoad(activity2);
        viewState.onPageChange(activity2);
        viewState.onPageError(activity2);
        viewState.linkHandler(activity2);
        viewState.onTap(activity2);
        // Stored before the post below, so the posted runnable finds it set.
        loadingActivity.pdfViewState = viewState;

        PDFView readerPdfView = activity2.getBinding().pdfView;
        final PDFReaderActivity activity3 = this.activity;

        // post queues the runnable on the view's UI thread, where ViewerLoadRunnable mode 0 reads
        // pdfViewState and calls load.
        readerPdfView.post(new ViewerLoadRunnable(activity3, 0));

    }
}
