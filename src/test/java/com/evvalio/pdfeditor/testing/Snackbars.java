package com.evvalio.pdfeditor.testing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** What a snackbar on the screen says, and its action. */
public final class Snackbars {
    private Snackbars() {
    }

    /** The message of the snackbar shown in the activity's window, or null when none is shown. */
    public static String text(Activity activity) {
        TextView text = find(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The action button of the snackbar shown in the activity's window, or null. */
    public static TextView action(Activity activity) {
        return find(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_action);
    }

    private static TextView find(View view, int id) {
        if (view.getId() == id && view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                TextView found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
