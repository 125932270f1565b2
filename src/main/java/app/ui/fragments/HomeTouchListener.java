/*
 * Touch listener for the recents screen that asks the home activity to dismiss the search keyboard
 * on up, move and cancel events, without consuming the touch.
 */
package app.ui.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.evvalio.pdfeditor.ui.activities.HomeActivity;

public final class HomeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            // Codes 1, 2 and 3 are MotionEvent.ACTION_UP, ACTION_MOVE and ACTION_CANCEL.
            // ACTION_DOWN (0) and any other code fall to default and do nothing.
            case 1:
            case 2:
            case 3:
                HomeActivity homeActivity = fragment.homeActivity;
                if (homeActivity != null) {
                    homeActivity.dismissSearchKeyboard();
                }
                break;
            default:
                break;
        }

        // Returning false leaves the event unconsumed, so the touched view still handles its own
        // scrolls and clicks.
        return false;
    }

    public HomeTouchListener(PDFRecentsFragment fragment) {
        super();

        this.fragment = fragment;
    }

    public final PDFRecentsFragment fragment;
}
