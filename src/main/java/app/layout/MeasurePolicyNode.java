/*
 * Wraps a two-argument measure policy as a named measure policy. It first copies the caller's
 * layout direction, density and font scale into a shared slot-layout state. It then runs the
 * policy in one of two scopes and returns the result together with the slot index the policy
 * reached.
 */
package app.layout;

import app.unit.PackedConstraints;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class MeasurePolicyNode extends app.layoutnode.NamedMeasurePolicy {

    public final SlotLayoutState root;
    public final Function2 measurePolicy;

    public MeasurePolicyNode(SlotLayoutState root, Function2 measurePolicy, String name) {
        super(name);
        this.root = root;
        this.measurePolicy = measurePolicy;
    }

    @Override
    public final MeasuredResult measure(MeasuringScope measureScope, List measurables, long constraints) {
        SlotLayoutState root = this.root;
        root.scope.layoutDirection = measureScope.getLayoutDirection();
        float density = measureScope.getDensity();
        root.scope.density = density;
        root.scope.fontScale = measureScope.getFontScale();
        boolean lookingAhead = measureScope.isLookingAhead();
        Function2 policy = this.measurePolicy;
        // Lookahead passes, and trees with no lookahead root, use the main scope and currentIndex;
        // a normal pass under a lookahead root uses lookaheadScope and currentLookaheadIndex.
        if (lookingAhead || root.layoutNode.lookaheadRoot == null) {
            // The index is reset before the call so that the value read afterwards counts only
            // this pass's slots; a policy that advances three slots yields 3.
            root.currentIndex = 0;
            MeasuredResult result = (MeasuredResult) policy.invoke(root.scope, new PackedConstraints(constraints));
            int index = root.currentIndex;
            return new TrackedResult(result, root, index, result, 1);
        } else {
            root.currentLookaheadIndex = 0;
            MeasuredResult result = (MeasuredResult) policy.invoke(root.lookaheadScope, new PackedConstraints(constraints));
            int index = root.currentLookaheadIndex;
            return new TrackedResult(result, root, index, result, 0);
        }
    }
}
