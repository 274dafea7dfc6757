// Stands for Compose's RecomposeScope: d is the lambda that re-runs its group.
package B;

public final class A0_2 {
    public h1.e_2 d;
}
