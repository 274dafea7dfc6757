// Stands for Kotlin's Lambda base class (the constructor takes the arity).
package app.lambda;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
