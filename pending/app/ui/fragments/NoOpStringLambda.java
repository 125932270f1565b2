package app.ui.fragments;

import core.UnitValue;
import functions.SingleArgFunction;
import lang.FunctionBase;

/**
 * Shared one-argument function that ignores its argument and always returns UnitValue.INSTANCE.
 */
public final class NoOpStringLambda extends FunctionBase implements SingleArgFunction {
    public static final NoOpStringLambda INSTANCE = new NoOpStringLambda();

    @Override
    public final Object invoke(Object o) {
        return UnitValue.INSTANCE;
    }

    public NoOpStringLambda() {
        super(1);
    }
}
