// Stands for Compose's Alignment.Vertical (a row's vertical alignment).
package N;

public final class f_2 {
}
