/*
 * Supplies two shared mapper instances built from a kind code: PACKAGE_KEY uses kind 0 and
 * LABEL_KEY uses kind 1.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 maps an {@link AppRow} to its package name; any other kind maps everything to null.
 */
public final class PackageKeyMapper extends Lambda implements Function1 {
    public static final PackageKeyMapper PACKAGE_KEY = new PackageKeyMapper(0);
    public static final PackageKeyMapper LABEL_KEY = new PackageKeyMapper(1);
    public final int kind;

    public PackageKeyMapper(int i) {
        super(1);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AppRow appRow = (AppRow) obj;
                // Under kind 0, a null argument fails here before pkg is read; an argument that is
                // not an AppRow fails at the cast above.
                Intrinsics.checkNotNullParameter(appRow, "it");
                return appRow.pkg;
            default:
                return null;
        }
    }
}
