/*
 * Click handler for the delete confirmation panel on the home screen. It deletes HomeActivity's
 * current recentsList through the fragment selected by action, then hides the panel.
 */
package app.listeners;

import android.view.View;

import app.viewbinding.MainEditorBinding;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;

import java.util.List;

public final class DeleteRecentsClickListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final MainEditorBinding binding;
    /**
     * 0 selects the recents fragment, 1 the search fragment and 3 the favourites fragment; 2 and
     * any other value delete nothing.
     */
    public final int action;

    public DeleteRecentsClickListener( HomeActivity activity,  MainEditorBinding binding, int action) {
        this.activity = activity;
        this.binding = binding;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity.Companion companion = HomeActivity.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_run");
        List<Recents> list = activity.recentsList;
        // A null list skips deletion, but the panel is still hidden below.
        if (list != null) {
            switch (action) {
                case 0:
                    activity.recentsFragment.deleteMultiple(list);
                    break;
                case 1:
                    activity.searchFragment.deleteMultiple(list);
                    break;
                case 3:
                    activity.favouriteFragment.deleteSelected(list);
                    break;
            }
        }
        View view2 = binding.rowOne;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "llDialogDelete");
        // 8 is View.GONE, so the panel also gives up its layout space; this step runs after every
        // click, whether or not anything was deleted.
        view2.setVisibility(8);
    }
}
