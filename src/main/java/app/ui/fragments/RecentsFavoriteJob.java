/*
 * Recents-screen step that reloads a row by file name from the fragment's DAO and, if found,
 * launches RecentsFavoriteIconUpdate in the supplied scope to set the sheet's favorite controls.
 * The DAO call runs in this job's own context, while the scope passed in decides which thread
 * touches the views. When the lookup fails, nothing else happens.
 */
package app.ui.fragments;

import app.viewbinding.BottomSheetMoreBinding;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.fragments.PDFRecentsFragment$onItemMoreClickListener$1$1", f = "PDFRecentsFragment.kt", l = {}, m = "invokeSuspend")
public final class RecentsFavoriteJob extends SuspendLambda implements Function2<Object, Object, Object> {
        public final Recents recents;
        public final PDFRecentsFragment fragment;
        public final BottomSheetMoreBinding binding;
        public final CoroutineScope scope;

        // binding is the sheet's view binding; it is passed unchanged to the UI job and never read
        // here.
        public RecentsFavoriteJob(
                PDFRecentsFragment fragment,
                Recents recents,
                CoroutineScope scope,
                BottomSheetMoreBinding binding,
                Continuation<? super RecentsFavoriteJob> continuation
        ) {
            super(2, (Continuation) continuation);
            this.recents = recents;
            this.fragment = fragment;
            this.binding = binding;
            this.scope = scope;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // Like the delete path, this matches rows on file name only, not on path.
            Recents found = fragment.getRecentsDao().loadByName(recents.getFileName());
            // When the row is missing, the sheet keeps whatever icons and labels it already had.
            if (found != null) {
                BuildersKt.launch(
                        scope,
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new RecentsFavoriteIconUpdate(found, binding, fragment, null)
                );
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new RecentsFavoriteJob(fragment, recents, scope, binding, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object object, Object object1) {
            // Runs a fresh copy immediately, ignoring the receiver argument.
            RecentsFavoriteJob job = new RecentsFavoriteJob(fragment, recents, scope, binding, (Continuation) object1);
            Unit unit = Unit.INSTANCE;
            job.invokeSuspend(unit);
            return unit;
        }
    }
