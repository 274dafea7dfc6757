// Stands for Kotlin's Unit under its minified name.
package Y0;

public final class l_2 {
    public static final l_2 a = new l_2();
}
