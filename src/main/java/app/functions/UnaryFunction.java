/*
 * Maps one value of type P to a result of type R.
 */
package app.functions;

public interface UnaryFunction<P, R> {
    R invoke(P value);
}
