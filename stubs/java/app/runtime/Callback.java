// Stands for a no-argument handle whose run() releases or does its one thing.
package app.runtime;

public interface Callback {
    void run();
}
