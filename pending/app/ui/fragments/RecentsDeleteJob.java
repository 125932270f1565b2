package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Re-reads the item by file name. If a row exists, it passes that row to RecentsPinFavoriteJob on
 * scope.
 */
@DebugMetadata(c = "com.evvalio.pdfeditor.ui.fragments.PDFRecentsFragment$onItemMoreClickListener$1$5$1", f = "PDFRecentsFragment.kt", l = {}, m = "invokeSuspend")
public final class RecentsDeleteJob extends j9.h_2 implements Function2 {
        public final Recents recents;
        public final PDFRecentsFragment fragment;
        public final CoroutineScope scope;

        public RecentsDeleteJob(PDFRecentsFragment recentsFragment, Recents recents, CoroutineScope coroutineScope, Continuation<? super RecentsDeleteJob> continuation) {
            super(continuation);
            this.recents = recents;
            this.fragment = recentsFragment;
            this.scope = coroutineScope;
        }

        @Override
        public final Object g(Object result) {
            j0.d_2.i(result);
            // With no row of that name nothing follows, so RecentsPinFavoriteJob never gets a null
            // row from here.
            Recents found = fragment.getRecentsDao().loadByName(recents.getFileName());
            if (found != null) {
                j0.d_2.f(
                        scope,
                        null,
                        new RecentsPinFavoriteJob(fragment, found, null),
                        3
                );
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> a(Object object, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new RecentsDeleteJob(fragment, recents, scope, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object object, Object object1) {
            RecentsDeleteJob job = new RecentsDeleteJob(fragment, recents, scope, (Continuation) object1);
            Unit unit = Unit.INSTANCE;
            job.g(unit);
            return unit;
        }
    }
