/*
 * Shows the same not-found toast as the full list's rename step, but is bound to the favorites
 * fragment; it holds only that fragment and uses its context for the message.
 */
package app.ui.fragments;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$actionRename$2$1", f = "PDFFavoritesFragment.kt", l = {}, m = "invokeSuspend")
public final class FavoritesRenameNotFoundToast extends SuspendLambda implements Function2<Object, Object, Object> {
        public final FavoritesFragment fragment;

        public FavoritesRenameNotFoundToast(FavoritesFragment favoritesFragment, Continuation<? super FavoritesRenameNotFoundToast> continuation) {
            super(2, (Continuation) continuation);
            this.fragment = favoritesFragment;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // requireContext throws if the fragment is no longer attached when this runs, so the
            // job must be launched while the fragment is attached; 0 is Toast.LENGTH_SHORT.
            Toast.makeText(fragment.requireContext(), "File doesn't exist.", 0).show();
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new FavoritesRenameNotFoundToast(fragment, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object object, Object object1) {
            // invoke runs the body directly and skips create.
            FavoritesRenameNotFoundToast toast = new FavoritesRenameNotFoundToast(fragment, (Continuation) object1);
            Unit unit = Unit.INSTANCE;
            toast.invokeSuspend(unit);
            return unit;
        }
    }
