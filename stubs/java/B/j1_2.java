// Stands for Compose's ProvidableCompositionLocal.
package B;

public final class j1_2 {
}
