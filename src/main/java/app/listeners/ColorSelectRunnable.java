/*
 * Runnable that, by kind, either starts the PDF reader's swipe work on background and main
 * coroutine scopes, or applies the picker's selected color to its preview, hex, RGB and paint
 * views and reports the brush change. Kind 0 expects a reader activity, a PDFView configurator and
 * a swipe type in target, state and extra. Any other kind expects a picker binding, the picker
 * sheet and a color string. A wrong object type for a kind fails with ClassCastException.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.graphics.Color;

import app.ui.annotation.ColorPickerSheet;
import app.viewbinding.ColorPickerBinding2;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.CharsKt;
import kotlin.jvm.internal.Intrinsics;
import com.github.barteksc.pdfviewer.PDFView;
import com.evvalio.pdfeditor.data.SwipeType;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;
import com.evvalio.pdfeditor.ui.activities.PdfReaderSwipeCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlin.text.StringsKt;

public final class ColorSelectRunnable implements Runnable {
    // Selects which of the actions below runs.
    public final int kind;
    public final Object target;
    public final Object state;
    public final Object extra;

    public ColorSelectRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.state = obj2;
        this.extra = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PDFReaderActivity this$0 = (PDFReaderActivity) this.target;
                PDFView.Configurator $configurator = (PDFView.Configurator) this.state;
                SwipeType $swipeType = (SwipeType) this.extra;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($configurator, "$configurator");
                Intrinsics.checkNotNullParameter($swipeType, "$swipeType");
                // Background and main scopes share one job.
                CompletableJob defaultDispatcherSingleton = JobKt.Job(null);
                CoroutineScope backgroundScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(defaultDispatcherSingleton));
                CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(defaultDispatcherSingleton));
                // Work starts on the IO dispatcher, and mainScope, dispatched on Main under the
                // same job, is handed to the coroutine.
                BuildersKt.launch(backgroundScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PdfReaderSwipeCoroutine(this$0, mainScope, $configurator, $swipeType, null));
                return;
            }
            default:
                ColorPickerBinding2 colorPickerBinding2 = (ColorPickerBinding2) this.target;
                ColorPickerSheet this$02 = (ColorPickerSheet) this.state;
                String str = (String) this.extra;
                Intrinsics.checkNotNullParameter(colorPickerBinding2, "$this_run");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(str, "$colorCode");
                colorPickerBinding2.imgColor.setImageTintList(ColorStateList.valueOf(this$02.selectedColor));
                // Writes the selected color as hex without the '#'. toHexString of an ARGB int
                // such as 0xFFFF8000 gives "ffff8000", and element 1 of splitting "#ffff8000" on
                // '#' is "ffff8000", alpha included.
                colorPickerBinding2.etHex.setText((CharSequence) StringsKt.split("#" + Integer.toHexString(this$02.selectedColor), new String[]{"#"}, false, 0).get(1));
                String hex = colorPickerBinding2.etHex.getText().toString();
                CharsKt.checkRadix(16);
                // Parsed as a long so eight hex digits fit. The shifts and 255 masks then drop the
                // alpha byte: the example above gives red 255, green 128, blue 0.
                long intValue = Long.parseLong(hex, 16);
                // Split the RGB hex value into its red, green and blue parts.
                colorPickerBinding2.etRed.setText(String.valueOf((intValue >> 16) & 255));
                colorPickerBinding2.etGreen.setText(String.valueOf((intValue >> 8) & 255));
                colorPickerBinding2.etBlue.setText(String.valueOf((intValue >> 0) & 255));
                // Color.parseColor throws IllegalArgumentException if the color code is not in a
                // format it recognises.
                colorPickerBinding2.paintView.setPaintColor(Color.parseColor(str));
                ColorPickerSheet.BrushChangeListener brushChangeListener = this$02.brushChangeListener;
                // The listener is optional. When set, it receives the brush mode, the selected
                // color and the size slider's current progress.
                if (brushChangeListener != null) {
                    brushChangeListener.onBrushChanged(this$02.brushMode, this$02.selectedColor, colorPickerBinding2.seekBarSize.getProgress());
                    return;
                }
                return;
        }
    }
}
