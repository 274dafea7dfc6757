// Stands for Kotlin's Function0 under a third name: invoke() is the method, e() follows it.
package functions;

public interface Action extends h1.a {
    Object invoke();

    default Object e() {
        return invoke();
    }
}
