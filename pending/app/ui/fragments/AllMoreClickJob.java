package app.ui.fragments;

import app.viewbinding.BottomSheetMoreBinding;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Looks up the stored row by file name and passes it to AllMoreIconUpdate on scope, so the sheet
 * shows the stored favorite and pin flags.
 */
@DebugMetadata(c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$onItemMoreClickListener$1$1", f = "PDFAllFragment.kt", l = {}, m = "invokeSuspend")
public final class AllMoreClickJob extends j9.h_2 implements Function2 {
        public final Recents recents;
        public final PDFAllFragment fragment;
        public final BottomSheetMoreBinding binding;
        public final CoroutineScope scope;

        public AllMoreClickJob(PDFAllFragment allFragment, Recents recents, CoroutineScope coroutineScope, BottomSheetMoreBinding bottomSheetMoreBinding, Continuation<? super AllMoreClickJob> continuation) {
            super(continuation);
            this.recents = recents;
            this.fragment = allFragment;
            this.binding = bottomSheetMoreBinding;
            this.scope = coroutineScope;
        }

        @Override
        public final Object g(Object result) {
            j0.d_2.i(result);
            // Without a row of that name nothing follows. The sheet keeps its icons and
            // selectedRecent is left unchanged.
            Recents found = fragment.getRecentsDao().loadByName(recents.getFileName());
            if (found != null) {
                j0.d_2.f(
                    scope,
                    null,
                    new AllMoreIconUpdate(fragment, found, binding, null),
                    3
                );
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> a(Object object, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new AllMoreClickJob(fragment, recents, scope, binding, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object object, Object object1) {
            AllMoreClickJob job = new AllMoreClickJob(fragment, recents, scope, binding, (Continuation) object1);
            Unit unit = Unit.INSTANCE;
            job.g(unit);
            return unit;
        }
    }
