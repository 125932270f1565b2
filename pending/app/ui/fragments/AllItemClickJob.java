package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Records the open of the item at position, then passes the returned row to AllItemClickRecordJob
 * with aa.n_2.a. That job then shows an ad or opens the reader.
 */
@DebugMetadata(c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$onItemClick$2", f = "PDFAllFragment.kt", l = {}, m = "invokeSuspend")
public final class AllItemClickJob extends j9.h_2 implements Function2 {
        public final PDFAllFragment fragment;
        public final List<Recents> recentsList;
        public final int position;

        public AllItemClickJob(PDFAllFragment allFragment, List<Recents> list, int position, Continuation<? super AllItemClickJob> continuation) {
            super(continuation);
            this.fragment = allFragment;
            this.recentsList = list;
            this.position = position;
        }

        @Override
        public final Object g(Object result) {
            j0.d_2.i(result);
            // The timestamp is taken when the job runs, not at the click. The row returned here is
            // passed on instead of the list entry.
            Recents openRecents = PDFAllFragment.recordOpen(this.fragment, this.recentsList, this.position, true, System.currentTimeMillis());
            j0.d_2.f(
                    o.b_2.f(this.fragment),
                    aa.n_2.a,
                    new AllItemClickRecordJob(this.fragment, openRecents, null),
                    2
            );
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> a(Object object, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new AllItemClickJob(this.fragment, this.recentsList, this.position, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object object, Object object1) {
            AllItemClickJob job = new AllItemClickJob(this.fragment, this.recentsList, this.position, (Continuation) object1);
            Unit unit = Unit.INSTANCE;
            job.g(unit);
            return unit;
        }
    }
