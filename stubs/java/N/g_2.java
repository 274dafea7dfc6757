// Stands for Compose's Alignment (a box's content alignment).
package N;

public final class g_2 {
}
