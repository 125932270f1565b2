/*
 * Coroutine body behind the "more" button of a row in the full list. It looks up the current
 * stored row by file path through the fragment's DAO and, if one exists, launches
 * AllMoreIconUpdate in the given scope to refresh the bottom sheet. The DAO call runs on whatever
 * context launched this job, while the scope passed in decides where the view update runs.
 */
package app.ui.fragments;

import app.viewbinding.BottomSheetMoreBinding;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$onItemMoreClickListener$1$1", f = "PDFAllFragment.kt", l = {}, m = "invokeSuspend")
public final class AllMoreClickJob extends SuspendLambda implements Function2<Object, Object, Object> {
        public final Recents recents;
        public final AllFilesFragment fragment;
        public final BottomSheetMoreBinding binding;
        public final CoroutineScope scope;

        // The icon update is launched in this caller-supplied scope with no extra context, so it
        // takes that scope's dispatcher and becomes a child of its job.
        public AllMoreClickJob(AllFilesFragment allFragment, Recents recents, CoroutineScope coroutineScope, BottomSheetMoreBinding bottomSheetMoreBinding, Continuation<? super AllMoreClickJob> continuation) {
            super(2, (Continuation) continuation);
            this.recents = recents;
            this.fragment = allFragment;
            this.binding = bottomSheetMoreBinding;
            this.scope = coroutineScope;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // Without a row of that path nothing follows. The sheet keeps its icons and
            // selectedRecent is left unchanged.
            Recents found = fragment.getRecentsDao().loadByPath(recents.getFilePath());
            // The freshly loaded row, not the tapped one, is handed on, so the favorite and pin
            // controls match what is stored.
            if (found != null) {
                BuildersKt.launch(
                    scope,
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new AllMoreIconUpdate(fragment, found, binding, null)
                );
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new AllMoreClickJob(fragment, recents, scope, binding, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object object, Object object1) {
            // invoke builds a new copy for the given continuation and runs it at once, ignoring
            // the receiver argument.
            AllMoreClickJob job = new AllMoreClickJob(fragment, recents, scope, binding, (Continuation) object1);
            Unit unit = Unit.INSTANCE;
            job.invokeSuspend(unit);
            return unit;
        }
    }
