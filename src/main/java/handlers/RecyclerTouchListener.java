package handlers;

import android.view.MotionEvent;
import android.view.View;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.MainScreenBinding;

/**
 * Touch on a file list. Kind 1 (PDFLabelsActivity's MainScreenBinding on rvAllPdf): like its twins
 * HomeTouchListener and TouchDismissListener, a move, lift or cancel hides the soft keyboard left
 * open by the label fields. The touch is never consumed, so the list still scrolls and clicks.
 */
public final class RecyclerTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public RecyclerTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (kind == 1 && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_CANCEL)) {
            MainScreenBinding binding = (MainScreenBinding) target;
            PdfAppUtils.hideKeyboard(binding.getRoot());
        }
        return false;
    }
}
