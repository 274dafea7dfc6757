// Stands for Kotlin's Lambda base class (the constructor takes the arity).
package i1;

public abstract class h_2 extends kotlin.jvm.internal.Lambda {
    public h_2(int arity) {
        super(arity);
    }
}
