// Stands for AndroidX activity's Cancellable.
package app.activity;

public interface Cancellable {
    void cancel();
}
