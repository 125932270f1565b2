/*
 * Picks one of three actions by its type code. Type 0 reports a transaction statement to the
 * QueryCallback of a CursorHolder. Type 1 slides the PDF reader's top, view and bottom layouts
 * down, and any other type acts on a favorites fragment binding. Each branch casts the value to
 * the type its action expects.
 */
package app.adapters;

import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;

import java.util.Collections;

import app.viewbinding.ActivityPdfReaderBinding;
import app.viewbinding.FragmentPdfFavoriteBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationRunnable implements Runnable {
    public final int type;
    public final Object value;

    public AnimationRunnable(final Object value, final int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final void run() {
        final int type = this.type;
        final Object value = this.value;
        switch (type) {
            case 0: {
                final androidx.room.RoomDatabase.QueryCallback callback = ((CursorHolder) value).delegate;
                Collections.emptyList();
                // Room's transaction log (QueryInterceptorDatabase); which of its statements this
                // lambda logged is not recoverable from the build, so the text is a stand-in.
                callback.onQuery("BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList());
                break;
            }
            case 1: {
                final ActivityPdfReaderBinding binding = (ActivityPdfReaderBinding) value;
                final PDFReaderActivity.Companion tag = PDFReaderActivity.Companion;
                // Throws before any animation starts if the binding is null.
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                final ViewPropertyAnimator animator = binding.topLayout.animate();
                // Heights are read when run executes; before the first layout pass they are 0, so
                // the views do not move.
                final float height = binding.viewLayout.getHeight();
                // Each view moves down by twice a height. With viewLayout 120 px tall, both
                // topLayout and viewLayout go to translationY 240 over 150 ms.
                final float factor = 2;
                animator.translationY(height * factor).setDuration(150L);
                binding.viewLayout.animate().translationY(binding.viewLayout.getHeight() * factor).setDuration(150L);
                // The bottom view moves by twice its own height, eases in and out, and takes 200
                // ms, so it ends 50 ms after the other two. ViewPropertyAnimator starts these on
                // its own without a start call.
                binding.bottomView.animate().translationY(binding.bottomView.getHeight() * 2).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200L);
                break;
            }
            // Any type other than 0 and 1 treats value as a FragmentPdfFavoriteBinding and calls
            // scrollToPosition(0) on its list.
            default: {
                final FragmentPdfFavoriteBinding binding = (FragmentPdfFavoriteBinding) value;
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                binding.recyclerView.scrollToPosition(0);
                break;
            }
        }
    }
}
