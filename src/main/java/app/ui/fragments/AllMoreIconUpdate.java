/*
 * Sets the bottom sheet's favorite and pin controls from a stored row and records that row as the
 * fragment's selectedRecent, so later sheet actions act on it. Each control gets a matching icon
 * and label: a row already marked shows the undo action, an unmarked one shows the add action. The
 * fragment must be attached, because requireContext is called for every drawable.
 */
package app.ui.fragments;

import app.viewbinding.BottomSheetMoreBinding;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import androidx.core.content.ContextCompat;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// 下滑面板 更新图标
@DebugMetadata(c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$onItemMoreClickListener$1$1$1$1", f = "PDFAllFragment.kt", l = {}, m = "invokeSuspend")
public final class AllMoreIconUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
        public final AllFilesFragment fragment;
        public final Recents recents;
        public final BottomSheetMoreBinding binding;
        public AllMoreIconUpdate(AllFilesFragment allFragment, Recents recents, BottomSheetMoreBinding bottomSheetMoreBinding, Continuation<? super AllMoreIconUpdate> continuation) {
            super(2, (Continuation) continuation);
            this.fragment = allFragment;
            this.recents = recents;
            this.binding = bottomSheetMoreBinding;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // This is assigned before any view work, so selectedRecent already holds this row even
            // if a later drawable lookup throws.
            fragment.selectedRecent = recents;
            // Example: a favorite row gets ic_unfavorite with the remove-from-favorites label; any
            // other row gets ic_favorite with the add label.
            if (recents.isFavorite()) {
                binding.imgFavorite.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_unfavorite));
                binding.txtFavorite.setText(fragment.getString(R.string.remove_from_favorites));
            } else {
                binding.imgFavorite.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_favorite));
                binding.txtFavorite.setText(fragment.getString(R.string.add_to_favorites));
            }
            // Pin state is checked separately from favorite state, so all four combinations of
            // icons can appear.
            if (recents.isPinned()) {
                binding.imgPin.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_unpin));
                binding.txtPin.setText(fragment.getString(R.string.unpin));
            } else {
                binding.imgPin.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_pin));
                binding.txtPin.setText(fragment.getString(R.string.pin));
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new AllMoreIconUpdate(fragment, recents, binding, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object object, Object object1) {
            // Runs a fresh copy right away on the caller's thread, ignoring the first argument.
            AllMoreIconUpdate update = new AllMoreIconUpdate(fragment, recents, binding, (Continuation) object1);
            Unit unit = Unit.INSTANCE;
            update.invokeSuspend(unit);
            return unit;
        }
    }
