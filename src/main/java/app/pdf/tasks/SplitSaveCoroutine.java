/*
 * Coroutine body used when saving split PDF output: it copies one source file into
 * PdfAppUtils.splitPdfDir under the file name taken from path, stores the new File in the shared
 * resultRef, and appends its absolute path to outputPaths. The caller owns both resultRef and
 * outputPaths and sees these updates; create gives each start its own instance over the same
 * objects.
 */
package app.pdf.tasks;

import app.pdf.util.PdfAppUtils;

import java.io.File;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlin.io.FilesKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity$savePdfToStorage$2$1", f = "PDFSplitActivity.kt", l = {}, m = "invokeSuspend")
public final class SplitSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;
    public final Ref.ObjectRef<File> resultRef;
    public final File sourceFile;
    public final List<String> outputPaths;

    public SplitSaveCoroutine(String path, Ref.ObjectRef<File> resultRef, File sourceFile, List<String> outputPaths, Continuation<? super SplitSaveCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.path = path;
        this.resultRef = resultRef;
        this.sourceFile = sourceFile;
        this.outputPaths = outputPaths;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SplitSaveCoroutine(this.path, this.resultRef, this.sourceFile, this.outputPaths, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplitSaveCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        // Only the last name segment of path is kept, so "/x/y/part1.pdf" becomes
        // splitPdfDir/part1.pdf; an existing file of that name is overwritten.
        File file = new File(PdfAppUtils.splitPdfDir, new File(this.path).getName());
        Ref.ObjectRef<File> resultRef = this.resultRef;
        FilesKt.copyTo(this.sourceFile, file, true, 8192);
        resultRef.element = file;

        // The coroutine's result is the Boolean returned by List.add, not Unit.
        return this.outputPaths.add(String.valueOf(this.resultRef.element != null ? this.resultRef.element.getAbsolutePath() : null));
    }
}
