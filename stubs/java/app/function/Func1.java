// Stands for Kotlin's Function1 under a second name.
package app.function;

public interface Func1 extends kotlin.jvm.functions.Function1 {
}
