// Stands for Kotlin's StringsKt (isBlank) under its minified name.
package q1;

public final class j_2 {
    private j_2() {
    }

    public static boolean Z0(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
