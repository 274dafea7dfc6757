// Stands for Compose's MutableState interface.
package app.runtime;

public interface MutableState extends State {
    void setValue(Object value);
}
