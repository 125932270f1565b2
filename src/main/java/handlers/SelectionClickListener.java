package handlers;

import android.view.View;

import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;

import java.util.ArrayList;

/**
 * Clicks of a selection bar. Kind 2 is PDFLabelsActivity's imgCloseSelection (thirdIcon; the
 * other icons favourite, label, delete and share have their own listeners): it ends the
 * multi-selection the way an empty selection does, which clears the adapter's selection and
 * slides the bar out (the twin of HomeActivity's imgCloseSelection -> hideRecentsOverlay).
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SelectionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            PDFLabelsActivity activity = (PDFLabelsActivity) target;
            activity.onSelectionChanged(new ArrayList<>());
        }
    }
}
