/*
 * Immutable pair of a package name and a display label with value equality: two rows are equal
 * only when both fields match, and hashCode combines the same two fields so equal rows hash alike.
 */
package app.ui.compose;

import kotlin.jvm.internal.Intrinsics;

public final class AppRow {
    public final String pkg;
    public final String label;

    public AppRow(String pkg, String label) {
        // Only label is checked for null here; pkg is stored as given.
        Intrinsics.checkNotNullParameter(label, "label");
        this.pkg = pkg;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppRow)) {
            return false;
        }
        AppRow appRow = (AppRow) obj;
        String str = appRow.pkg;
        if (!Intrinsics.areEqual(this.pkg, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, appRow.label)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is the pkg hash times 31 plus the label hash; for example, hashes 2 and 5
        // give 2 * 31 + 5 = 67.
        int hashCode = this.pkg.hashCode() * 31;
        return this.label.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "AppRow(pkg=" + this.pkg + ", label=" + this.label + ")";
    }
}
