// Stands for Compose's RecomposeScope: d is the lambda that re-runs its group.
package B;

import kotlin.jvm.functions.Function2;

public final class A0_2 {
    public Function2 d;
}
