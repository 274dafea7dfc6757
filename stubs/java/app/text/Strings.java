// Stands for Kotlin's StringsKt (trim, indexOf, lastIndexOf with their defaults) under a readable name.
package app.text;

import kotlin.text.StringsKt;

public final class Strings {
    private Strings() {
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static int lastIndexOf(String text, char c) {
        return StringsKt.lastIndexOf(text, c, text.length() - 1, false);
    }

    /** indexOf$default; the defaults mask is unused: the caller passes every argument. */
    public static int indexOf(String text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, startIndex, ignoreCase);
    }
}
