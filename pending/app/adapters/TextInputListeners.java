/*
 * Two shared instances, FIRST and SECOND, of a memberless implementation of TextInputLayout.f_2;
 * they differ only by identity.
 */
package app.adapters;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputListeners implements TextInputLayout.f_2 {
    public static final TextInputListeners FIRST = new TextInputListeners();
    public static final TextInputListeners SECOND = new TextInputListeners();
}
