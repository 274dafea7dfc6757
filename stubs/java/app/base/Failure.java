// Stands for Kotlin's Result.Failure: the value a caught runCatching block returns.
package app.base;

public class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
