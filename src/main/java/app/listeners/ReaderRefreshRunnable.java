/*
 * Runnable that highlights the reader's defaultPage when it runs. The page is read at run time
 * rather than at construction, so a later change to defaultPage is picked up.
 */
package app.listeners;

import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;

public final class ReaderRefreshRunnable implements Runnable {
    public final PDFReaderActivity activity;

    @Override
    public final void run() {
        PDFReaderActivity this$0 = this.activity;
        this$0.highlightPage(this$0.defaultPage);
    }

    public ReaderRefreshRunnable(PDFReaderActivity activity) {
        this.activity = activity;
    }
}
