/*
 * Holds a LinearLayout row with a checkbox and its text label, built only through the constructor,
 * which stores the views without looking them up or checking them. cbItem is a second name for
 * checkBox, and getRoot returns the row.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.viewbinding.ViewBinding;

public final class CheckboxItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final TextView labelText;

    // Names the callers use for the views above.
    @NonNull
    public final AppCompatCheckBox cbItem;

    public CheckboxItemBinding(@NonNull LinearLayout rootView,
                               @NonNull AppCompatCheckBox checkBox,
                               @NonNull TextView labelText) {
        this.rootLayout = rootView;
        this.checkBox = checkBox;
        this.labelText = labelText;
        // cbItem is the same checkbox object as checkBox, not a copy.
        this.cbItem = this.checkBox;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
