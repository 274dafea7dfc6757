// Stands for Kotlin's Function2 under a third name: invoke() is the method, j() follows it.
package functions;

public interface BiCallback extends h1.e_2 {
    Object invoke(Object p1, Object p2);

    default Object j(Object p1, Object p2) {
        return invoke(p1, p2);
    }
}
