/*
 * Main-thread step of the rename action in the full list that tells the user, with a short toast,
 * that the file to rename is missing. It holds only the fragment, so any check for the file
 * happens before it is launched; create and invoke rebuild it from that single field.
 */
package app.ui.fragments;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$actionRename$2$1", f = "PDFAllFragment.kt", l = {}, m = "invokeSuspend")
public final class AllRenameNotFoundToast extends SuspendLambda implements Function2<Object, Object, Object> {
        public final AllFilesFragment fragment;

        public AllRenameNotFoundToast(AllFilesFragment allFragment, Continuation<? super AllRenameNotFoundToast> continuation) {
            super(2, (Continuation) continuation);
            this.fragment = allFragment;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // 0 is Toast.LENGTH_SHORT. The text is a literal rather than a string resource, so it
            // is not localized.
            Toast.makeText(fragment.requireContext(), "File doesn't exist.", 0).show();
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new AllRenameNotFoundToast(fragment, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object object, Object object1) {
            AllRenameNotFoundToast toast = new AllRenameNotFoundToast(fragment, (Continuation) object1);
            Unit unit = Unit.INSTANCE;
            toast.invokeSuspend(unit);
            return unit;
        }
    }
