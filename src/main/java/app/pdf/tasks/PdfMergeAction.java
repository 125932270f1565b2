/*
 * Function applied to one source file at a time during a merge: it appends every page of that
 * file, in order, to the shared PdfCopy and then releases the reader. Calling it over a list of
 * files therefore builds the merged document in list order.
 */
package app.pdf.tasks;

import android.util.Log;

import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfReader;
import com.evvalio.pdfeditor.models.MergeModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PdfMergeAction extends Lambda implements Function1 {
    public final MergeModel model;
    public final PdfCopy pdfCopy;

    public PdfMergeAction(MergeModel mergeModel, PdfCopy pdfCopy) {
        super(1);
        this.model = mergeModel;
        this.pdfCopy = pdfCopy;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            File file = (File) obj;
            Intrinsics.checkNotNullParameter(file, "it");

            Log.e("TAG", "mergePdf: " + this.model);

            PdfReader pdfReader = new PdfReader(file.getPath());
            // PdfReader numbers pages from 1, so a 3-page file adds pages 1, 2 and 3 in that
            // order.
            for (int page = 1; page <= pdfReader.getNumberOfPages(); page++) this.pdfCopy.addPage(this.pdfCopy.getImportedPage(pdfReader, page));
            // freeReader writes out what the copy holds from this reader and frees it, so the
            // reader can then be closed.
            this.pdfCopy.freeReader(pdfReader);
            pdfReader.close();

            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the checked exceptions of the PDF calls unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
