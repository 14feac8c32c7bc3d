/*
 * Adapts a UnaryFunction to DoubleUnaryOperator by boxing the input, calling the function and
 * unboxing its result.
 */
package androidx.compose.ui.graphics;

import functions.UnaryFunction;

import java.util.function.DoubleUnaryOperator;

public final class k0_2 implements DoubleUnaryOperator {
    public final UnaryFunction a;

    public k0_2(_c function) {
        this.a = function;
    }

    @Override
    public double applyAsDouble(double value) {
        Object boxed = Double.valueOf(value);
        Object result = a.invoke(boxed);
        // Any Number is accepted, so an Integer 3 gives 3.0; a non-Number result throws
        // ClassCastException and a null throws NullPointerException.
        return ((Number) result).doubleValue();
    }
}
