// Stands for Kotlin's Function3 under a second name: invoke() is the method, i() follows it.
package functions;

public interface TriCallback extends h1.f_2 {
    Object invoke(Object p1, Object p2, Object p3);

    default Object i(Object p1, Object p2, Object p3) {
        return invoke(p1, p2, p3);
    }
}
