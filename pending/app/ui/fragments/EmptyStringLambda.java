package app.ui.fragments;

import core.UnitValue;
import functions.SingleArgFunction;
import lang.FunctionBase;

/**
 * Same behaviour as NoOpStringLambda: it ignores its argument and always returns
 * UnitValue.INSTANCE.
 */
public final class EmptyStringLambda extends FunctionBase implements SingleArgFunction {
    public static final EmptyStringLambda INSTANCE = new EmptyStringLambda();

    @Override
    public final Object invoke(Object o) {
        return UnitValue.INSTANCE;
    }

    public EmptyStringLambda() {
        super(1);
    }
}
