/*
 * Callback handed a FloatingActionButton. a() moves the button horizontally to bar.D(offset), then
 * calls m on it with true and a callback whose b() does nothing.
 */
package ui.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslateCallback extends FloatingActionButton.a_2 {

    public final BottomAppBar bar;
    public final int offset;

    @Override
    public void a(final FloatingActionButton floatingActionButton) {
        floatingActionButton.setTranslationX(this.bar.D(this.offset));
        floatingActionButton.m(new FloatingActionButton.a_2() {
            @Override
            public void b() {
            }
        }, true);
    }

    public FabTranslateCallback(BottomAppBar bar, int offset) {
        this.bar = bar;
        this.offset = offset;
    }
}
