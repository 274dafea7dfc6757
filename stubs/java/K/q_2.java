// Stands for Compose's saveable Saver interface.
package K;

public interface q_2 {
}
