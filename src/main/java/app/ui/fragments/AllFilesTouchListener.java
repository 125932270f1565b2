/*
 * Hides the host activity's search keyboard when a touch on the watched view is lifted, moved or
 * cancelled.
 */
package app.ui.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.evvalio.pdfeditor.ui.activities.HomeActivity;

public final class AllFilesTouchListener implements View.OnTouchListener {

    public final AllFilesFragment fragment;

    public AllFilesTouchListener(AllFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Codes 1, 2 and 3 are MotionEvent.ACTION_UP, ACTION_MOVE and ACTION_CANCEL; ACTION_DOWN
        // and every other action do nothing here.
        switch (event.getAction()) {
            case 1:
            case 2:
            case 3:
                HomeActivity activity = fragment.activity;
                if (activity == null) {
                    break;
                }

                activity.dismissSearchKeyboard();
                break;

        }

        // Returning false leaves the event unconsumed, so the view's own scrolling and click
        // handling still run.
        return false;
    }
}
