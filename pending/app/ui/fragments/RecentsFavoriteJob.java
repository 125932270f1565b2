package app.ui.fragments;

import app.viewbinding.BottomSheetMoreBinding;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Looks up the stored row for the tapped item by file name and passes it to
 * RecentsFavoriteIconUpdate on scope, so the icon follows the stored favorite flag rather than the
 * list item's copy.
 */
@DebugMetadata(c = "com.evvalio.pdfeditor.ui.fragments.PDFRecentsFragment$onItemMoreClickListener$1$1", f = "PDFRecentsFragment.kt", l = {}, m = "invokeSuspend")
public final class RecentsFavoriteJob extends j9.h_2 implements Function2 {
        public final Recents recents;
        public final PDFRecentsFragment fragment;
        public final BottomSheetMoreBinding binding;
        public final CoroutineScope scope;

        public RecentsFavoriteJob(
                PDFRecentsFragment fragment,
                Recents recents,
                CoroutineScope scope,
                BottomSheetMoreBinding binding,
                Continuation<? super RecentsFavoriteJob> continuation
        ) {
            super(continuation);
            this.recents = recents;
            this.fragment = fragment;
            this.binding = binding;
            this.scope = scope;
        }

        @Override
        public final Object g(Object result) {
            j0.d_2.i(result);
            // Matching is by file name only. If no row has that name, nothing is passed on and the
            // sheet keeps its current icon and text.
            Recents found = fragment.getRecentsDao().loadByName(recents.getFileName());
            if (found != null) {
                j0.d_2.f(
                        scope,
                        null,
                        new RecentsFavoriteIconUpdate(found, binding, fragment, null),
                        3
                );
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> a(Object object, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new RecentsFavoriteJob(fragment, recents, scope, binding, (Continuation) continuation);
        }

        // Runs the body at once on a fresh copy and always returns Unit.
        @Override
        public final Object invoke(Object object, Object object1) {
            RecentsFavoriteJob job = new RecentsFavoriteJob(fragment, recents, scope, binding, (Continuation) object1);
            Unit unit = Unit.INSTANCE;
            job.g(unit);
            return unit;
        }
    }
