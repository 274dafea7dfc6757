// Stands for Kotlin's Lambda base class (the constructor takes the arity).
package lambdas;

public abstract class ArityLambda extends kotlin.jvm.internal.Lambda {
    public ArityLambda(int arity) {
        super(arity);
    }
}
