package app.ui.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument handler that ignores its argument and returns Unit.INSTANCE.
 */
public final class NoOpStringHandler
        extends Lambda
        implements Function1 {
    public static final NoOpStringHandler INSTANCE = new NoOpStringHandler();

    public NoOpStringHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        return Unit.INSTANCE;
    }
}
