// Stands for Compose's LazyItemScope interface.
package r;

public interface b_2 {
}
