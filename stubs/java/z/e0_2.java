// Stands for the class of Compose's Composer.Empty marker.
package z;

public final class e0_2 {
}
