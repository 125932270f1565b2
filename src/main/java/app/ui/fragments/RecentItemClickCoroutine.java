/*
 * Coroutine body run when a recent item is tapped. It takes the entry at the given position and
 * records the open in the recents DAO, matched by file path. It then launches RecentOpenCoroutine
 * on the main dispatcher in the fragment's lifecycle scope to open the entry. The DAO work runs in
 * whatever context started this body, and only the open step is switched to Main. invoke goes
 * through create to copy the fragment, list and position into a new instance.
 */
package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.List;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(
        f = "PDFRecentsFragment.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.evvalio.pdfeditor.ui.fragments.PDFRecentsFragment$onItemClickRecent$1"
)
public final class RecentItemClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance through create and runs its body straight away.
        return ((RecentItemClickCoroutine) (Continuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RecentItemClickCoroutine(fragment, recents, position, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PDFRecentsFragment recentsFragment = fragment;
        List<Recents> recentsList = recents;
        int recentPosition = position;
        // position must be a valid index into recents, otherwise List.get throws
        // IndexOutOfBoundsException.
        Recents recent = recentsList.get(recentPosition);
        // This is a candidate row built from the tapped entry's name, path, thumbnail and uri,
        // with the file path passed twice, the current time, and zeros, false flags and an empty
        // string for the other arguments. It is only stored if no row with the same file path
        // exists.
        Recents newRecent = new Recents(0, recent.getFileName(), recent.getFilePath(), recent.getThumbPath(), recent.getFileUri(), recent.getFilePath(), 0, System.currentTimeMillis(), 0L, 0L, false, false, false, false, 0, "");

        // Update the stored entry if the file is already known, otherwise insert the new one
        Recents openedRecent = recentsFragment.getRecentsDao().loadByPath(newRecent.getFilePath());
        // For an existing row, the open count goes up by one (for example 4 becomes 5), lastOpened
        // moves to now and the row is marked recent. No other fields of the tapped entry are
        // copied in.
        if (openedRecent != null) {
            openedRecent.setOpenCounts(openedRecent.getOpenCounts() + 1);
            openedRecent.setLastOpened(System.currentTimeMillis());
            openedRecent.setRecent(true);
            recentsFragment.getRecentsDao().updateRecent(openedRecent);
        } else {
            // For a new row, the candidate itself is marked recent and inserted, and that same
            // object is passed to the opener below.
            openedRecent = newRecent;
            openedRecent.setRecent(true);
            recentsFragment.getRecentsDao().insertRecent(openedRecent);
        }

        // The open step is launched rather than called directly, so it runs on Main and is
        // cancelled together with the fragment's lifecycle scope.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.fragment);
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RecentOpenCoroutine(this.fragment, openedRecent, null));
        return Unit.INSTANCE;
    }

    public RecentItemClickCoroutine(PDFRecentsFragment fragment, List<Recents> recents, int position, Continuation<? super RecentItemClickCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.recents = recents;
        this.position = position;
    }

    public final PDFRecentsFragment fragment;
    public final List<Recents> recents;
    public final int position;

}
