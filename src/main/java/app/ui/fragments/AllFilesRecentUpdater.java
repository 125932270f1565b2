/*
 * Callback that takes a Uri and writes the given file name, path and that Uri onto a Recents
 * record. It then saves the record through the fragment's recents DAO and resumes a waiting
 * coroutine with it. This turns a callback-style Uri lookup into a result that a suspend function
 * can await.
 */
package app.ui.fragments;

import android.net.Uri;
import android.util.Log;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AllFilesRecentUpdater extends Lambda implements Function1 {

    public final Recents recents;
    public final String fileName;
    public final String filePath;
    public final AllFilesFragment fragment;
    public final Continuation<Recents> continuation;

    public AllFilesRecentUpdater(Recents recents, String fileName, String filePath, AllFilesFragment fragment,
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
        // A null Uri is stored as the string "null" through String.valueOf.
        recents.setFileUri(String.valueOf(uri));
        Log.e("TAG", "updted:::   10  " + recents.getFid());

        // The record is saved before the coroutine resumes, so the code that resumes sees the
        // stored state.
        fragment.getRecentsDao().updateRecent(recents);
        Log.e("TAG", "TAGUriOG: " + recents.getFileUri());

        // resume the coroutine with the updated recents
        continuation.resumeWith((Object) recents);
        return Unit.INSTANCE;
    }
}
