// Stands for Kotlin's Function1 under its minified name; n() is invoke().
package h1;

public interface c_2 extends app.function.Func1 {
    Object n(Object p1);

    default Object invoke(Object p1) {
        return n(p1);
    }
}
