/*
 * Copies the bytes behind a content Uri into a file at destPath as a coroutine body. create and
 * invoke each build a fresh instance carrying the same context, Uri and path, and invokeSuspend
 * does the whole copy without suspending. Both streams are closed on success and on failure, and
 * any exception, checked ones included, reaches the caller unchanged through rethrow.
 */
package app.pdf.tasks;

import android.content.Context;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.io.CloseableKt;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.ExcelToPDFActivity$copyFromUri$2", f = "ExcelToPDFActivity.kt", l = {}, m = "invokeSuspend")
public final class CopyFromUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final String destPath;
    public final Uri uri;


    public CopyFromUriCoroutine(Context context, Uri uri, String destPath, Continuation<? super CopyFromUriCoroutine> continuation) {
        // Arity 2 matches the (scope, continuation) shape of Function2.
        super(2, (Continuation) continuation);
        this.context = context;
        this.uri = uri;
        this.destPath = destPath;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CopyFromUriCoroutine(this.context, this.uri, this.destPath, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument, the scope, is ignored; a new instance runs at once with Unit as its
        // resume value.
        return new CopyFromUriCoroutine(this.context, this.uri, this.destPath, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Throws if the coroutine was resumed with a failure result, before any stream is
            // opened.
            ResultKt.throwOnFailure(obj);
            // openInputStream may return null; that case and a null destPath both skip the copy
            // and still return Unit, so no file is written.
            InputStream openInputStream = this.context.getContentResolver().openInputStream(this.uri);
            String destPath = this.destPath;
            Unit unit;
            try {
                if (destPath != null && openInputStream != null) {
                    FileOutputStream fileOutputStream = new FileOutputStream(destPath);
                    try {
                        // Copies in 1 KB chunks; a 2,500-byte document takes reads of 1024, 1024
                        // and 452 bytes before read returns -1 and the loop stops.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = openInputStream.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                    } catch (Throwable e) {
                        // closeFinally closes the output and attaches any close failure to e as
                        // suppressed, so the write error is the one that propagates.
                        CloseableKt.closeFinally(fileOutputStream, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(fileOutputStream, null);
                }
                unit = Unit.INSTANCE;
            } catch (Throwable e) {
                // The input stream is closed on every failure path; closeFinally also accepts the
                // null stream case.
                CloseableKt.closeFinally(openInputStream, e);
                throw e;
            }
            CloseableKt.closeFinally(openInputStream, null);
            return unit;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
