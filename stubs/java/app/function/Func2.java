// Stands for Kotlin's Function2 under a second name.
package app.function;

public interface Func2 extends kotlin.jvm.functions.Function2 {
}
