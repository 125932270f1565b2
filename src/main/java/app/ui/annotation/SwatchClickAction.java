/*
 * A zero-argument Kotlin function bound to one recent-color swatch. When invoked, it passes that
 * swatch's color code to the adapter's listener and returns Unit.
 */
package app.ui.annotation;

import com.evvalio.pdfeditor.models.Colors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SwatchClickAction extends Lambda implements Function0 {
    public final ColorPickerSheet.RecentColorsAdapter this$0;
    public final ColorPickerSheet.RecentColorsAdapter.RecentColorViewHolder $holder;
    public final Colors $item;

    public SwatchClickAction(ColorPickerSheet.RecentColorsAdapter recentColorsAdapter, ColorPickerSheet.RecentColorsAdapter.RecentColorViewHolder recentColorViewHolder, Colors colors) {
        super(0);
        this.this$0 = recentColorsAdapter;
        this.$holder = recentColorViewHolder;
        this.$item = colors;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The listener is read at invoke time, so one set after binding is still used. A null
        // listener makes the click do nothing.
        ColorPickerSheet.RecentColorsAdapter.RecentColorListener recentColorListener = this.this$0.listener;
        if (recentColorListener != null) {
            this.$holder.getBindingAdapterPosition();
            recentColorListener.onColorSelected(this.$item.getColorCode());
        }
        return Unit.INSTANCE;
    }
}
