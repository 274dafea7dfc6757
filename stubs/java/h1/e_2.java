// Stands for Kotlin's Function2 under its minified name; j() is invoke().
package h1;

public interface e_2 extends app.function.Func2 {
    Object j(Object p1, Object p2);

    default Object invoke(Object p1, Object p2) {
        return j(p1, p2);
    }
}
