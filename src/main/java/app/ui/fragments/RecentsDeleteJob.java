/*
 * Coroutine step on the recents screen that re-reads a row by file name and, when the DAO finds
 * one, launches RecentsPinFavoriteJob for it in the supplied scope. The lookup uses the name, not
 * the path, so two files with the same name resolve to whichever row loadByName returns. If
 * nothing matches, the chain stops here and shows no message.
 */
package app.ui.fragments;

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

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.fragments.PDFRecentsFragment$onItemMoreClickListener$1$5$1", f = "PDFRecentsFragment.kt", l = {}, m = "invokeSuspend")
public final class RecentsDeleteJob extends SuspendLambda implements Function2<Object, Object, Object> {
        public final Recents recents;
        public final PDFRecentsFragment fragment;
        public final CoroutineScope scope;

        public RecentsDeleteJob(PDFRecentsFragment recentsFragment, Recents recents, CoroutineScope coroutineScope, Continuation<? super RecentsDeleteJob> continuation) {
            super(2, (Continuation) continuation);
            this.recents = recents;
            this.fragment = recentsFragment;
            this.scope = coroutineScope;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // The lookup runs in the context this job was launched in, and the stored row replaces
            // the tapped one from here on.
            Recents found = fragment.getRecentsDao().loadByName(recents.getFileName());
            if (found != null) {
                // No extra context is added, so the child takes its dispatcher and parent job from
                // scope.
                BuildersKt.launch(
                        scope,
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new RecentsPinFavoriteJob(fragment, found, null)
                );
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new RecentsDeleteJob(fragment, recents, scope, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object object, Object object1) {
            // A fresh copy runs at once; the receiver argument is ignored.
            RecentsDeleteJob job = new RecentsDeleteJob(fragment, recents, scope, (Continuation) object1);
            Unit unit = Unit.INSTANCE;
            job.invokeSuspend(unit);
            return unit;
        }
    }
