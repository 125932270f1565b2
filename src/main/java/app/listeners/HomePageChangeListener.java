/*
 * Rebuilds the home toolbar each time the ViewPager2 page changes. It first clears the search
 * state that all pages share: the static isSearchActive flag, the recents overlay, and the query
 * text and focus. It then moves the tab highlight. Next it shows or hides the sort button, the
 * search container and the search button, sets the container's margin, and chooses the iconOne
 * drawable for pages 0, 1 and 3. Page 2 hides all three controls and leaves iconOne unchanged; any
 * other index gets only the shared reset.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import androidx.core.content.ContextCompat;
import app.pdf.util.PdfAppUtils;
import app.pdf.util.ViewUtils;
import app.viewbinding.MainEditorBinding;

public final class HomePageChangeListener extends ViewPager2.OnPageChangeCallback {

    /**
     * The activity owns the overlay, the tab strip and the static search flag that this callback
     * resets.
     */
    public final HomeActivity activity;
    public final MainEditorBinding binding;

    public HomePageChangeListener(HomeActivity homeActivity, MainEditorBinding mainEditorBinding) {
        this.activity = homeActivity;
        this.binding = mainEditorBinding;
    }

    /**
     * Called on every page change, so its effects replace whatever toolbar layout the previous
     * page left.
     */
    @Override
    public final void onPageSelected(int i) {
        HomeActivity.Companion companion = HomeActivity.Companion;
        // The flag is static, so clearing it affects every reader of HomeActivity.isSearchActive,
        // not only this activity instance.
        HomeActivity.isSearchActive = false;
        this.activity.hideRecentsOverlay();
        // Text and focus are dropped on every change, so no page inherits the last page's query.
        this.binding.plainInput.getText().clear();
        this.binding.plainInput.clearFocus();
        this.activity.updateTabSelection(i);
        AppCompatImageView appCompatImageView;
        Drawable drawable;
        // Pages 0, 1 and 3 each store a drawable that is applied once at the end. Page 2 returns
        // early, and indexes outside 0–3 return with nothing more than the shared reset.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    AppCompatImageButton appCompatImageButton = this.binding.imgSortBy;
                    ViewUtils.hide(appCompatImageButton);
                    FrameLayout frameLayout = this.binding.llSearch;
                    ViewUtils.hide(frameLayout);
                    AppCompatImageButton appCompatImageButton2 = this.binding.imgSearch;
                    ViewUtils.hide(appCompatImageButton2);
                    FrameLayout frameLayout2 = this.binding.llSearch;
                    // Page 2 uses the wider 16 dp margin, the same as page 0, even though the
                    // container is hidden.
                    PdfAppUtils.setMargin(frameLayout2, PdfAppUtils.dpToPx(16));
                    this.activity.hideRecentsOverlay();
                    return;
                } else if (i != 3) {
                    // For example, index 4 or -1 ends here, and the toolbar keeps the previous
                    // page's layout.
                    return;
                }
                // Page 3 shows sort and the search container but hides the search button, with an
                // 8 dp margin.
                AppCompatImageButton appCompatImageButton3 = this.binding.imgSortBy;
                ViewUtils.show(appCompatImageButton3);
                FrameLayout frameLayout3 = this.binding.llSearch;
                ViewUtils.show(frameLayout3);
                AppCompatImageButton appCompatImageButton4 = this.binding.imgSearch;
                ViewUtils.hide(appCompatImageButton4);
                FrameLayout frameLayout4 = this.binding.llSearch;
                PdfAppUtils.setMargin(frameLayout4, PdfAppUtils.dpToPx(8));
                appCompatImageView = this.binding.iconOne;
                HomeActivity homeActivity = this.activity;
                Object obj = ContextCompat.class;
                // Page 3 is the only page that puts ic_unfavorite into iconOne.
                drawable = ContextCompat.getDrawable(homeActivity, R.drawable.ic_unfavorite);
            } else {
                // Page 1 shows all three controls together, with an 8 dp margin.
                AppCompatImageButton appCompatImageButton7 = this.binding.imgSortBy;
                ViewUtils.show(appCompatImageButton7);
                FrameLayout frameLayout7 = this.binding.llSearch;
                ViewUtils.show(frameLayout7);
                AppCompatImageButton appCompatImageButton8 = this.binding.imgSearch;
                ViewUtils.show(appCompatImageButton8);
                FrameLayout frameLayout8 = this.binding.llSearch;
                PdfAppUtils.setMargin(frameLayout8, PdfAppUtils.dpToPx(8));
                appCompatImageView = this.binding.iconOne;
                HomeActivity homeActivity3 = this.activity;
                Object obj3 = ContextCompat.class;
                drawable = ContextCompat.getDrawable(homeActivity3, R.drawable.ic_favorite);
            }
        } else {
            // Page 0 shows search but hides the sort button.
            FrameLayout frameLayout5 = this.binding.llSearch;
            ViewUtils.show(frameLayout5);
            AppCompatImageButton appCompatImageButton5 = this.binding.imgSearch;
            ViewUtils.show(appCompatImageButton5);
            AppCompatImageButton appCompatImageButton6 = this.binding.imgSortBy;
            ViewUtils.hide(appCompatImageButton6);
            FrameLayout frameLayout6 = this.binding.llSearch;
            PdfAppUtils.setMargin(frameLayout6, PdfAppUtils.dpToPx(16));
            appCompatImageView = this.binding.iconOne;
            HomeActivity homeActivity2 = this.activity;
            Object obj2 = ContextCompat.class;
            drawable = ContextCompat.getDrawable(homeActivity2, R.drawable.ic_favorite);
        }
        // This one setter serves pages 0, 1 and 3; page 2 and unknown indexes never reach it.
        appCompatImageView.setImageDrawable(drawable);
    }
}
