/*
 * Adjusts the home editor's search box when its focus changes. Gaining focus marks search active,
 * hides the sort icon and widens the box's end margin to 16dp. Losing focus sets the margin back
 * to 8dp, but only on pager pages 1 and 3.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.MainEditorBinding;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final MainEditorBinding binding;

    public SearchFocusListener(MainEditorBinding _binding) {
        binding = _binding;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        final MainEditorBinding editorBinding = binding;
        HomeActivity.Companion companion = HomeActivity.Companion;
        Intrinsics.checkNotNullParameter(editorBinding, "$this_run");
        FrameLayout frame = editorBinding.llSearch;
        // Margin in dp for the focus-lost path; the focused branch raises it to 16.
        int gap = 8;
        if (focused) {
            // A static field, so the flag is shared by every HomeActivity instance. Losing focus
            // here does not clear it.
            HomeActivity.isSearchActive = true;
            View imgSortBy = editorBinding.imgSortBy;
            Intrinsics.checkNotNullExpressionValue(imgSortBy, "imgSortBy");
            imgSortBy.setVisibility(8);
            gap = 16;
            FrameLayout llSearch = editorBinding.llSearch;
            Intrinsics.checkNotNullExpressionValue(llSearch, "llSearch");
        } else {
            // Only the tabs at positions 1 and 3 reset the search margin on focus loss
            if (editorBinding.pager.getCurrentItem() != 1 && editorBinding.pager.getCurrentItem() != 3) return;
            FrameLayout llSearch2 = editorBinding.llSearch;
            Intrinsics.checkNotNullExpressionValue(llSearch2, "llSearch");
        }
        // dpToPx turns 8 or 16 dp into pixels for the current screen density before it is applied
        // as the end margin.
        PdfAppUtils.setEndMargin(frame, PdfAppUtils.dpToPx(gap));
    }
}
