/*
 * Takes a Uri and records the given file name, path and Uri on a Recents record, saves it through
 * the favorites fragment's recents DAO, and resumes the awaiting coroutine with that record. It
 * lets a suspend function wait for a callback that delivers the Uri.
 */
package app.ui.fragments;

import android.net.Uri;
import android.util.Log;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FavoritesRecentUpdater extends Lambda implements Function1 {

    public final Recents recents;
    public final String fileName;
    public final String filePath;
    public final FavoritesFragment fragment;
    public final Continuation<Recents> continuation;

    public FavoritesRecentUpdater(Recents recents, String fileName, String filePath, FavoritesFragment fragment,
                                  Continuation<? super Recents> continuation) {
        super(1);
        this.recents = recents;
        this.fileName = fileName;
        this.filePath = filePath;
        this.fragment = fragment;
        this.continuation = (Continuation<Recents>) continuation;
    }

    @Override
    public Object invoke(Object value) {
        Uri uri = (Uri) value;
        recents.setFileName(fileName);
        recents.setFilePath(filePath);
        // String.valueOf turns a null Uri into the text "null" rather than failing.
        recents.setFileUri(String.valueOf(uri));
        // The save happens before resumeWith, so the resumed code reads the stored values.
        fragment.getRecentsDao().updateRecent(recents);
        Log.e("TAG", "TAGUriOG: " + recents.getFileUri());

        continuation.resumeWith((recents));
        return Unit.INSTANCE;
    }
}
