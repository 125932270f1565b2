package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Picks the follow-up task. With a row, AddFavoriteRecentsTask runs on boundIo and receives
 * boundMain. Without one, RecentsAddFavoriteCoroutine runs on boundMain.
 */
@DebugMetadata(c = "com.evvalio.pdfeditor.ui.fragments.PDFRecentsFragment$onItemMoreClickListener$1$5$1$1$1", f = "PDFRecentsFragment.kt", l = {}, m = "invokeSuspend")
public final class RecentsPinFavoriteJob extends j9.h_2 implements Function2 {
        public final PDFRecentsFragment fragment;
        public final Recents recents;

        public RecentsPinFavoriteJob(PDFRecentsFragment recentsFragment, Recents recents, Continuation<? super RecentsPinFavoriteJob> continuation) {
            super(continuation);
            this.fragment = recentsFragment;
            this.recents = recents;
        }

        @Override
        public final Object g(Object result) {
            j0.d_2.i(result);
            // Both scopes share one job
            x9.m job = c3.a_2.b();
            CoroutineScope boundIo = d.b_2.a(x9.h0.b.plus(job));
            CoroutineScope boundMain = d.b_2.a(aa.n_2.a.plus(job));
            // The null branch is reached only if a caller passes null, which the lookup in
            // RecentsDeleteJob never does.
            if (this.recents != null) {
                j0.d_2.f(
                        boundIo,
                        null,
                        new AddFavoriteRecentsTask(this.fragment, this.recents, boundMain, null),
                        3
                );
            } else {
                j0.d_2.f(
                        boundMain,
                        null,
                        new RecentsAddFavoriteCoroutine(this.fragment, null),
                        3
                );
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> a(Object object, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new RecentsPinFavoriteJob(this.fragment, this.recents, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object object, Object object1) {
            RecentsPinFavoriteJob pinJob = new RecentsPinFavoriteJob(this.fragment, this.recents, (Continuation) object1);
            Unit unit = Unit.INSTANCE;
            pinJob.g(unit);
            return unit;
        }
    }
