/*
 * Boxes each double, hands it to the stored UnaryFunction, and reads the result back as a Number.
 */
package androidx.compose.ui.graphics;

import functions.UnaryFunction;

import java.util.function.DoubleUnaryOperator;

public final class l0_2 implements DoubleUnaryOperator {
    public final UnaryFunction a;

    public l0_2(_b function) {
        this.a = function;
    }

    @Override
    public double applyAsDouble(double value) {
        Object boxed = Double.valueOf(value);
        Object result = a.invoke(boxed);
        // A Long 2 gives 2.0; a non-Number result throws ClassCastException and a null throws
        // NullPointerException.
        return ((Number) result).doubleValue();
    }
}
