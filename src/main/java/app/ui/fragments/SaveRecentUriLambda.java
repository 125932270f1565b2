/*
 * Completion callback for a saved file. Given the resulting Uri, it writes the file name, path and
 * Uri string onto the Recents record and stores the record through the fragment's DAO. It then
 * logs the Uri and resumes the waiting coroutine with the updated record.
 */
package app.ui.fragments;

import android.net.Uri;
import android.util.Log;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveRecentUriLambda extends Lambda implements Function1 {
    public final Continuation<Recents> $continuation;
    public final String $fileName;
    public final String $filePath;
    public final Recents $recent;
    public final PDFRecentsFragment this$0;

    public SaveRecentUriLambda(Recents recents, String str, String str2, PDFRecentsFragment pDFRecentsFragment, Continuation<? super Recents> continuation) {
        super(1);
        this.$recent = recents;
        this.$fileName = str;
        this.$filePath = str2;
        this.this$0 = pDFRecentsFragment;
        this.$continuation = (Continuation<Recents>) continuation;
    }

    @Override
    public final Object invoke(Object o) {
        Uri uri = (Uri) o;
        this.$recent.setFileName(this.$fileName);
        this.$recent.setFilePath(this.$filePath);
        // String.valueOf turns a null Uri into the text "null" rather than failing.
        this.$recent.setFileUri(String.valueOf(uri));
        this.this$0.getRecentsDao().updateRecent(this.$recent);
        Log.e("TAG", "TAGUriOG: " + this.$recent.getFileUri());
        // A continuation can be resumed only once, so this lambda must run at most once per
        // suspension.
        this.$continuation.resumeWith(this.$recent);
        return Unit.INSTANCE;
    }
}
