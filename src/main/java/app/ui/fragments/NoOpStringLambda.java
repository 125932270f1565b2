package app.ui.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared one-argument function that ignores its argument and always returns Unit.INSTANCE.
 */
public final class NoOpStringLambda extends Lambda implements Function1 {
    public static final NoOpStringLambda INSTANCE = new NoOpStringLambda();

    @Override
    public final Object invoke(Object o) {
        return Unit.INSTANCE;
    }

    public NoOpStringLambda() {
        super(1);
    }
}
