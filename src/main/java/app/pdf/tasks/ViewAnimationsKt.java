/*
 * Two unrelated static helpers: one chains translationY, scaleX and scaleY on a
 * ViewPropertyAnimator, and the other supplies the coroutine exception handler list, which holds
 * only the Android pre-handler.
 */
package app.pdf.tasks;

import android.view.ViewPropertyAnimator;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class ViewAnimationsKt {
    /**
     * Each step returns the animator, so the result can be chained further with a duration or
     * listener.
     */
    public static ViewPropertyAnimator animateTranslateScale(ViewPropertyAnimator viewPropertyAnimator, float translation, float scaleXValue, float scaleYValue) {
        ViewPropertyAnimator translationY = viewPropertyAnimator.translationY(translation);
        ViewPropertyAnimator scaleX = translationY.scaleX(scaleXValue);
        ViewPropertyAnimator scaleY = scaleX.scaleY(scaleYValue);
        return scaleY;
    }

    /**
     * Any failure while building the handler is reported as ServiceConfigurationError, the error
     * type ServiceLoader lookups use.
     */
    public static Iterator loadExceptionHandlers() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
