// Stands for Compose's Applier interface.
package B;

public interface d_2 {
}
