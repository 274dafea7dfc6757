package app.ui.compose;

public final class AppRow {
    public final String pkg;
    public final String label;

    /**
     * pkg is not checked here. hashCode calls pkg.hashCode(), so a null pkg throws there.
     */
    public AppRow(String pkg, String label) {
        b1.i_2.p(label, "label");
        this.pkg = pkg;
        this.label = label;
    }

    /**
     * Two rows are equal only when both package and label match.
     */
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
        if (!b1.i_2.i(this.pkg, str)) {
            return false;
        }
        if (!b1.i_2.i(this.label, appRow.label)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same two fields as equals, so equal rows always hash alike.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.pkg.hashCode() * 31;
        return this.label.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "AppRow(pkg=" + this.pkg + ", label=" + this.label + ")";
    }
}
