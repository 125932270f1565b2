package app.ui.fragments;

import com.evvalio.pdfeditor.ui.activities.HomeActivity;

/**
 * Dismisses the labels bottom sheet and hides the recents overlay. Each step is skipped on its own
 * when the sheet or the activity is null.
 */
@j9.e_2(c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$openLabelsMultipleSheet$1$3$1$onLabelClicked$3", f = "PDFAllFragment.kt", l = {}, m = "invokeSuspend")
public final class DismissLabelsSheetTask extends j9.h_2 implements o9.p_2 {
    public final AllFilesFragment fragment;

    @Override
    public final Object e(Object object, Object object2) {
        DismissLabelsSheetTask task = new DismissLabelsSheetTask(this.fragment, (h9.d_2) object2);
        task.g(f9.h_2.a);
        return f9.h_2.a;
    }

    public DismissLabelsSheetTask(AllFilesFragment allFilesFragment, h9.d_2<? super DismissLabelsSheetTask> continuation) {
        super(continuation);
        this.fragment = allFilesFragment;
    }

    @Override
    public final h9.d_2<f9.h_2> a(Object object, h9.d_2<?> continuation) {
        return (h9.d_2<f9.h_2>) (h9.d_2) new DismissLabelsSheetTask(this.fragment, (h9.d_2) continuation);
    }

    @Override
    public final Object g(Object object) {
        j0.d_2.i(object);
        // It is started after the per-record updates are launched, but it does not wait for them
        // to finish.
        e.m bottomSheetDialog = this.fragment.labelsBottomSheet;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        HomeActivity homeActivity = this.fragment.activity;
        if (homeActivity != null) {
            homeActivity.hideRecentsOverlay();
        }
        return f9.h_2.a;
    }
}
