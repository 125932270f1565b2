/*
 * Refreshes the bottom sheet on the recents screen for a stored row. It picks the favorite icon
 * and label from the row's favorite flag, then hides the pin row entirely. Unlike the full-list
 * icon update, it does not record the row as a selected item and never shows pin state. Each
 * drawable and string is looked up through the fragment, which must still be attached.
 */
package app.ui.fragments;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.pdf.util.ViewUtils;
import app.viewbinding.BottomSheetMoreBinding;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.fragments.PDFRecentsFragment$onItemMoreClickListener$1$1$1$1", f = "PDFRecentsFragment.kt", l = {}, m = "invokeSuspend")
public final class RecentsFavoriteIconUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
        public final Recents recents;
        public final BottomSheetMoreBinding binding;
        public final PDFRecentsFragment fragment;

        // The argument order differs from the sibling jobs: the row comes first and the fragment
        // last.
        public RecentsFavoriteIconUpdate(Recents recents, BottomSheetMoreBinding bottomSheetMoreBinding, PDFRecentsFragment recentsFragment, Continuation<? super RecentsFavoriteIconUpdate> continuation) {
            super(2, (Continuation) continuation);
            this.recents = recents;
            this.binding = bottomSheetMoreBinding;
            this.fragment = recentsFragment;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // Example: isFavorite true gives ic_unfavorite and the remove label; false gives
            // ic_favorite and the add label.
            if (recents.isFavorite()) {
                binding.imgFavorite.setImageDrawable(
                        ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_unfavorite));
                TextView txtFavorite = binding.txtFavorite;
                PDFRecentsFragment recentsFragment = fragment;
                txtFavorite.setText(recentsFragment.getString(R.string.remove_from_favorites));
            } else {
                binding.imgFavorite.setImageDrawable(
                        ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_favorite));
                TextView txtFavorite = binding.txtFavorite;
                PDFRecentsFragment recentsFragment = fragment;
                txtFavorite.setText(recentsFragment.getString(R.string.add_to_favorites));
            }
            // The pin row is hidden through ViewUtils.hide on every run after either branch, so
            // once this has run the sheet shows no pin option.
            LinearLayout llPinTop = binding.llPinTop;
            ViewUtils.hide(llPinTop);
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new RecentsFavoriteIconUpdate(recents, binding, fragment, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object object, Object object1) {
            // invoke ignores its first argument and runs a fresh copy at once.
            RecentsFavoriteIconUpdate update = new RecentsFavoriteIconUpdate(recents, binding, fragment, (Continuation) object1);
            Unit unit = Unit.INSTANCE;
            update.invokeSuspend(unit);
            return unit;
        }
    }
