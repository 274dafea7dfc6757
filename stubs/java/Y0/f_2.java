// Stands for Kotlin's Result.Failure under its minified name.
package Y0;

public final class f_2 extends app.base.Failure {
    public f_2(Throwable exception) {
        super(exception);
    }
}
