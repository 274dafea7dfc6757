// Stands for Kotlin's Unit under another name.
package app.base;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
}
