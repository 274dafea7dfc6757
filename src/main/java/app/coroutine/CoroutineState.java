/*
 * Enumerates three coroutine states that carry no fields or behavior.
 */
package app.coroutine;

public enum CoroutineState {

    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    CoroutineState() {
    }
}
