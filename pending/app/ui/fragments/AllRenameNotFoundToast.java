package app.ui.fragments;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

/**
 * Tells the user that the file to rename no longer exists. requireContext means the fragment must
 * still be attached when this runs.
 */
@DebugMetadata(c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$actionRename$2$1", f = "PDFAllFragment.kt", l = {}, m = "invokeSuspend")
public final class AllRenameNotFoundToast extends j9.h_2 implements Function2 {
        public final PDFAllFragment fragment;

        public AllRenameNotFoundToast(PDFAllFragment allFragment, Continuation<? super AllRenameNotFoundToast> continuation) {
            super(continuation);
            this.fragment = allFragment;
        }

        @Override
        public final Object g(Object result) {
            j0.d_2.i(result);
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(fragment.requireContext(), "File doesn't exist.", 0).show();
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> a(Object object, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new AllRenameNotFoundToast(fragment, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object object, Object object1) {
            AllRenameNotFoundToast toast = new AllRenameNotFoundToast(fragment, (Continuation) object1);
            Unit unit = Unit.INSTANCE;
            toast.g(unit);
            return unit;
        }
    }
