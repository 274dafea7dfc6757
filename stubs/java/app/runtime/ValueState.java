// Stands for Compose's State interface under a second name.
package app.runtime;

public interface ValueState extends State {
}
