package app.ui.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Same behaviour as NoOpStringLambda: it ignores its argument and always returns
 * Unit.INSTANCE.
 */
public final class EmptyStringLambda extends Lambda implements Function1 {
    public static final EmptyStringLambda INSTANCE = new EmptyStringLambda();

    @Override
    public final Object invoke(Object o) {
        return Unit.INSTANCE;
    }

    public EmptyStringLambda() {
        super(1);
    }
}
