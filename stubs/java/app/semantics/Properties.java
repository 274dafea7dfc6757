// Stands for Compose's SemanticsPropertiesKt: its delegated-property table (no property is delegated here).
package app.semantics;

import app.reflect.PropertyDelegate;

public final class Properties {
    public static final PropertyDelegate[] DELEGATES = {};

    private Properties() {
    }
}
