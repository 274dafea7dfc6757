// Stands for a session that is closed when disposed.
package app.input;

public final class InputSession {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
