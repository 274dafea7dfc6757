// Stands for Compose's MutableState interface under a second name.
package app.runtime;

public interface MutableValueState extends MutableState, ValueState {
}
