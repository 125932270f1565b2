/*
 * Makes a checkbox row's cbItem non-clickable as soon as the row gets any touch. Returning false
 * leaves the event unconsumed, so normal touch handling continues.
 */
package app.adapters2;

import android.view.MotionEvent;
import android.view.View;

import app.viewbinding.CheckboxItemBinding;

public final class DisableClickTouchListener implements View.OnTouchListener {
    public final CheckboxItemBinding binding;

    public DisableClickTouchListener(CheckboxItemBinding checkboxItemBinding) {
        this.binding = checkboxItemBinding;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CheckboxItemBinding checkboxItemBinding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkboxItemBinding, "$this_run");
        // This runs on every touch event, not just the first, and nothing in this listener makes
        // the checkbox clickable again.
        checkboxItemBinding.cbItem.setClickable(false);
        return false;
    }
}
