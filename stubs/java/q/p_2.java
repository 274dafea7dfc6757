// Stands for Compose's ColumnScope interface.
package q;

public interface p_2 {
}
