// Stands for Kotlin's Function0 under its minified name; e() is invoke().
package h1;

public interface a extends app.function.Func0 {
    Object e();

    default Object invoke() {
        return e();
    }
}
