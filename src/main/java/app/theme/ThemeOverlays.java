package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.evvalio.pdfeditor.R;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlays {
    /**
     * Order matters: index 0 is android:theme and index 1 is the app theme attribute, read by
     * position below.
     */
    public static final int[] themeAttrs = new int[] {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = new int[] {com.evvalio.pdfeditor.R.attr.materialThemeOverlay};

    /**
     * Wraps a {@link Context} with a {@link ContextThemeWrapper} that holds the materialThemeOverlay resource,
     * unless the context is already wrapped with that same overlay. An android:theme (or
     * app theme) attribute found in the {@code attributeSet} is applied on top of the overlay.
     *
     * @param context The context to wrap
     * @param attributeSet The AttributeSet from the view's constructor
     * @param defStyleAttr The defStyleAttr passed to the view's constructor
     * @param defStyleRes The defStyleRes passed to the view's constructor
     * @return the wrapped context, or {@code context} itself when no overlay applies
     */
    public static Context wrapWithThemeOverlay(
            Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // The overlay is looked up in the view's attributes first, then defStyleAttr, then
        // defStyleRes; 0 means no overlay is set anywhere.
        TypedArray a = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayResId = a.getResourceId(0, 0);
        a.recycle();

        // A context that is already a ContextThemeWrapper with the same overlay in a is returned unwrapped, so
        // nested views don't stack the same overlay.
        boolean isContextThemeWrapper =
                context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayResId;
        if (themeOverlayResId != 0 && !isContextThemeWrapper) {
            ContextThemeWrapper wrappedContext = new ContextThemeWrapper(context, themeOverlayResId);
            TypedArray themeArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
            int androidThemeResId = themeArray.getResourceId(0, 0);
            int appThemeResId = themeArray.getResourceId(1, 0);
            themeArray.recycle();
            // android:theme wins; the app theme attribute is used only when android:theme is
            // unset.
            if (androidThemeResId == 0) {
                androidThemeResId = appThemeResId;
            }
            if (androidThemeResId != 0) {
                // Applied with force=true after the overlay, so the view's own theme overrides
                // overlay values.
                wrappedContext.getTheme().applyStyle(androidThemeResId, true);
            }
            return wrappedContext;
        } else {
            return context;
        }
    }
}
