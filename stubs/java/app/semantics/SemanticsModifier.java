// Stands for Compose's semantics modifier: an element of kind "semantics" after the modifier it follows, holding the block that sets its properties.
package app.semantics;

import kotlin.jvm.functions.Function1;

public final class SemanticsModifier extends N.ModifierElement {
    public final Function1 properties;

    public SemanticsModifier(N.o_2 modifier, Function1 properties) {
        super(modifier, "semantics", properties);
        this.properties = properties;
    }

    /** Modifier.semantics(mergeDescendants = false, properties). */
    public static SemanticsModifier semantics(N.o_2 modifier, Function1 properties) {
        return new SemanticsModifier(modifier, properties);
    }

    /** Runs the block into a fresh configuration. */
    public SemanticsBuilder config() {
        SemanticsBuilder builder = new SemanticsBuilder();
        properties.invoke(builder);
        return builder;
    }
}
