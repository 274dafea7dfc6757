// Stands for Kotlin's Function0 under a second name.
package app.function;

public interface Func0 extends kotlin.jvm.functions.Function0 {
}
